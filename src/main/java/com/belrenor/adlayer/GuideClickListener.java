/*
 * Forwards a tap on the guide view to the owning controller's listener as action (1, 12), and does
 * nothing if no listener is set.
 */
package com.belrenor.adlayer;

import android.view.View;

/**
 * 引导视图点击事件
 */
public final class GuideClickListener implements View.OnClickListener {
    public final GuideClickController owner;

    public GuideClickListener(GuideClickController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (null != owner.listener) {
            owner.listener.onAction(1, 12);
        }
    }
}
