/*
 * Stores incoming session and event data through pooled reporter objects and starts uploads of the
 * cached records. saveSession and saveEvent each take a reporter from the pool for its kind and
 * pass it the data. They return it to that pool in a finally block, so the reporter goes back even
 * when report throws. The pools build new reporters through the factories declared here. The
 * static upload methods skip the pools and create a fresh uploader for every call.
 */
package com.anythink.core.common.report.cache;

import com.anythink.core.common.entity.EventData;
import com.anythink.core.common.entity.SessionData;
import com.anythink.core.common.report.cache.event.EventReporter;
import com.anythink.core.common.report.cache.event.SessionReporter;
import com.anythink.core.common.report.cache.manager.event.pool.ObjectPool;
import com.anythink.core.common.report.cache.event.upload.EventUploader;
import com.anythink.core.common.report.cache.event.upload.SessionUploader;

public class CacheManager {
  private static final int POOL_SIZE = 5;
  /**
   * Created lazily on the first getInstance call; the second null check inside the lock keeps two
   * racing threads from both constructing it.
   */
  private static CacheManager instance; // 单例模式
  private final ObjectPool<EventReporter> eventCachePool = new ObjectPool<>(new ObjectPool.Factory() {

    @Override
    public final EventReporter create() {
      return new EventReporter();
    }
  });
  private final ObjectPool<SessionReporter> sessionCachePool = new ObjectPool<>(new ObjectPool.Factory() {

    @Override
    public final SessionReporter create() {
      return new SessionReporter();
    }
  });

  public static CacheManager getInstance() {
    if (instance == null) {
      synchronized (CacheManager.class) {
        if (instance == null) {
          instance = new CacheManager();
        }
      }
    }
    return instance;
  }


  public final void saveSession(SessionData session) {
    SessionReporter sessionReporter = null;
    try {
      // If acquire throws, the local stays null and the finally block releases nothing.
      sessionReporter = sessionCachePool.acquire();
      sessionReporter.report(session);
    } finally {
      if (sessionReporter != null) {
        sessionCachePool.release(sessionReporter);
      }
    }
  }

  public final void saveEvent(EventData event) {
    EventReporter eventReporter = null;
    try {
      eventReporter = eventCachePool.acquire();
      eventReporter.report(event);
    } finally {
      if (eventReporter != null) {
        eventCachePool.release(eventReporter);
      }
    }
  }

  /**
   * isForce is passed unchanged to the uploader, which hands it to the record query.
   */
  public static void uploadSessions(boolean isForce) {
    new SessionUploader().upload(isForce);
  }

  public static void uploadEvents(boolean isForce) {
    new EventUploader().upload(isForce);
  }
}
