/*
 * Reads a batch of cached event records and sends their JSON content to the server. The batch size
 * comes from the event limit in ReportCacheSettings. Upload mode 1 from the resolved
 * StrategyConfig sends through EventUploadTask with the configured URL. Any other mode goes
 * through CollectionBase with that mode, and a missing config uses mode 0. Both callbacks mark the
 * stored batch uploaded or failed in EventRecordDao and report the outcome under "da" to
 * UploadStatusMonitor.
 */
package com.anythink.core.common.report.cache.event.upload;

import android.content.Context;

import app.util.ViewStringHelper;

import com.anythink.core.api.AdError;
import com.anythink.core.common.db.DatabaseHelper;
import com.anythink.core.common.net.CollectionBase;
import com.anythink.core.common.net.LoadCallback;
import com.anythink.core.common.net.upload.EventUploadTask;
import com.anythink.core.common.net.upload.UploadTask;
import com.anythink.core.common.report.cache.ReportCacheSettings;
import com.anythink.core.common.report.cache.UploadStatusMonitor;
import com.anythink.core.common.report.cache.dao.EventRecordDao;
import com.anythink.core.common.report.cache.manager.event.record.JsonEventRecord;
import com.anythink.core.common.d.SdkManager;
import com.anythink.core.strategy.StrategyConfig;
import com.anythink.core.strategy.StrategyManager;

import java.util.ArrayList;
import java.util.List;

public class EventUploader {

  private final String tag = "b";
  private Context context;

  /**
   * Holds the batch of the latest upload call so the callbacks know which rows to mark; a second
   * upload on the same instance replaces it.
   */
  List<JsonEventRecord> eventRecords;

  public EventUploader() {
    context = SdkManager.getInstance().getContext();
  }

  public final void upload(boolean isForce) {
    // Returns before touching the database when reporting is off in SdkManager, so nothing is read
    // or marked.
    if (!SdkManager.getInstance().isReportEnabled()) {
      return;
    }
    EventRecordDao dao = EventRecordDao.getInstance(DatabaseHelper.getInstance(context));
    // isForce is passed straight to the DAO query together with the configured limit.
    List<JsonEventRecord> eventRecords = dao.query(ReportCacheSettings.getInstance().getUploadConfig().getEventLimit(), isForce);

    this.eventRecords = eventRecords;

    // A null or empty batch ends the call without any network work, though the field is already
    // updated.
    if (eventRecords == null || eventRecords.isEmpty()) {
      return;
    }

    // Only each record's content string is sent; the records themselves stay in the field for
    // marking.
    ArrayList<String> records = new ArrayList<>();
    for (JsonEventRecord eventRecord : eventRecords) {
      records.add(eventRecord.content);
    }

    StrategyConfig strategyConfig = ViewStringHelper.resolveConfig(StrategyManager.getInstance(context));
    if (strategyConfig != null) {
      if (strategyConfig.getUploadMode() != 1) {
        CollectionBase collectionBase = new CollectionBase(context, strategyConfig.getUploadMode(), records);
        collectionBase.init();
        collectionBase.start(0, loadListener);
        return;
      }
      EventUploadTask eventLogTask = new EventUploadTask(records);
      // Mode 1 sends through the upload task, which is prepared before execute and reports through
      // uploadCallback.
      eventLogTask.setMode(1, strategyConfig.getUploadUrl());
      eventLogTask.prepare();
      eventLogTask.execute(uploadCallback);
    } else {

      CollectionBase collectionBase = new CollectionBase(context, 0, records);
      collectionBase.init();
      collectionBase.start(0, loadListener);
    }
  }

  private UploadTask.Callback uploadCallback = new UploadTask.Callback() {
    @Override
    public final void onSuccess(Object obj) {
      if (eventRecords != null) {
        EventRecordDao.getInstance(DatabaseHelper.getInstance(context)).markUploaded(eventRecords);
      }
      UploadStatusMonitor.getInstance().recordSuccess("da");
    }

    @Override
    public final void onFailure(Throwable th) {
      if (eventRecords != null) {
        EventRecordDao.getInstance(DatabaseHelper.getInstance(context)).markFailed(eventRecords);
        UploadStatusMonitor.getInstance().recordFailure("da");
      }
    }
  };

  /**
   * Cancel and start do nothing, so a canceled load leaves its records unmarked.
   */
  private LoadCallback loadListener = new LoadCallback() {
    @Override
    public final void onLoadCanceled(int type) {

    }

    @Override
    public final void onLoadError(int type, String message, AdError error) {
      if (eventRecords != null) {
        EventRecordDao.getInstance(DatabaseHelper.getInstance(context)).markFailed(eventRecords);
        UploadStatusMonitor.getInstance().recordFailure("da");
      }
    }

    @Override
    public final void onLoadFinish(int type, Object object) {
      if (eventRecords != null) {
        EventRecordDao.getInstance(DatabaseHelper.getInstance(context)).markUploaded(eventRecords);
      }
      UploadStatusMonitor.getInstance().recordSuccess("da");
    }

    @Override
    public final void onLoadStart(int type) {

    }
  };
}
