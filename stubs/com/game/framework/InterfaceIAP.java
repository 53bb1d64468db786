package com.game.framework;

import java.util.Hashtable;

/**
 * Stand-in for the plug-in framework's payment interface, which the game calls a channel's
 * payment plug-in through. Only the methods that IAPOnlineJingqitw overrides.
 */
public interface InterfaceIAP {
	String getOrderId();

	String getPluginId();

	String getPluginVersion();

	String getSDKVersion();

	void payForProduct(Hashtable<String, String> curCPInfo);

	void setDebugMode(boolean debug);
}
