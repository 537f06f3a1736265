/*
 * Forwards every click on the attached view to the full-screen ad view's handleClick, with no
 * filtering.
 */
package com.belrenor.v1;

import android.view.View;

import com.belrenor.sdk.basead.ui.BaseScreenATView;

public final class ScreenClickListener implements View.OnClickListener {

    public final BaseScreenATView view;

    public ScreenClickListener(BaseScreenATView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.handleClick();
    }
}
