// Stand-in for the lorradex SDK's timing recorder: stores what FirstFrameTimer sets and returns
// what it reads.
package com.lorradex.metrics;

public class TimingRecorder {
    public boolean enabled;
    public long baseTime;
    public long lastTime;
    public long firstFrameTime;
    public long timeToFirstFrame;
    public long requestDuration;
    public long elapsedTime;
    public long endTime;

    public boolean isEnabled() {
        return this.enabled;
    }

    public long getBaseTime() {
        return this.baseTime;
    }

    public long getLastTime() {
        return this.lastTime;
    }

    public void setFirstFrameTime(long time) {
        this.firstFrameTime = time;
    }

    public void setTimeToFirstFrame(long time) {
        this.timeToFirstFrame = time;
    }

    public void setRequestDuration(long time) {
        this.requestDuration = time;
    }

    public void setElapsedTime(long time) {
        this.elapsedTime = time;
    }

    public void setEndTime(long time) {
        this.endTime = time;
    }
}
