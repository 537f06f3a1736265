// Stand-in for the belrenor SDK's special note view SimpleSpecialNoteView, not carried in this app.
package com.belrenor.sdk.basead.ui.specialnote;

import android.content.Context;

public class SimpleSpecialNoteView extends BaseSpecialNoteView {
    public SimpleSpecialNoteView(Context context) {
        super(context);
    }
}
