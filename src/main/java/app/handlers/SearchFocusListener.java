package app.handlers;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.milalor.reader.MainActivity;

/**
 * Blocks the search field until search is unlocked. While it is locked, a finger-up touch clears
 * focus, shows the unlock prompt and is consumed. Other touches, and every touch once
 * searchUnlocked.enabled is true, return false and reach the field.
 */
public final class SearchFocusListener implements View.OnTouchListener {
    private final MainActivity activity;
    private final EditText searchInput;

    public SearchFocusListener(EditText searchInput, MainActivity activity) {
        this.activity = activity;
        this.searchInput = searchInput;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        boolean handled = true;
        if (action == MotionEvent.ACTION_UP && !activity.searchUnlocked.enabled) {
            searchInput.clearFocus();
            activity.showUnlockPrompt();
        } else {
            handled = false;
        }
        return handled;
    }
}
