/*
 * Opens an asset sound file as a descriptor and builds an AndroidMusic from it. A failed open, or
 * a failed setup in the track's constructor, becomes an unchecked error that names the file.
 */
package com.drarano.frameworkcampfire;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Makes music over MediaPlayer from the sound files in the assets.
 */
class AndroidAudio implements Audio {
    private final AssetManager assets;

    AndroidAudio(AssetManager assets) {
        this.assets = assets;
    }

    @Override
    public Music createMusic(String fileName) {
        // try-with-resources closes the descriptor once the track's constructor has returned with
        // it.
        try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
            return new AndroidMusic(descriptor);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + fileName + "' from the assets", e);
        }
    }
}
