/*
 * Checks what StartActivity sets up and tears down: the Unity and plug-in context, the user
 * plug-in's init, the SDK start and the battery receiver. It also covers how the session broadcast
 * ends a login and which lifecycle calls reach the SDK.
 */
package com.jallenia.zoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.game.framework.PluginWrapper;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

public class StartActivityTest extends AppTestBase {

	/**
	 * True when any receiver registered with the application is an instance of a
	 * PowerConnectionReceiver subclass.
	 */
	private static boolean batteryReceiverRegistered() {
		for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			if (w.broadcastReceiver instanceof PowerConnectionReceiver) return true;
		}
		return false;
	}

	@Test
	public void startInitialisesPluginsAndBatteryReceiver() {
		assertSame(activity, UnityPlayer.currentActivity);
		assertSame(activity, PluginWrapper.getContext());
		assertTrue(log("UserWrapper").contains("onActionResult 0 init success"));
		assertTrue(log("GDSDK").contains("gamedreamerStart"));
		assertTrue(batteryReceiverRegistered());
		// The full teardown must leave no battery receiver registered.
		controller.pause().stop().destroy();
		assertFalse(batteryReceiverRegistered());
	}

	@Test
	public void sessionBroadcastEndsLogin() throws Exception {
		login();
		// A com.gd.session.action broadcast ends the login and reports code 7 with
		// SESSION_ID_ACTION.
		activity.sendBroadcast(new Intent("com.gd.session.action"));
		idle();
		assertFalse(activity.getUserPlugin().isLogined());
		assertTrue(log("UserWrapper").contains("onActionResult 7 SESSION_ID_ACTION"));
	}

	@Test
	public void lifecycleReachesSdk() {
		// The callback is set by the SDK's start, posted from onCreate: the first start and resume
		// come before it.
		controller.pause().stop().restart().resume();
		activity.onBackPressed();
		controller.pause().stop().destroy();
		// Every call made after the callback is set is logged once and in order, with the
		// forwarded back press between the two pause-and-stop runs.
		assertEquals(Arrays.asList("gamedreamerStart", "onPause", "onStop", "onStart", "onResume", "onBackPressed",
				"onPause", "onStop", "onDestroy"), log("GDSDK"));
	}
}
