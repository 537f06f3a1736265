package app.ads;

import android.content.Context;

/**
 * Settings passed to VerbAnrManager.init; the handler keeps a reference to this object.
 */
public final class AnrConfig {

    public Context context;

    public AnrCallback callback;

    /**
     * 转存信号目录，如果为空，将尝试使用<code>Context</code>参数的CacheDir路径。
     */
    public String dumpDir;

    /**
     * 是否收集堆栈。
     */
    public boolean collectStack;
}
