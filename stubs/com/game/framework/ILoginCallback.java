package com.game.framework;

/**
 * Stand-in for the plug-in framework's callback of an SDK step: a code and a message.
 */
public interface ILoginCallback {
	void onSuccessed(int retCode, String info);

	void onFailed(int retCode, String info);
}
