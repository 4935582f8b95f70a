package com.drarano.frameworkcampfire;

import java.util.List;

/**
 * Touches on the game's view, in framebuffer coordinates.
 */
public interface Input {
    /**
     * A touch: type 0 is a finger put down, 1 a finger lifted, 2 a finger moved.
     */
    class TouchEvent {
        public int type;
        public int x;
        public int y;
    }

    /**
     * The touches that came since the last call, oldest first.
     */
    List<TouchEvent> getTouchEvents();
}
