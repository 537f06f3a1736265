package com.belrenor.receiver;

import android.content.BroadcastReceiver;

/**
 * Receiver of the SDK's own broadcast actions, registered at run time without export
 * (SystemApiHelper.registerReceiver); each subclass handles its actions in onReceive.
 */
public abstract class ActionReceiver extends BroadcastReceiver {
}
