/*
 * Checks that DatePickDialog shows a date picker on the current Unity activity, starting at
 * today's date. The picked date is sent to the named game object and method.
 */
package com.jallenia.zoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.unity3d.player.UnityPlayer;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DatePickDialogTest extends AppTestBase {

	@Test
	public void pickedDateGoesToGameObject() {
		// Without a current Unity activity, no dialog is shown at all.
		UnityPlayer.currentActivity = null;
		DatePickDialog.ShowDatePickDialog("Canvas", "OnDate");
		assertNull(ShadowDialog.getLatestDialog());

		UnityPlayer.currentActivity = activity;
		DatePickDialog.ShowDatePickDialog("Canvas", "OnDate");
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		DatePicker picker = dialog.getDatePicker();
		Calendar today = Calendar.getInstance();
		assertEquals(today.get(Calendar.YEAR), picker.getYear());
		assertEquals(today.get(Calendar.MONTH), picker.getMonth());
		assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());
		// Calendar months count from 0, so month 2 is March. The message therefore carries
		// 2024-03-05: the year, the month plus one and the day, with month and day zero-padded to
		// two digits.
		dialog.updateDate(2024, 2, 5);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(log("Unity").contains("UnitySendMessage Canvas.OnDate(2024-03-05)"));
	}
}
