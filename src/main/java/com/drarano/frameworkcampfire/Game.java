package com.drarano.frameworkcampfire;

/**
 * What a screen reaches of the running game: drawing, touches and the switch to another screen.
 */
public interface Game {
    Graphics getGraphics();

    Input getInput();

    void setScreen(Screen screen);
}
