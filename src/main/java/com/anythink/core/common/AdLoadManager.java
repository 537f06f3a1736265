/*
 * Coordinates background loading of shared placements. checkStrategy adopts a StrategyInfo,
 * refills placementMap and sets the loading flag that hasPlacement and the entry points consult.
 * onStrategyReady builds a waiting queue of eligible placements, then after the start delay
 * loadNextBatch dispatches up to the strategy's concurrency limit, and each finished type-10 load
 * pulls the next queued item. All loads go through dispatchLoad, which rejects duplicates via
 * loadFlags, records a SharedLoadTask in pendingRequests and runs it on a worker.
 * PlacementLoadListener posts results back to the scheduler thread: success schedules a refresh
 * and a timed reload, while failure reloads only when the cache misses its count or eCPM target.
 * Mutable fields are mostly accessed under the instance monitor, with placementMap, loadFlags and
 * the id sets held in concurrent or synchronized collections.
 */
package com.anythink.core.common;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRequest;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATSharedPlacementConfig;
import com.anythink.core.api.AdError;
import com.anythink.core.basead.adx.api.ATAdxSetting;
import com.anythink.core.common.control.BlockChecker;
import com.anythink.core.common.entity.AdCacheInfo;
import com.anythink.core.common.entity.CacheQueryParams;
import com.anythink.core.common.entity.LoadParams;
import com.anythink.core.common.entity.PlacementInfo;
import com.anythink.core.common.d.SdkManager;
import com.anythink.core.common.shared.RefreshListener;
import com.anythink.core.common.shared.RefreshScheduler;
import com.anythink.core.common.shared.SharedLoadListener;
import com.anythink.core.common.shared.SharedLoadRequest;
import com.anythink.core.common.shared.SharedLoadTask;
import com.anythink.core.common.shared.SharedPlacementItem;
import com.anythink.core.common.shared.StrategyInfo;
import com.anythink.core.common.thread.NamedRunnable;
import com.anythink.core.common.utils.thread.TaskManager;
import com.anythink.core.common.thread.ThreadNames;
import com.anythink.core.strategy.ConfigResponse;
import com.anythink.core.strategy.StrategyConfig;
import com.anythink.core.strategy.StrategyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {
    public static final String TAG = "v";

    /**
     * Published through double-checked locking in getInstance; volatile makes the fully
     * constructed instance visible to threads that read it without taking the lock.
     */
    private static volatile AdLoadManager instance;

    public static AdLoadManager getInstance() {
        if (instance == null) {
            synchronized (AdLoadManager.class) {
                if (instance == null) {
                    instance = new AdLoadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Goes through PlacementAdManager.obtain with the SDK-wide context, unlike findAdapter, which
     * only queries PlacementAdManagerRegistry.
     */
    public static PlacementAdManager getAdapter(String unitId, String adType) {
        return PlacementAdManager.obtain(SdkManager.getInstance().getContext(), unitId, adType);
    }

    public static PlacementAdManager findAdapter(String unitId, String adType) {
        return PlacementAdManagerRegistry.getInstance().find(unitId, adType);
    }

    /**
     * Returns null unless hasPlacement accepts the id, which also requires the loading flag to be
     * set and the SDK to be enabled.
     */
    private PlacementAdManager findAdapterIfPresent(String unitId, String adType) {
        if (hasPlacement(unitId)) {
            return findAdapter(unitId, adType);
        }
        return null;
    }

    /**
     * Entry for type-6 loads. It checks the cached strategy and block state on the caller's
     * thread, then re-checks hasPlacement on the scheduler thread under the monitor, because
     * checkStrategy may replace the placement map in between.
     */
    public final void loadPlacementById(final String placementId, final ATAdRequest request) {
        StrategyInfo strategy = this.strategy;
        if (strategy == null || BlockChecker.isBlocked()) {
            return;
        }
        if (!strategy.isLoadTypeEnabled(6, placementId)) {
            return;
        }
        runOnLoadThread(new Runnable() {
            @Override
            public void run() {
                synchronized (AdLoadManager.this) {
                    if (hasPlacement(placementId)) {
                        SharedPlacementItem item = placementMap.get(placementId);
                        loadPlacementWithRequest(item, request);
                    }
                }
            }
        });
    }

    /**
     * Reports false for a null response, for units in ADX network mode and while blocked;
     * otherwise the answer depends only on whether the response's shared placement id is in the
     * current placement map.
     */
    public final boolean isPlacementReady(ConfigResponse configResponse) {
        if (configResponse == null) {
            return false;
        }
        boolean isAdxNetworkMode = ATAdxSetting.getInstance().isAdxNetworkMode(configResponse.getPlacementId());
        if (isAdxNetworkMode) {
            return false;
        }
        if (BlockChecker.isBlocked()) {
            return false;
        }
        return hasPlacement(configResponse.getSharedPlacementId());
    }

    /**
     * Posts with zero delay through TaskManager under the immediate thread name; entry points and
     * listener callbacks use it to move work off the calling thread.
     */
    public static void runOnLoadThread(Runnable task) {
        postTask(task);
    }

    /**
     * Stores the config and re-applies local extras to each placement of the current list, so
     * managers obtained earlier receive the new values. A null config is ignored and the previous
     * one stays in effect.
     */
    public final synchronized void setSharedConfig(ATSharedPlacementConfig cfg) {
        if (cfg == null) {
            ATSDK.isNetworkLogDebug();
            return;
        }
        if (ATSDK.isNetworkLogDebug()) {
            cfg.toString();
        }
        sharedConfig = cfg;
        List<SharedPlacementItem> placementItems = this.placementItems;
        if (placementItems != null) {
            for (final SharedPlacementItem placement : placementItems) {
                applyLocalExtra(placement.placementId, String.valueOf(placement.format));
            }
        }
    }

    /**
     * Loads the shared placement linked to a normal placement's config. It returns early when the
     * shared id is empty or equals the unit id, when checkStrategy rejects the strategy, while
     * blocked, when the type is disabled for the id, or when the id is unknown or already loading.
     * Any throwable is swallowed.
     */
    public final void loadPlacementInternal(ConfigResponse configResponse, int type, LoadParams param, PlacementInfo placementInfo) {
        try {
            String id = configResponse != null ? configResponse.getSharedPlacementId() : "";
            String unitId = configResponse != null ? configResponse.getPlacementId() : "";
            StrategyConfig sc = StrategyManager.getInstance(SdkManager.getInstance().getContext())
                    .getStrategy(SdkManager.getInstance().getAppId());
            if (sc != null) {
                if (TextUtils.isEmpty(id) || id.equals(unitId)) {
                    return;
                }
                StrategyInfo strategyInfo = sc.getSharedPlacementStrategy();
                // checkStrategy replaces placementMap, placementItems and strategy with this
                // strategy's values before the lookup below.
                if (!checkStrategy(strategyInfo)) {
                    return;
                }
                if (BlockChecker.isBlocked()) {
                    return;
                }
                if (!strategyInfo.isLoadTypeEnabled(type, id)) {
                    return;
                }
                SharedPlacementItem item = placementMap.get(id);
                if (item == null) {
                    return;
                }

                // loadFlags holds TRUE from dispatchLoad until a listener callback removes it, so
                // a load already in flight is not restarted.
                boolean inProgress = Boolean.TRUE.equals(this.loadFlags.get(id));
                if (inProgress) {
                    return;
                }

                // The item is shared through placementMap, so the next call for the same id
                // overwrites these fields.
                item.configResponse = configResponse;
                item.placementInfo = placementInfo;
                item.loadParams = param;

                // Cancelled here so a refresh cannot fire during the delay below; this matters for
                // type 16 because dispatchLoad leaves refreshes alone for that type.
                refreshScheduler.cancel(item);

                long delay = 0;
                // Only type 15 waits, for the strategy's delayed load time; every other type is
                // scheduled with a delay of 0.
                if (type == 15) {
                    delay = strategyInfo.getDelayedLoadTime();
                }

                scheduleTask(new Runnable() {
                    @Override
                    public void run() {
                        ATAdRequest request = param != null ? param.getAdRequest() : null;
                        dispatchLoad(item, type, request);
                    }
                }, delay);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Maps the format string to the matching extra of the shared config: "0" native, "1" reward
     * video, "2" banner, "3" interstitial, "4" splash. Any other format passes null to
     * setLocalExtra, and nothing happens at all while no shared config is set.
     */
    private void applyLocalExtra(String unitId, String adType) {
        if (sharedConfig == null) {
            return;
        }
        Map<String, Object> extra = null;
        switch (adType) {
            case "0":
                extra = sharedConfig.getNativeLocalExtra();
                break;
            case "1":
                extra = sharedConfig.getRewardVideoLocalExtra();
                break;
            case "2":
                extra = sharedConfig.getBannerLocalExtra();
                break;
            case "3":
                extra = sharedConfig.getInterstitialLocalExtra();
                break;
            case "4":
                extra = sharedConfig.getSplashLocalExtra();
                break;
            default:
                break;
        }
        getAdapter(unitId, adType).setLocalExtra(extra);
    }

    /**
     * Adopts sInfo as the current strategy. loading becomes true only when the placement list is
     * non-empty, and the map is cleared and refilled, so ids missing from the new strategy stop
     * passing hasPlacement. A disabled SDK or a null strategy clears loading and leaves the
     * previous map and strategy in place.
     */
    private synchronized boolean checkStrategy(StrategyInfo sInfo) {
        if (SdkManager.getInstance().isSdkDisabled() || sInfo == null) {
            loading.set(false);
            return false;
        }
        placementItems = sInfo.getPlacementList();
        loading.set(placementItems != null && !placementItems.isEmpty());
        strategy = sInfo;
        placementMap.clear();
        placementMap.putAll(sInfo.getPlacementMap());
        return loading.get();
    }

    /**
     * Reflects the last checkStrategy result, and is also cleared when the scheduled start finds
     * the SDK disabled.
     */
    public final boolean isLoading() {
        return loading.get();
    }

    /**
     * Type-10 load with a fresh request carrying only the SDK's channel source, used for queued
     * preloads that have no caller request.
     */
    private void loadPlacement(SharedPlacementItem item) {
        dispatchLoad(item, 10,
                new ATAdRequest.Builder().setChannelSource(SdkManager.getInstance().getChannelSource()).build());
    }

    /**
     * On the scheduler thread, schedules a timed type-11 reload for an id that has finished at
     * least one load (it is in loadedIds) and has no timed reload yet. Empty ids and ids never
     * loaded are ignored.
     */
    public final synchronized void loadIfAbsent(final String placementId, final ATAdRequest request) {
        runOnLoadThread(new Runnable() {
            @Override
            public void run() {
                synchronized (AdLoadManager.this) {
                    if (TextUtils.isEmpty(placementId)) {
                        return;
                    }
                    boolean loaded = loadedIds.contains(placementId);
                    if (!loaded) {
                        return;
                    }
                    // An existing entry means a timer is already queued; scheduleTimedLoad
                    // replaces the map entry without cancelling the older timer.
                    if (loadTasks == null || loadTasks.get(placementId) == null) {
                        scheduleTimedLoad(placementId, request);
                    }
                }
            }
        });
    }

    /**
     * Marks the id as loaded for any type, but only completed type-10 tasks advance the preload
     * queue. Each completion frees one slot: with a limit of 3 and 3 in flight, the count drops to
     * 2, the head of waitingQueue is dispatched and the count returns to 3. With an empty queue
     * and a count of 0, the pass becomes DONE.
     */
    private void onLoadFinished(SharedLoadTask loadTask, SharedLoadRequest loadRequest) {
        this.loadedIds.add(loadTask.getPlacementId());
        if (loadTask.getLoadType() != 10) {
            return;
        }

        boolean needLoadNext = loadTask.isCompleted();
        if (!needLoadNext) {
            return;
        }

        inFlightCount--;
        int maxConcurrent = strategy.getMaxConcurrentCount();
        if (inFlightCount < maxConcurrent) {
            if (!waitingQueue.isEmpty()) {
                SharedPlacementItem next = waitingQueue.remove(0);
                // Reuses the finishing load's request for the next item, so a caller's request
                // settings carry through the queue; otherwise a fresh channel-source request is
                // built.
                ATAdRequest request = loadRequest != null ? loadRequest.getAdRequest() : null;
                dispatchLoad(next, 10,
                        request != null ? request : new ATAdRequest.Builder().setChannelSource(SdkManager.getInstance().getChannelSource()).build());
            } else if (inFlightCount == 0) {
                state = STATE_DONE;
            }
        }
    }

    /**
     * Type-6 load; a null request is replaced with one that holds only the channel source.
     */
    private void loadPlacementWithRequest(SharedPlacementItem def, ATAdRequest request) {
        dispatchLoad(def, 6,
                request != null ? request : new ATAdRequest.Builder().setChannelSource(SdkManager.getInstance().getChannelSource()).build());
    }

    private static boolean isSdkBlocked() {
        return BlockChecker.isBlocked();
    }

    /**
     * Type-12 load used by requestLoad; dispatchLoad marks type-12 ids pending like type 10 but
     * does not count them toward the concurrency limit.
     */
    private void loadForced(SharedPlacementItem placement, ATAdRequest request) {
        dispatchLoad(placement, 12,
                request != null ? request : new ATAdRequest.Builder().setChannelSource(SdkManager.getInstance().getChannelSource()).build());
    }

    /**
     * Forces a type-12 load of the response's shared placement after adopting the supplied
     * strategy through checkStrategy. The id is added to pendingIds before posting, so a second
     * call made before the task runs is rejected, as is any id already started by a type-10 or
     * type-12 load.
     */
    public final void requestLoad(final StrategyInfo strategy, final ConfigResponse configResponse, final LoadParams param) {
        String id = configResponse != null ? configResponse.getSharedPlacementId() : "";
        if (!checkStrategy(strategy) || TextUtils.isEmpty(id)) {
            return;
        }
        if (BlockChecker.isBlocked()) {
            return;
        }
        boolean isValid = strategy.isLoadTypeEnabled(12, id);
        if (!isValid) {
            return;
        }
        final SharedPlacementItem item = placementMap.get(id);
        if (item == null) {
            return;
        }
        if (pendingIds.contains(id)) {
            return;
        }
        pendingIds.add(id);
        item.loadParams = param;
        item.configResponse = configResponse;
        postTask(new Runnable() {
            @Override
            public void run() {
                synchronized (AdLoadManager.this) {
                    // Resets the registry flag and re-applies local extras before loading, the
                    // same preparation startLoading gives queued items.
                    releaseAdapter(item.placementId, String.valueOf(item.format));
                    ATAdRequest request = param != null ? param.getAdRequest() : null;
                    loadForced(item, request);
                }
            }
        });
    }

    /**
     * Bridges SharedLoadTask callbacks back to the scheduler. Each callback clears loadFlags for
     * the placement at once on the callback thread, so a new dispatch is allowed immediately, then
     * posts the bookkeeping to the synchronized handlers. The captured SharedLoadRequest supplies
     * the request reused for later reloads and refreshes.
     */
    final class PlacementLoadListener implements SharedLoadListener {
        final SharedLoadRequest loadCallback;

        PlacementLoadListener(SharedLoadRequest cb) {
            loadCallback = cb;
        }

        @Override
        public void onSuccess(final String loadId, final SharedPlacementItem def) {
            loadFlags.remove(def.placementId);
            synchronized (AdLoadManager.this) {
                runOnLoadThread(new Runnable() {
                    @Override
                    public void run() {
                        onLoadSuccess(loadId, def, loadCallback);
                    }
                });
            }
        }

        @Override
        public void onComplete(final String loadId, final SharedPlacementItem def) {
            loadFlags.remove(def.placementId);
            synchronized (AdLoadManager.this) {
                runOnLoadThread(new Runnable() {
                    @Override
                    public void run() {
                        onLoadTaskDone(loadId, loadCallback);
                    }
                });
            }
        }

        @Override
        public void onError(final String loadId, final SharedPlacementItem def, final AdError error) {
            loadFlags.remove(def.placementId);
            synchronized (AdLoadManager.this) {
                runOnLoadThread(new Runnable() {
                    @Override
                    public void run() {
                        onLoadFailed(loadId, def, loadCallback);
                    }
                });
            }
        }
    }

    /**
     * Handles the completion callback. The task is read with get, not removed, so a success or
     * failure handler for the same load id can still find it; unknown ids are ignored.
     */
    private synchronized void onLoadTaskDone(String loadId, SharedLoadRequest cb) {
        SharedLoadTask task = pendingRequests.get(loadId);
        if (task == null) {
            return;
        }
        onLoadFinished(task, cb);
    }

    /**
     * Clears the registry flag for the unit and pushes the current local extras; queued and forced
     * loads run this first.
     */
    private void releaseAdapter(String unitId, String adType) {
        PlacementAdManagerRegistry.getInstance().updateFlag(unitId, false);
        applyLocalExtra(unitId, adType);
    }

    /**
     * Returns the future so PendingLoadTask can keep it as its timer for cancellation.
     */
    private static ScheduledFuture<?> scheduleTask(Runnable task, long delayMs) {
        return TaskManager.getInstance().schedule(
                new NamedRunnable(ThreadNames.sharedPlSchedDelay, task), delayMs);
    }

    /**
     * True only while loading is set, the SDK is enabled and the non-empty id is a key of
     * placementMap; any exception yields false, so callers treat the id as unknown.
     */
    public final boolean hasPlacement(String unitId) {
        try {
            if (loading.get() && !SdkManager.getInstance().isSdkDisabled()) {
                if (TextUtils.isEmpty(unitId)) return false;
                return placementMap.containsKey(unitId);
            }
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Zero-delay counterpart of scheduleTask, under the immediate thread name and without
     * returning the future.
     */
    private static void postTask(Runnable task) {
        TaskManager.getInstance().schedule(
                new NamedRunnable(ThreadNames.sharedPlSchedImmediate, task), 0);
    }

    /**
     * After a success the placement gets a refresh timer whose callback dispatches with the type
     * RefreshScheduler supplies and reuses the original request. If the load id is still pending
     * and a request holder exists, a type-11 timed reload is scheduled and the queue advances.
     */
    private synchronized void onLoadSuccess(final String loadId, final SharedPlacementItem def, final SharedLoadRequest cb) {
        refreshScheduler.schedule(def, new RefreshListener() {
            @Override
            public void onRefresh(int type, SharedPlacementItem def) {
                ATAdRequest req = cb != null ? cb.getAdRequest() : null;
                dispatchLoad(def, type, req);
            }
        });

        // Removing the task makes later success or failure handlers for this load id find nothing
        // and return.
        SharedLoadTask task = pendingRequests.remove(loadId);
        if (task != null && cb != null) {
            scheduleTimedLoad(task.getPlacementId(), cb.getAdRequest());
            onLoadFinished(task, cb);
        }
    }

    /**
     * On failure the refresh timer is dropped, and a timed reload is scheduled only when the cache
     * misses its targets. Example: minCacheCount 2 with one valid ad schedules a reload without
     * checking eCPM; with two valid ads and minEcpm 1.5, a best cached eCPM of 1.2 also schedules
     * one. A zero target skips its check, a missing manager counts as meeting both, and the queue
     * advances either way.
     */
    private synchronized void onLoadFailed(final String loadId, final SharedPlacementItem def, final SharedLoadRequest cb) {
        refreshScheduler.cancel(def);

        SharedLoadTask task = pendingRequests.remove(loadId);
        if (task == null || cb == null) {
            return;
        }

        boolean belowTarget = false;
        String unitId = def.placementId;
        String adType = String.valueOf(def.format);
        PlacementAdManager adapter = null;
        if (hasPlacement(unitId)) {
            adapter = findAdapter(unitId, adType);
        }

        if (adapter != null) {
            int minCount = def.minCacheCount;
            double minEpp = def.minEcpm;
            boolean belowMinCount = false;
            if (minCount > 0) {
                // A null list skips the count check rather than counting as zero ads.
                List<ATAdInfo> ads = adapter.getValidAdInfos(context, null);
                if (ads != null && ads.size() < minCount) {
                    belowMinCount = true;
                }
            }
            boolean belowMinEcpm = false;
            if (!belowMinCount && minEpp > 0) {
                HashMap<String, Object> extra = new HashMap<>();
                CacheQueryParams queryParams = new CacheQueryParams();
                queryParams.setExtraMap(extra);
                // A null best cache leaves belowMinEcpm false, so an empty cache does not trigger
                // the eCPM reload.
                AdCacheInfo bestEpp = adapter.getBestAdCache(context, false, false, queryParams);
                if (bestEpp != null && bestEpp.getEcpm() < minEpp) {
                    belowMinEcpm = true;
                }
            }
            belowTarget = belowMinCount || belowMinEcpm;
        }

        if (belowTarget) {
            scheduleTimedLoad(task.getPlacementId(), cb.getAdRequest());
        }

        onLoadFinished(task, cb);
    }

    /**
     * Adopts the strategy and, when not blocked and enabled, posts startLoading. The deadline is
     * fixed only on the first call while idle: with a start delay of 5000 and elapsedRealtime at
     * 100000, serviceDeadline becomes 105000, and later calls keep it.
     */
    public final synchronized void onStrategyReady(final StrategyInfo strategyInfo) {
        if (!checkStrategy(strategyInfo)) {
            return;
        }
        if (BlockChecker.isBlocked()) {
            return;
        }
        if (!strategyInfo.isEnabled()) {
            return;
        }

        if (state == STATE_IDLE && serviceDeadline == -1) {
            serviceDeadline = SystemClock.elapsedRealtime() + strategyInfo.getStartDelay();
        }
        postTask(new Runnable() {
            @Override
            public void run() {
                startLoading(strategyInfo);
            }
        });
    }

    /**
     * Dispatches the first min(limit, queue size) queued items: with a limit of 3 and 5 waiting, 3
     * are loaded and 2 remain for onLoadFinished to pull one at a time. Items leave the queue
     * before dispatch, so the completion path cannot take them again.
     */
    private synchronized void loadNextBatch() {
        state = STATE_LOADING;
        List<SharedPlacementItem> queue = waitingQueue;
        final List<SharedPlacementItem> batch = new ArrayList<>(3);
        int batchSize = Math.min(this.strategy.getMaxConcurrentCount(), queue.size());
        for (int i = 0; i < batchSize; i++) {
            batch.add(queue.get(i));
        }
        // removeAll works by equals, so later entries equal to a batched item are removed as well.
        queue.removeAll(batch);

        for (final SharedPlacementItem def : batch) {
            loadPlacement(def);
        }
    }

    /**
     * Same selection as loadNextBatch, but returns the items instead of dispatching them, leaving
     * the rest in the queue.
     */
    private List<SharedPlacementItem> takeBatch(List<SharedPlacementItem> queue) {
        ArrayList<SharedPlacementItem> batch = new ArrayList<>(3);
        int batchSize = Math.min(this.strategy.getMaxConcurrentCount(), queue.size());
        for (int i = 0; i < batchSize; i++) {
            batch.add(queue.get(i));
        }
        queue.removeAll(batch);
        return batch;
    }

    private static Context getContext() {
        return SdkManager.getInstance().getContext();
    }

    /**
     * The context is taken once here and reused for every load task and cache query.
     */
    private AdLoadManager() {
        state = STATE_IDLE; // 初始化加载状态
        serviceDeadline = -1; // 服务访问截止时间戳
        context = getContext();

        placementMap = new ConcurrentHashMap<>(4); // 位置映射表
        loadFlags = new ConcurrentHashMap<>(4); // 加载标志位集合
        loadedIds = Collections.synchronizedSet(new HashSet<String>()); // 已加载标识信息
        pendingIds = Collections.synchronizedSet(new HashSet<String>()); // 缓存处理中标识列表

        refreshScheduler = new RefreshScheduler();
    }

    /**
     * Preload pass lifecycle: IDLE until startLoading first runs, READY while waiting out the
     * start delay, LOADING once a batch is dispatched, DONE when the queue and in-flight count are
     * both empty or the SDK is found disabled.
     */
    private final int STATE_IDLE = 0x00;
    private final int STATE_READY = 0x01;
    private final int STATE_LOADING = 0x02;
    private final int STATE_DONE = 0x03;
    private final Context context; // 上下文
    /**
     * Set by checkStrategy and gates hasPlacement, and through it every placement lookup that
     * calls it.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    private final Map<String, SharedPlacementItem> placementMap;
    /**
     * Per-id in-progress marker, TRUE from dispatchLoad until a listener callback removes it.
     */
    private final Map<String, Boolean> loadFlags;
    /**
     * Ids that finished a load of any type; loadIfAbsent only reschedules these.
     */
    private final Set<String> loadedIds;
    /**
     * Ids started by type 10 or 12 or reserved by requestLoad; startLoading skips them on the
     * first pass and, on later passes, drops those no longer eligible and cancels their timed
     * reloads.
     */
    private final Set<String> pendingIds;
    private final int TIMEOUT_MS = 30000;

    private final RefreshScheduler refreshScheduler;
    private int state = STATE_IDLE;
    private StrategyInfo strategy;
    /**
     * Timed reloads keyed by placement id, created lazily; entries leave through cancelTimedLoad.
     */
    private Map<String, PendingLoadTask> loadTasks;
    /**
     * Load tasks keyed by request id, added in dispatchLoad and consumed by the listener handlers.
     */
    private Map<String, SharedLoadTask> pendingRequests;
    private List<SharedPlacementItem> placementItems;
    /**
     * Placements awaiting a type-10 preload; replaced at the first pass and at later passes that
     * find new ids.
     */
    private List<SharedPlacementItem> waitingQueue;
    private ATSharedPlacementConfig sharedConfig;
    private long serviceDeadline = -1; // 服务访问截止时间戳
    /**
     * Type-10 loads dispatched but not yet completed, compared against the strategy's concurrency
     * limit in onLoadFinished.
     */
    private int inFlightCount;

    /**
     * Same cache check as onLoadFailed as a predicate: true when valid ads are fewer than
     * minCacheCount or, failing that, the best cached eCPM is below minEcpm; false when no manager
     * is found.
     */
    private boolean isBelowTarget(SharedPlacementItem entry) {
        boolean belowTarget = false;
        String unitId = entry.placementId;
        String adType = String.valueOf(entry.format);
        PlacementAdManager adapter = null;
        if (hasPlacement(unitId)) {
            adapter = findAdapter(unitId, adType);
        }

        if (adapter == null) {
            belowTarget = false;
        } else {
            int minCount = entry.minCacheCount;
            double minEpp = entry.minEcpm;
            boolean belowMinCount = false;
            if (minCount > 0) {
                List<ATAdInfo> ads = adapter.getValidAdInfos(context, null);
                if (ads != null && ads.size() < minCount) {
                    belowMinCount = true;
                }
            }
            boolean belowMinEcpm = false;
            if (!belowMinCount && minEpp > 0) {
                HashMap<String, Object> extra = new HashMap<>();
                CacheQueryParams queryParams = new CacheQueryParams();
                queryParams.setExtraMap(extra);
                AdCacheInfo bestEpp = adapter.getBestAdCache(context, false, false, queryParams);
                if (bestEpp != null && bestEpp.getEcpm() < minEpp) {
                    belowMinEcpm = true;
                }
            }
            belowTarget = belowMinCount || belowMinEcpm;
        }
        return belowTarget;
    }

    /**
     * A timed type-11 reload for one placement; timer holds the future from scheduleTask so
     * cancelTimedLoad can stop it.
     */
    public final class PendingLoadTask implements Runnable {
        String placementId;
        ATAdRequest request;
        volatile ScheduledFuture<?> timer;

        public PendingLoadTask(String id, ATAdRequest req) {
            placementId = id;
            request = req;
        }

        public final void cancel() {
            TaskManager.getInstance().cancel(timer);
            this.timer = null;
        }

        @Override
        public final void run() {
            // Re-checks hasPlacement under the monitor at fire time, because the strategy may have
            // changed during the wait. dispatchLoad then removes this task from loadTasks through
            // cancelTimedLoad.
            synchronized (AdLoadManager.this) {
                if (hasPlacement(placementId)) {
                    if (request == null) {
                        request = new ATAdRequest.Builder()
                                .setChannelSource(SdkManager.getInstance().getChannelSource())
                                .build();
                    }
                    SharedPlacementItem item = placementMap.get(placementId);
                    dispatchLoad(item, 11, request);
                }
            }
        }
    }

    /**
     * On the first call, while IDLE, builds the waiting queue and schedules the first batch after
     * whatever remains of serviceDeadline. Later calls reconcile the new placement list against
     * pendingIds: newly eligible ids are loaded directly once the pass is DONE, or queued
     * otherwise, and pending ids that are no longer eligible lose their timed reload and pending
     * mark.
     */
    private synchronized void startLoading(final StrategyInfo strategyInfo) {
        if (BlockChecker.isBlocked()) {
            return;
        }
        if (state == STATE_IDLE) {
            // 首次加载启动轮询
            state = STATE_READY;
            waitingQueue = Collections.synchronizedList(new ArrayList<SharedPlacementItem>());
            // An item is eligible when its loadTypes include 10, or, when it lists no types, when
            // the strategy preloads by default; ids already pending are skipped.
            for (final SharedPlacementItem item : placementItems) {
                if (pendingIds.contains(item.placementId)) {
                    continue;
                }
                Integer[] loadTypes = item.loadTypes;
                if (loadTypes != null) {
                    List<Integer> cTypes = Arrays.asList(loadTypes);
                    boolean isLoad = cTypes.contains(10);
                    if (isLoad) {
                        waitingQueue.add(item);
                        releaseAdapter(item.placementId, String.valueOf(item.format));
                    }
                } else {
                    boolean isPre = strategyInfo != null && strategyInfo.isPreloadByDefault();
                    if (isPre) {
                        waitingQueue.add(item);
                        releaseAdapter(item.placementId, String.valueOf(item.format));
                    }
                }
            }

            long remainingDelay = 0;
            long now = SystemClock.elapsedRealtime();
            // Waits only for the time left: with a deadline of 105000 and now at 102000, the first
            // batch starts after 3000 ms; past the deadline it starts at once.
            if (now < this.serviceDeadline) {
                remainingDelay = this.serviceDeadline - SystemClock.elapsedRealtime();
            }
            scheduleTask(new Runnable() {
                @Override
                public void run() {
                    // Re-checked at fire time because the SDK can be disabled during the delay;
                    // this ends the pass and clears loading.
                    if (SdkManager.getInstance().isSdkDisabled()) {
                        loading.set(false);
                        state = STATE_DONE;
                        return;
                    }
                    if (waitingQueue == null || waitingQueue.isEmpty()) {
                        state = STATE_DONE;
                        return;
                    }
                    loadNextBatch();
                }
            }, remainingDelay);

        } else {
            ArrayList<String> newIds = new ArrayList<>();
            ArrayList<String> removedIds = new ArrayList<>();

            if (placementItems != null) {
                for (final SharedPlacementItem item : placementItems) {
                    if (item == null) {
                        continue;
                    }
                    Integer[] loadTypes = item.loadTypes;
                    if (loadTypes != null) {
                        List<Integer> cTypes = Arrays.asList(loadTypes);
                        boolean isLoad = cTypes.contains(10);
                        if (isLoad) {
                            newIds.add(item.placementId);
                        }
                    } else {
                        boolean isPre = strategyInfo != null && strategyInfo.isPreloadByDefault();
                        if (isPre) {
                            newIds.add(item.placementId);
                        }
                    }
                }
            }

            // Example: eligible {A, B} and pendingIds {B, C} give removedIds {C} and newIds {A},
            // so A is prepared and then loaded or queued, and C's timed reload is cancelled.
            if (pendingIds != null) {
                removedIds.addAll(pendingIds);
            }
            // 从失效列表中移除有效 ID
            if (!removedIds.isEmpty()) {
                removedIds.removeAll(newIds);
            }
            // 从有效列表中移除已缓存 ID
            if (pendingIds != null) {
                newIds.removeAll(pendingIds);
            }

            if (!newIds.isEmpty()) {
                waitingQueue = Collections.synchronizedList(new ArrayList<SharedPlacementItem>());
                for (final String id : newIds) {
                    SharedPlacementItem item = placementMap.get(id);
                    if (item == null) {
                        continue;
                    }
                    releaseAdapter(item.placementId, String.valueOf(item.format));
                    // In DONE no batch pulls from the queue, so the item loads directly; in READY
                    // or LOADING it waits for the scheduled batch or for onLoadFinished.
                    if (state == STATE_DONE) {
                        loadPlacement(item);
                    } else {
                        waitingQueue.add(item);
                    }
                }
            }
            if (!removedIds.isEmpty()) {
                for (final String id : removedIds) {
                    cancelTimedLoad(id);
                    pendingIds.remove(id);
                }
            }
        }
    }

    /**
     * Schedules a type-11 reload after the item's retry interval, so a retryInterval of 10000
     * waits 30000 while 45000 stays 45000. Nothing is scheduled while blocked, with no strategy,
     * when type 11 is disabled for the id, or for an unknown id.
     */
    private void scheduleTimedLoad(String placementId, ATAdRequest request) {
        if (BlockChecker.isBlocked()) {
            return;
        }
        StrategyInfo strategy = this.strategy;
        if (strategy == null) {
            return;
        }
        if (!strategy.isLoadTypeEnabled(11, placementId)) {
            return;
        }
        if (!hasPlacement(placementId)) {
            return;
        }
        SharedPlacementItem item = placementMap.get(placementId);
        if (item == null) {
            return;
        }
        if (loadTasks == null) {
            loadTasks = new ConcurrentHashMap<>(5);
        }
        // the retry interval is never shorter than 30 seconds
        int retryDelay = item.retryInterval;
        if (retryDelay < 30000) {
            retryDelay = 30000;
        }

        PendingLoadTask task = new PendingLoadTask(placementId, request);
        loadTasks.put(placementId, task);
        task.timer = scheduleTask(task, retryDelay);
    }

    /**
     * Removes the entry before cancelling, so each task is cancelled at most once through this
     * path; an empty id or absent map is a no-op.
     */
    private void cancelTimedLoad(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return;
        }
        Map<String, PendingLoadTask> tasks = this.loadTasks;
        if (tasks == null) {
            return;
        }
        PendingLoadTask task = tasks.remove(placementId);
        if (task == null) {
            return;
        }
        task.cancel();
    }

    /**
     * Single path for every load. Refresh and timed reload are cancelled before the duplicate
     * check, so a rejected duplicate still clears them. Type 10 counts toward the concurrency
     * limit, both 10 and 12 mark the id pending, and the task is registered under its request id
     * before it runs so the listener handlers can find it.
     */
    private void dispatchLoad(final SharedPlacementItem def, final int type, final ATAdRequest request) {
        if (def == null) {
            return;
        }
        // Type 16 keeps any refresh scheduled in refreshScheduler; every other type cancels it first so a
        // pending refresh cannot start a second load of the same placement.
        if (type != 16) {
            refreshScheduler.cancel(def);
        }

        cancelTimedLoad(def.placementId);
        // skip placements that are already loading
        boolean dup = Boolean.TRUE.equals(this.loadFlags.get(def.placementId));
        if (dup) {
            return;
        }
        this.loadFlags.put(def.placementId, Boolean.TRUE);
        if (type == 10 || type == 12) {
            if (type == 10) {
                inFlightCount += 1;
            }
            this.pendingIds.add(def.placementId);
        }

        final SharedLoadTask loadTask = new SharedLoadTask(def.placementId);
        if (pendingRequests == null) {
            pendingRequests = new ConcurrentHashMap<>();
        }
        pendingRequests.put(loadTask.getRequestId(), loadTask);

        // Runs on a worker under the shared-load thread name; the listener receives the same
        // SharedLoadRequest, so its request is reused for follow-up reloads and refreshes.
        TaskManager.getInstance().execute(new NamedRunnable(ThreadNames.sharedPlLoad, new Runnable() {
            @Override
            public void run() {
                SharedLoadRequest loadRequest = new SharedLoadRequest(request);
                loadTask.start(context, def, type, loadRequest, new PlacementLoadListener(loadRequest));
            }
        }));
    }
}
