/*
 * Filters session data, caches it as JSON records and uploads it at once when the session matches
 * a format rule. report drops sessions the control map filters out, stores the rest through
 * SessionRecordDao, and then decides whether to send now. A positive send sets the sending flag
 * and starts a SessionUploader with it as the force argument. The overridden strategy hooks expose
 * the same steps by casting Object to SessionData. report and triggerUpload do nothing when
 * session caching is disabled in ReportCacheSettings.
 */
package com.anythink.core.common.report.cache.event;

import android.text.TextUtils;

import com.anythink.core.common.db.DatabaseHelper;
import com.anythink.core.common.entity.BaseAdInfo;
import com.anythink.core.common.entity.OfferAdInfo;
import com.anythink.core.common.entity.ReportRule;
import com.anythink.core.common.entity.SessionData;
import com.anythink.core.common.report.cache.ReportCacheSettings;
import com.anythink.core.common.report.cache.dao.SessionRecordDao;
import com.anythink.core.common.report.cache.manager.event.record.JsonEventRecord;
import com.anythink.core.common.report.cache.event.upload.SessionUploader;
import com.anythink.core.common.d.SdkManager;
import com.anythink.core.strategy.StrategyManager;

import java.util.List;
import java.util.Map;

public class SessionReporter extends ReportStrategy {

  private final String typeId = "c";
  /**
   * Set to true before report triggers an upload and kept true until resetForce, so later
   * triggerUpload calls on this instance also force.
   */
  private boolean sending = false;

  private void cacheSession(SessionData sessionData) {
    if (ReportCacheSettings.getInstance().isSessionCacheDisabled()) {
      return;
    }
    // Serialization or insert failures are swallowed, and empty JSON text is not stored.
    try {
      JsonEventRecord jsonEventRecord = new JsonEventRecord();
      jsonEventRecord.content = sessionData.toJson().toString();
      if (TextUtils.isEmpty(jsonEventRecord.content)) {
        return;
      }
      SessionRecordDao.getInstance(DatabaseHelper.getInstance(context)).insert(jsonEventRecord);
    } catch (Throwable ignored) {
    }
  }

  @Override
  public final boolean isDisabled() {
    return ReportCacheSettings.getInstance().isSessionCacheDisabled();
  }

  @Override
  public final void triggerUpload() {
    if (ReportCacheSettings.getInstance().isSessionCacheDisabled()) {
      return;
    }
    SessionUploader sessionUploader = new SessionUploader();
    sessionUploader.upload(sending);
  }

  @Override
  public final void resetForce() {
    sending = false;
  }

  @Override
  public final void cache(Object obj) {
    cacheSession((SessionData) obj);
  }

  @Override
  public final void handle(Object obj) {
    report((SessionData) obj);
  }

  @Override
  public final boolean isFiltered(Object obj) {
    return isFilteredSession((SessionData) obj);
  }

  @Override
  public final boolean shouldUploadNow(Object obj) {
    return shouldSend((SessionData) obj);
  }

  /*
   * 判断是否需要过滤/控制发送数据
   * */
  private static boolean isFilteredSession(SessionData sessionData) {

    // While tracking is disabled in SdkManager, every session is filtered out, whatever its ad
    // info.
    if (SdkManager.getInstance().isTrackingDisabled()) {
      return true;
    }

    BaseAdInfo sessionInfo = sessionData.adInfo;
    if (sessionInfo == null) {
      return false;
    }
    // The control map is keyed by format id as a string, then by scenario, giving an interval.
    // Take a map of {"2": {"s1": 30}} and formatId 2. Scenario "s1" stores 30 on the ad info and
    // keeps the session. An empty scenario becomes 0 and drops the session. Scenario "s2" finds
    // nothing and keeps the session unchanged.
    Map<String, Map<String, Integer>> allowList = StrategyManager.getInstance(SdkManager.getInstance().getContext()).getReportControlMap();
    Integer interval = null;
    if (allowList != null) {
      Map<String, Integer> subMap = allowList.get(String.valueOf(sessionData.formatId));
      if (subMap != null) {
        String fn = sessionInfo.getScenario();
        if (TextUtils.isEmpty(fn)) {
          interval = 0;
        } else {
          interval = subMap.get(fn);
        }
      }
    }
    // A null interval means the control map has no entry for this session, so it passes
    // unfiltered.
    if (interval != null) {
      if (interval <= 0) {
        return true;
      } else {
        sessionInfo.setReportInterval(sessionData.formatId, interval);
      }
    }
    return false;
  }

  public final void report(SessionData sessionData) {
    if (ReportCacheSettings.getInstance().isSessionCacheDisabled()) {
      return;
    }
    if (isFilteredSession(sessionData)) {
      return;
    }
    cacheSession(sessionData);
    if (shouldSend(sessionData)) {
      sending = true;
      triggerUpload();
    }
  }

  /*
   * 判断是否需要立即上报
   * */
  private static boolean shouldSend(SessionData sessionData) {
    // Only OfferAdInfo sessions can be sent at once; missing or other ad info waits for a batch
    // upload.
    BaseAdInfo sessionInfo = sessionData.adInfo;
    if (sessionInfo == null) {
      return false;
    }
    if (!(sessionInfo instanceof OfferAdInfo)) {
      return false;
    }
    boolean shouldSend = false;
    int formatId = sessionData.formatId;
    OfferAdInfo offerInfo = (OfferAdInfo) sessionInfo;
    int adType = offerInfo.getAdType();
    // Ad type 67 is always sent immediately, before the resource-url and rule checks.
    if (adType == 67) {
      return true;
    }

    String fn = sessionInfo.getScenario();
    // offers that carry resource urls are always sent right away
    if (!TextUtils.isEmpty(offerInfo.getResourceUrl()) || !TextUtils.isEmpty(offerInfo.getAlternateResourceUrl())) {
      return true;
    }
    // The rule comes from the format id here, not from an event key. shouldSend stays false
    // whenever a needed list is null. It also stays false when there is no rule for the format.
    ReportRule flStrategy = StrategyManager.getInstance(SdkManager.getInstance().getContext()).getFormatRule(formatId);
    if (flStrategy != null) {
      List<String> scenarioList = flStrategy.getScenarios();
      List<String> adTypeList = flStrategy.getAdTypes();
      boolean isAdType = adType > 0;
      boolean isFn = !TextUtils.isEmpty(fn);
      // Both set: the ad type must be in the list, or the list must hold "0", and the scenario
      // must be in the scenario list. For example, adType 3 with list ["0"] and scenario "s1" with
      // list ["s1"] sends.
      if (isAdType && isFn) {
        if (adTypeList != null) {
          if ((adTypeList.contains(String.valueOf(adType)) || adTypeList.contains("0"))) {
            if (scenarioList != null) {
              shouldSend = scenarioList.contains(fn);
            }
          }
        }
      } else if (!isAdType && !isFn) {
        shouldSend = true;
      } else {
        if (isAdType) {
          if (adTypeList != null) {
            shouldSend = adTypeList.contains(String.valueOf(adType)) || adTypeList.contains("0");
          }
        } else {
          if (scenarioList != null) {
            shouldSend = scenarioList.contains(fn);
          }
        }
      }
    }
    return shouldSend;
  }
}
