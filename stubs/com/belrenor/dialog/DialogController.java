// Stand-in for the belrenor SDK's retry dialog: a plain dialog shown over the ad.
package com.belrenor.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.belrenor.basead.model.AdOffer;
import com.belrenor.v1.DialogCallback;

public class DialogController {
    public Dialog dialog;

    public void show(Context context, AdOffer offer, Object adSetting, DialogCallback callback) {
        this.dialog = new AlertDialog.Builder(context).create();
        this.dialog.show();
    }
}
