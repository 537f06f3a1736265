/*
 * Stateless static helpers that each make one platform call for notification channels, media
 * seeking, audio focus, vibration, WebView settings or receiver registration. Call order matters
 * only where the platform requires it, for example channel settings must be applied before the
 * channel is registered.
 */
package app.system;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.VibrationEffect;
import android.webkit.WebSettings;

import com.belrenor.receiver.ActionReceiver;

public abstract class SystemApiHelper {

    public static void enableBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void seekToClosestSync(MediaPlayer mediaPlayer, long position) {
        // Position is in milliseconds, and this mode lands on the nearest sync frame, which may be
        // before or after it.
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST_SYNC);
    }

    public static void enableBypassDnd(NotificationChannel channel) {
        channel.setBypassDnd(true);
    }

    public static void seekToClosest(MediaPlayer mediaPlayer, long position) {
        // Seeks to the frame nearest the position even if it is not a sync frame, which can be
        // slower.
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
    }

    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("111111", "channel_appdownloader", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createInstallChannel(String channelId) {
        return new NotificationChannel(channelId, "csj_install", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createNamedChannel(String channelId, CharSequence name) {
        return new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static AudioFocusRequest.Builder disableDelayedFocusGain(AudioFocusRequest.Builder builder) {
        // With false, a request that cannot be granted at once fails instead of returning a
        // delayed grant.
        return builder.setAcceptsDelayedFocusGain(false);
    }

    public static VibrationEffect createVibration() {
        // A single 1000 ms pulse at the device's default strength.
        return VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static void doNothing() {}

    public static void silenceChannel(NotificationChannel channel) {
        // A null sound and null attributes leave the channel silent, and the app can no longer
        // change this once the channel is created.
        channel.setSound(null, null);
    }

    public static void registerReceiver(Context context, ActionReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app and the system.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void requestFocus(AudioManager audioManager, AudioFocusRequest focusRequest) {
        audioManager.requestAudioFocus(focusRequest);
    }

    public static void seekToPreviousSync(MediaPlayer mediaPlayer, long position) {
        // Lands on the nearest sync frame at or before the position.
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }

    public static void disableSafeBrowsing(WebSettings settings) {
        settings.setSafeBrowsingEnabled(false);
    }

    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void seekToNextSync(MediaPlayer mediaPlayer, long position) {
        // Lands on the nearest sync frame at or after the position.
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_NEXT_SYNC);
    }
}
