/*
 * Filters event data, caches it as JSON records and uploads it at once when a server rule matches.
 * report stamps the current time, drops duplicates and writes the event through EventRecordDao. It
 * then checks the rule for the event key; on a match it sets the sending flag and starts an
 * EventUploader with that flag as the force argument. The overridden strategy hooks expose these
 * steps one by one by casting Object to EventData. Each path returns early when event caching is
 * disabled in ReportCacheSettings.
 */
package com.anythink.core.common.report.cache.event;

import android.text.TextUtils;

import com.anythink.core.common.db.DatabaseHelper;
import com.anythink.core.common.entity.EventData;
import com.anythink.core.common.entity.ReportRule;
import com.anythink.core.common.report.cache.ReportCacheSettings;
import com.anythink.core.common.report.cache.dao.EventRecordDao;
import com.anythink.core.common.report.cache.manager.event.record.JsonEventRecord;
import com.anythink.core.common.report.cache.event.upload.EventUploader;
import com.anythink.core.common.report.check.DuplicateChecker;
import com.anythink.core.common.d.SdkManager;
import com.anythink.core.strategy.StrategyManager;

import java.util.List;

public class EventReporter extends ReportStrategy {
  public static final String TYPE_ID = "a";

  /**
   * Set to true just before report triggers an upload and passed as the force argument; it stays
   * true until resetForce clears it, so later triggerUpload calls on this instance also force.
   */
  private boolean sending = false;

  private void cacheEvent(EventData eventData) {
    if (ReportCacheSettings.getInstance().isEventCacheDisabled()) {
      return;
    }
    // Any failure while serializing or inserting is swallowed, and empty JSON text skips the
    // insert, so such an event is simply not cached.
    try {
      JsonEventRecord eventLogRecord = new JsonEventRecord();
      eventLogRecord.content = eventData.toJson().toString();
      if (TextUtils.isEmpty(eventLogRecord.content)) {
        return;
      }
      EventRecordDao.getInstance(DatabaseHelper.getInstance(context)).insert(eventLogRecord);
    } catch (Throwable ignored) {
    }
  }

  @Override
  public final boolean isDisabled() {
    return ReportCacheSettings.getInstance().isEventCacheDisabled();
  }

  @Override
  public final void cache(Object obj) {
    cacheEvent((EventData) obj);
  }

  @Override
  public final boolean isFiltered(Object obj) {
    return isDuplicate((EventData) obj);
  }

  @Override
  public final boolean shouldUploadNow(Object obj) {
    return shouldSend((EventData) obj);
  }

  @Override
  public final void triggerUpload() {
    if (ReportCacheSettings.getInstance().isEventCacheDisabled()) {
      return;
    }
    EventUploader eventUploader = new EventUploader();
    eventUploader.upload(sending);
  }

  @Override
  public final void resetForce() {
    sending = false;
  }

  @Override
  public final void handle(Object obj) {
    report((EventData) obj);
  }

  public final void report(EventData eventData) {
    if (ReportCacheSettings.getInstance().isEventCacheDisabled()) {
      return;
    }
    // The timestamp is set before the duplicate check, so the checker sees the time of this call.
    eventData.timestamp = String.valueOf(System.currentTimeMillis());
    if (isDuplicate(eventData)) {
      return;
    }
    // Caching happens before the send decision, so the uploader's query can include this event.
    cacheEvent(eventData);
    if (shouldSend(eventData)) {
      sending = true;
      triggerUpload();
    }
  }

  /**
   * Checks whether the given event is a duplicate.
   *
   * @param eventData the event
   * @return true if this event is a duplicate, otherwise false.
   */
  private static boolean isDuplicate(EventData eventData) {
    return DuplicateChecker.isDuplicate(StrategyManager.getInstance(SdkManager.getInstance().getContext()), eventData);
  }

  private static boolean shouldSend(EventData eventData) {
    // This one key always uploads at once, before the empty-key check or any rule lookup.
    if ("1004742".equals(eventData.eventKey)) {
      return true;
    }

    if (TextUtils.isEmpty(eventData.eventKey)) {
      return false;
    }

    // adType is parsed as an int; an empty or non-numeric value leaves 0, which counts as no ad
    // type.
    int videoType = 0;
    try {
      if (!TextUtils.isEmpty(eventData.adType)) {
        videoType = Integer.parseInt(eventData.adType);
      }
    } catch (Throwable throwable) {
      videoType = 0;
    }
    String sdkScenario = eventData.scenario;
    ReportRule ru = StrategyManager.getInstance(SdkManager.getInstance().getContext()).getEventRule(eventData.eventKey);
    // With a rule, an event with adType "3" and scenario "s1" is sent only if the ad-type list
    // holds "3" or "0" and the scenario list holds "s1". With only one of the two set, only that
    // list is checked. With neither set, the event is sent.
    if (ru != null) {
      List<String> scenarioList = ru.getScenarios();
      List<String> adTypeList = ru.getAdTypes();
      boolean isAdType = videoType > 0;
      boolean isSdkScenario = !TextUtils.isEmpty(sdkScenario);
      if (isAdType && isSdkScenario) {
        if (adTypeList != null) {
          if (!adTypeList.contains(String.valueOf(videoType)) && !adTypeList.contains("0")) {
            return false;
          } else {
            return scenarioList != null && scenarioList.contains(sdkScenario);
          }
        }
        return false;
      } else {
        if (isAdType) {
          if (adTypeList != null) {
            return adTypeList.contains(String.valueOf(videoType)) || adTypeList.contains("0");
          }
          return false;
        } else if (isSdkScenario) {
          return scenarioList != null && scenarioList.contains(sdkScenario);
        }
        return true;
      }
    }
    // No rule for the key means no immediate upload; the event stays cached for a later batch.
    return false;
  }
}
