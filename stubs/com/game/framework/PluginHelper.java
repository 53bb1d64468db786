/*
 * Gives the plug-ins the app's meta-data as strings, a network check, the debuggable flag, logging
 * and post. post form-encodes the table on a new thread, and only a 200 answer's body goes to
 * onResponse. Any other status, a missing URL or an exception gives onError instead, and both
 * callbacks run on the main looper.
 */
package com.game.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.game.Util.SdkHttpListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Map;

/**
 * Stand-in for the plug-in framework's helper: the app's settings (its manifest meta-data), the
 * network and debug state, the log, and the form POST to the game's server.
 */
public class PluginHelper {

	public static Hashtable<String, String> getParamsInfo() {
		Hashtable<String, String> params = new Hashtable<String, String>();
		Bundle metaData = null;
		try {
			Context context = PluginWrapper.getContext();
			metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			LogE("PluginHelper", "getParamsInfo", e);
		}
		if (metaData != null) {
			for (String key : metaData.keySet()) {
				params.put(key, String.valueOf(metaData.get(key)));
			}
		}
		return params;
	}

	public static boolean networkReachable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean getDebugModeStatus() {
		return (PluginWrapper.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static void LogD(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void LogE(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void LogE(String tag, String msg, Exception e) {
		Log.e(tag, msg, e);
	}

	/**
	 * POSTs the table form-encoded to the URL that the meta-data names under urlKey, off the main
	 * thread; the body or the error comes back on the main thread.
	 */
	static void post(final String urlKey, final Hashtable<String, String> params, final SdkHttpListener listener) {
		final Handler main = new Handler(Looper.getMainLooper());
		final String url = getParamsInfo().get(urlKey);
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body = null;
				try {
					StringBuilder form = new StringBuilder();
					for (Map.Entry<String, String> entry : params.entrySet()) {
						if (form.length() > 0) form.append('&');
						form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
								.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
					}
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = conn.getOutputStream();
					out.write(form.toString().getBytes("UTF-8"));
					out.close();
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						InputStream in = conn.getInputStream();
						ByteArrayOutputStream bytes = new ByteArrayOutputStream();
						byte[] buffer = new byte[4096];
						for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
						in.close();
						body = bytes.toString("UTF-8");
					}
					conn.disconnect();
				} catch (Exception e) {
					LogE("PluginHelper", "post " + url, e);
				}
				final String response = body;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (response == null) listener.onError();
						else listener.onResponse(response);
					}
				});
			}
		}).start();
	}
}
