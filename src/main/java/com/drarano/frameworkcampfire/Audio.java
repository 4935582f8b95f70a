package com.drarano.frameworkcampfire;

/**
 * Makes music from the sound files in the assets.
 */
public interface Audio {
    Music createMusic(String fileName);
}
