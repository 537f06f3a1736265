/*
 * Merges the outcomes of two parallel load attempts into one callback to the wrapped listener. The
 * first success is forwarded at once, but an error is forwarded only after both attempts have
 * failed. Failures are stored in a list guarded by a shared lock, and the delivered flag, set and
 * checked under that lock, lets the listener receive at most one outcome. The onErrorReceived and
 * onFinishReceived hooks see every raw result before the lock is taken.
 */
package com.anythink.core.common.net;

import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PairLoadCallback extends BaseLoadCallback {

    private static final String TAG = "p";

    /**
     * The number of failures needed before the error is reported; the constructor fixes it at two.
     */
    private final int expectedCount;
    private final AtomicInteger errorCount = new AtomicInteger(0);
    private final LoadCallback listener;
    /**
     * Guards results, finished and delivered, because the two attempts can report from different
     * threads.
     */
    private final Object lock = new Object();
    private final List<LoadResult> results = new ArrayList<>();
    /**
     * result 是否已经被回调出去
     */
    private volatile boolean delivered;
    /**
     * 是否成功返回
     */
    private volatile boolean finished;

    public PairLoadCallback(LoadCallback listener) {
        this.listener = listener;
        this.expectedCount = 2;
    }

    /**
     * A hook for subclasses, called for each failure before the lock is taken; it does nothing by
     * default.
     */
    public void onErrorReceived(int errorType) {
    }

    public void onFinishReceived(int responseCode, Object extra) {
    }

    public final boolean isFinished() {
        synchronized (lock) {
            return finished;
        }
    }


    @Override
    public void onLoadError(int errorType, String errorMessage, AdError error) {
        onErrorReceived(errorType);
        synchronized (lock) {
            results.add(new LoadResult(errorType, errorMessage, error));
            // With expectedCount at 2, the first failure only stores its result and the second
            // brings the count to 2 and triggers deliverError. A third failure would bring it to 3
            // and trigger nothing.
            if (errorCount.incrementAndGet() == expectedCount) {
                deliverError();
            }
        }
    }

    @Override
    public void onLoadFinish(int responseCode, Object extra) {
        onFinishReceived(responseCode, extra);
        synchronized (lock) {
            // This is set on any success, even when a success or an error has already been
            // delivered.
            finished = true;
            deliverFinish(responseCode, extra);
        }
    }

    /**
     * 所有请求都失败时才走错误回调
     */
    private void deliverError() {
        if (listener != null && !delivered) {
            delivered = true;
            StringBuilder messageBuilder = new StringBuilder();
            AdError error = null;
            // Iterates over a copy of the list. The message joins the non-null results with
            // commas, and the error from the last non-null result wins: results A then B give
            // "msgA,msgB" with B's error.
            for (LoadResult result : new ArrayList<>(results)) {
                if (result == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(messageBuilder.toString())) {
                    messageBuilder.append(",");
                }
                messageBuilder.append(result.message);
                error = result.error;
            }
            // Clears the list so the collected results are not kept after delivery.
            results.clear();
            if (error == null) {
                error = ErrorCode.getErrorCode("9999", "", "");
            }
            // The error type passed on is always 0, whatever types the individual attempts
            // reported.
            listener.onLoadError(0, messageBuilder.toString(), error);
        }
    }

    /**
     * 只要成功一次，就走成功回调
     */
    private void deliverFinish(int responseCode, Object extra) {
        finished = true;
        if (listener != null && !delivered) {
            delivered = true;
            listener.onLoadFinish(responseCode, extra);
        }
    }

    public static final class LoadResult {
        int code;
        String message;
        AdError error;

        public LoadResult(int code, String message, AdError error) {
            this.code = code;
            this.message = message;
            this.error = error;
        }
    }


}
