/*
 * Deferred action that hands a tap area's destination channel to MainActivity.onChannelSelected
 * when run. NavigateTask builds it with kind 0 for the channel gate and with kind 1 for
 * runWithInterstitial.
 */
package app.handlers;

import com.milalor.reader.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.comic.ui.MainChannel;
import app.comic.ui.MainTapArea;

/**
 * Both kinds open the item's destination through onChannelSelected. The kind only records whether the
 * gate or runWithInterstitial scheduled the call.
 */
public final class DestinationOpener extends Lambda implements Function0 {
    /**
     * Has no effect on behaviour, because both switch branches make the same call.
     */
    public final int kind;
    public final MainActivity activity;
    public final MainTapArea item;

    public DestinationOpener(MainActivity activity, int kind, MainTapArea item) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    MainChannel destination = item.destination;
                    MainActivity.onChannelSelected(activity, destination);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MainChannel destination = item.destination;
                    MainActivity.onChannelSelected(activity, destination);
                    return Unit.INSTANCE;
                }
        }
    }
}
