// Stand-in for the belrenor SDK's download manager states, not carried in this app.
package com.belrenor.download;

public enum DownloadStatus {
    IDLE, LOADING, PAUSE, FINISH, FAIL, INSTALLED
}
