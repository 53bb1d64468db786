/*
 * Base activity for SDK screens. onCreate applies an orientation from resources when allowed, sets
 * up GDFixView scaling against a 1080x1920 design, saves the URL type from resources to config
 * preferences and applies it to GDConstants, then initializes ViewFinder. Subclasses register
 * GDBaseAction observables through setAction. Each notification reaches update, which routes it by
 * GDData.isSuccess to onHttpSuccess or onHttpError.
 */
package com.gd.sdk.activity;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.gd.sdk.GDLib;
import com.gd.sdk.action.GDBaseAction;
import com.gd.sdk.dto.GDData;
import com.gd.sdk.permission.GDPermissions;
import com.gd.sdk.util.GDConstants;
import com.gd.sdk.util.ResLoader;
import com.gd.sdk.util.ViewFinder;
import com.gd.sdk.view.GDFixView;
import com.gd.sdk.view.GDViewConfig;

import java.util.Observable;
import java.util.Observer;

public abstract class GDBaseActivity extends FragmentActivity implements View.OnClickListener,Observer,
		ActivityCompat.OnRequestPermissionsResultCallback {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The gd_orientation resource must parse as an int, or onCreate throws
		// NumberFormatException.
		if(this.onOrientation()){
			//動態設定方向
			setScreenOrientation(Integer.parseInt(ResLoader.getString(this,"gd_orientation")));
		}
		GDViewConfig config = new GDViewConfig();
		config.setDesignWidth(1080.0F);
		config.setDesignHeight(1920.0F);
		config.setDesignInnerWidth(1020.0F);
		config.setDesignInnerHeight(1020.0F);
		GDFixView.getInstance().init(this, config);
		// The type is saved before setUrlType, because setUrlType reads it back from the config
		// preferences.
		GDLib.getInstance().getConfigSP(this).setGDUrlType(Integer.parseInt(ResLoader.getString(this,"gd_url_type")));
		setUrlType();
		ViewFinder.init(this);
	}


	private void setScreenOrientation(int orientation) {
		// The codes match the ActivityInfo values themselves. For example, "6" gives
		// SENSOR_LANDSCAPE and "7" gives SENSOR_PORTRAIT, and any unlisted code falls back to
		// UNSPECIFIED.
		if(orientation == 0){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if(orientation == 6){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else if(orientation == 1){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if(orientation == 7){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}

	public void setAction(GDBaseAction action){
		if (action!=null){
			action.addObserver(this);
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		// Observers expect every notification payload to be a GDData; any other type fails this
		// cast.
		GDData gdData = (GDData)data;
		if(gdData.isSuccess()) {
			onHttpSuccess(gdData.getRequestType(),gdData);
		} else {
			onHttpError(gdData.getRequestType(),gdData);
		}
	}

	protected boolean onOrientation(){
		return true;
	}

	public  void setUrlType() {
		int urlType  = GDLib.getInstance().getConfigSP(this).getGDUrlType();
		// Types 1 to 3 replace both endpoints together; any other value leaves the current
		// GDConstants values as they are.
		if(urlType==1){
			GDConstants.GD_CONFIG_INFO ="https://data-a.example/mobile/get/config";
			GDConstants.ERR_LOG_URL="https://log-a.example/errorlog/sdk";
		}else if(urlType==2){
			GDConstants.GD_CONFIG_INFO="https://data-b.example/mobile/get/config";
			GDConstants.ERR_LOG_URL="https://log-b.example/errorlog/sdk";
		}else if(urlType==3){
			GDConstants.GD_CONFIG_INFO="https://data-c.example/mobile/get/config";
			GDConstants.ERR_LOG_URL="https://log-c.example/errorlog/sdk";
		}
		System.out.println("GDConstants.GD_CONFIG_INFO:"+GDConstants.GD_CONFIG_INFO);
	}


	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Runs after the framework's own handling, so GDPermissions sees every permission result
		// delivered to this activity.
		GDPermissions.handlerPermissionResult(this, requestCode, permissions, grantResults);
	}

	public abstract void onHttpSuccess(int requestType, GDData gdData);

	public abstract void onHttpError(int requestType, GDData gdData);

}
