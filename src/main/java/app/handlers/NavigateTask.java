/*
 * Handles a main-screen tap area in one of two kinds, and the constructor used decides the kind.
 * Kind 1 routes the tap, and kind 0 is the deferred ranking action that kind 1 queues on the
 * activity's channel gate. Kind 1 sends ranking taps that have a period to the gate as a kind 0
 * task. Taps on the female, male and recent-updates channels go to the gate as a
 * DestinationOpener, and every other destination goes to runWithInterstitial.
 */
package app.handlers;

import com.milalor.reader.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ads.session.InterstitialActionGate;
import app.comic.ui.MainChannel;
import app.comic.ui.MainTapArea;

public final class NavigateTask extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;
    public final int index;
    public final MainTapArea item;

    /**
     * Kind 0 constructor, used for the deferred ranking action.
     */
    public NavigateTask(MainActivity activity, int index, MainTapArea item) {
        super(0);
        kind = 0;
        this.activity = activity;
        this.index = index;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        MainActivity activity = this.activity;
        MainTapArea item = this.item;
        int mode = 1;
        switch (kind) {
            case 0:
                {
                    int period = item.rankingPeriod;
                    // Shows the main screen in mode index with the tap's ranking period as the
                    // selected channel, passing true as the last argument. rankingPeriod is
                    // unboxed here, and kind 1 queues this task only when the period is non-null.
                    activity.showMainScreen(index, period, true);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MainChannel destination = item.destination;
                    Integer period;
                    if (destination == MainChannel.RANKING && (period = item.rankingPeriod) != null) {
                        // Nothing to do when this ranking is already shown.
                        if (index == activity.currentMode && activity.postAfterLayout) {
                            int selected = activity.selectedChannel;
                            if (period.intValue() == selected) {
                                return Unit.INSTANCE;
                            }
                        }
                        ((InterstitialActionGate) activity.channelGate.getValue()).request(new NavigateTask(activity, index, item));
                    } else if (destination != MainChannel.FEMALE_CHANNEL && destination != MainChannel.MALE_CHANNEL && destination != MainChannel.RECENT_UPDATES) {
                        DestinationOpener opener = new DestinationOpener(activity, 1, item);
                        activity.runWithInterstitial(opener);
                    } else {
                        Intrinsics.checkNotNullParameter(destination, "destination");
                        // Maps the channel ordinal to a main-screen mode: ordinal 1 gives 1,
                        // ordinal 2 gives 2, and ordinal 0 or any other gives 0.
                        int ordinal = destination.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                mode = 2;
                                if (ordinal != 2) {
                                    mode = 0;
                                }
                            }
                        } else {
                            mode = 0;
                        }
                        // The gate is skipped only when the mode is already current and
                        // postAfterLayout is false. For example, current mode 2, ordinal 2 and
                        // postAfterLayout false does nothing.
                        if (mode != activity.currentMode || activity.postAfterLayout) {
                            ((InterstitialActionGate) activity.channelGate.getValue()).request(new DestinationOpener(activity, 0, item));
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 1 constructor, told apart from the kind 0 constructor only by its parameter order.
     */
    public NavigateTask(MainTapArea item, int index, MainActivity activity) {
        super(0);
        kind = 1;
        this.item = item;
        this.index = index;
        this.activity = activity;
    }
}
