/*
 * Downloads one ad resource URL through the downloader base class. Each task runs on the task
 * manager, and the received stream is stored in the file cache under a hash of the URL. A failure
 * is reported to the preload manager against that URL.
 */
package com.belrenor.preload;


import com.belrenor.cache.FileCacheManager;
import com.belrenor.download.DownloadTask;
import com.belrenor.download.ResourceDownloader;
import com.belrenor.error.ErrorInfo;
import com.belrenor.thread.TaskManager;
import com.belrenor.util.HashUtil;

import java.io.InputStream;

public final class AdResourceLoader extends ResourceDownloader {

   @Override
   public final void onStart() {
   }

   @Override
   public final void onFail(String message) {
      PreloadManager.getInstance().onResourceFail(this.url, new ErrorInfo("-10000", message));
   }

   @Override
   public final void execute(DownloadTask task) {
      TaskManager.getInstance().runDownloadTask(task, 5);
   }

   @Override
   public final boolean saveStream(InputStream stream) {
      FileCacheManager.getInstance();
      String url = this.url;
      // Without a URL or a stream nothing is written and false is returned.
      if(url != null && stream != null) {
         String fileName = HashUtil.hash(url);
         return FileCacheManager.getInstance().saveFile(3, fileName, stream);
      }
      return false;
   }

   public AdResourceLoader(String url) {
      super(url);
   }
}
