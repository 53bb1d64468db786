package com.gd.sdk.listener;

import com.gd.sdk.dto.Server;

/**
 * Stand-in for the sign-in and billing SDK's listener of the server that the player chose from the list.
 */
public interface GamedreamerServerListListener {
	void onServerList(Server server);
}
