/*
 * Submits the search field when the keyboard's search action fires. Only IME_ACTION_SEARCH with
 * non-blank text is handled and consumed. Blank or whitespace-only text, such as "  ", and any
 * other action return false, so the editor's default handling goes on.
 */
package app.handlers;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.milalor.reader.MainActivity;

import kotlin.text.StringsKt;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    private final EditText searchInput;
    private final MainActivity activity;

    public SearchEditorListener(EditText searchInput, MainActivity activity) {
        this.searchInput = searchInput;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Editable text = searchInput.getText();
            if (!StringsKt.isBlank(text)) {
                activity.showSearchResults(searchInput.getText().toString());
                return true;
            }
        }
        return false;
    }
}
