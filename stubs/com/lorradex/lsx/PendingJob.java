// Stand-in for a job of the lorradex SDK's executor, not carried in this app.
package com.lorradex.lsx;

public interface PendingJob extends Runnable {
}
