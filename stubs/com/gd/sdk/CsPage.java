package com.gd.sdk;

import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for the SDK's customer-service page: show() only writes its params to the log.
 */
public class CsPage {
	private HashMap<String, String> params = null;

	public CsPage setParams(HashMap<String, String> params) {
		this.params = params;
		return this;
	}

	public void show() {
		Log.d(GDSDK.TAG, "gamedreamerCs show " + params);
	}
}
