package com.game.framework;

import android.content.Context;
import android.util.Log;

import com.game.Util.SdkHttpListener;

import java.util.Hashtable;

/**
 * Stand-in for the plug-in framework's user wrapper: it checks a login with the game's server and
 * hands a user plug-in's results to the game, which here is Android's log under the tag
 * UserWrapper.
 */
public class UserWrapper {
	public static final String LOGIN_CHECK_URL = "LoginCheckUrl";

	public static void getAccessToken(Context context, Hashtable<String, String> info, SdkHttpListener listener) {
		PluginHelper.post(LOGIN_CHECK_URL, info, listener);
	}

	public static void onActionResult(InterfaceUser adapter, int code, String msg) {
		Log.i("UserWrapper", "onActionResult " + code + " " + msg);
	}
}
