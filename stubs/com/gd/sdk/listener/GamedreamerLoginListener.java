package com.gd.sdk.listener;

import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;

/**
 * Stand-in for the sign-in and billing SDK's listener of the user and server that the player signed in with.
 */
public interface GamedreamerLoginListener {
	void onLogin(User user, Server server);
}
