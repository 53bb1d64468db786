package com.gd.sdk.dto;

/**
 * Stand-in for the sign-in SDK's game server.
 */
public class Server {
	private String servercode;
	private String servername;
	private String address;
	private String port;
	private String status;
	private String gamecode;
	private String repairNoticeContext;

	public Server(String servercode, String servername, String address, String port, String status,
			String gamecode, String repairNoticeContext) {
		this.servercode = servercode;
		this.servername = servername;
		this.address = address;
		this.port = port;
		this.status = status;
		this.gamecode = gamecode;
		this.repairNoticeContext = repairNoticeContext;
	}

	public String getServercode() {
		return servercode;
	}

	public String getServername() {
		return servername;
	}

	public String getAddress() {
		return address;
	}

	public String getPort() {
		return port;
	}

	public String getStatus() {
		return status;
	}

	public String getGamecode() {
		return gamecode;
	}

	public String getRepairNoticeContext() {
		return repairNoticeContext;
	}
}
