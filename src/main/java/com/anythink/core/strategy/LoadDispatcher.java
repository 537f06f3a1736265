/*
 * Chooses how a load callback is driven, from a dispatch type fixed at construction: type 1 only
 * sends a request, type 2 only runs the success notifier, and any other value does both through
 * one shared PairLoadCallback wrapper.
 */
package com.anythink.core.strategy;

import com.anythink.core.common.net.LoadCallback;
import com.anythink.core.common.net.PairLoadCallback;
import com.anythink.core.common.net.RequestSender;
import com.anythink.core.common.load.notify.SuccessNotifier;

/**
 * 按配置的类型调度加载
 */
public final class LoadDispatcher {

    private final int type;

    public final int getType() {
        return type;
    }

    public final void dispatch(LoadCallback callback) {
        switch (this.type) {
            case 1: {
                RequestSender requestSender = new RequestSender();
                /** 流程：加载入口 */
                requestSender.send(0, callback);

            }
            break;
            case 2: {
                SuccessNotifier successNotifier = new SuccessNotifier();
                successNotifier.notifyCallback(callback);
            }
            break;
            default: {
                // Both the request and the notifier report to this wrapper rather than to the raw
                // callback.
                PairLoadCallback pairCallback = new PairLoadCallback(callback);
                RequestSender requestSender = new RequestSender();
                /** 流程：加载入口 */
                requestSender.send(0, pairCallback);
                SuccessNotifier successNotifier = new SuccessNotifier();
                successNotifier.notifyCallback(pairCallback);
            }
            break;
        }
    }

    public LoadDispatcher(StrategyConfig strategyUnit) {
        // Without a strategy the dispatcher falls back to type 2, the notifier-only path.
        this.type = strategyUnit != null ? strategyUnit.getDispatchType() : 2;
    }


}
