package com.belrenor.adloader;

/**
 * The request callback a loader is handed.
 */
public interface FileListUtils {
}
