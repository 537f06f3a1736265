/*
 * Receives a session's single outcome: success, or failure with its error.
 */
package com.belrenor.preload;

import com.belrenor.error.ErrorInfo;

public interface PreloadListener {

   void onPreloadSuccess();

   void onPreloadFail(ErrorInfo error);
}
