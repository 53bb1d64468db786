/*
 * Checks the user plug-in against the local server and the SDK's log. Login checks the SDK's token
 * at /login, and logout and the member center both end the login. Role data and events pass to the
 * SDK, and the server, purchase and customer-service calls change with login state. Results reach
 * the game as UserWrapper onActionResult lines.
 */
package com.jallenia.zoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.framework.JingqitwWrapper;
import com.game.framework.UserJingqitw;
import com.gd.sdk.GDSDK;
import com.gd.sdk.dto.Server;

import org.json.JSONObject;
import org.junit.Test;

public class UserJingqitwTest extends AppTestBase {
	/**
	 * A second server, so a test can tell the SDK's answer apart from the server stored at login.
	 */
	private static final Server OTHER = new Server("S2", "Tiger", "s2.zoo.test", "9001", "2", "zoo", "soon");

	private UserJingqitw user() {
		return activity.getUserPlugin();
	}

	@Test
	public void loginChecksTokenWithServer() throws Exception {
		// The login check posts plugin_id 501, channel jingqitw and the SDK user's id, token,
		// session and login type. The uid 900 in the answer becomes getUserID, and code 50005
		// onLoginCheckServer is also logged.
		login();
		assertTrue(user().isLogined());
		assertEquals("900", user().getUserID());
		assertTrue(log("UserWrapper").contains("onActionResult 50005 onLoginCheckServer"));
		String request = requests.get(0);
		for (String field : new String[] {"/login ", "plugin_id=501", "channel=jingqitw", "userId=u1", "token=tok",
				"sessionId=sess", "loginType=2"}) {
			assertTrue(request, request.contains(field));
		}
	}

	@Test
	public void loginAnswersOtherThanOkFail() throws Exception {
		GDSDK.setPlayer(USER, SERVER);
		// Each failed answer gives code 5. A fail status gives error_no and error joined, a 500
		// answer gives onError, and a body that is not JSON gives error. 50005 onLoginCheckServer
		// is still logged once for each of the three tries.
		answers.put("/login", "{\"status\":\"fail\",\"data\":{\"error_no\":\"101\",\"error\":\"bad token\"}}");
		user().login();
		waitFor("UserWrapper", "onActionResult 5 error_no=101error=bad token");
		answers.remove("/login");
		user().login();
		waitFor("UserWrapper", "onActionResult 5 getAccessToken onError");
		answers.put("/login", "<html>");
		user().login();
		waitFor("UserWrapper", "onActionResult 5 getAccessToken error");
		assertFalse(user().isLogined());
		assertEquals(3, log("UserWrapper").stream().filter(m -> m.equals("onActionResult 50005 onLoginCheckServer")).count());
	}

	@Test
	public void logoutEndsLogin() throws Exception {
		login();
		// Logout calls the SDK's logout, ends the login and reports code 7.
		user().logout();
		idle();
		assertFalse(user().isLogined());
		assertTrue(log("GDSDK").contains("gamedreamerLogout"));
		assertTrue(log("UserWrapper").contains("onActionResult 7 logout success"));
	}

	@Test
	public void memberCenterLogout() throws Exception {
		login();
		// With member-center logout set, opening the member center passes the server code and user
		// id. The plug-in then ends the login and reports code 7 onLogout.
		GDSDK.setMemberCenterLogout(true);
		user().enterPlatform();
		idle();
		assertTrue(log("GDSDK").contains("gamedreamerMemberCenter {serverCode=S1, userId=u1}"));
		assertFalse(user().isLogined());
		assertTrue(log("UserWrapper").contains("onActionResult 7 onLogout"));
	}

	@Test
	public void roleDataByDataType() throws Exception {
		// dataType 1 as a number saves the role along with its level, and "2" as a string records
		// a new role name. dataType 3 and a missing dataType send nothing to the SDK.
		user().submitLoginGameRole(new JSONObject("{\"dataType\":1,\"roleId\":\"r1\",\"roleName\":\"Ann\",\"roleLevel\":\"7\"}"));
		user().submitLoginGameRole(new JSONObject("{\"dataType\":\"2\",\"roleId\":\"r2\",\"roleName\":\"Bo\"}"));
		user().submitLoginGameRole(new JSONObject("{\"dataType\":3,\"roleId\":\"r3\",\"roleName\":\"Cy\"}"));
		user().submitLoginGameRole(new JSONObject("{\"roleId\":\"r4\",\"roleName\":\"Di\"}"));
		idle();
		assertEquals("[gamedreamerStart, gamedreamerSaveRoleName r1 Ann 7, gamedreamerNewRoleName r2 Bo]",
				log("GDSDK").toString());
	}

	@Test
	public void serverListStoresChosenServer() throws Exception {
		// Before login, the server list is never asked for. After login it is asked with the user
		// id, the SDK's answer OTHER replaces S1 as the wrapper's current server, and code 50004
		// is reported.
		GDSDK.setPlayer(USER, OTHER);
		user().gamedreamerServerList();
		idle();
		assertFalse(log("GDSDK").toString().contains("gamedreamerServerList"));
		login();
		GDSDK.setPlayer(USER, OTHER);
		user().gamedreamerServerList();
		idle();
		assertTrue(log("GDSDK").contains("gamedreamerServerList {userId=u1}"));
		assertSame(OTHER, JingqitwWrapper.getInstance().getCurrentServer());
		assertTrue(log("UserWrapper").contains("onActionResult 50004 onServerList"));
	}

	@Test
	public void checkServerStoresAnsweredServer() throws Exception {
		// Before login, the server check is never made. After login it sends the stored server
		// code S1 and the user id, OTHER becomes the current server, and code 50005 onCheckServer
		// is reported.
		GDSDK.setPlayer(USER, OTHER);
		user().gamedreamerCheckServer();
		idle();
		assertFalse(log("GDSDK").toString().contains("gamedreamerCheckServer"));
		login();
		GDSDK.setPlayer(USER, OTHER);
		user().gamedreamerCheckServer();
		idle();
		assertTrue(log("GDSDK").contains("gamedreamerCheckServer {serverCode=S1, userId=u1}"));
		assertSame(OTHER, JingqitwWrapper.getInstance().getCurrentServer());
		assertTrue(log("UserWrapper").contains("onActionResult 50005 onCheckServer"));
	}

	@Test
	public void currentServerAndUserAsJson() throws Exception {
		login();
		// Both getters give JSON strings built from the server and user that the SDK returned at
		// login.
		JSONObject server = new JSONObject(user().getCurrentServer());
		assertEquals("{\"serverCode\":\"S1\",\"serverName\":\"Lion\",\"address\":\"s1.zoo.test\",\"port\":\"9000\","
				+ "\"status\":\"1\",\"gameCode\":\"zoo\",\"repairNoticeContext\":\"none\"}", server.toString());
		JSONObject user = new JSONObject(user().getCurrentUser());
		assertEquals("{\"loginType\":2,\"fbUserID\":\"fb1\",\"lineUserID\":\"line1\",\"sessionId\":\"sess\","
				+ "\"token\":\"tok\",\"userId\":\"u1\"}", user.toString());
	}

	@Test
	public void checkPurchaseAsksSdk() {
		user().gamedreamerCheckPurchase();
		idle();
		assertTrue(log("GDSDK").contains("gamedreamerCheckPurchase"));
	}

	@Test
	public void customerServiceWithServerCodeOnlyWhenLoggedIn() throws Exception {
		// Before login, the customer-service screen opens with null parameters; after login it
		// gets the server code.
		user().gamedreamerCs();
		idle();
		assertTrue(log("GDSDK").contains("gamedreamerCs show null"));
		login();
		user().gamedreamerCs();
		idle();
		assertTrue(log("GDSDK").contains("gamedreamerCs show {serverCode=S1}"));
	}

	@Test
	public void customEventSendsKeyAndValue() throws Exception {
		// key becomes the event name and value is sent under af_key.
		user().sendCustomEvent(new JSONObject("{\"key\":\"level_up\",\"value\":\"10\"}"));
		idle();
		assertTrue(log("GDSDK").contains("gamedreamerEvent level_up {af_key=10}"));
	}

	@Test
	public void backKeyGivesSdkAnswer() {
		// The plug-in calls the SDK's back handler and returns its answer, false here.
		assertFalse(user().onBackPressed());
		assertTrue(log("GDSDK").contains("onBackPressed"));
	}

	@Test
	public void pluginInfo() {
		// gamedreamerCs is reported as supported, while configDeveloperInfo and Login are not.
		user().setDebugMode(true);
		assertEquals("501", user().getPluginId());
		assertEquals("2.0.2_1.5.2_1", user().getPluginVersion());
		assertEquals("1.5.2_1", user().getSDKVersion());
		assertTrue(user().isSupportFunction("gamedreamerCs"));
		assertFalse(user().isSupportFunction("configDeveloperInfo"));
		assertFalse(user().isSupportFunction("Login"));
	}
}
