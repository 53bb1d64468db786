package com.gd.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;
import com.gd.sdk.listener.GamedreamerCheckServerListener;
import com.gd.sdk.listener.GamedreamerLoginListener;
import com.gd.sdk.listener.GamedreamerMemberListener;
import com.gd.sdk.listener.GamedreamerPayListener;
import com.gd.sdk.listener.GamedreamerServerListListener;
import com.gd.sdk.listener.GamedreamerStartListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the sign-in, billing and customer-service SDK. Every call is written to Android's
 * log under the tag GDSDK. Its screens are not here: what a player would pick on them is handed in
 * by a run or a test (setPlayer, setMemberCenterLogout). A purchase answers unpaid unless a test's
 * own call to setPaid says otherwise.
 */
public class GDSDK {
	public static final String TAG = "GDSDK";

	private static User sUser = null;
	private static Server sServer = null;
	private static boolean sMemberCenterLogout = false;
	private static boolean sPaid = false;
	private static int sPoints = 0;

	/** The user and server that the player picks on the SDK's sign-in and server screens. */
	public static void setPlayer(User user, Server server) {
		sUser = user;
		sServer = server;
	}

	/** Whether the player logs out on the member center's screen. */
	public static void setMemberCenterLogout(boolean logout) {
		sMemberCenterLogout = logout;
	}

	/** For a test only: the answer of the next purchases. */
	public static void setPaid(boolean paid, int points) {
		sPaid = paid;
		sPoints = points;
	}

	private static void log(String msg) {
		Log.d(TAG, msg);
	}

	public static void gamedreamerStart(Context context, GamedreamerStartListener listener) {
		log("gamedreamerStart");
		listener.onSuccess();
	}

	public static void gamedreamerLogin(Context context, GamedreamerLoginListener listener) {
		log("gamedreamerLogin");
		if (sUser != null) listener.onLogin(sUser, sServer);
	}

	public static void gamedreamerLogout(Context context) {
		log("gamedreamerLogout");
	}

	public static void gamedreamerMemberCenter(Context context, HashMap<String, String> params,
			GamedreamerMemberListener listener) {
		log("gamedreamerMemberCenter " + params);
		if (sMemberCenterLogout) listener.onLogout();
	}

	public static void gamedreamerServerList(Context context, HashMap<String, String> params,
			GamedreamerServerListListener listener) {
		log("gamedreamerServerList " + params);
		if (sServer != null) listener.onServerList(sServer);
	}

	public static void gamedreamerCheckServer(Context context, HashMap<String, String> params,
			GamedreamerCheckServerListener listener) {
		log("gamedreamerCheckServer " + params);
		if (sServer != null) listener.onCheckServer(sServer);
	}

	public static void gamedreamerSaveRoleName(Activity activity, String roleId, String roleName, String roleLevel) {
		log("gamedreamerSaveRoleName " + roleId + " " + roleName + " " + roleLevel);
	}

	public static void gamedreamerNewRoleName(Activity activity, String roleId, String roleName) {
		log("gamedreamerNewRoleName " + roleId + " " + roleName);
	}

	public static void gamedreamerCheckPurchase(Context context) {
		log("gamedreamerCheckPurchase");
	}

	public static CsPage gamedreamerCs(Context context) {
		log("gamedreamerCs");
		return new CsPage();
	}

	public static void gamedreamerEvent(Activity activity, String name, Map<String, Object> values) {
		log("gamedreamerEvent " + name + " " + values);
	}

	public static void gamedreamerPay(Context context, HashMap<String, String> params, GamedreamerPayListener listener) {
		log("gamedreamerPay " + params);
		listener.onPayResult(sPaid, sPoints);
	}

	public static boolean onBackPressed() {
		log("onBackPressed");
		return false;
	}

	public static void onStart(Activity activity) {
		log("onStart");
	}

	public static void onResume(Activity activity) {
		log("onResume");
	}

	public static void onPause(Activity activity) {
		log("onPause");
	}

	public static void onStop(Activity activity) {
		log("onStop");
	}

	public static void onDestroy(Activity activity) {
		log("onDestroy");
	}
}
