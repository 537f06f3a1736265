/*
 * Reads a batch of cached session records and sends them to the server. The batch size comes from
 * the session limit in ReportCacheSettings. The upload mode from the resolved StrategyConfig picks
 * SessionRecordLoader, SessionUploadTask, or both for the same batch. With no config, the loader
 * is used with mode 0. Both callback objects mark the stored batch uploaded or failed in
 * SessionRecordDao and report under "tk" to UploadStatusMonitor, doing nothing when the field is
 * null.
 */
package com.anythink.core.common.report.cache.event.upload;

import android.content.Context;

import app.util.ViewStringHelper;

import com.anythink.core.api.AdError;
import com.anythink.core.common.db.DatabaseHelper;
import com.anythink.core.common.net.LoadCallback;
import com.anythink.core.common.net.SessionRecordLoader;
import com.anythink.core.common.net.upload.SessionUploadTask;
import com.anythink.core.common.net.upload.UploadTask;
import com.anythink.core.common.report.cache.ReportCacheSettings;
import com.anythink.core.common.report.cache.UploadStatusMonitor;
import com.anythink.core.common.report.cache.dao.SessionRecordDao;
import com.anythink.core.common.report.cache.manager.event.record.JsonEventRecord;
import com.anythink.core.common.d.SdkManager;
import com.anythink.core.strategy.StrategyConfig;
import com.anythink.core.strategy.StrategyManager;

import java.util.List;

public class SessionUploader {
  private final String tag = "c";
  private Context context;
  /**
   * Holds the batch from the latest upload call for the callbacks to mark; a later upload on the
   * same instance replaces it.
   */
  List<JsonEventRecord> sessionRecords;

  public SessionUploader() {
    context = SdkManager.getInstance().getContext();
  }

  public final void upload(boolean isForce) {
    // Returns before touching the database when reporting is off in SdkManager.
    if (!SdkManager.getInstance().isReportEnabled()) {
      return;
    }
    SessionRecordDao dao = SessionRecordDao.getInstance(DatabaseHelper.getInstance(context));
    // isForce goes straight to the DAO query along with the configured session limit.
    List<JsonEventRecord> sessionRecords = dao.query(ReportCacheSettings.getInstance().getUploadConfig().getSessionLimit(), isForce);
    this.sessionRecords = sessionRecords;
    // A null or empty batch ends the call with no network work.
    if (sessionRecords == null || sessionRecords.isEmpty() || this.sessionRecords.isEmpty()) {
      return;
    }

    StrategyConfig strategyConfig = ViewStringHelper.resolveConfig(StrategyManager.getInstance(context));
    if (strategyConfig != null) {
      int mode = strategyConfig.getUploadMode();
      UploadTask uploadTask;
      // Mode 0 and any unknown mode use only the loader, and mode 1 uses only the task with the
      // configured URL. Mode 2 sends the same batch both ways, so both callbacks can fire and mark
      // the same records twice. One failure and one success can therefore leave the rows marked by
      // whichever callback runs last.
      switch (mode) {
        case 0:
        default:
          SessionRecordLoader sessionSender = new SessionRecordLoader(context, strategyConfig.getUploadMode(), this.sessionRecords);
          sessionSender.start(0, loadListener);
          break;
        case 1:
          uploadTask = new SessionUploadTask(this.sessionRecords);
          uploadTask.setMode(1, strategyConfig.getUploadUrl());
          uploadTask.execute(uploadCallback);
          break;
        case 2:
          SessionRecordLoader anotherSessionSender = new SessionRecordLoader(context, strategyConfig.getUploadMode(), this.sessionRecords);
          anotherSessionSender.start(0, loadListener);
          uploadTask = new SessionUploadTask(this.sessionRecords);
          uploadTask.setMode(2, strategyConfig.getUploadUrl());
          uploadTask.execute(uploadCallback);
          break;
      }
    } else {
      SessionRecordLoader sessionSender = new SessionRecordLoader(context, 0, this.sessionRecords);
      sessionSender.start(0, loadListener);
    }
  }

  private UploadTask.Callback uploadCallback = new UploadTask.Callback() {
    @Override
    public final void onSuccess(Object obj) {
      if (sessionRecords != null) {
        SessionRecordDao.getInstance(DatabaseHelper.getInstance(context)).markUploaded(sessionRecords);
        UploadStatusMonitor.getInstance().recordSuccess("tk");
      }
    }

    @Override
    public final void onFailure(Throwable th) {
      if (sessionRecords != null) {
        SessionRecordDao.getInstance(DatabaseHelper.getInstance(context)).markFailed(sessionRecords);
        UploadStatusMonitor.getInstance().recordFailure("tk");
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
      if (sessionRecords != null) {
        SessionRecordDao.getInstance(DatabaseHelper.getInstance(context)).markFailed(sessionRecords);
        UploadStatusMonitor.getInstance().recordFailure("tk");
      }
    }

    @Override
    public final void onLoadFinish(int type, Object object) {
      if (sessionRecords != null) {
        SessionRecordDao.getInstance(DatabaseHelper.getInstance(context)).markUploaded(sessionRecords);
        UploadStatusMonitor.getInstance().recordSuccess("tk");
      }
    }

    @Override
    public final void onLoadStart(int type) {

    }
  };
}
