package net.altenex.fitax.uitls;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays chat voice messages, one at a time: starting a sound stops the one playing.
 */
public class MediaManager {

    private static MediaPlayer mediaPlayer;

    /**
     * Plays the file at filePath (a local path or URL) and calls onCompletion when it ends. A
     * file that can't be played ends at once, so the caller's playing mark is cleared too.
     */
    public static synchronized void playSound(Context context, String filePath, MediaPlayer.OnCompletionListener onCompletion) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        final MediaPlayer player = mediaPlayer;
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.reset();
                return false;
            }
        });
        player.setOnCompletionListener(onCompletion);
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(filePath);
            player.prepare();
            player.start();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            LogUitls.logE("MediaManager", "play failed: " + e.getMessage());
            player.reset();
            if (onCompletion != null) {
                onCompletion.onCompletion(player);
            }
        }
    }
}
