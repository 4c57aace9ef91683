package com.dravator.basic.core.widget.media;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays the audio of a news list, one item at a time, through Android's MediaPlayer.
 */
public class ListAudioPlayer {
    private MediaPlayer mediaPlayer;

    /**
     * Plays the audio at url (a file path or web address) from its start.
     */
    public void play(String url) throws IOException {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(url);
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.prepareAsync();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
