/*
 * Answers notch questions for the current Unity activity: whether the screen has a notch, whether
 * the full-screen notch setting is on, and the notch width and height in pixels. Each public
 * method gets the activity through GetUnityActivity, upper-cases Build.BRAND and picks a branch by
 * brand constant. Each branch then reads a system setting, a system property, a framework resource
 * dimension or a vendor class found by reflection. A brand that matches no constant falls through
 * every branch and gets false or 0. The reflective helpers catch their failures and return false
 * or zeros instead of throwing.
 */
package com.jallenia.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 获取刘海屏相关信息
 */
@SuppressLint("DefaultLocale")
public class NotchUtil {

    // 华为
    private static final String BRAND_HUAWEI = "HUAWEI";
    private static final String BRAND_HONOR = "HONOR";
    // vivo
    private static final String BRAND_VIVO = "VIVO";
    // oppo
    private static final String BRAND_OPPO = "OPPO";
    // 小米
    private static final String BRAND_MI = "XIAOMI";

    /**
     * vivo 屏幕特性标志（圆角 / 刘海）
     */
    public static final int ROUNDED_IN_SCREEN_VOIO = 0x00000008;
    /**
     * NOTCH_IN_SCREEN_VOIO is the bit that hasNotchInScreen_vivo passes to
     * FtFeature.isFeatureSupport.
     */
    public static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;

    /**
     * 小米刘海屏全屏显示开关设置
     */
    private static final String FORCE_BLACK = "force_black";

    /**
     * 华为刘海屏全屏显示开关设置
     */
    private static final String DISPLAY_NOTCH_STATUS = "display_notch_status";

    /**
     * Reads the static currentActivity field of UnityPlayer by reflection, so f.get ignores its
     * argument. On any failure it logs the message and returns null.
     */
    private static Activity GetUnityActivity(){
        Activity activity = null;
        try {
            Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
            java.lang.reflect.Field f = classtype.getField("currentActivity");
            activity = (Activity) f.get(classtype);
        } catch (Exception e) {
            Log.i("NotchUtil","Error: "+e.getMessage());
        }
        return activity;
    }

    /**
     * 判断是否开启了刘海屏显示
     */
    @SuppressLint("NewApi")
    public static boolean IsNotchSwitchOpen() {
        boolean result = false;
        Context context = GetUnityActivity();
        // Upper-casing lets the checks below match regardless of case. Each test asks whether a
        // brand constant contains the device brand, not the reverse. So "honor" becomes "HONOR"
        // and matches BRAND_HONOR, and any substring of a constant, such as "MI" within "XIAOMI",
        // also matches.
        String BRAND = Build.BRAND.toUpperCase();
        Log.i("hasNotch_info", " IsNotchSwitchOpen BRAND = " + BRAND);
        if (BRAND_HUAWEI.contains(BRAND) || BRAND_HONOR.contains(BRAND)) {
            // DISPLAY_NOTCH_STATUS is read from Settings.Secure and defaults to 0 when unset; only
            // the value 1 makes the result true.
            final int notchOpen = Settings.Secure.getInt(context.getContentResolver(), DISPLAY_NOTCH_STATUS, 0);
            Log.i("hasNotch_info", "IsNotchSwitchOpen BRAND_HUAWEI = " + notchOpen);
            if (notchOpen == 1) {
                result = true;
            }
        } else if (BRAND_OPPO.contains(BRAND)) {
        } else if (BRAND_VIVO.contains(BRAND)) {
        } else if (BRAND_MI.contains(BRAND)) {
            // The BRAND_MI branch reads FORCE_BLACK from Settings.Global rather than
            // Settings.Secure, and again only 1 counts as on.
            final int notchOpen = Settings.Global.getInt(context.getContentResolver(), FORCE_BLACK, 0);
            Log.i("hasNotch_info", " IsNotchSwitchOpen BRAND_MI = " + notchOpen);
            if (notchOpen == 1) {
                result = true;
            }
        }
        // Brands with an empty branch (BRAND_OPPO, BRAND_VIVO) and unmatched brands return false.
        return result;
    }

    /**
     * Scales by display density and adds 0.5 before truncating, which rounds to the nearest pixel:
     * 27 dp at density 2.75 gives 74.25 + 0.5 = 74.75, returned as 74.
     */
    private static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Calls SystemProperties.getInt(key, def) through the context's class loader and reflection,
     * passing the class object as the receiver. If the lookup or call throws, def is returned: the
     * IllegalArgumentException path leaves ret at its initial def, and the general path sets it
     * again.
     */
    public static Integer getInt(Context context, String key, int def) {
        Integer ret = def;
        try {
            ClassLoader classLoader = context.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
            Class[] paramTypes = {String.class, int.class};
            Log.i("hasNotch_info", " getInt1 key = " + key + " def = " + def);
            Method getInt = SystemProperties.getMethod("getInt", paramTypes);
            //参数
            Object[] params = {key, def};
            Log.i("hasNotch_info", " getInt2 key = " + key + " def = " + def);
            ret = (Integer) getInt.invoke(SystemProperties, params);
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
            Log.i("hasNotch_info", " IllegalArgumentException e " + iae.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("hasNotch_info", " Exception e " + e.getMessage());
            ret = def;
        }
        return ret;
    }


    /**
     * 获取刘海屏的高度值 统一使用像素值
     */
    public static int getNotchPixelSize_height() {
        int ret = 0;
        Context context = GetUnityActivity();
        String BRAND = Build.BRAND.toUpperCase();
        if (BRAND_HUAWEI.contains(BRAND) || BRAND_HONOR.contains(BRAND)) {
            // getNotchSize_huawei returns a {width, height} pair, so index 1 is the height; it is
            // 0 when the reflective lookup fails.
            ret = getNotchSize_huawei(context)[1];
        } else if (BRAND_OPPO.contains(BRAND)) {
            // A fixed pixel value for BRAND_OPPO, not read from the device.
            ret = 80;
        } else if (BRAND_VIVO.contains(BRAND)) {
            // A fixed 27 dp, converted to pixels for the current density.
            ret = dp2px(context, 27);
        } else if (BRAND_MI.contains(BRAND)) {
            // getIdentifier returns 0 when the framework has no such dimension, and the guard
            // skips the lookup in that case. A missing or zero notch_height then falls back to
            // status_bar_height.
            int resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
            if (resourceId > 0) {
                ret = context.getResources().getDimensionPixelSize(resourceId);
            }
            if (ret == 0) {
                final int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resId > 0) {
                    ret = context.getResources().getDimensionPixelSize(resId);
                }
            }
        }
        return ret;
    }

    /**
     * 获取刘海屏的宽度值 统一使用像素值
     */
    public static int getNotchPixelSize_width() {
        int ret = 0;
        Context context = GetUnityActivity();
        String BRAND = Build.BRAND.toUpperCase();
        if (BRAND_HUAWEI.contains(BRAND) || BRAND_HONOR.contains(BRAND)) {
            // Index 0 of the {width, height} pair. BRAND_OPPO and BRAND_VIVO have no width source
            // here and return 0.
            ret = getNotchSize_huawei(context)[0];
        } else if (BRAND_OPPO.contains(BRAND)) {
        } else if (BRAND_VIVO.contains(BRAND)) {
        } else if (BRAND_MI.contains(BRAND)) {
            // The width comes only from the framework dimension notch_width, with no fallback, so
            // a missing resource gives 0.
            int resourceId = context.getResources().getIdentifier("notch_width", "dimen", "android");
            if (resourceId > 0) {
                ret = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return ret;
    }

    /**
     * 通过反射机制获取华为刘海屏的尺寸
     */
    private static int[] getNotchSize_huawei(Context context) {
        // Stays {0, 0} unless the vendor HwNotchSizeUtil.getNotchSize call succeeds. Every failure
        // is swallowed silently, so callers cannot tell a failed lookup from a zero-size notch.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {

        } catch (NoSuchMethodException e) {

        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * 判断是否是刘海屏
     */
    public static boolean hasNotchInScreen() {
        // Passes the activity to the brand-specific check without looking at the user's
        // full-screen setting; unmatched brands return false.
        Activity activity = GetUnityActivity();
        boolean ret = false;
        String BRAND = Build.BRAND.toUpperCase();
        if (BRAND_HUAWEI.contains(BRAND) || BRAND_HONOR.contains(BRAND)) {
            ret = hasNotchInScreen_huawei(activity);
        } else if (BRAND_OPPO.contains(BRAND)) {
            ret = hasNotchInScreen_oppo(activity);
        } else if (BRAND_VIVO.contains(BRAND)) {
            ret = hasNotchInScreen_vivo(activity);
        } else if (BRAND_MI.contains(BRAND)) {
            ret = hasNotchInScreen_mi(activity);
        }
        return ret;
    }

    /**
     * 判断是否是刘海屏，如果开启了刘海屏全屏支持，并且有刘海，则返回true，否则返回false
     */
    @SuppressLint("NewApi")
    public static boolean hasNotchInScreen_CurrentState() {
        Context context = GetUnityActivity();
        boolean result = false;
        String BRAND = Build.BRAND.toUpperCase();
        if (BRAND_HUAWEI.contains(BRAND) || BRAND_HONOR.contains(BRAND)) {
            final int notchOpen = Settings.Secure.getInt(context.getContentResolver(), DISPLAY_NOTCH_STATUS, 0);
            Log.i("hasNotch_info", " hasNotchInScreen BRAND_HUAWEI IsNotchSwitchOpen = " + notchOpen);
            // Only a setting other than 1, including the default 0 when unset, goes on to the
            // notch check. With the setting at 1 the result stays false.
            if (notchOpen != 1) {
                result = hasNotchInScreen_huawei(context);
            }
        } else if (BRAND_OPPO.contains(BRAND)) {
            // BRAND_OPPO and BRAND_VIVO have no setting to consult, so for them the result is the
            // same as hasNotchInScreen.
            result = hasNotchInScreen_oppo(context);
        } else if (BRAND_VIVO.contains(BRAND)) {
            result = hasNotchInScreen_vivo(context);
        } else if (BRAND_MI.contains(BRAND)) {
            final int notchOpen = Settings.Global.getInt(context.getContentResolver(), FORCE_BLACK, 0);
            Log.i("hasNotch_info", " hasNotchInScreen BRAND_MI IsNotchSwitchOpen = " + notchOpen);
            if (notchOpen != 1) {
                result = hasNotchInScreen_mi(context);
            }
        }
        return result;
    }

    /**
     * 判断华为是否有刘海屏
     */
    private static boolean hasNotchInScreen_huawei(Context context) {
        Log.i("hasNotch_info", " hasNotchInScreen_huawei ");
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The class is passed as the receiver and the Boolean result is unboxed. Any failure
            // is logged and leaves ret false.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.i("hasNotch_info", " huawei ClassNotFoundException e = " + e.getMessage());
        } catch (NoSuchMethodException e) {
            Log.i("hasNotch_info", " huawei NoSuchMethodException e = " + e.getMessage());
        } catch (Exception e) {
            Log.i("hasNotch_info", " huawei Exception  e = " + e.getMessage());
        }
        Log.i("hasNotch_info", " huawei ret = " + ret);
        return ret;
    }

    /**
     * 判断vivo是否有刘海屏
     */
    private static boolean hasNotchInScreen_vivo(Context context) {
        Log.i("hasNotch_info", " hasNotchInScreen_vivo ");
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> FtFeature = cl.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            // Asks whether the NOTCH_IN_SCREEN_VOIO feature bit is supported; any failure prints a
            // stack trace and leaves false.
            ret = (boolean) get.invoke(FtFeature, NOTCH_IN_SCREEN_VOIO);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 判断oppo是否有刘海屏
     */
    private static boolean hasNotchInScreen_oppo(Context context) {
        boolean ret = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Notch presence is read as a declared system feature; hasSystemFeature returns false
            // when the feature is not declared.
            ret = packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 判断xiaomi是否有刘海屏
     */
    private static boolean hasNotchInScreen_mi(Context context) {
        //0 if it is not notch ,1 means it is notch
        return getInt(context, "ro.miui.notch", 0) == 1;
    }
}
