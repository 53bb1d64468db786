/*
 * Adapts the channel SDK to the framework's InterfaceIAP payment interface, with every outcome
 * reported as a numeric code through payResult. Construction starts SDK init through the shared
 * JingqitwWrapper singleton, whose init flag, login flag and user id this class reads. A purchase
 * runs on the main thread in a fixed order. It checks init and network and logs in through the
 * wrapper if needed. It then requests a server order id via IAPWrapper.getPayOrderId and only
 * after that calls GDSDK.gamedreamerPay.
 */
package com.game.framework;

import android.content.Context;

import com.game.Util.SdkHttpListener;
import com.gd.sdk.GDSDK;
import com.gd.sdk.listener.GamedreamerPayListener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class IAPOnlineJingqitw implements InterfaceIAP
{
	//log tag
	private static final String LOG_TAG = "IAPOnlineJingqitw";
	private Context mContext = null;
	//return code
	private static final int PAYRESULT_EXIT = 30001;
	//adapter
	private IAPOnlineJingqitw mAdapter = null;
	
	/**
	 * Empty until an order request succeeds, then overwritten by each successful request's
	 * order_id; getOrderId returns whatever was stored last.
	 */
	private String mOrderId = "";
	private String mChannelProductId = "";

	public IAPOnlineJingqitw(Context context) {
		mContext = context;
		mAdapter = this;
		// Init starts as soon as the adapter is built; its outcome arrives later as payResult code
		// 5 or 6, not as a return value.
		configDeveloperInfo(PluginHelper.getParamsInfo());
	}

	@Override
	public String getOrderId() {
		return mOrderId;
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

	/**
	 * 支付接口：先获取订单号，再调起SDK支付，结果通过payResult回调<br/>
	 * 0:成功<br/>
	 * 1:失败<br/>
	 * 3:网络不可用<br/>
	 */
	@Override
	public void payForProduct(final Hashtable<String, String> curCPInfo) {
		LogD("payForProduct(" + curCPInfo.toString() + ")invoked!");
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Checks run in this order, so an uninitialised SDK reports code 1 even when the
				// network is also down.
				if (!JingqitwWrapper.getInstance().isInited()) {
					payResult(1, "init fail");
				} else if (!PluginHelper
						.networkReachable(mContext)) {
					payResult(3, "Network not available!");
				} else if(JingqitwWrapper.getInstance().isLogined()){
					getPayOrderId(curCPInfo);
				}else{
					// Login first when needed: success continues to the order request, failure
					// ends the purchase with code 1 and the SDK's message.
					JingqitwWrapper.getInstance().userLogin(new ILoginCallback() {
						
						@Override
						public void onSuccessed(int retCode, String info) {
							getPayOrderId(curCPInfo);
						}
						
						@Override
						public void onFailed(int retCode, String info) {
							payResult(1, "login fail,msg:" + info);
						}
					});
				}
			}
		});
	}

	public boolean isFunctionSupported(String funcName) {
		LogD("isFunctionSupported(" + funcName + ") invoked!");
		boolean ret = false;
		// getMethods lists public methods including inherited ones, so only the name is compared;
		// "payForProduct" yields true, and overloads are not told apart.
		Method[] methods = IAPOnlineJingqitw.class.getMethods();
		for (int i = 0; i < methods.length; i++) {
			String strMethod = methods[i].getName();
			if (strMethod.equals(funcName)) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * 该渠道不区分付费调试模式
	 * @param debug
	 */
	@Override
	public void setDebugMode(boolean debug) {
		LogD("setDebugMode(" + debug + ") invoked! it is not used.");
	}

	private void configDeveloperInfo(final Hashtable<String, String> param) {
		LogD("configDeveloperInfo(" + param.toString() + ")invoked!");
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				ILoginCallback listener = new ILoginCallback() {

					@Override
					public void onSuccessed(int retCode, String info) {
						// Init results reuse the payment result channel: 5 for success and 6 for
						// failure or exit.
						payResult(5, info);
					}

					@Override
					public void onFailed(int retCode, String info) {
						payResult(6, info);
					}
				};
				
				boolean bRet = JingqitwWrapper.getInstance().initSDK(
						mContext, param, mAdapter, listener);
				// A false return from initSDK is reported as code 6 as well, alongside any later
				// listener result.
				if (!bRet) {
					payResult(6, "initSDK false");
				}
			}
		});
	}

	/**
	 * 获取订单号
	 * @param curCPInfo
	 */
	private void getPayOrderId(Hashtable<String, String> curCPInfo) {
		// Combines the caller's product info with the wrapper's current user id; a null result
		// ends the purchase with code 4.
		Hashtable<String, String> orderInfo = IAPWrapper.getOrderInfo(
				curCPInfo, JingqitwWrapper.getInstance()
						.getUserID());
		if(orderInfo == null){
			payResult(4, "something is null");
			return;
		}
		orderInfo.put("plugin_id", getPluginId());
		LogD("orderInfo:" + orderInfo.toString());
		IAPWrapper.getPayOrderId(mContext, orderInfo,
				new SdkHttpListener() {
					public void onResponse(String s) {
						LogD("getPayOrderId onResponse:" + s);
						try {
							JSONObject obj = new JSONObject(s);
							// Expects
							// {"status":"ok","data":{"order_id":...,"channel_product_id":...}}; a
							// missing key makes getString throw JSONException, which the catch
							// below turns into code 1.
							String status = obj.getString("status");
							if (status != null && status.equals("ok")) {
								JSONObject data = obj.getJSONObject("data");
								mOrderId = data.getString("order_id");
								mChannelProductId = data.getString("channel_product_id");
								// 接入SDK开始支付
								payInSDK(curCPInfo);
							} else {
								payResult(1, "status error");
							}
						} catch (JSONException e) {
							LogE("getPayOrderId response error",e);
							payResult(1, "getPayOrderId onResponse error");
						}
					}

					public void onError() {
						payResult(1, "getPayOrderId onError");
					}
				});
	}
	
	/**
	 * 接入SDK进行支付
	 */
	private void payInSDK(Hashtable<String, String> curCPInfo){
		try{
		// Role_Grade is the only caller field passed to the SDK, under the key "level"; an absent
		// key yields null.
		final String level = curCPInfo.get("Role_Grade");
		LogD("pay params:");
	    PluginWrapper.runOnMainThread(new Runnable() {
		    @Override
		    public void run() {
		    	GamedreamerPayListener mPayListener = new GamedreamerPayListener() {
					@Override
					public void onPayResult(boolean isSuccess, int points) {
						// Success reports code 0 with the points as the message, e.g. 100 points
						// gives msg "100".
						if (isSuccess) {
							LogD("储值成功，点数："+ points);
							payResult(0, points+"");
						} else {
							payResult(1, "pay fail");
						}
					}
		    	};
		    	HashMap<String, String> map = new HashMap<String, String>();
		    	LogD("gamedreamerPay");
		    	map.put("level", level);
		    	GDSDK.gamedreamerPay(mContext, map, mPayListener);
		    }
	    });
		}catch(Exception e){
			LogE("payInSDK error", e);
			payResult(1, "payInSDK error");
		}
	}

	
	protected void LogE(String msg, Exception e) {
		// With a null exception only the message is logged.
		if (e == null)
			PluginHelper.LogE(LOG_TAG, msg);
		else
			PluginHelper.LogE(LOG_TAG, msg, e);
	}

	protected void LogD(String msg) {
		// Logging failures are caught here so a debug log can never abort a payment step.
		try {
			PluginHelper.LogD(LOG_TAG, msg);
		} catch (Exception e) {
			LogE("LogD error", e);
		}
	}

	/**
	 * 计费回调函数
	 */
	public void payResult(int ret, String msg) {
		LogD("payResult( " + ret + ", " + msg + ") invoked!");
		// Single exit for all purchase and init outcomes: 0 success, 1 failure, 3 no network, 4
		// missing order info, 5 init success, 6 init failure.
		IAPWrapper.onPayResult(mAdapter, ret, msg);
	}
}
