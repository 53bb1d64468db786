package com.game.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the plug-in framework's wrapper: it keeps the activity the framework runs in,
 * runs plug-in work on the main thread and hands the activity's events to the plug-in's callback.
 */
public class PluginWrapper {
	private static Context sContext = null;
	private static AActivityCallback sCallback = null;

	public static void init(Context context) {
		sContext = context;
	}

	public static Context getContext() {
		return sContext;
	}

	public static void runOnMainThread(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	public static void setActivityCallback(AActivityCallback callback) {
		sCallback = callback;
	}

	public static void onStart() {
		if (sCallback != null) sCallback.onStart();
	}

	public static void onResume() {
		if (sCallback != null) sCallback.onResume();
	}

	public static void onPause() {
		if (sCallback != null) sCallback.onPause();
	}

	public static void onStop() {
		if (sCallback != null) sCallback.onStop();
	}

	public static void onDestroy() {
		if (sCallback != null) sCallback.onDestroy();
	}

	public static void onBackPressed() {
		if (sCallback != null) sCallback.onBackPressed();
	}
}
