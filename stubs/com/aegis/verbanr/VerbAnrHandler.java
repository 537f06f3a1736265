// Stand-in for com.aegis.verbanr.VerbAnrHandler, the Java side of the native ANR watchdog
// (libverbanr), which can't be had. No native watchdog runs here: its calls report success and do
// nothing.
package com.aegis.verbanr;

import java.io.File;

import app.ads.AnrConfig;

public final class VerbAnrHandler {
    public static volatile VerbAnrHandler instance;
    public AnrConfig config;
    public File dumpDir;

    public static int initDumpStack(String dumpDir, String name) {
        return 0;
    }

    public static int initVerb() {
        return 0;
    }

    public static void attach(File file, long time) {
    }

    public static void readStack(File file) {
    }

    public static void dispatch(long time, VerbAnrHandler handler, File file) {
    }
}
