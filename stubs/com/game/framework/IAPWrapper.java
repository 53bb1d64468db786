package com.game.framework;

import android.content.Context;
import android.util.Log;

import com.game.Util.SdkHttpListener;

import java.util.Hashtable;

/**
 * Stand-in for the plug-in framework's payment wrapper: it makes orders with the game's server
 * and hands a payment plug-in's results to the game, which here is Android's log under the tag
 * IAPWrapper.
 */
public class IAPWrapper {
	public static final String ORDER_URL = "OrderUrl";

	/**
	 * A copy of the game's order info with the user's uid, or null when the uid, Product_Id or
	 * Product_Price is missing.
	 */
	public static Hashtable<String, String> getOrderInfo(Hashtable<String, String> cpInfo, String uid) {
		if (isEmpty(uid) || isEmpty(cpInfo.get("Product_Id")) || isEmpty(cpInfo.get("Product_Price"))) {
			return null;
		}
		Hashtable<String, String> orderInfo = new Hashtable<String, String>(cpInfo);
		orderInfo.put("uid", uid);
		return orderInfo;
	}

	public static void getPayOrderId(Context context, Hashtable<String, String> orderInfo, SdkHttpListener listener) {
		PluginHelper.post(ORDER_URL, orderInfo, listener);
	}

	public static void onPayResult(InterfaceIAP adapter, int code, String msg) {
		Log.i("IAPWrapper", "onPayResult " + code + " " + msg);
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
