/*
 * Shows a holo-light date picker, seeded with today's date, on the current Unity activity. The
 * chosen date is sent as a "YYYY-MM-DD" string to the named Unity object and method. If the
 * activity cannot be found, nothing is shown.
 */
package com.jallenia.zoo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.format.Time;
import android.util.Log;
import android.widget.DatePicker;

import com.unity3d.player.UnityPlayer;

import java.util.Calendar;

public class DatePickDialog {
	public static void ShowDatePickDialog( final String gameObject, final String callback) {
		Activity activity = null;
		try {
			Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
			java.lang.reflect.Field f = classtype.getField("currentActivity");
			activity = (Activity) f.get(classtype);
		} catch (Exception e) {
			Log.i("DatePickDialog","Error: "+e.getMessage());
		}
		if ( activity != null ) {
			Calendar calendar = Calendar.getInstance();
			DatePickerDialog dateDialog = new DatePickerDialog(activity, DatePickerDialog.THEME_HOLO_LIGHT,
					new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
					Time time = new Time();
					// monthOfYear is zero-based, like Time's month field, and %m prints the month
					// one-based, so monthOfYear 2 is sent as "03".
					time.set(dayOfMonth, monthOfYear, year);
					UnityPlayer.UnitySendMessage(gameObject, callback, time.format("%Y-%m-%d"));
				}
			}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
			calendar.get(Calendar.DAY_OF_MONTH));
			// Hides the calendar view so that only the spinners show.
			dateDialog.getDatePicker().setCalendarViewShown(false);  
			dateDialog.show();  
		}
	}
}
