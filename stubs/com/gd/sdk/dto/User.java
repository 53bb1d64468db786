package com.gd.sdk.dto;

/**
 * Stand-in for the sign-in SDK's signed-in user.
 */
public class User {
	private String userId;
	private String token;
	private String sessionId;
	private int loginType;
	private String fbUserID;
	private String lineUserID;

	public User(String userId, String token, String sessionId, int loginType, String fbUserID, String lineUserID) {
		this.userId = userId;
		this.token = token;
		this.sessionId = sessionId;
		this.loginType = loginType;
		this.fbUserID = fbUserID;
		this.lineUserID = lineUserID;
	}

	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}

	public String getSessionId() {
		return sessionId;
	}

	public int getLoginType() {
		return loginType;
	}

	public String getFbUserID() {
		return fbUserID;
	}

	public String getLineUserID() {
		return lineUserID;
	}
}
