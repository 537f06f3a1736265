/*
 * Loads the strategy config over the network from a main and a backup domain, with timeouts taken
 * from the stored strategy. loadStrategy gathers domains and timeouts into a RequestParams and
 * calls doLoad. doLoad builds a StrategyLoadTask whose hooks pick the domain per stage, send the
 * request, track each stage, save the result and report timeouts. When ATSDK.isCnSDK() is false, a
 * domain refresh runs alongside the first load, and a changed main domain starts a second load
 * against the refreshed domains with the same wrapped callback. loadDirect skips all of this and
 * hands the request to DirectLoader.
 */
package com.anythink.core.strategy;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.DomainProvider;
import com.anythink.core.common.d.SdkManager;
import com.anythink.core.common.domain.DomainCacheManager;
import com.anythink.core.common.domain.DomainListener;
import com.anythink.core.common.entity.AdRequestConfig;
import com.anythink.core.common.net.DirectLoader;
import com.anythink.core.common.net.LoadCallback;
import com.anythink.core.common.net.PairLoadCallback;
import com.anythink.core.common.net.RequestReporter;
import com.anythink.core.common.track.StrategyTracker;
import com.anythink.core.common.util.TextHelper;
import com.anythink.core.strategy.task.StrategyLoadTask;

/**
 * 策略的加载类
 */
public class StrategyLoader {
    private static final String TAG = "c";

    /**
     * 从调用层发起加载的请求
     *
     * @param info      请求参数
     * @param callback  回调
     */
    public final void loadStrategy(final Context context, final AdRequestConfig info, final LoadCallback callback) {
        // A null context returns without calling the callback.
        if (context == null) {
            return;
        }
        SdkManager.getInstance().checkInitState();
        final StrategyConfig strategyConfig = StrategyManager.getInstance(SdkManager.getInstance().getContext()).getStrategy(SdkManager.getInstance().getAppId());
        DomainProvider.getInstance();
        final String mainDomain = DomainProvider.getDomain(true);
        DomainProvider.getInstance();
        final String backupDomain = DomainProvider.getDomain(false);
        // Both timeouts default to 10000 when no strategy is stored for the app id.
        long mainTimeout = strategyConfig != null ? strategyConfig.getMainTimeout() : 10000;
        long backupTimeout = strategyConfig != null ? strategyConfig.getBackupTimeout() : 10000;
        final RequestParams params = new RequestParams();
        params.context = context;
        params.requestInfo = info;
        params.mainDomain = mainDomain;
        params.backupDomain = backupDomain;
        params.mainTimeout = mainTimeout;
        params.backupTimeout = backupTimeout;
        if (!ATSDK.isCnSDK()) {
            // This one wrapper is shared by the first load, the domain-refresh error path and any
            // CDN load, so every outcome of the request reaches the caller through it.
            final PairLoadCallback pairLoadCallback = new PairLoadCallback(callback);
            doLoad(false, params, pairLoadCallback);
            /** 国外版，除了用原配置加载之外，再尝试获取最新域名 */
            final DomainListener listener = new DomainListener() {
                @Override
                public final void onDomainsLoaded(String newMainDomain, String newBackupDomain) {
                    pairLoadCallback.isFinished();

                    // New domains are compared with the extracted form of the current ones; an
                    // empty new value never counts as a change.
                    final String curMainDomain = TextHelper.extractDomain(mainDomain);
                    final String curBackupDomain = TextHelper.extractDomain(backupDomain);
                    final boolean domainHasChanged = !TextUtils.isEmpty(newMainDomain) && !newMainDomain.equals(curMainDomain);
                    final boolean backupHasChanged = !TextUtils.isEmpty(newBackupDomain) && !newBackupDomain.equals(curBackupDomain);
                    if (domainHasChanged || backupHasChanged) {
                        // Saved when either domain changed, even if only the backup did.
                        DomainCacheManager.getInstance().saveDomains(newMainDomain, newBackupDomain, mainDomain, false, "");
                    }
                    DomainCacheManager.getInstance();
                    newBackupDomain = DomainCacheManager.resolveDomain(backupDomain, newBackupDomain);
                    // The resolved backup is stored before the main-domain check, so it is used by
                    // the CDN load and, through getBackupDomain, by any non-CDN doLoad that starts
                    // after this point.
                    params.cdnBackupDomain = newBackupDomain;

                    if (domainHasChanged) {
                        DomainCacheManager.getInstance();
                        newMainDomain = DomainCacheManager.resolveDomain(mainDomain, newMainDomain);
                        params.cdnMainDomain = newMainDomain;
                        loadFromCdn(StrategyLoader.this, params, pairLoadCallback);
                        return;
                    }
                    // Reached when the main domain is empty or unchanged, including when only the
                    // backup changed, so the refresh ends in error 10003 on the same wrapper the
                    // first load reports to.
                    String msg = "The cdnMainDomain(" + newMainDomain + ") is not equal to curMainDomain(" + curMainDomain + ").";
                    pairLoadCallback.onLoadError(0, msg, ErrorCode.getErrorCode("10003", "", msg));
                }
            };
            DomainCacheManager.getInstance().loadDomains(listener);
        } else {
            doLoad(false, params, callback);
        }
    }

    /**
     * 仅国外
     */
    public static void loadFromCdn(StrategyLoader loader, RequestParams params, LoadCallback callback) {
        loader.doLoad(true, params, callback);
    }

    /**
     * 加载策略
     */
    private void doLoad(final boolean fromCdn, final RequestParams params, final LoadCallback callback) {
        // Domains are read once here and captured by the task, so later changes to params do not
        // affect this load.
        final String trackId = params.requestInfo.getRequestId();
        /**
         * 核心域
         */
        final String domain = params.getMainDomain(fromCdn);
        /**
         * 备用域
         */
        final String backupDomain = params.getBackupDomain(fromCdn);

        final StrategyLoadTask strategyLoadTask = new StrategyLoadTask(fromCdn, callback) {

            @Override
            public final void requestStrategy(int storeType, PairLoadCallback callback) {
                // storeType selects the stage: TYPE_PRIMARY uses the main domain, anything else
                // the backup; the tracker gets source 1 for main, 2 for backup, and status 1 for a
                // sent request.
                boolean isMain = storeType == TYPE_PRIMARY;
                String finalDomain = isMain ? domain : backupDomain;
                new RequestReporter(params.context, params.requestInfo).setDomain(finalDomain).setFromCdn(fromCdn).execute(storeType, callback);

                StrategyTracker.trackStrategyLoad(trackId, !isMain ? 2 : 1, finalDomain, 1, getStartTime(), getCostTime(), fromCdn, params.requestInfo.getReportParams());
            }

            // The result is stored under SdkManager's current app id.
            @Override
            public final void onStrategyLoaded(int code, Object strategyData) {
                /**
                 * 存缓存
                 * **/
                StrategyManager.getInstance(params.context).saveStrategy(params.context, strategyData, SdkManager.getInstance().getAppId());
            }

            @Override
            public final void onTimeout() {
                /** 超时 */
                StrategyTracker.trackStrategyLoad(trackId, 0, "", 4, getStartTime(), getCostTime(), fromCdn, params.requestInfo.getReportParams());
                // Status 4 with an empty domain has already been tracked; the message shows both
                // timeouts, e.g. "(10000/10000)" with the defaults.
                if (callback != null) {
                    String msg = "request timeout for main(backup) strategy (" + params.mainTimeout + "/" + params.backupTimeout + ")";
                    callback.onLoadError(0, msg, ErrorCode.getErrorCode("9999", "", msg));
                }
            }

            @Override
            public final void onLoadFinished(boolean success, int loadCode) {
                boolean isMain = loadCode == TYPE_PRIMARY;
                String finalDomain = isMain ? domain : backupDomain;
                // Successful stages are tracked with source 2 and failed ones with source 3, and
                // the domain follows the same main-or-backup rule as requestStrategy.
                StrategyTracker.trackStrategyLoad(trackId, !isMain ? 2 : 1, finalDomain, success ? 2 : 3, getStartTime(), getCostTime(), fromCdn, params.requestInfo.getReportParams());
            }

            @Override
            public final boolean updateLastDomain() {
                // lastDomain lives on the shared params, so the first and CDN loads of one request
                // see each other's value; this returns true and records the backup only when it
                // differs from the last one recorded.
                if (TextUtils.equals(backupDomain, params.lastDomain)) {
                    return false;
                }
                params.lastDomain = backupDomain;
                return true;
            }

            @Override
            public final long getMainTimeout() {
                return params.mainTimeout;
            }

            @Override
            public final long getBackupTimeout() {
                return params.backupTimeout;
            }
        };
        strategyLoadTask.startPrimary();
    }


    /**
     * 直接加载策略
     */
    public static void loadDirect(final Context context, final AdRequestConfig info, final LoadCallback callback) {
        // As in loadStrategy, a null context returns silently; no strategy, domain or timeout
        // lookup is made here.
        if (context == null) {
            return;
        }
        DirectLoader directLoader = new DirectLoader(context, info);
        directLoader.load(0, callback);
    }

    /**
     * Mutable holder shared by one request's loads; the cdn fields stay null until a domain
     * refresh fills them.
     */
    public static final class RequestParams {
        Context context;
        AdRequestConfig requestInfo;
        String mainDomain;
        String backupDomain;
        String cdnMainDomain;
        String cdnBackupDomain;
        long mainTimeout;
        long backupTimeout;
        String lastDomain;

        /**
         * 获取核心域
         */
        public final String getMainDomain(boolean currentFromCdn) {
            return currentFromCdn ? cdnMainDomain : mainDomain;
        }


        /**
         * 获取备用域
         */
        public final String getBackupDomain(boolean currentFromCdn) {
            // A CDN load always uses cdnBackupDomain; a normal load prefers it when non-empty and
            // otherwise falls back to backupDomain, e.g. an empty cdnBackupDomain with
            // backupDomain "B" gives "B".
            if (currentFromCdn) {
                return cdnBackupDomain;
            } else if (!TextUtils.isEmpty(cdnBackupDomain)) {
                return cdnBackupDomain;
            } else {
                return backupDomain;
            }
        }
    }
}
