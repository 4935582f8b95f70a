package com.drarano.frameworkcampfire;

import java.util.List;

/**
 * Touches on the game's view, in framebuffer coordinates.
 */
public interface Input {
    /**
     * A touch: type is MotionEvent's action, ACTION_DOWN, ACTION_UP (a finger lifted) or ACTION_MOVE.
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
