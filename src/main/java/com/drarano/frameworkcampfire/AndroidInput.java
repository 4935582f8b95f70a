package com.drarano.frameworkcampfire;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the touches on the view on the UI thread and hands them to the game thread, scaled from
 * the view's size to the framebuffer's.
 */
class AndroidInput implements Input, View.OnTouchListener {
    private final int width;
    private final int height;
    private final List<TouchEvent> events = new ArrayList<>();

    AndroidInput(View view, int width, int height) {
        this.width = width;
        this.height = height;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        TouchEvent event = new TouchEvent();
        // MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_MOVE are 0, 1 and 2, the types of TouchEvent.
        event.type = motionEvent.getActionMasked();
        event.x = (int) (motionEvent.getX() * width / view.getWidth());
        event.y = (int) (motionEvent.getY() * height / view.getHeight());
        synchronized (events) {
            events.add(event);
        }
        return true;
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        synchronized (events) {
            List<TouchEvent> taken = new ArrayList<>(events);
            events.clear();
            return taken;
        }
    }
}
