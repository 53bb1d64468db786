/*
 * Checks AndroidTools' static helpers inside a running StartActivity. These cover battery level
 * and charging from battery broadcasts, orientation codes, a device id, the notification app-op
 * and window brightness. Broadcasts and brightness changes are checked only after the main looper
 * has been idled.
 */
package com.jallenia.zoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Process;

import com.unity3d.player.UnityPlayer;

import java.util.UUID;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

public class AndroidToolsTest extends AppTestBase {

	/**
	 * Sends a battery broadcast with level 57 of scale 100 and the given status. It then idles the
	 * main looper so the registered receiver has run before the caller asserts.
	 */
	private void battery(int status) {
		Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
		intent.putExtra(BatteryManager.EXTRA_LEVEL, 57);
		intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
		intent.putExtra(BatteryManager.EXTRA_STATUS, status);
		activity.sendBroadcast(intent);
		idle();
	}

	@Test
	public void batteryBroadcastGivesLevelAndCharging() {
		battery(BatteryManager.BATTERY_STATUS_CHARGING);
		// The level is level over scale, so 57 / 100 gives 0.57. The charging state is also sent
		// to GameManager through UnitySendMessage, which shows up in the Unity log.
		assertEquals(0.57f, AndroidTools.getBatteryLevel(), 0.0001f);
		assertTrue(AndroidTools.getBatteryState());
		assertTrue(log("Unity").contains("UnitySendMessage GameManager.OnGetBattleStateChange(true)"));
	}

	@Test
	public void batteryFullCountsAsCharging() {
		// FULL counts as charging and DISCHARGING does not. Each change is also sent to
		// GameManager, so false appears in the Unity log.
		battery(BatteryManager.BATTERY_STATUS_FULL);
		assertTrue(AndroidTools.getBatteryState());
		battery(BatteryManager.BATTERY_STATUS_DISCHARGING);
		assertFalse(AndroidTools.getBatteryState());
		assertTrue(log("Unity").contains("UnitySendMessage GameManager.OnGetBattleStateChange(false)"));
	}

	@Test
	public void batteryReceiverRegistersAgainAfterUnregister() {
		battery(BatteryManager.BATTERY_STATUS_CHARGING);
		// After unregistering and registering again, a later broadcast must still change the
		// state. The final unregister undoes this test's own registration.
		AndroidTools.unresigterBatteryReceiver(activity);
		AndroidTools.registerBatteryReceiver(activity);
		battery(BatteryManager.BATTERY_STATUS_DISCHARGING);
		assertFalse(AndroidTools.getBatteryState());
		AndroidTools.unresigterBatteryReceiver(activity);
	}

	@Test
	public void orientationLeftOnlyAt270() {
		// Orientation 270 gives code 1 and 90 gives code 2.
		AndroidTools.setDeviceOrientation(270);
		assertEquals(1, AndroidTools.getDeviceOrientation());
		AndroidTools.setDeviceOrientation(90);
		assertEquals(2, AndroidTools.getDeviceOrientation());
	}

	@Test
	public void deviceIdIsStableUuidOfBuildFields() {
		// The id must survive parsing and reprinting as a UUID and be the same on every call. It
		// is built from Build fields, so changing only the model changes it.
		String id = AndroidTools.getUniquePsuedoID();
		assertEquals(id, UUID.fromString(id).toString());
		assertEquals(id, AndroidTools.getUniquePsuedoID());
		ShadowBuild.setModel(Build.MODEL + "x");
		assertNotEquals(id, AndroidTools.getUniquePsuedoID());
	}

	@Test
	public void notificationsFollowAppOp() {
		AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
		// The mode of app op 11 for this uid and package decides the answer. MODE_ALLOWED gives
		// true and MODE_IGNORED gives false. With no current Unity activity the answer is false
		// even when the op is allowed.
		shadowOf(appOps).setMode(11, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
		assertTrue(AndroidTools.isNotificationEnabled());
		shadowOf(appOps).setMode(11, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_IGNORED);
		assertFalse(AndroidTools.isNotificationEnabled());
		shadowOf(appOps).setMode(11, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
		UnityPlayer.currentActivity = null;
		assertFalse(AndroidTools.isNotificationEnabled());
	}

	@Test
	public void brightnessSetAndGivenBack() {
		// The looper is idled after each call before the window is read. recoveryLight sets
		// screenBrightness back to -1, which leaves brightness to the system setting.
		AndroidTools.setLight(0.3f);
		idle();
		assertEquals(0.3f, activity.getWindow().getAttributes().screenBrightness, 0f);
		AndroidTools.recoveryLight();
		idle();
		assertEquals(-1f, activity.getWindow().getAttributes().screenBrightness, 0f);
	}
}
