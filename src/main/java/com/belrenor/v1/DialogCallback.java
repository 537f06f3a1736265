package com.belrenor.v1;

import com.belrenor.sdk.basead.ui.BaseScreenATView;

/**
 * The screen ad view a retry dialog answers to.
 */
public final class DialogCallback {
    /**
     * Fixed at construction; the dialog always answers to this one view.
     */
    public final BaseScreenATView view;

    public DialogCallback(BaseScreenATView view) {
        this.view = view;
    }
}
