/*
 * Routes clicks from several screens through one listener: kind picks the branch, and payload and
 * target are cast to that branch's types. Kind 0 opens a detail chapter, directly when it is free
 * or through an interstitial when it is VIP. Kind 1 runs a stored Function0. Kind 2 toggles the
 * reader's comic in the favorite store and refreshes the button icon. Kind 3 and the default
 * branch drive two reward-ad flows that open a web page with an ACTION_VIEW intent once they reach
 * COMPLETE.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.milalor.reader.DetailActivity;
import com.milalor.reader.ReaderActivity;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import app.comic.ui.AdButtonState;
import app.comic.ui.AdFlowOverlay;
import app.comic.ui.GuideController;
import app.comic.ui.ReaderResultCallback;
import app.comic.ui.SupportStep;
import app.comics.ComicLoaderTask;
import app.comic.Comic;
import app.comic.ComicChapter;
import app.comic.FavoriteStore;
import ads.session.AdController;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DispatchClickListener implements View.OnClickListener {
    private final int kind;
    private final Object payload;
    private final Object target;

    /**
     * Arguments come in the order payload, target, kind; the fields do not keep that order.
     */
    public DispatchClickListener(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ComicChapter chapter = (ComicChapter) payload;
                DetailActivity detail = (DetailActivity) target;
                // Free chapters open here with the flag true and the drawer hidden. VIP chapters
                // hand both steps to ActivityAction kind 0 through runWithInterstitial, which
                // passes false.
                if (!chapter.isVip) {
                    detail.openChapter(chapter.number, true);
                    View panel = detail.drawerPanel;
                    if (panel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerPanel");
                        throw null;
                    }
                    panel.setVisibility(View.GONE);
                } else {
                    detail.runWithInterstitial(new ActivityAction(detail, chapter, 0));
                }
                break;
            }
            case 1: {
                // Needs at least four floats; a shorter array throws
                // ArrayIndexOutOfBoundsException before action runs.
                float[] rect = (float[]) payload;
                Function0 action = (Function0) target;
                // The bounds are read but not used.
                float left = rect[0];
                float top = rect[1];
                float right = rect[2];
                float bottom = rect[3];
                action.invoke();
                break;
            }
            case 2: {
                ReaderActivity reader = (ReaderActivity) payload;
                ImageView btn = (ImageButton) target;
                // favoriteStore and comic are late-initialized and checked on every read, so an
                // unset one throws before anything is saved.
                FavoriteStore store = reader.favoriteStore;
                if (store == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoriteStore");
                    throw null;
                }
                Comic comic = reader.comic;
                if (comic == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("comic");
                    throw null;
                }
                String id = comic.id;
                // A stored id means this tap removes it; an absent id means it adds it.
                if (store.favoriteIds().contains(id)) {
                    FavoriteStore store1 = reader.favoriteStore;
                    if (store1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("favoriteStore");
                        throw null;
                    }
                    Comic comic1 = reader.comic;
                    if (comic1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("comic");
                        throw null;
                    }
                    String id1 = comic1.id;
                    Set ids = store1.favoriteIds();
                    // Sized for the current count so the copy fits without rehashing.
                    LinkedHashSet remaining = new LinkedHashSet<>(MapsKt.mapCapacity(ids.size()));
                    Iterator iterator = ids.iterator();
                    // Drop only the first matching id.
                    boolean removed = false;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        boolean keep;
                        if (!removed && Intrinsics.areEqual(next, id1)) {
                            removed = true;
                            keep = false;
                        } else {
                            keep = true;
                        }
                        if (keep) {
                            remaining.add(next);
                        }
                    }
                    // The filtered copy is saved as the whole favorite set.
                    store1.preferences.saveFavoriteIds(remaining);
                } else {
                    FavoriteStore store1 = reader.favoriteStore;
                    if (store1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("favoriteStore");
                        throw null;
                    }
                    Comic comic1 = reader.comic;
                    if (comic1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("comic");
                        throw null;
                    }
                    String id1 = comic1.id;
                    // A blank id is never added; for example, an id of spaces leaves the store
                    // unchanged, and the icon is then drawn as not favorite.
                    if (!StringsKt.isBlank(id1)) {
                        Set ids = store1.favoriteIds();
                        // Room for one extra. Existing ids keep their order and the new id goes
                        // last.
                        LinkedHashSet updated = new LinkedHashSet<>(MapsKt.mapCapacity(ids.size() + 1));
                        updated.addAll(ids);
                        updated.add(id1);
                        store1.preferences.saveFavoriteIds(updated);
                    }
                }
                FavoriteStore store2 = reader.favoriteStore;
                if (store2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoriteStore");
                    throw null;
                }
                Comic comic2 = reader.comic;
                if (comic2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("comic");
                    throw null;
                }
                String id2 = comic2.id;
                // Membership is read again after the save, so the icon shows the state just
                // written.
                btn.setImageBitmap(reader.favoriteIcon(store2.favoriteIds().contains(id2)));
                break;
            }
            case 3: {
                SupportStep stage = (SupportStep) payload;
                GuideController controller = (GuideController) target;
                SupportStep complete = SupportStep.COMPLETE;
                Activity host = controller.activity;
                // At COMPLETE the tap opens the web page. At any earlier step it passes onClose
                // and a ComicLoaderTask (kind 7) to showRewardAdDefault.
                if (stage == complete) {
                    host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://publisher.example/")));
                } else {
                    ComicLoaderTask task = new ComicLoaderTask(controller, 7);
                    Function1 onHost = controller.onClose;
                    AdController.showRewardAdDefault(controller.adGateway, host, onHost, task);
                }
                break;
            }
            default: {
                AdButtonState state = (AdButtonState) payload;
                AdFlowOverlay overlay = (AdFlowOverlay) target;
                // Has the same shape as kind 3 but for an AdFlowOverlay, continuing with
                // ReaderResultCallback kind 0. For overlays built by DetailCallback, onAdShown is
                // DetailCallback kind 4.
                AdButtonState complete = AdButtonState.COMPLETE;
                Activity host = overlay.activity;
                if (state == complete) {
                    host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://publisher.example/")));
                } else {
                    ReaderResultCallback action = new ReaderResultCallback(overlay, 0);
                    Function1 onHost = overlay.onAdShown;
                    AdController.showRewardAdDefault(overlay.adGateway, host, onHost, action);
                }
                break;
            }
        }
    }
}
