/*
 * Gathers static helpers for the SDK's UI, JSON, Base64, device-data and endpoint code, with most
 * of the work done by setUrlType. setUrlType reads the developer's URL type from GDLib's config
 * store and rewrites many static URL fields on GDConfig for one of three domain sets. Any other
 * type leaves GDConfig untouched. Other code then reads those fields, and getPrivacy,
 * getServiceterms and getSuratcara return them by language. So setUrlType must run before those
 * lookups or before any request that reads a GDConfig URL. getADUrl, getErrorLogUrl and getLogUrl
 * re-read the type on every call, so they give the matching domain even if setUrlType has not run
 * yet.
 */
package com.gd.platform.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.gd.sdk.GDLib;
import com.gd.utils.ResLoader;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GDUtil {
    //修改语言
    public static void setLanguage(Resources res, Locale locale) {
        // res.getConfiguration() hands back the Resources object's own Configuration, so setting
        // locale changes it directly. updateConfiguration then makes the new locale apply to
        // resources loaded after this call; views already on screen keep their text until they are
        // recreated.
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        config.locale = locale;
        res.updateConfiguration(config, dm);
    }

    public static void setLoginTypeIcon(int loginType, ImageView iv_icon, int channel) {
        // loginType picks the icon: 1 depends on channel, 2 uses a bitmap from GDBitmap, 3 and 4
        // share one drawable, and 5 has its own. Any other value returns without touching iv_icon,
        // so a reused ImageView keeps whatever image it showed before.
        if (loginType == 1) {
            String resName = "";
            // channel 0 and 1 get their own drawable names; every other channel value, negative
            // ones included, falls back to the trial resource.
            if (channel == 0) {
                resName = "gd_login_type_facebook";
            } else if (channel == 1) {
                resName = "gd_login_type_line";
            } else {
                resName = "gd_login_type_trial"; //临时渠道图片
            }
            // The drawable is looked up by name through ResLoader, using the ImageView's own
            // Context.
            iv_icon.setImageDrawable(ResLoader.getDrawable(iv_icon.getContext(), resName));
        } else if (loginType == 2) {
            iv_icon.setImageBitmap(GDBitmap.getTrialBitmap(iv_icon.getContext()));
        } else if (loginType == 3 || loginType == 4) {
            iv_icon.setImageDrawable(ResLoader.getDrawable(iv_icon.getContext(), "gd_login_type_gamedreamer"));
        } else if (loginType == 5){
            iv_icon.setImageDrawable(ResLoader.getDrawable(iv_icon.getContext(), "gd_login_type_google"));
        }
    }

    /**
     * Each argument is keyed by its lower-cased simple class name, so passing a String "a" and an
     * Integer 5 gives {"string":"a","integer":5}. The key order is not fixed because a HashMap is
     * used.
     */
    public static String toJson(Object... paramArray) {
        Map map = new HashMap();
        for (Object o : paramArray) {
            // A null argument throws NullPointerException here at getClass(). Two arguments of the
            // same class get the same key, so the later one replaces the earlier in the map.
            String key = o.getClass().getSimpleName().toLowerCase();
            map.put(key, o);
        }
        // JSON.toJSON turns the map into fastjson's JSON structure, and toString then writes it
        // out as text.
        return JSON.toJSON(map).toString();
    }

    public static String toExtraJson(Object o) {
        // Serializes the object itself, with no wrapping key, unlike the toJson variant above.
        return JSON.toJSON(o).toString();
    }

    public static String toExtraJson(String key, Object o) {
        // Wraps a single value under the caller's chosen key, so the output always has exactly one
        // top-level field.
        Map map = new HashMap();
        map.put(key, o);
        return JSON.toJSON(map).toString();
    }

    public static String toExtraJsonWithEnumToString(Object o) {
        // WriteEnumUsingToString makes enum values appear as their toString() text instead of
        // fastjson's default enum form.
        return JSON.toJSONString(o, SerializerFeature.WriteEnumUsingToString);
    }

    public static void hideSoftInput(Context context, View view) {
        // The keyboard is dismissed through the window token of the given view, so the view must
        // be attached to a window. Flags 0 means no extra hide conditions are applied.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String base64Encode(String str) {
        // getBytes() uses the platform default charset. Base64.DEFAULT breaks lines at 76
        // characters and ends with a newline. Only '+' is then replaced with "%2B", so the text
        // keeps its meaning in a form-encoded query where '+' would read as a space. Example:
        // "~~~" encodes to "fn5+\n", which is returned as "fn5%2B\n".
        return new String(Base64.encode(str.getBytes(), Base64.DEFAULT)).replace("+", "%2B");
    }

    public static String base64Decode(String str) {
        // Starts as "" so that malformed input, which makes Base64.decode throw
        // IllegalArgumentException, ends up returning an empty string after the stack trace is
        // printed.
        String decodeStr = "";
        try {
            // Decoded bytes are turned into a String with the platform default charset, matching
            // what base64Encode used for getBytes().
            decodeStr = new String(Base64.decode(str.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeStr;
    }

    //依语言获取隐私政策URL
    public static String getPrivacy(String lang) {
        // The check ignores case, so "ZH_tw" also matches. All three Chinese locales share the TW
        // field, and any tag not listed, such as "ja_JP", falls to EN. A null lang throws
        // NullPointerException. The value returned is whatever setUrlType last wrote into
        // GDConfig.
        if (lang.equalsIgnoreCase("zh_CN") || lang.equalsIgnoreCase("zh_TW") || lang.equalsIgnoreCase("zh_HK")) {
            return GDConfig.PRIVACY_TW;
        } else if (lang.equalsIgnoreCase("th_TH")) {
            return GDConfig.PRIVACY_TH;
        } else if (lang.equalsIgnoreCase("ko_KR")) {
            return GDConfig.PRIVACY_KR;
        } else {
            return GDConfig.PRIVACY_EN;
        }
    }

    //依语言获取服务条款URL
    public static String getServiceterms(String lang) {

        // Uses the same language mapping as getPrivacy: the three Chinese tags go to TW, th_TH and
        // ko_KR have their own fields, and everything else goes to EN.
        if (lang.equalsIgnoreCase("zh_CN") || lang.equalsIgnoreCase("zh_TW") || lang.equalsIgnoreCase("zh_HK")) {
            return GDConfig.SERVICE_TERMS_TW;
        } else if (lang.equalsIgnoreCase("th_TH")) {
            return GDConfig.SERVICE_TERMS_TH;
        } else if (lang.equalsIgnoreCase("ko_KR")) {
            return GDConfig.SERVICE_TERMS_KR;
        } else {
            return GDConfig.SERVICE_TERMS_EN;
        }
    }

    //依语言获取suratcara页面URL
    public static String getSuratcara(String lang) {

        // Same mapping again, over the SURAT_CARA fields. Each URL type assigns these fields on
        // its own, so one language can get a different page under each domain set.
        if (lang.equalsIgnoreCase("zh_CN") || lang.equalsIgnoreCase("zh_TW") || lang.equalsIgnoreCase("zh_HK")) {
            return GDConfig.SURAT_CARA_TW;
        } else if (lang.equalsIgnoreCase("th_TH")) {
            return GDConfig.SURAT_CARA_TH;
        } else if (lang.equalsIgnoreCase("ko_KR")) {
            return GDConfig.SURAT_CARA_KR;
        } else {
            return GDConfig.SURAT_CARA_EN;
        }
    }


    //Android登入时采集资料
    public static Map<String, String> getAndroidEmulatorData(Context context) {
        // Always returns these four keys, and none of the values is null, so callers can send the
        // map without null checks.
        Map<String, String> paramMap = new HashMap<>();

        // Build.SERIAL can be null, which is why it is replaced with "" when put in the map below.
        String serial = android.os.Build.SERIAL; //机器序列号
        // The IMEI entry is always sent as an empty string; no telephony identifier is read for
        // it.
        String imei = "";
        // getNetworkOperatorName reads the registered network's name through the telephony
        // service. The value is replaced with "" below if it comes back null.
        String operatorName = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName(); //NetworkOperator 网路名称
        // Seven Build fields are joined with " , " and lower-cased with the default locale. This
        // gives one string like "brand/product/... , device , model , ..." for server-side
        // comparison. A null Build field would appear as the text "null".
        String buildDetails = (android.os.Build.FINGERPRINT + " , "
                + android.os.Build.DEVICE + " , " + android.os.Build.MODEL + " , "
                + android.os.Build.BRAND + " , " + android.os.Build.PRODUCT + " , "
                + android.os.Build.MANUFACTURER + " , " + android.os.Build.HARDWARE).toLowerCase(); //硬体小写

        paramMap.put("androidSerial", serial != null ? serial : "");
        paramMap.put("androidIMEI", imei);
        paramMap.put("androidNetworkOperator", operatorName != null ? operatorName : "");
        paramMap.put("androidBuildDetails", buildDetails);
        return paramMap;
    }

    /**
     * 根据开发者设置看要使用哪个url网域
     */

    public static void setUrlType(Context context) {
        // The URL type is read from the config store each time, so calling this again after the
        // developer changes the setting moves every endpoint to the new domain.
        int urlType = GDLib.getInstance().getConfigSP(context).getGDUrlType();
        // Values 1, 2 and 3 each pick a domain set. For any other value no field is written, and
        // GDConfig keeps the URLs it already holds.
        if (urlType == 1) {
            //修改网址为台湾网域
            GDConfig.GD_LOGIN_FREE = GDConfig.GD_XMUSER_TW + "/user/freeLogin";
            GDConfig.GD_LOGIN_TRIAL = GDConfig.GD_XMUSER_TW + "/user/tourLogin";
            GDConfig.GD_LOGIN_THIRD = GDConfig.GD_XMUSER_TW + "/user/tpLogin";
            GDConfig.GD_LOGIN_MEMBER = GDConfig.GD_XMUSER_TW + "/user/phEmailLogin";

            GDConfig.GD_FORGET_SEND_EMAIL = GDConfig.GD_XMUSER_TW + "/user/forgetPwdMail";
            GDConfig.GD_FORGET_PASSWORD = GDConfig.GD_XMUSER_TW + "/user/forgotPwd";
            GDConfig.GD_LOGIN_BINDING_EMAIL = GDConfig.GD_XMUSER_TW + "/user/emailBind";
            GDConfig.GD_LOGIN_BINDING_PHONE = GDConfig.GD_XMUSER_TW + "/user/mobileBind";
            GDConfig.GD_LOGIN_BINDING_FACEBOOK = GDConfig.GD_XMUSER_TW + "/user/tourBindFB";
            GDConfig.GD_CHECK_UID = GDConfig.GD_XMUSER_TW + "/user/checkTouristPwd";
            GDConfig.GD_FIND_UID_BINDING_EMAIL = GDConfig.GD_XMUSER_TW + "/user/forgotNEmailBind";
            GDConfig.GD_FIND_UID_BINDING_MOBILE= GDConfig.GD_XMUSER_TW + "/user/forgotNMobileBind";

            GDConfig.GET_QUESTION_TYPE_LIST = GDConfig.GD_XMDATA_TW + "/enum/getCustomerType";
            GDConfig.GET_QUESTION_LIST = GDConfig.GD_XMCUSTOMER_TW + "/gameQuestion/question/list";
            GDConfig.SEND_QUESTION = GDConfig.GD_XMCUSTOMER_TW + "/gameQuestion/question/save";
            GDConfig.GET_QA_LIST = GDConfig.GD_XMCUSTOMER_TW + "/gameQuestion/answer/list";
            GDConfig.CS_SCORE = GDConfig.GD_XMCUSTOMER_TW + "/gameQuestion/question/mark";
            GDConfig.CS_SAVE = GDConfig.GD_XMCUSTOMER_TW + "/gameQuestion/answer/save";
            GDConfig.GET_SERVICE_LIST = GDConfig.GD_XMDATA_TW + "/server/get/server/list";
            GDConfig.APPOIT_SERVER = GDConfig.GD_XMDATA_TW + "/server/get/appoint/server";
            GDConfig.SAVE_SERVER = GDConfig.GD_XMDATA_TW + "/server/setNearestServer";
            GDConfig.GET_STORES = GDConfig.GD_XMDATA_TW + "/data/getStoreList";
            GDConfig.GD_SYSTEM_MESSAGE = GDConfig.GD_XMDATA_TW + "/data/getGameMessage";
            GDConfig.GD_GAME_GIFT_LIST = GDConfig.GD_XMACTIVITY_TW + "/active/getGamePackage";
            GDConfig.GD_CHECK_SERVER_ENC = GDConfig.GD_XMDATA_TW + "/server/checkEnc";
            GDConfig.GD_CHECK_SERVER = GDConfig.GD_XMDATA_TW + "/server/check";

            GDConfig.GD_GET_GAME_GIFT = GDConfig.GD_XMACTIVITY_TW + "/active/getGamePackageNum";

            GDConfig.GD_RESET_PASSWORD = GDConfig.GD_XMUSER_TW + "/user/changePwd";
            GDConfig.GD_GET_PHONE_AREA = GDConfig.GD_XMDATA_TW + "/enum/getPhoneArea";

            GDConfig.GD_GET_PAY_LIST = GDConfig.GD_XMDATA_TW + "/payChannel/getGamePayChannel";
            GDConfig.GD_GET_ITEM_LIST = GDConfig.GD_XMDATA_TW + "/item/get/itemList";
            // The order, pay and missed-pay endpoints all sit under the pay base, so the whole
            // payment flow talks to the same domain.
            GDConfig.GD_GET_ORDER = GDConfig.GD_XMPAY_TW + "/google/order";
            GDConfig.GD_PAY = GDConfig.GD_XMPAY_TW + "/google/pay";
            GDConfig.GD_PAY_MISS = GDConfig.GD_XMPAY_TW + "/google/pay4miss";

            GDConfig.TEST_TOUR_LOGIN_URL = GDConfig.GD_XMUSER_TW + "/user/tourLogin";

            GDConfig.ERR_LOG_URL = GDConfig.GD_XMERRORLOG_TW + "/errorlog/sdk";
            GDConfig.EVENT_LOG_URL = GDConfig.GD_XMLOG_TW + "/log/db";

            GDConfig.GD_FORGET_SMS = GDConfig.GD_XMUSER_TW + "/user/forgetPwdSMS";
            GDConfig.GD_BIND_SMS = GDConfig.GD_XMUSER_TW + "/user/userBindSMS";
            GDConfig.GD_BIND_VALID_SMS = GDConfig.GD_XMUSER_TW + "/user/validsms";
            GDConfig.GD_VALID_EMAIL = GDConfig.GD_XMUSER_TW + "/user/validmail";

            // Under type 1 this is the same value getADUrl builds, so both ways of reaching the ad
            // endpoint agree.
            GDConfig.GD_ADV_START = GDConfig.GD_XMADV_TW + "/adv/openApps";

            // Policy pages are full literal URLs rather than base-plus-path, so changing a domain
            // base does not move them.
            GDConfig.PRIVACY_TW = "https://www.site-one.example/CH/privacy.html";
            GDConfig.PRIVACY_TH=  "https://www.site-one.example/TH/privacy.html";
            GDConfig.PRIVACY_KR= "https://www.site-one.example/KR/privacy.html";
            GDConfig.PRIVACY_EN= "https://www.site-one.example/EN/privacy.html";

            GDConfig.SERVICE_TERMS_TW ="https://www.site-one.example/CH/serviceterms.html";
            GDConfig.SERVICE_TERMS_TH ="https://www.site-one.example/TH/serviceterms.html";
            GDConfig.SERVICE_TERMS_KR ="https://www.site-one.example/KR/serviceterms.html";
            GDConfig.SERVICE_TERMS_EN ="https://www.site-one.example/EN/serviceterms.html";

            GDConfig.SURAT_CARA_TW = "https://www.site-one.example/CH/suratcara.html";
            GDConfig.SURAT_CARA_TH = "https://www.site-one.example/TH/suratcara.html";
            GDConfig.SURAT_CARA_KR = "";
            GDConfig.SURAT_CARA_EN = "https://www.site-one.example/EN/suratcara.html";


        } else if (urlType == 2) {
            //修改网址为Poseidon网域
            GDConfig.GD_LOGIN_FREE = GDConfig.GD_XMUSER_POSEIDON + "/user/freeLogin";
            // The same assignments as the type 1 branch, built on the type 2 bases, so each
            // endpoint keeps its path and only the host changes.
            GDConfig.GD_LOGIN_TRIAL = GDConfig.GD_XMUSER_POSEIDON + "/user/tourLogin";
            GDConfig.GD_LOGIN_THIRD = GDConfig.GD_XMUSER_POSEIDON + "/user/tpLogin";
            GDConfig.GD_LOGIN_MEMBER = GDConfig.GD_XMUSER_POSEIDON + "/user/phEmailLogin";

            GDConfig.GD_FORGET_SEND_EMAIL = GDConfig.GD_XMUSER_POSEIDON + "/user/forgetPwdMail";
            GDConfig.GD_FORGET_PASSWORD = GDConfig.GD_XMUSER_POSEIDON + "/user/forgotPwd";
            GDConfig.GD_LOGIN_BINDING_EMAIL = GDConfig.GD_XMUSER_POSEIDON + "/user/emailBind";
            GDConfig.GD_LOGIN_BINDING_PHONE = GDConfig.GD_XMUSER_POSEIDON + "/user/mobileBind";
            GDConfig.GD_LOGIN_BINDING_FACEBOOK = GDConfig.GD_XMUSER_POSEIDON + "/user/tourBindFB";
            GDConfig.GD_CHECK_UID = GDConfig.GD_XMUSER_POSEIDON + "/user/checkTouristPwd";
            GDConfig.GD_FIND_UID_BINDING_EMAIL = GDConfig.GD_XMUSER_POSEIDON + "/user/forgotNEmailBind";
            GDConfig.GD_FIND_UID_BINDING_MOBILE= GDConfig.GD_XMUSER_POSEIDON + "/user/forgotNMobileBind";

            GDConfig.GET_QUESTION_TYPE_LIST = GDConfig.GD_XMDATA_POSEIDON + "/enum/getCustomerType";
            GDConfig.GET_QUESTION_LIST = GDConfig.GD_XMCUSTOMER_POSEIDON + "/gameQuestion/question/list";
            GDConfig.SEND_QUESTION = GDConfig.GD_XMCUSTOMER_POSEIDON + "/gameQuestion/question/save";
            GDConfig.GET_QA_LIST = GDConfig.GD_XMCUSTOMER_POSEIDON + "/gameQuestion/answer/list";
            GDConfig.CS_SCORE = GDConfig.GD_XMCUSTOMER_POSEIDON + "/gameQuestion/question/mark";
            GDConfig.CS_SAVE = GDConfig.GD_XMCUSTOMER_POSEIDON + "/gameQuestion/answer/save";
            GDConfig.GET_SERVICE_LIST = GDConfig.GD_XMDATA_POSEIDON + "/server/get/server/list";
            GDConfig.APPOIT_SERVER = GDConfig.GD_XMDATA_POSEIDON + "/server/get/appoint/server";
            GDConfig.SAVE_SERVER = GDConfig.GD_XMDATA_POSEIDON + "/server/setNearestServer";
            GDConfig.GET_STORES = GDConfig.GD_XMDATA_POSEIDON + "/data/getStoreList";
            GDConfig.GD_SYSTEM_MESSAGE = GDConfig.GD_XMDATA_POSEIDON + "/data/getGameMessage";
            GDConfig.GD_GAME_GIFT_LIST = GDConfig.GD_XMACTIVITY_POSEIDON + "/active/getGamePackage";
            GDConfig.GD_CHECK_SERVER_ENC = GDConfig.GD_XMDATA_POSEIDON + "/server/checkEnc";
            GDConfig.GD_CHECK_SERVER = GDConfig.GD_XMDATA_POSEIDON + "/server/check";

            GDConfig.GD_GET_GAME_GIFT = GDConfig.GD_XMACTIVITY_POSEIDON + "/active/getGamePackageNum";

            GDConfig.GD_RESET_PASSWORD = GDConfig.GD_XMUSER_POSEIDON + "/user/changePwd";
            GDConfig.GD_GET_PHONE_AREA = GDConfig.GD_XMDATA_POSEIDON + "/enum/getPhoneArea";

            GDConfig.GD_GET_PAY_LIST = GDConfig.GD_XMDATA_POSEIDON + "/payChannel/getGamePayChannel";
            GDConfig.GD_GET_ITEM_LIST = GDConfig.GD_XMDATA_POSEIDON + "/item/get/itemList";
            GDConfig.GD_GET_ORDER = GDConfig.GD_XMPAY_POSEIDON + "/google/order";
            GDConfig.GD_PAY = GDConfig.GD_XMPAY_POSEIDON + "/google/pay";
            GDConfig.GD_PAY_MISS = GDConfig.GD_XMPAY_POSEIDON + "/google/pay4miss";

            GDConfig.TEST_TOUR_LOGIN_URL = GDConfig.GD_XMUSER_POSEIDON + "/user/tourLogin";

            GDConfig.ERR_LOG_URL = GDConfig.GD_XMERRORLOG_POSEIDON + "/errorlog/sdk";
            GDConfig.EVENT_LOG_URL = GDConfig.GD_XMLOG_POSEIDON + "/log/db";

            GDConfig.GD_FORGET_SMS = GDConfig.GD_XMUSER_POSEIDON + "/user/forgetPwdSMS";
            GDConfig.GD_BIND_SMS = GDConfig.GD_XMUSER_POSEIDON + "/user/userBindSMS";
            GDConfig.GD_BIND_VALID_SMS = GDConfig.GD_XMUSER_POSEIDON + "/user/validsms";
            GDConfig.GD_VALID_EMAIL = GDConfig.GD_XMUSER_POSEIDON + "/user/validmail";

            GDConfig.GD_ADV_START = GDConfig.GD_XMADV_POSEIDON + "/adv/openApps";

            // In this branch all four language fields share one page, so getPrivacy returns the
            // same URL whatever the language.
            GDConfig.PRIVACY_TW = "https://www.site-two.example/CH/privacy.html";
            GDConfig.PRIVACY_TH = "https://www.site-two.example/CH/privacy.html";
            GDConfig.PRIVACY_KR= "https://www.site-two.example/CH/privacy.html";
            GDConfig.PRIVACY_EN= "https://www.site-two.example/CH/privacy.html";

            // The service-terms and surat cara fields below follow the same pattern: one page for
            // every language under type 2.
            GDConfig.SERVICE_TERMS_TW = "https://www.site-two.example/CH/serviceterms.html";
            GDConfig.SERVICE_TERMS_TH = "https://www.site-two.example/CH/serviceterms.html";
            GDConfig.SERVICE_TERMS_KR = "https://www.site-two.example/CH/serviceterms.html";
            GDConfig.SERVICE_TERMS_EN = "https://www.site-two.example/CH/serviceterms.html";

            GDConfig.SURAT_CARA_TW ="https://www.site-two.example/CH/suratcara.html" ;
            GDConfig.SURAT_CARA_TH ="https://www.site-two.example/CH/suratcara.html" ;
            GDConfig.SURAT_CARA_KR ="https://www.site-two.example/CH/suratcara.html" ;
            GDConfig.SURAT_CARA_EN ="https://www.site-two.example/CH/suratcara.html" ;

        } else if (urlType == 3) {
            //修改网址为Originmood网域
            GDConfig.GD_LOGIN_FREE = GDConfig.GD_XMUSER_ORIGINMOOD + "/user/freeLogin";
            // The same assignments again, built on the type 3 bases.
            GDConfig.GD_LOGIN_TRIAL = GDConfig.GD_XMUSER_ORIGINMOOD + "/user/tourLogin";
            GDConfig.GD_LOGIN_THIRD = GDConfig.GD_XMUSER_ORIGINMOOD + "/user/tpLogin";
            GDConfig.GD_LOGIN_MEMBER = GDConfig.GD_XMUSER_ORIGINMOOD + "/user/phEmailLogin";

            GDConfig.GD_FORGET_SEND_EMAIL = GDConfig.GD_XMUSER_ORIGINMOOD + "/user/forgetPwdMail";
            GDConfig.GD_FORGET_PASSWORD = GDConfig.GD_XMUSER_ORIGINMOOD + "/user/forgotPwd";
            GDConfig.GD_LOGIN_BINDING_EMAIL = GDConfig.GD_XMUSER_ORIGINMOOD + "/user/emailBind";
            GDConfig.GD_LOGIN_BINDING_PHONE = GDConfig.GD_XMUSER_ORIGINMOOD + "/user/mobileBind";
            GDConfig.GD_LOGIN_BINDING_FACEBOOK = GDConfig.GD_XMUSER_ORIGINMOOD + "/user/tourBindFB";
            GDConfig.GD_CHECK_UID = GDConfig.GD_XMUSER_ORIGINMOOD + "/user/checkTouristPwd";
            GDConfig.GD_FIND_UID_BINDING_EMAIL = GDConfig.GD_XMUSER_ORIGINMOOD + "/user/forgotNEmailBind";
            GDConfig.GD_FIND_UID_BINDING_MOBILE= GDConfig.GD_XMUSER_ORIGINMOOD + "/user/forgotNMobileBind";

            GDConfig.GET_QUESTION_TYPE_LIST = GDConfig.GD_XMDATA_ORIGINMOOD + "/enum/getCustomerType";
            GDConfig.GET_QUESTION_LIST = GDConfig.GD_XMCUSTOMER_ORIGINMOOD + "/gameQuestion/question/list";
            GDConfig.SEND_QUESTION = GDConfig.GD_XMCUSTOMER_ORIGINMOOD + "/gameQuestion/question/save";
            GDConfig.GET_QA_LIST = GDConfig.GD_XMCUSTOMER_ORIGINMOOD + "/gameQuestion/answer/list";
            GDConfig.CS_SCORE = GDConfig.GD_XMCUSTOMER_ORIGINMOOD + "/gameQuestion/question/mark";
            GDConfig.CS_SAVE = GDConfig.GD_XMCUSTOMER_ORIGINMOOD + "/gameQuestion/answer/save";
            GDConfig.GET_SERVICE_LIST = GDConfig.GD_XMDATA_ORIGINMOOD + "/server/get/server/list";
            GDConfig.APPOIT_SERVER = GDConfig.GD_XMDATA_ORIGINMOOD + "/server/get/appoint/server";
            GDConfig.SAVE_SERVER = GDConfig.GD_XMDATA_ORIGINMOOD + "/server/setNearestServer";
            GDConfig.GET_STORES = GDConfig.GD_XMDATA_ORIGINMOOD + "/data/getStoreList";
            GDConfig.GD_SYSTEM_MESSAGE = GDConfig.GD_XMDATA_ORIGINMOOD + "/data/getGameMessage";
            GDConfig.GD_GAME_GIFT_LIST = GDConfig.GD_XMACTIVITY_ORIGINMOOD + "/active/getGamePackage";
            GDConfig.GD_CHECK_SERVER_ENC = GDConfig.GD_XMDATA_ORIGINMOOD + "/server/checkEnc";
            GDConfig.GD_CHECK_SERVER = GDConfig.GD_XMDATA_ORIGINMOOD + "/server/check";

            GDConfig.GD_GET_GAME_GIFT = GDConfig.GD_XMACTIVITY_ORIGINMOOD + "/active/getGamePackageNum";

            GDConfig.GD_RESET_PASSWORD = GDConfig.GD_XMUSER_ORIGINMOOD + "/user/changePwd";
            GDConfig.GD_GET_PHONE_AREA = GDConfig.GD_XMDATA_ORIGINMOOD + "/enum/getPhoneArea";

            GDConfig.GD_GET_PAY_LIST = GDConfig.GD_XMDATA_ORIGINMOOD + "/payChannel/getGamePayChannel";
            GDConfig.GD_GET_ITEM_LIST = GDConfig.GD_XMDATA_ORIGINMOOD + "/item/get/itemList";
            GDConfig.GD_GET_ORDER = GDConfig.GD_XMPAY_ORIGINMOOD + "/google/order";
            GDConfig.GD_PAY = GDConfig.GD_XMPAY_ORIGINMOOD + "/google/pay";
            GDConfig.GD_PAY_MISS = GDConfig.GD_XMPAY_ORIGINMOOD + "/google/pay4miss";

            GDConfig.TEST_TOUR_LOGIN_URL = GDConfig.GD_XMUSER_ORIGINMOOD + "/user/tourLogin";

            GDConfig.ERR_LOG_URL = GDConfig.GD_XMERRORLOG_ORIGINMOOD + "/errorlog/sdk";
            GDConfig.EVENT_LOG_URL = GDConfig.GD_XMLOG_ORIGINMOOD + "/log/db";

            GDConfig.GD_FORGET_SMS = GDConfig.GD_XMUSER_ORIGINMOOD + "/user/forgetPwdSMS";
            GDConfig.GD_BIND_SMS = GDConfig.GD_XMUSER_ORIGINMOOD + "/user/userBindSMS";
            GDConfig.GD_BIND_VALID_SMS = GDConfig.GD_XMUSER_ORIGINMOOD + "/user/validsms";
            GDConfig.GD_VALID_EMAIL = GDConfig.GD_XMUSER_ORIGINMOOD + "/user/validmail";

            GDConfig.GD_ADV_START = GDConfig.GD_XMADV_ORIGINMOOD + "/adv/openApps";

            // Here only the TW field gets a separate page; TH, KR and EN all share the same
            // English-suffixed one.
            GDConfig.PRIVACY_TW = "https://www.site-three.example/ord/Privacy_cn.html";
            GDConfig.PRIVACY_TH = "https://www.site-three.example/ord/Privacy_en.html";
            GDConfig.PRIVACY_KR=  "https://www.site-three.example/ord/Privacy_en.html";
            GDConfig.PRIVACY_EN= "https://www.site-three.example/ord/Privacy_en.html";

            GDConfig.SERVICE_TERMS_TW = "https://www.site-three.example/ord/serviceterms_cn.html";
            GDConfig.SERVICE_TERMS_TH =   "https://www.site-three.example/ord/serviceterms_en.html";
            GDConfig.SERVICE_TERMS_KR = "https://www.site-three.example/ord/serviceterms_en.html";
            GDConfig.SERVICE_TERMS_EN = "https://www.site-three.example/ord/serviceterms_en.html";

            GDConfig.SURAT_CARA_TW = "https://www.site-three.example/ord/suratcara_cn.html";
            GDConfig.SURAT_CARA_TH =  "https://www.site-three.example/ord/suratcara_en.html";
            GDConfig.SURAT_CARA_KR =  "https://www.site-three.example/ord/suratcara_en.html";
            GDConfig.SURAT_CARA_EN ="https://www.site-three.example/ord/suratcara_en.html";
        }
    }

    //1.公共请求的URL
    public static String getADUrl(Context context) {
        // The URL is built fresh from the stored type instead of read from GD_ADV_START, so it is
        // right even if setUrlType has not yet run. For types 1 to 3 it equals what setUrlType
        // would write.
        int urlType = GDLib.getInstance().getConfigSP(context).getGDUrlType();
        if (urlType == 1) {
            //修改网址为TW网域
            return GDConfig.GD_XMADV_TW + "/adv/openApps";
        } else if (urlType == 2) {
            //修改网址为Poseidon网域
            return GDConfig.GD_XMADV_POSEIDON + "/adv/openApps";
        } else if (urlType == 3) {
            //修改网址为Originmood网域
            return GDConfig.GD_XMADV_ORIGINMOOD + "/adv/openApps";
        } else { //原本的默认网域
            // Any other type returns the current GD_ADV_START, which setUrlType leaves unchanged
            // for such types.
            return GDConfig.GD_ADV_START;
        }

    }

    //1.公共请求的URL
    public static String getErrorLogUrl(Context context) {
        // Follows the same pattern as getADUrl, for the error-log endpoint, so early error reports
        // can go to the right domain before setUrlType is called.
        int urlType = GDLib.getInstance().getConfigSP(context).getGDUrlType();
        if (urlType == 1) {
            //修改网址为TW网域
            return GDConfig.GD_XMERRORLOG_TW + "/errorlog/sdk";
        } else if (urlType == 2) {
            //修改网址为Poseidon网域
            return GDConfig.GD_XMERRORLOG_POSEIDON + "/errorlog/sdk";
        } else if (urlType == 3) {
            //修改网址为Originmood网域
            return GDConfig.GD_XMERRORLOG_ORIGINMOOD + "/errorlog/sdk";
        } else {                                                  //原本的默认网域
            // Any other type returns ERR_LOG_URL as it currently stands in GDConfig.
            return GDConfig.ERR_LOG_URL;
        }

    }

    //1.公共请求的URL
    public static String getLogUrl(Context context) {
        // Follows the same pattern for the event-log endpoint. Types 1 to 3 match what setUrlType
        // assigns to EVENT_LOG_URL.
        int urlType = GDLib.getInstance().getConfigSP(context).getGDUrlType();
        if (urlType == 1) {
            //修改网址为TW网域
            return GDConfig.GD_XMLOG_TW + "/log/db";
        } else if (urlType == 2) {
            //修改网址为Poseidon网域
            return GDConfig.GD_XMLOG_POSEIDON + "/log/db";
        } else if (urlType == 3) {
            //修改网址为Originmood网域
            return GDConfig.GD_XMLOG_ORIGINMOOD + "/log/db";
        } else {                                          //原本的默认网域
            // Any other type returns EVENT_LOG_URL unchanged, since setUrlType writes nothing for
            // such values.
            return GDConfig.EVENT_LOG_URL;
        }

    }
}
