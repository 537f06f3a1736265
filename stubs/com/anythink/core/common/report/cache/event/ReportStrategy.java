// Stand-in for the AnyThink SDK's report step base, which the app does not carry: the SDK's context
// and the steps each reporter fills.
package com.anythink.core.common.report.cache.event;

import android.content.Context;

import com.anythink.core.common.d.SdkManager;

public abstract class ReportStrategy {
    protected Context context = SdkManager.getInstance().getContext();

    public abstract boolean isDisabled();

    public abstract void cache(Object obj);

    public abstract boolean isFiltered(Object obj);

    public abstract boolean shouldUploadNow(Object obj);

    public abstract void triggerUpload();

    public abstract void resetForce();

    public abstract void handle(Object obj);
}
