package com.gd.sdk.listener;

/**
 * Stand-in for the sign-in and billing SDK's listener of the answer to the SDK's start.
 */
public interface GamedreamerStartListener {
	void onSuccess();

	void onExit();
}
