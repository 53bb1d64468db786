package com.gd.sdk.listener;

import com.gd.sdk.dto.Server;

/**
 * Stand-in for the sign-in and billing SDK's listener of the server that the SDK's check answered.
 */
public interface GamedreamerCheckServerListener {
	void onCheckServer(Server server);
}
