/*
 * Runs deferred work on an incentive task view, such as work posted to a handler: kind 0 runs its
 * pending task and any other kind runs its pending update.
 */
package app.click;

import com.belrenor.china.formatbusiness.ui.RvDoubleTaskIncentiveTaskView;

/**
 * 保持したビューの処理を種別に応じて {@link Runnable#run()} で呼び出す
 */
public final class ViewTaskRunnable implements Runnable {
    public final RvDoubleTaskIncentiveTaskView view;
    public final int kind;

    public ViewTaskRunnable(RvDoubleTaskIncentiveTaskView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // Any non-zero kind, negative values included, takes the default branch.
        switch (kind) {
            case 0:
                view.runPendingTask();
                return;
            default:
                view.runPendingUpdate();
        }
    }
}
