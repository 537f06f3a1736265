/*
 * Handles a tap on a comic in one of two modes fixed at construction. In editing mode it toggles
 * the comic's id in unlockedIds and redraws the favorites list in editing state. Otherwise it
 * opens the comic's detail screen through runWithInterstitial using a ChapterOpenAction of kind 1.
 */
package app.handlers;

import android.view.View;

import com.milalor.reader.MainActivity;

import java.util.AbstractCollection;

import app.comic.ui.ListState;
import app.comic.Comic;

public final class ComicSelectListener implements View.OnClickListener {
    private final boolean editing;
    private final MainActivity activity;
    private final Comic comic;

    public ComicSelectListener(boolean editing, MainActivity activity, Comic comic) {
        this.editing = editing;
        this.activity = activity;
        this.comic = comic;
    }

    @Override
    public final void onClick(View v) {
        if (editing) {
            // Toggle the comic's selection.
            AbstractCollection collection = activity.unlockedIds;
            String id = comic.id;
            // If add reports no change, the id was already held, so it is removed instead.
            if (!collection.add(id)) {
                collection.remove(id);
            }
            MainActivity.showFavoritesScreen(activity, ListState.EDITING, 0, 0, 6);
        } else {
            activity.runWithInterstitial(new ChapterOpenAction(activity, comic, 1));
        }
    }
}
