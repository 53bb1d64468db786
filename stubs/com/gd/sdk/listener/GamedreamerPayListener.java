package com.gd.sdk.listener;

/**
 * Stand-in for the sign-in and billing SDK's listener of the outcome of a purchase and its points.
 */
public interface GamedreamerPayListener {
	void onPayResult(boolean isSuccess, int points);
}
