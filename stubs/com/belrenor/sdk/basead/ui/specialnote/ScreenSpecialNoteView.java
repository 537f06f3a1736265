// Stand-in for the belrenor SDK's special note view ScreenSpecialNoteView, not carried in this app.
package com.belrenor.sdk.basead.ui.specialnote;

import android.content.Context;

public class ScreenSpecialNoteView extends BaseSpecialNoteView {
    public ScreenSpecialNoteView(Context context) {
        super(context);
    }
}
