package com.game.Util;

/**
 * Stand-in for the plug-in framework's answer to a request to the game's server: the body, or
 * an error.
 */
public interface SdkHttpListener {
	void onResponse(String response);

	void onError();
}
