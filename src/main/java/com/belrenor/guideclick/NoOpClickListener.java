/*
 * Click listener whose onClick has an empty body, so every click is ignored.
 */
package com.belrenor.guideclick;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
