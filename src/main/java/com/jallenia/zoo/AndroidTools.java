/*
 * Static bridge between a Unity game and Android device state. A receiver installed by
 * registerBatteryReceiver and removed by unresigterBatteryReceiver caches the battery level and
 * charging state in static fields. The getters only read those caches, so before registration they
 * return 0 and false. Orientation works the same way: setDeviceOrientation stores a code that
 * getDeviceOrientation returns. The other methods act on the current Unity activity per call:
 * brightness changes run on its UI thread, while the notification check and the device ID are
 * computed on demand.
 */
package com.jallenia.zoo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Build;
import android.util.Log;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.util.UUID;

public class AndroidTools {
	private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
	private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
	private static PowerConnectionReceiver batteryReceiver;
	private static boolean isCharging = false;
	private static float batteryLevel = 0;
	private static String TAG = "AndroidTools";
	private static int orientationLeft = 1, orientationRight = 2;
	private static int curOrientation = orientationLeft;

	private static Activity GetUnityActivity(){
		Activity activity = null;
		try {
			Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
			java.lang.reflect.Field f = classtype.getField("currentActivity");
			activity = (Activity) f.get(classtype);
		} catch (Exception e) {
			Log.i(TAG,"Error: "+e.getMessage());
		}
		return activity;
	}

	public static float getBatteryLevel() {
		return batteryLevel;
	}

	public static boolean getBatteryState() {
		return isCharging; 
	}

	public static int getDeviceOrientation() { 
		return curOrientation;
	}

	public static String getUniquePsuedoID() {
		// Seven digits follow "35", each the length of a Build field mod 10; for example, a
		// 12-character BOARD contributes 2.
		String m_szDevIDShort = "35" +
				(Build.BOARD.length() % 10) + 
				(Build.BRAND.length() % 10) + 
				(Build.CPU_ABI.length() % 10) +                        //手机cpu指令集
				(Build.DEVICE.length() % 10) +       
				(Build.MANUFACTURER.length() % 10) + 
				(Build.MODEL.length() % 10) + 
				(Build.PRODUCT.length() % 10);

		//使用硬件信息拼凑出来的号码
		String serial = null; 
		try {  

			// SERIAL is read by reflection. If the field is missing or its value is null, the
			// exception path uses the literal "serial" so an ID is still produced. Both hashCodes
			// are ints widened into the UUID's two 64-bit halves, so the same device fields give
			// the same ID on every call.
			serial = Build.class.getField("SERIAL").get(null).toString(); 

			return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString(); 
		} catch (Exception exception) {  
			serial = "serial"; // 随便一个初始化
		} 

		return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();  
	}

	@SuppressLint("NewApi") public static boolean isNotificationEnabled(){
		boolean ret = false;
		Context context = GetUnityActivity();
		if (context == null) return ret;
		// Below KITKAT no check is made and notifications count as enabled.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			ret = true;
		} else {
			try {
				int op = 11;
			    Log.d(TAG, "op is " + op);

			    String pkg = context.getApplicationContext().getPackageName();
			    AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
			    Class<?>[] types = new Class[] { Integer.TYPE, Integer.TYPE, String.class };

			    Object[] args = new Object[] { op, Binder.getCallingUid(), pkg };

			    // checkOpNoThrow is looked up by reflection with (int, int, String) and called
			    // with op, the calling uid and this package name. Only a result equal to
			    // MODE_ALLOWED gives true; any exception leaves false.
			    Method checkOp = mAppOps.getClass().getDeclaredMethod(CHECK_OP_NO_THROW, types);

			    Object result = checkOp.invoke(mAppOps, args);

			    Log.d(TAG, "invoke checkOpNoThrow: " + result);

			    if (result instanceof Integer) {

			        if(((int) result) == AppOpsManager.MODE_ALLOWED) {

			            Log.d(TAG, "allowed");

			            ret = true;

			        }

			    }

			} catch (Exception ex) {

			    Log.e(TAG, "invoke error: " + ex);

			    ex.printStackTrace();

			}
		}

		return ret;
	}

	public static void recoveryLight() {
		final Activity activity = GetUnityActivity();
		if (activity == null) return;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LayoutParams lp = activity.getWindow().getAttributes(); 
				// BRIGHTNESS_OVERRIDE_NONE removes the window override set by setLight, so the
				// system brightness applies again. Window attributes are changed on the UI thread,
				// which is why the work is posted with runOnUiThread.
				lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
				activity.getWindow().setAttributes(lp); 
			}
		});

	}

	public static void registerBatteryReceiver(StartActivity activity) {
		// Registers only while no receiver is registered, so repeated calls do not add receivers.
		if (batteryReceiver == null) {
			Log.i(TAG, "registerBatteryReceiver "); 
			batteryReceiver = new PowerConnectionReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) { 
					String action = intent.getAction(); 
					if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {  
						//监测充电状态的改变 
						int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100); 
						// A missing EXTRA_SCALE defaults to 100, and the level is divided as a
						// float, so level 45 of scale 100 stores 0.45.
						batteryLevel = (float) (intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)) / scale;

						int status = intent .getIntExtra(BatteryManager.EXTRA_STATUS, 0);
						// BATTERY_STATUS_FULL also counts as charging. Every battery broadcast
						// sends the flag to GameManager as "true" or "false", even when it has not
						// changed.
						isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING) ||
								(status == BatteryManager.BATTERY_STATUS_FULL); 
						UnityPlayer.UnitySendMessage("GameManager", "OnGetBattleStateChange", String.valueOf(isCharging));
					} 
				}
			};
			// ACTION_BATTERY_CHANGED is a sticky broadcast, so the cached values are filled soon
			// after registering rather than at the next battery change.
			activity.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		}
	}

	public static void setDeviceOrientation(float orient) {
		// This is an exact float comparison: only 270 selects orientationLeft (1). Any other
		// angle, such as 90 or 269.5, selects orientationRight (2).
		if (orient == 270) {
			curOrientation = orientationLeft;
		} else {
			curOrientation = orientationRight;
		}
	}

	public static void setLight(final float brightness) {
		final Activity activity = GetUnityActivity();
		if (activity == null) return;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LayoutParams lp = activity.getWindow().getAttributes(); 
				// brightness follows WindowManager.LayoutParams.screenBrightness: a value from 0
				// to 1 sets an override, and a negative value means no override. It is final so
				// the UI-thread runnable can capture it.
				lp.screenBrightness = brightness;
				activity.getWindow().setAttributes(lp); 
			}
		});

	}

	public static void unresigterBatteryReceiver(StartActivity activity) {
		activity.unregisterReceiver(batteryReceiver);
		// Clearing the field lets registerBatteryReceiver register a new receiver later.
		batteryReceiver = null;
	}
}
