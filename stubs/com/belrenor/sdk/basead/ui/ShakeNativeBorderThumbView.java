// Stand-in for the belrenor SDK's shake thumb view, not carried in this app: only the members that com.belrenor.v1.ViewCenterDistance use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.view.View;

public class ShakeNativeBorderThumbView extends View {
    public ShakeNativeBorderThumbView(Context context) {
        super(context);
    }
}
