package com.drarano.frameworkcampfire;

/**
 * A track that can be played, paused and stopped; play after stop starts it again.
 */
public interface Music {
    void play();

    void pause();

    void stop();

    void setLooping(boolean looping);

    void setVolume(float volume);
}
