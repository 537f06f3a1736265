/*
 * Starts editing mode on a long press with the pressed comic as the only selection. It clears
 * unlockedIds, adds this comic's id and redraws the favorites list in editing state. Returning
 * true consumes the press, so no click follows it.
 */
package app.handlers;

import android.view.View;

import com.milalor.reader.MainActivity;

import java.util.AbstractCollection;

import app.comic.ui.ListState;
import app.comic.Comic;

public final class ComicLongPressListener implements View.OnLongClickListener {
    private final MainActivity activity;
    private final Comic comic;

    public ComicLongPressListener(MainActivity activity, Comic comic) {
        this.activity = activity;
        this.comic = comic;
    }

    @Override
    public final boolean onLongClick(View v) {
        AbstractCollection collection = activity.unlockedIds;
        collection.clear();
        collection.add(comic.id);
        MainActivity.showFavoritesScreen(activity, ListState.EDITING, 0, 0, 6);
        return true;
    }
}
