/*
 * Switches to a tapped filter entry. Tapping the index already selected does nothing; any other
 * index is sent to the tapGate InterstitialActionGate as a LanguageAction of kind 0.
 */
package app.handlers;

import android.view.View;

import com.milalor.reader.MainActivity;

import ads.session.InterstitialActionGate;

public final class FilterClickListener implements View.OnClickListener {
    private final int index;
    private final int selected;
    private final MainActivity activity;

    public FilterClickListener(int index, int selected, MainActivity activity) {
        this.index = index;
        this.selected = selected;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (index != selected) {
            ((InterstitialActionGate) activity.tapGate.getValue()).request(new LanguageAction(index, activity));
        }
    }
}
