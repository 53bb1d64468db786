package com.game.framework;

/**
 * Stand-in for the plug-in framework's user interface, which the game calls a channel's user
 * plug-in through. Only the methods that UserJingqitw overrides.
 */
public interface InterfaceUser {
	String getPluginId();

	String getPluginVersion();

	String getSDKVersion();

	String getUserID();

	boolean isLogined();

	boolean isSupportFunction(String funcName);

	void login();

	void setDebugMode(boolean debug);
}
