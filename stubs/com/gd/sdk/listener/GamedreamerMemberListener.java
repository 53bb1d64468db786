package com.gd.sdk.listener;

/**
 * Stand-in for the sign-in and billing SDK's listener of a logout in the member center.
 */
public interface GamedreamerMemberListener {
	void onLogout();
}
