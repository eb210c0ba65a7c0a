/*
 * Static helpers for user feedback: a fixed 500 ms vibration, and one-shot audio playback that
 * releases its player when it finishes.
 */
package com.teldaren.push.getui.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

/**
 * 提示音与震动
 */
public class SoundUtil {

    private static final long VIBRATE_TIME = 500;

    private SoundUtil() {
    }

    //震动
    public static void vibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A null service is skipped, so a device without a vibrator does not fail here.
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_TIME);
        }
    }

    /**
     * 播放声音，播放完后释放 MediaPlayer，再回调 listener（可为 null）
     */
    public static void playAudio(Context context, Uri uri, final MediaPlayer.OnCompletionListener listener) {
        MediaPlayer mediaPlayer = MediaPlayer.create(context, uri);
        // MediaPlayer.create returns null when the audio cannot be prepared. Playback is then
        // dropped and the listener never runs.
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is released before the listener runs, so the listener receives a
                // released player and must not use it.
                mp.release();
                if (listener != null) {
                    listener.onCompletion(mp);
                }
            }
        });
        mediaPlayer.start();
    }
}
