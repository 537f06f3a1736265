/*
 * Decides when an ad source's eCPM can be compared against an Mg preload result, and hands the
 * outcome to registered callbacks. requestCompare takes one of three paths: it notifies a default
 * result at once, compares right away, or registers a preload callback and starts the register's
 * timeout countdown so that dispatchCompare runs later. compare stores the result on the preload
 * request and passes it to notifyResult, whose stored value isLoserTo and selectIfBetter read.
 */
package com.anythink.core.mg.compare;

import android.os.SystemClock;

import com.anythink.core.common.model.AdSourceInfo;
import com.anythink.core.common.model.RequestContext;
import com.anythink.core.common.utils.EcpmUtils;
import com.anythink.core.mg.api.MgAdInfo;
import com.anythink.core.mg.api.MgComparedResult;
import com.anythink.core.mg.api.MgPreLoadAdRequest;
import com.anythink.core.mg.api.MgPreLoadCallback;
import com.anythink.core.mg.api.MgPreLoadCallbackRegister;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class EcpmComparator {

    private static final String TAG = "a";

    /**
     * Set by the first notifyResult that finds callbacks waiting, so callbacks fire at most once
     * even if compare runs again.
     */
    private final AtomicBoolean notified = new AtomicBoolean(false);
    private final Object lock = new Object();
    /**
     * Null until the first notify, then replaced by every notify, including those after callbacks
     * have already fired.
     */
    private final AtomicReference<MgComparedResult> comparedResult = new AtomicReference<>();
    private final List<ComparedCallback> callbacks = new ArrayList<>(2);

    private static boolean isCpEcpmEnabled(RequestContext requestContext, AdSourceInfo metaData) {
        // Any missing source, context or request config counts as disabled, so requestCompare
        // falls back to the default result.
        if (metaData == null || requestContext == null
                || requestContext.getRequestConfig() == null) {
          return false;
        }
        MgPreLoadAdRequest preLoadInfo = requestContext.getRequestConfig().getPreLoadInfo();
        return preLoadInfo != null && preLoadInfo.isEnableCpEcpm();
    }

    public final void requestCompare(final RequestContext requestContext, final AdSourceInfo metaData) {
        // 非cpEcpm，直接返回ecpm的默认比较结果
        // 需要等待cpEcpm的结果再比较
        try {
            if (!isCpEcpmEnabled(requestContext, metaData)) {
                notifyResult(MgComparedResult.create());
                return;
            }
            final MgPreLoadAdRequest preLoadAdRequest = requestContext.getRequestConfig().getPreLoadInfo();
            final MgPreLoadCallbackRegister register = preLoadAdRequest != null ? preLoadAdRequest.getPreLoadCallbackRegister() : null;
            MgAdInfo adInfo = register != null ? register.getMgAdInfo() : null;
            // With no register there is nothing to wait for, so adInfo may be null; a start of 0
            // records a cost of 0.
            if (register == null || MgAdInfo.isMgAdInfoValid(adInfo)) {
                // 因为未注册，或者注册过的返回结果已经返回,所以直接比较
                compare(preLoadAdRequest, metaData, adInfo, 0, false);
                return;
            }
            // Taken before registering so compare can report how long the wait for the Mg result
            // lasted.
            final long start = SystemClock.elapsedRealtime();
            register.registerPreLoadCallback(new MgPreLoadCallback() {
                @Override
                public void onMgAdInfo(MgAdInfo adInfo, boolean isCacheResult) {
                    dispatchCompare(EcpmComparator.this, preLoadAdRequest, metaData, adInfo, start, isCacheResult);
                }
            });
            // need set a timeout to compare them anyway
            register.startTimeoutCountDown(preLoadAdRequest.getCpEcpmTimeout());
        } catch (Throwable ignored) {
            // Any failure while checking or registering still notifies a default result, so
            // waiting callbacks are not left pending.
            notifyResult(MgComparedResult.create());
        }
    }

    public static void dispatchCompare(final EcpmComparator comparator,
            final MgPreLoadAdRequest preLoadAdRequest,
            final AdSourceInfo metaData, final MgAdInfo adInfo, final long start, final boolean isCacheResult) {
        comparator.compare(preLoadAdRequest, metaData, adInfo, start, isCacheResult);
    }

    public final void addCallback(ComparedCallback callback) {
        synchronized (lock) {
            callbacks.add(callback);
        }
    }

    public final MgComparedResult getComparedResult() {
        return comparedResult.get();
    }

    private void notifyResult(final MgComparedResult result) {
        comparedResult.set(result);
        // With no callbacks the result is only stored and notified stays false, so a later notify
        // can still reach callbacks added afterwards.
        if (callbacks.isEmpty()) {
            return;
        }
        if (!notified.compareAndSet(false, true)) {
            return;
        }
        final ArrayList<ComparedCallback> cache;
        MgComparedResult cachedResult = result == null ? MgComparedResult.create() : result;
        // The list is copied and cleared under the lock, and the callbacks run outside it, so they
        // cannot hold up addCallback on other threads.
        synchronized (lock) {
            cache = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        if (cache.isEmpty()) {
            return;
        }
        for (ComparedCallback callback : cache) {
            if (callback != null) {
                callback.onCompared(cachedResult);
            }
        }
    }

    private void compare(final MgPreLoadAdRequest preLoadAdRequest,
            final AdSourceInfo metaData, final MgAdInfo adInfo, long start, boolean isCacheResult) {
        // Cost is measured only when start is positive; for example, a start of 1000 and a current
        // time of 1250 give 250 ms.
        MgComparedResult result = MgComparedResult.create(
            metaData,
            adInfo,
            start > 0 ? (SystemClock.elapsedRealtime() - start) : 0,
            isCacheResult
        );
        if (preLoadAdRequest != null) {
            preLoadAdRequest.setMgComparedResult(result);
        }
        notifyResult(result);
    }

    private static boolean isReportableCode(int code) {
        return code == 0
                || code == 9
                || code == 8
                || code == 5;
    }

    private boolean isLoserTo(AdSourceInfo metaData) {
        MgComparedResult mgComparedResult = getComparedResult();
        // Only a stored result where Mg won can make this source lose. With a win eCPM of 2.0, a
        // source at 1.5 returns true and a source at 2.0 returns false.
        if (mgComparedResult == null || !mgComparedResult.isMgWin()) {
            return false;
        }
        double winEcpm = mgComparedResult.getMgAdInfo() != null ? mgComparedResult.getMgAdInfo().getUSDEcpm() : 0;
        return winEcpm > 0 && EcpmUtils.getEcpm(metaData) < winEcpm;
    }

    private AdSourceInfo selectIfBetter(AdSourceInfo metaData) {
        // Starts at 0, so without stored Mg info any positive eCPM is selected. The test is
        // strict: 1.0 against a stored 1.0 returns null.
        double lastWinEcpm = 0;
        MgComparedResult comparedResult = getComparedResult();
        if (comparedResult != null && comparedResult.getMgAdInfo() != null) {
            lastWinEcpm = comparedResult.getMgAdInfo().getUSDEcpm();
        }
        double ecpm = EcpmUtils.getEcpm(metaData);
        return ecpm > lastWinEcpm ? metaData : null;
    }
}
