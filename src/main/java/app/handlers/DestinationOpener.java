package app.handlers;

import com.milalor.reader.MainActivity;

import kotlin.jvm.functions.Function0;

import app.comic.ui.MainChannel;
import app.comic.ui.MainTapArea;

/**
 * Both kinds open the item's destination through onMenuAction. The kind only records whether the
 * gate or runWithInterstitial scheduled the call.
 */
public final class DestinationOpener extends X0.g implements Function0 {
    public final int kind;
    public final MainActivity activity;
    public final MainTapArea item;

    public DestinationOpener(MainActivity activity, int kind, MainTapArea item) {
        super();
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
                    MainActivity.onMenuAction(activity, destination);
                    return Q0.g.c;
                }
            default:
                {
                    MainChannel destination = item.destination;
                    MainActivity.onMenuAction(activity, destination);
                    return Q0.g.c;
                }
        }
    }
}
