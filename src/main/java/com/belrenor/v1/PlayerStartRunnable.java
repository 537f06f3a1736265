/*
 * Queues PlayerStartTask on the loading holder's container, and skips it when the view has no
 * loading holder or the holder has no loading image.
 */
package com.belrenor.v1;

import com.belrenor.sdk.basead.ui.BaseScreenATView;

public final class PlayerStartRunnable implements Runnable {

    public final BaseScreenATView view;

    public PlayerStartRunnable(BaseScreenATView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        LoadingViewHolder holder = view.loadingViewHolder;
        if (holder == null || holder.loadingImage == null) return;
        holder.container.post(new PlayerStartTask(holder));
    }
}
