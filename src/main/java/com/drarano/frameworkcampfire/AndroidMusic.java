/*
 * Wraps one MediaPlayer that is prepared from an asset descriptor. The prepared flag records
 * whether the player needs prepare again, because after stop MediaPlayer refuses start until it is
 * prepared. play, pause and stop are synchronized, so each check and the call it guards don't
 * interleave across threads.
 */
package com.drarano.frameworkcampfire;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A track played by MediaPlayer. A stopped player is prepared again before it plays, and pause on a
 * player that is not playing changes nothing.
 */
class AndroidMusic implements Music {
    final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean prepared;

    AndroidMusic(AssetFileDescriptor descriptor) throws IOException {
        mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                descriptor.getLength());
        mediaPlayer.prepare();
        prepared = true;
    }

    @Override
    public synchronized void play() {
        // Returning here makes a second play a no-op instead of a repeated start.
        if (mediaPlayer.isPlaying()) {
            return;
        }
        try {
            // After stop, play runs prepare and then start; in every other case it runs only
            // start.
            if (!prepared) {
                mediaPlayer.prepare();
                prepared = true;
            }
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't prepare the music again", e);
        }
    }

    @Override
    public synchronized void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public synchronized void stop() {
        mediaPlayer.stop();
        // The next play must prepare the player before it starts.
        prepared = false;
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setVolume(float volume) {
        // The same gain on both channels keeps the track centred.
        mediaPlayer.setVolume(volume, volume);
    }
}
