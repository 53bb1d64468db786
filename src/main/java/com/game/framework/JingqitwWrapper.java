/*
 * Process-wide singleton shared by this channel's user and IAP adapters, holding init and login
 * flags, the user id, the SDK user and server objects and the registered adapters. initSDK records
 * the calling adapter, reads the single-pay option, forwards activity lifecycle events to GDSDK
 * and starts the SDK only on the first call. userLogin runs the SDK login and then getAccessToken
 * verifies the token with the server. That check sets isLogined and replaces the uid with the
 * server's. As a BroadcastReceiver it clears login on a session action and notifies the user
 * adapter with code 7. release drops the singleton.
 */
package com.game.framework;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.game.Util.SdkHttpListener;
import com.gd.sdk.GDSDK;
import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;
import com.gd.sdk.listener.GamedreamerLoginListener;
import com.gd.sdk.listener.GamedreamerStartListener;

import java.util.Hashtable;

import org.json.JSONObject;

public class JingqitwWrapper extends BroadcastReceiver{
	private static final String SDK_VERSION = "1.5.2_1";
	/**
	 * Evaluates to "2.0.2_1.5.2_1".
	 */
	private static final String PLUGIN_VERSION = "2.0.2" + "_" + SDK_VERSION;
	private static final String PLUGIN_ID = "501";
	//渠道名
	private static final String CHANNEL = "jingqitw";
	private static final String LOG_TAG = "JingqitwWrapper";
	
	/**
	 * Created lazily by getInstance; after release the next call builds a fresh object with every
	 * field back at its default.
	 */
	private static JingqitwWrapper mInstance = null;
	private UserJingqitw mUserAdapter = null;
	private IAPOnlineJingqitw mIAPAdapter = null;
	private boolean mDebug = false;
	private Context mContext = null;
	private boolean isLogined = false;
	private boolean isInited = false;
	/**
	 * Holds the SDK's user id right after login, then the server's uid once verification succeeds;
	 * the IAP adapter sends it with order requests.
	 */
	private String sUid = "";
	private User currentUser = null;
	private Server currentServer = null;
	/**
	 * Boolean.parseBoolean gives true only for "true" in any case, so a missing JQTWSinglePay
	 * entry means false.
	 */
	private boolean mSinglePay = false;
	
	public static JingqitwWrapper getInstance() {
		if (mInstance == null) {
			mInstance = new JingqitwWrapper();
		}
		return mInstance;
	}
	
	/**
	 * 初始化sdk
	 * @param context
	 * @param info
	 * @param adapter
	 * @param listener
	 * @return
	 */
	public boolean initSDK(final Context context, Hashtable<String, String> info,
			Object adapter, final ILoginCallback listener) {
		// The caller is registered before the init check, so the user and IAP adapters are both
		// recorded whichever of them initialises first.
		if (adapter instanceof UserJingqitw) {
			mUserAdapter = (UserJingqitw) adapter;
		} else if (adapter instanceof IAPOnlineJingqitw) {
			mIAPAdapter = (IAPOnlineJingqitw) adapter;
		}
		// Later calls return here without restarting the SDK or re-registering lifecycle
		// callbacks.
		if(this.isInited){
			return isInited;
		}
		this.isInited = true;
		mContext = context;
		mDebug = PluginHelper.getDebugModeStatus();
		mSinglePay = Boolean.parseBoolean(info.get("JQTWSinglePay"));
		setActivityCallback();
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				GDSDK.gamedreamerStart(mContext,new GamedreamerStartListener() {

					public void onSuccess() {
						LogD("初始化成功");
						isInited = true;
						listener.onSuccessed(0, "init success");
					}

					public void onExit() {
						// Clearing the flag on exit makes later payForProduct calls fail with
						// "init fail".
						isInited = false;
						listener.onFailed(1, "init exit");
					}
				});
			}
		});
		return isInited;
	}
	
	/**
	 * 用户登录
	 */
	public void userLogin(final ILoginCallback listener) {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				GDSDK.gamedreamerLogin(mContext,new GamedreamerLoginListener() {
					public void onLogin(User user, Server server) {
						// currentUser must be set before getAccessToken, which reads its token,
						// session id and login type.
						JingqitwWrapper.this.currentUser = user;
						JingqitwWrapper.this.currentServer = server;
						//保存uid
						JingqitwWrapper.this.sUid = user.getUserId();	
						getAccessToken(listener);
						// The user adapter is told of login success whatever verification later
						// reports to listener.
						mUserAdapter.actionResult(UserJingqitw.USER_SERVICE_LOGIN_SUCCESS,"onLoginCheckServer");
					}
				});
			}
		});		
	}
	
	/**
	 * 向服务端验证token，保证其有效性。
	 */
	public void getAccessToken(final ILoginCallback listener) {
		Hashtable<String, String> codeInfo = new Hashtable<String, String>();
		codeInfo.put("plugin_id", getPluginId());
		codeInfo.put("channel", CHANNEL);
		codeInfo.put("userId", sUid);
		codeInfo.put("token", currentUser.getToken());
		codeInfo.put("sessionId", currentUser.getSessionId());
		// The login type is appended to "" to turn it into a string parameter.
		codeInfo.put("loginType", currentUser.getLoginType()+"");
		LogD("getAccessTokenParams:"+codeInfo.toString());
		UserWrapper.getAccessToken(mContext, codeInfo,
				new SdkHttpListener() {
					public void onResponse(String s) {
						LogD("getAccessToken response:" + s);
						try {
							JSONObject obj = new JSONObject(s);
							// optString yields "" for a missing status, so that case takes the
							// failure branch.
							String status = obj.optString("status");
							if (status != null && status.equals("ok")) {
								isLogined = true;
								// 使用服务端返回的common块中的uid
								sUid = obj.getJSONObject("common").optString("uid");
								
								// optString yields "" when ext is absent.
								String ext = obj.optString("ext");
								if(ext == null)
									ext = "";
								
								// Success uses code 2 and passes ext as the message; every failure
								// path uses code 5.
								listener.onSuccessed(2, ext);
							} else {
								isLogined = false;
								// A missing "data" object throws here and is caught below as
								// "getAccessToken error"; otherwise the message reads e.g.
								// "error_no=101error=bad", with no separator.
								String errorcode = obj.getJSONObject("data").optString("error_no");
								String error = obj.getJSONObject("data").optString("error");

								listener.onFailed(5,"error_no="+errorcode+"error="+error);
							}
						} catch (Exception e) {
							LogE("getAccessToken response error", e);
							isLogined = false;
							listener.onFailed(5, "getAccessToken error");
						}
					}

					public void onError() {
						isLogined = false;
						listener.onFailed(5, "getAccessToken onError");
					}
				});
	}
	

	public String getPluginVersion() {
		return PLUGIN_VERSION;
	}

	public String getSDKVersion() {
		return SDK_VERSION;
	}

	public String getPluginId() {
		return PLUGIN_ID;
	}

	public String getUserID() {
		return sUid;
	}

	public boolean isLogined() {
		return isLogined;
	}

	public void setIsLogined(boolean isLogined) {
		// Cleared by onReceive when the session broadcast arrives.
		this.isLogined = isLogined;
	}

	public boolean isInited() {
		return isInited;
	}

	public UserJingqitw getUserAdapter() {
		return mUserAdapter;
	}

	/**
	 * Activity回调
	 */
	protected void setActivityCallback() {
		// Set activity callback for plugin wrapper
		PluginWrapper.setActivityCallback(new AActivityCallback(){

			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {}

			@Override
			public void onDestroy() {
				// Lifecycle events cast mContext to Activity, so the context given to initSDK must
				// be an Activity.
				GDSDK.onDestroy((Activity)mContext);
			}

			@Override
			public void onNewIntent(Intent intent) {}
			
			@Override
			public void onPause() {
				GDSDK.onPause((Activity)mContext);
			}

			@Override
			public void onRestart() {}

			@Override
			public void onResume() {
				GDSDK.onResume((Activity)mContext);
			}

			@Override
			public void onStop() {
				GDSDK.onStop((Activity)mContext);
			}

			@Override
			public void onBackPressed() {
				GDSDK.onBackPressed();
			}

			@Override
			public void onConfigurationChanged(Configuration newConfig) {}

			@Override
			public void onRestoreInstanceState(Bundle savedInstanceState) {}

			@Override
			public void onSaveInstanceState(Bundle outState) {}

			@Override
			public void onStart() {
				GDSDK.onStart((Activity)mContext);
			}

			@Override
			public void onRequestPermissionsResult(int requestCode,
					String[] permissions, int[] grantResults) {}
		});
	}

	protected void LogE(String msg, Exception e) {
		if (e == null)
			PluginHelper.LogE(LOG_TAG, msg);
		else
			PluginHelper.LogE(LOG_TAG, msg, e);
	}

	protected void LogD(String msg) {
		try {
			PluginHelper.LogD(LOG_TAG, msg);
		} catch (Exception e) {
			LogE("LogD error", e);
		}
	}
	
	public User getCurrentUser() {
		return currentUser;
	}
	
	public void setCurrentUser(User currentUser) {
		this.currentUser = currentUser;
	}
	
	public Server getCurrentServer() {
		return currentServer;
	}
	
	public void setCurrentServer(Server currentServer) {
		this.currentServer = currentServer;
	}
	
	public static void release(){
		mInstance = null;
	}
	
	public boolean isSinglePay() {
		return mSinglePay;
	}
	
	/**
	 * 广播接收
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// The action name is compared ignoring case, and the work goes through getInstance because
		// this receiver object may not be the singleton.
		if (intent.getAction().equalsIgnoreCase(
				"com.gd.session.action")) {
			try {
				getInstance().setIsLogined(false);
				// Code 7 reports the session loss; any exception, such as no user adapter being
				// registered, is logged instead of propagating.
				getInstance().getUserAdapter().actionResult(
						7, "SESSION_ID_ACTION");
			} catch (Exception e) {
				LogE("SESSION_ID_ACTION error", e);
			}
		}
	}
}
