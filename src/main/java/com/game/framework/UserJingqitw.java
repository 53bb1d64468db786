/*
 * Adapts the framework's user-plugin interface to GDSDK. The constructor releases the shared
 * JingqitwWrapper singleton and starts SDK initialization on the main thread. Later calls either
 * read login, user and server state from that singleton, or post a GDSDK call to the main thread
 * through PluginWrapper.runOnMainThread. Results from SDK listeners and from this class go through
 * actionResult, which forwards a code and message to UserWrapper.onActionResult with this instance
 * as the source. Calls that read the current user or server rely on login and server selection
 * having stored them in the wrapper first.
 */
package com.game.framework;

import android.app.Activity;
import android.content.Context;

import com.gd.sdk.GDSDK;
import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;
import com.gd.sdk.listener.GamedreamerCheckServerListener;
import com.gd.sdk.listener.GamedreamerMemberListener;
import com.gd.sdk.listener.GamedreamerServerListListener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserJingqitw implements InterfaceUser {

	private static final String LOG_TAG = "UserJingqitw";

	private Context mContext = null;
	/**
	 * Set to this in the constructor, so initSDK and UserWrapper receive this same instance as the
	 * source of results.
	 */
	private UserJingqitw mAdapter = null;

	// 初始化成功
	public static final int SDK_INIT_SUCCESS = 50001;
	public static final int CHANGE_SERVICE_FAIL = 50003;
	// 展示服务器列表成功
	public static final int SHOW_SERVER_LIST_SUCCESS = 50004;
	// 用户服务器登入成功
	public static final int USER_SERVICE_LOGIN_SUCCESS = 50005;

	public UserJingqitw(Context context) {
		this.mContext = context;
		this.mAdapter = this;

		// The wrapper is released before configDeveloperInfo, whose initSDK call fetches the
		// wrapper again through getInstance().
		JingqitwWrapper.release();

		// Initialization is posted to the main thread, so the constructor can return before
		// initSDK has run or reported anything.
		configDeveloperInfo(PluginHelper.getParamsInfo());
	}

	@Override
	public String getPluginId() {
		LogD("getPluginId() invoked!");

		return JingqitwWrapper.getInstance().getPluginId();
	}

	@Override
	public String getPluginVersion() {
		LogD("getPluginVersion() invoked!");

		return JingqitwWrapper.getInstance().getPluginVersion();
	}

	@Override
	public String getSDKVersion() {

		LogD("getSDKVersion() invoked!");

		return JingqitwWrapper.getInstance().getSDKVersion();
	}

	@Override
	public String getUserID() {

		LogD("getUserID() invoked!");

		return JingqitwWrapper.getInstance().getUserID();
	}

	@Override
	public boolean isLogined() {
		LogD("isLogined() invoked!");

		return JingqitwWrapper.getInstance().isLogined();
	}

	@Override
	public boolean isSupportFunction(String funcName) {
		LogD("isSupportFunction(" + funcName + ") invoked!");

		// getMethods returns every public method, inherited ones included, and the match is by
		// name alone. So "logout" or "getCurrentServer" yields true, overloads count as one name,
		// and an unknown name yields false.
		Method[] methods = UserJingqitw.class.getMethods();
		boolean isExist = false;
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equals(funcName)) {
				isExist = true;
				break;
			}
		}
		return isExist;
	}

	@Override
	public void login() {
		LogD("login() invoked!");

		// Both outcomes pass the wrapper's retCode through unchanged, unlike the init listener,
		// which maps its outcomes to 0 and 1.
		JingqitwWrapper.getInstance().userLogin(new ILoginCallback() {

			@Override
			public void onFailed(int retCode, String retMsg) {
				UserJingqitw.this.actionResult(retCode, retMsg);
			}

			@Override
			public void onSuccessed(int retCode, String retMsg) {
				UserJingqitw.this.actionResult(retCode, retMsg);
			}});

	}

	@Override
	public void setDebugMode(boolean debug) {
		LogD("setDebugMode(" + debug + ") invoked! it is not used.");

	}

	private void configDeveloperInfo(final Hashtable<String, String> cpInfo) {
		// cpInfo must be non-null, because toString runs here on the caller's thread before
		// anything is posted.
		LogD("configDeveloperInfo(" + cpInfo.toString() + ")invoked!");
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The init outcome is reduced to 0 for success and 1 for failure, and the
				// wrapper's own retCode is dropped.
				ILoginCallback listener = new ILoginCallback() {
					@Override
					public void onFailed(int retCode, String retMsg) {
						UserJingqitw.this.actionResult(1, retMsg);
					}

					@Override
					public void onSuccessed(int retCode, String retMsg) {
						UserJingqitw.this.actionResult(0, retMsg);
					}
				};

				boolean initRet = JingqitwWrapper.getInstance().initSDK(mContext, cpInfo, mAdapter, listener);

				// A false return from initSDK is reported as 1 here, separately from anything the
				// listener reports.
				if (!initRet) {
					UserJingqitw.this.actionResult(1, "initSDK false");
				}
			}
		});
	}

	public void actionResult(int ret, String msg) {
		LogD("actionResult( " + ret + ", " + msg + ") invoked!");
		// Every result leaves through this call with mAdapter as the source, whichever thread or
		// listener raised it.
		UserWrapper.onActionResult(this.mAdapter, ret, msg);
	}

	/**
	 * Picks the PluginHelper overload that takes an exception only when one is given.
	 */
	protected void LogE(String msg, Exception e) {
		if (null == e) {
			PluginHelper.LogE(LOG_TAG, msg);
		} else {
			PluginHelper.LogE(LOG_TAG, msg, e);
		}
	}

	protected void LogD(String msg) {
		// Logging failures are caught, so a logging problem never breaks the caller's flow.
		try {
			PluginHelper.LogD(LOG_TAG, msg);
		} catch (Exception e) {
			LogE("LogD error", e);
		}
	}


	public void logout(){
		LogD("logout() invoked!");
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The login flag is cleared before code 7 is reported, so a listener that calls
				// isLogined on that result already sees false.
				GDSDK.gamedreamerLogout(mContext);
				JingqitwWrapper.getInstance().setIsLogined(false);
				UserJingqitw.this.actionResult(7, "logout success");
			}
		});
	}

	/**
	 * 调用会员中心
	 */
	public void enterPlatform(){
		LogD("enterPlatform() invoked!");
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Expects the wrapper to hold a current user and server, which login and server
				// selection store.
				HashMap<String, String> memberParams=new HashMap<>();
				User currentUser = JingqitwWrapper.getInstance().getCurrentUser();
				Server currentServer = JingqitwWrapper.getInstance().getCurrentServer();
				memberParams.put("userId", currentUser.getUserId());
				memberParams.put("serverCode", currentServer.getServercode());
				// A logout from inside the member center is reported with the same code 7 as
				// logout(), after clearing the flag.
				GDSDK.gamedreamerMemberCenter(mContext, memberParams, new GamedreamerMemberListener() {
					@Override
					public void onLogout() {
						JingqitwWrapper.getInstance().setIsLogined(false);
						UserJingqitw.this.actionResult(7, "onLogout");
					}
				});

			}
		});
	}


	/**
	 * 上傳登入角色資料
	 */
	public void submitLoginGameRole(final JSONObject jsonExData){
		LogD("submitLoginGameRole("+jsonExData.toString()+")invoked");
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					// dataType is read as a string and parsed: "1" saves the role with its level,
					// "2" registers a new role, and other numbers do nothing. A non-numeric value,
					// or a context that is not an Activity, throws into the catch below.
					if (!jsonExData.isNull("dataType")) {
						int dataType = Integer.parseInt(jsonExData.getString("dataType"));
						String gameRoleId = jsonExData.optString("roleId");
						String gameRoleName = jsonExData.optString("roleName");
						if (dataType == 1) {
							LogD("gamedreamerSaveRoleName");
							String gameRoleLevel = jsonExData.optString("roleLevel");
							GDSDK.gamedreamerSaveRoleName((Activity) mContext, gameRoleId, gameRoleName, gameRoleLevel);
						} else if (dataType == 2) {
							LogD("gamedreamerNewRoleName");
							GDSDK.gamedreamerNewRoleName((Activity) mContext, gameRoleId, gameRoleName);
						}
					}
				} catch (Exception e) {
					LogE("submitExtendData", e);
				}

			}
		});
	}

	/**
	 * 判斷用戶是否有在登入成功的情況下進行按鍵點擊上一步
	 */
	public boolean onBackPressed(){
		LogD("onBackPressed()invoked");
		// Runs on the caller's thread and returns GDSDK's answer directly, without posting to the
		// main thread.
		return GDSDK.onBackPressed();
	}

	/**
	 * 取得用戶目前選取的服務器
	 */
	public  String getCurrentServer(){
		LogD("getCurrentServer()invoked");
		// Built synchronously on the caller's thread. Keys whose values are null are left out by
		// JSONObject.put, and if a put throws, the fields added before it are still returned.
		JSONObject jsonServer = new JSONObject();
		Server server = JingqitwWrapper.getInstance().getCurrentServer();
		try {
			jsonServer.put("serverCode", server.getServercode());
			jsonServer.put("serverName", server.getServername());
			jsonServer.put("address", server.getAddress());
			jsonServer.put("port", server.getPort());
			jsonServer.put("status", server.getStatus());
			jsonServer.put("gameCode", server.getGamecode());
			jsonServer.put("repairNoticeContext", server.getRepairNoticeContext());
		} catch (JSONException e) {
			LogE("get current server exception", e);
		}
		LogD("getCurrentServer()："+jsonServer.toString());
		return  jsonServer.toString();
	}

	/**
	 * 取得用戶登入帳號資料
	 */
	public  String getCurrentUser(){
		LogD("getCurrentUser()invoked");
		// Like getCurrentServer, this reads the wrapper's stored user, so it reflects the last
		// login.
		JSONObject jsonUser = new JSONObject();
		User user = JingqitwWrapper.getInstance().getCurrentUser();
		try {
			jsonUser.put("loginType", user.getLoginType());
			jsonUser.put("fbUserID", user.getFbUserID());
			jsonUser.put("lineUserID", user.getLineUserID());
			jsonUser.put("sessionId", user.getSessionId());
			jsonUser.put("token", user.getToken());
			jsonUser.put("userId", user.getUserId());
		} catch (JSONException e) {
			LogE("get current user exception", e);
		}
		return  jsonUser.toString();
	}
	/**
	 * 登入後查詢服務器
	 */
	public void gamedreamerCheckServer(){
		LogD("gamedreamerCheckServer");
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				User currentUser = JingqitwWrapper.getInstance().getCurrentUser();
				Server currentServer = JingqitwWrapper.getInstance().getCurrentServer();
				//有用户时才查询服务器
				HashMap<String, String> params=new HashMap<>();
				// With no user, nothing is queried and no result is reported. With a user, the
				// wrapper must also hold a current server for its code.
				if(currentUser!=null){
					params.put("userId", currentUser.getUserId());
					params.put("serverCode", currentServer.getServercode());
					GDSDK.gamedreamerCheckServer(mContext, params, new GamedreamerCheckServerListener() {
						@Override
						public void onCheckServer(Server server) {
							// The server is stored before USER_SERVICE_LOGIN_SUCCESS is reported,
							// so getCurrentServer returns it when listeners react.
							JingqitwWrapper.getInstance().setCurrentServer(server);
							UserJingqitw.this.actionResult(USER_SERVICE_LOGIN_SUCCESS, "onCheckServer");
						}
					});
				}
			}
		});
	}
	/**
	 * 登入後服務器选择
	 */
	public void gamedreamerServerList(){
		LogD("gamedreamerServerList");
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				User currentUser = JingqitwWrapper.getInstance().getCurrentUser();
				//有用户时才展示服务器列表
				HashMap<String, String> params=new HashMap<>();
				if(currentUser!=null){
					params.put("userId", currentUser.getUserId());
					GDSDK.gamedreamerServerList(mContext, params, new GamedreamerServerListListener() {
						@Override
						public void onServerList(Server server) {
							// The chosen server is stored before SHOW_SERVER_LIST_SUCCESS is sent,
							// so the result and getCurrentServer agree.
							JingqitwWrapper.getInstance().setCurrentServer(server);
							UserJingqitw.this.actionResult(SHOW_SERVER_LIST_SUCCESS, "onServerList");
						}
					});
				}
			}
		});
	}

	/**
	 * 检查购买
	 */
	public void gamedreamerCheckPurchase(){
		LogD("gamedreamerCheckPurchase()invoked");
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// No listener is passed, so this reports nothing through actionResult.
				GDSDK.gamedreamerCheckPurchase(mContext);
			}
		});
	}
	/**
	 * 打开客服页面，已登入时附带当前服务器代码
	 */
	public void gamedreamerCs(){
		PluginWrapper.runOnMainThread( new Runnable() {
			@Override
			public void run() {
				// Only a logged-in session attaches the stored server's code; otherwise the page
				// opens with no params.
				if (JingqitwWrapper.getInstance().isLogined()) {
					Server currentServer = JingqitwWrapper.getInstance().getCurrentServer();
					HashMap<String, String> params=new HashMap<>();
					params.put("serverCode", currentServer.getServercode());
					GDSDK.gamedreamerCs(mContext).setParams(params).show();
				} else {
					GDSDK.gamedreamerCs(mContext).show();
				}

			}
		} );
	}

	/**
	 * 添加自訂義游戏事件至AppsFlyer,例如：闖關,加金贈送
	 */
	public void sendCustomEvent(final JSONObject jsonExData) {
		LogD("sendCustomEvent("+jsonExData.toString()+")invoked");
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					Map<String, Object> appsValue= new HashMap<>();
					// The event name comes from "key", and the single value from "value" is sent
					// under af_key.
					appsValue.put("af_key", jsonExData.optString("value"));
					GDSDK.gamedreamerEvent((Activity) mContext, jsonExData.optString("key"), appsValue);
				} catch (Exception e) {
					LogE("sendCustomEvent", e);
				}
			}
		});
	}
}
