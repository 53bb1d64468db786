package com.jallenia.zoo;

import android.os.Bundle;

import com.game.framework.IAPOnlineJingqitw;
import com.game.framework.PluginWrapper;
import com.game.framework.UserJingqitw;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The launcher: the Unity player, then the plug-in framework and the channel's plug-ins, then the
 * battery receiver.
 */
public class StartActivity extends UnityPlayerActivity {
	private UserJingqitw mUser = null;
	private IAPOnlineJingqitw mIAP = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PluginWrapper.init(this);
		// The user plug-in first: its constructor releases the wrapper that both share.
		mUser = new UserJingqitw(this);
		mIAP = new IAPOnlineJingqitw(this);
		AndroidTools.registerBatteryReceiver(this);
	}

	public UserJingqitw getUserPlugin() {
		return mUser;
	}

	public IAPOnlineJingqitw getIAPPlugin() {
		return mIAP;
	}

	@Override
	protected void onStart() {
		super.onStart();
		PluginWrapper.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PluginWrapper.onResume();
	}

	@Override
	protected void onPause() {
		PluginWrapper.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		PluginWrapper.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		AndroidTools.unresigterBatteryReceiver(this);
		PluginWrapper.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		PluginWrapper.onBackPressed();
		super.onBackPressed();
	}
}
