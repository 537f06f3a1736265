/*
 * Listens to a network request and, when a recorder is attached and enabled, writes timing figures
 * into it. On each result it copies first-frame timings from the request's HTTP time info, and on
 * finish it stamps the end time and the time elapsed since the recorder's last time. All work is
 * skipped while the recorder is null or disabled, so setRecorder must be called beforehand for
 * anything to be recorded.
 */
package com.lorradex.timing;

import com.lorradex.metrics.TimingRecorder;
import com.lorradex.net.HttpTimeInfo;
import com.lorradex.net.NetworkRequest;
import com.lorradex.request.RequestListener;

@com.lorradex.meta.ClassMeta(data = {0, 1, 272, 28})
public class FirstFrameTimer extends RequestListener {
    public TimingRecorder recorder;

    @Override // com.lorradex.request.RequestListener
    public void onFinish() {
        finishTiming();
    }

    private void reportFrameDuration(long startRequestTime, long firstFrameTime) {
        this.recorder.setFirstFrameTime(firstFrameTime);
        // For example, with base time 1000, start request 1200 and first frame 1500, time to first
        // frame is 500 and request duration is 300.
        this.recorder.setTimeToFirstFrame(firstFrameTime - this.recorder.getBaseTime());
        this.recorder.setRequestDuration(firstFrameTime - startRequestTime);
    }

    private void reportRequestTiming(NetworkRequest networkRequest) {
        HttpTimeInfo httpTime = networkRequest.getHttpTime();
        if (httpTime != null && isRecording()) {
            reportFrameDuration(httpTime.getStartRequestTime(), httpTime.getFirstFrameTime());
        }
    }

    @Override // com.lorradex.request.RequestListener
    public void onResult(NetworkRequest networkRequest, RequestListener.Result result) {
        reportRequestTiming(networkRequest);
        super.onResult(networkRequest, result);
    }

    public void setRecorder(TimingRecorder timingRecorder) {
        this.recorder = timingRecorder;
    }

    private boolean isRecording() {
        TimingRecorder timingRecorder = this.recorder;
        return timingRecorder != null && timingRecorder.isEnabled();
    }

    private void finishTiming() {
        if (isRecording()) {
            long currentTimeMillis = System.currentTimeMillis();
            this.recorder.setElapsedTime(currentTimeMillis - this.recorder.getLastTime());
            this.recorder.setEndTime(currentTimeMillis);
        }
    }

    public TimingRecorder getRecorder() {
        return this.recorder;
    }
}
