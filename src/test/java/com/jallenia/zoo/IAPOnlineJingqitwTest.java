/*
 * Checks the payment plug-in against AppTestBase's local server. A pay logs in first when needed,
 * posts the order to /order, then calls the SDK's pay. Every outcome reaches the game as an
 * IAPWrapper onPayResult log line holding a code and a message.
 */
package com.jallenia.zoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.game.framework.IAPOnlineJingqitw;
import com.game.framework.JingqitwWrapper;
import com.gd.sdk.GDSDK;

import java.util.Hashtable;

import org.junit.Test;

public class IAPOnlineJingqitwTest extends AppTestBase {
	/**
	 * An order answer the plug-in accepts: status ok, with order_id and channel_product_id under
	 * data.
	 */
	private static final String ORDER_OK = "{\"status\":\"ok\",\"data\":{\"order_id\":\"O7\",\"channel_product_id\":\"cp1\"}}";

	private IAPOnlineJingqitw iap() {
		return activity.getIAPPlugin();
	}

	/**
	 * Leaving out Product_Price makes getOrderInfo return null, which a test uses to reach the
	 * null-info case.
	 */
	private static Hashtable<String, String> product(boolean withPrice) {
		Hashtable<String, String> info = new Hashtable<>();
		info.put("Product_Id", "p100");
		info.put("Role_Grade", "12");
		if (withPrice) info.put("Product_Price", "30");
		return info;
	}

	/**
	 * Setting null makes PluginHelper.networkReachable return false.
	 */
	private void setNetwork(NetworkInfo info) {
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
	}

	@Test
	public void payLogsInThenOrdersAndPays() throws Exception {
		GDSDK.setPlayer(USER, SERVER);
		GDSDK.setPaid(true, 300);
		answers.put("/order", ORDER_OK);
		iap().payForProduct(product(true));
		waitFor("IAPWrapper", "onPayResult 0 300");
		assertTrue(JingqitwWrapper.getInstance().isLogined());
		assertEquals("O7", iap().getOrderId());
		assertTrue(log("GDSDK").contains("gamedreamerPay {level=12}"));
		String order = requests.get(1);
		for (String field : new String[] {"/order ", "plugin_id=501", "uid=900", "Product_Id=p100", "Product_Price=30"}) {
			assertTrue(order, order.contains(field));
		}
	}

	@Test
	public void checksComeInOrderBeforeAnyOrder() throws Exception {
		NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		GDSDK.setPlayer(USER, SERVER);
		// A failed login gives code 1 with error_no and error joined from the answer.
		answers.put("/login", "{\"status\":\"fail\",\"data\":{\"error_no\":\"101\",\"error\":\"bad token\"}}");
		iap().payForProduct(product(true));
		waitFor("IAPWrapper", "onPayResult 1 login fail,msg:error_no=101error=bad token");

		// Without a network the pay gives code 3 before any request is made, so only the earlier
		// failed login is in requests.
		setNetwork(null);
		iap().payForProduct(product(true));
		idle();
		assertTrue(log("IAPWrapper").contains("onPayResult 3 Network not available!"));
		assertEquals(1, requests.size());

		setNetwork(network);
		answers.put("/login", LOGIN_OK);
		login();
		// Order info without a price gives code 4.
		iap().payForProduct(product(false));
		idle();
		assertTrue(log("IAPWrapper").contains("onPayResult 4 something is null"));

		setNetwork(null);
		// After release, init fail is reported even though the network is also down, so the init
		// check comes before the network check. No order is posted anywhere in this test.
		JingqitwWrapper.release();
		iap().payForProduct(product(true));
		idle();
		assertTrue(log("IAPWrapper").contains("onPayResult 1 init fail"));
		assertFalse(requests.toString().contains("/order"));
	}

	@Test
	public void orderAnswersOtherThanPaidFail() throws Exception {
		// Each of these gives code 1: a status other than ok, an ok answer without order_id, and a
		// 500 answer. The 500 answer gives onError because only 200 answers carry a body. The last
		// case is an accepted order whose SDK pay fails because setPaid is still false, and only
		// that one reaches gamedreamerPay.
		login();
		answers.put("/order", "{\"status\":\"fail\"}");
		iap().payForProduct(product(true));
		waitFor("IAPWrapper", "onPayResult 1 status error");
		answers.put("/order", "{\"status\":\"ok\",\"data\":{}}");
		iap().payForProduct(product(true));
		waitFor("IAPWrapper", "onPayResult 1 getPayOrderId onResponse error");
		answers.remove("/order");
		iap().payForProduct(product(true));
		waitFor("IAPWrapper", "onPayResult 1 getPayOrderId onError");
		answers.put("/order", ORDER_OK);
		iap().payForProduct(product(true));
		waitFor("IAPWrapper", "onPayResult 1 pay fail");
		assertEquals(1, log("GDSDK").stream().filter(m -> m.startsWith("gamedreamerPay")).count());
	}

	@Test
	public void pluginInfo() {
		// The id and versions match the user plug-in's. Only payForProduct of the two names
		// checked is reported as supported.
		iap().setDebugMode(true);
		assertEquals("501", iap().getPluginId());
		assertEquals("2.0.2_1.5.2_1", iap().getPluginVersion());
		assertEquals("1.5.2_1", iap().getSDKVersion());
		assertTrue(iap().isFunctionSupported("payForProduct"));
		assertFalse(iap().isFunctionSupported("payInSDK"));
	}
}
