package com.jallenia.zoo;

import android.content.BroadcastReceiver;

/**
 * The battery receiver that AndroidTools registers; it gives its own onReceive.
 */
public abstract class PowerConnectionReceiver extends BroadcastReceiver {
}
