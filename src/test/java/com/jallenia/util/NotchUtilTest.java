/*
 * Checks NotchUtil's answers for each phone brand under Robolectric. Each check sets the build
 * brand, plus any setting, feature or system property that brand's rule reads. It then compares
 * one space-joined line holding all five results.
 */
package com.jallenia.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.jallenia.zoo.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

public class NotchUtilTest extends AppTestBase {

	/** hasNotch, its current state, the switch, height and width, for a brand. */
	private static String notch(String brand) {
		// The brand is set first because every result depends on it. The five results are joined
		// in a fixed order, so one string compare checks them all.
		ShadowBuild.setBrand(brand);
		return NotchUtil.hasNotchInScreen() + " " + NotchUtil.hasNotchInScreen_CurrentState() + " "
				+ NotchUtil.IsNotchSwitchOpen() + " " + NotchUtil.getNotchPixelSize_height() + " "
				+ NotchUtil.getNotchPixelSize_width();
	}

	@Test
	public void brandRules() {
		// display_notch_status set to 1 makes the switch true for both HUAWEI and honor, whatever
		// the case of the brand, and 0 turns it off; neither brand reports a notch or a size here.
		Settings.Secure.putInt(activity.getContentResolver(), "display_notch_status", 1);
		assertEquals("false false true 0 0", notch("HUAWEI"));
		assertEquals("false false true 0 0", notch("honor"));
		Settings.Secure.putInt(activity.getContentResolver(), "display_notch_status", 0);
		assertEquals("false false false 0 0", notch("HUAWEI"));

		// OPPO reports a height of 80 even without the heteromorphism feature. Adding the feature
		// turns only hasNotch and the current state true.
		assertEquals("false false false 80 0", notch("OPPO"));
		shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
		assertEquals("true true false 80 0", notch("oppo"));

		// For vivo the expected height is 27 times the density cast to int; a density of 2.0 gives
		// 54.
		int density = (int) activity.getResources().getDisplayMetrics().density;
		assertEquals("false false false " + (27 * density) + " 0", notch("vivo"));

		// For Xiaomi the expected height is the system status_bar_height dimension.
		int statusBar = activity.getResources().getDimensionPixelSize(
				activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
		assertEquals("false false false " + statusBar + " 0", notch("Xiaomi"));
		// getInt reads a system property as an integer and gives the default (5 here) when the
		// property is absent.
		ShadowSystemProperties.override("ro.miui.notch", "1");
		assertEquals(Integer.valueOf(1), NotchUtil.getInt(activity, "ro.miui.notch", 0));
		assertEquals(Integer.valueOf(5), NotchUtil.getInt(activity, "ro.absent", 5));
		assertEquals("true true false " + statusBar + " 0", notch("XIAOMI"));
		// With force_black set to 1, hasNotch stays true while the current state turns false and
		// the switch turns true.
		Settings.Global.putInt(activity.getContentResolver(), "force_black", 1);
		assertEquals("true false true " + statusBar + " 0", notch("MI"));

		assertEquals("false false false 0 0", notch("samsung"));
	}
}
