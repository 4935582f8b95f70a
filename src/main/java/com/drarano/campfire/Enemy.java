package com.drarano.campfire;

/**
 * An enemy placed at a centre position.
 */
public class Enemy {
    protected int centerX;
    protected int centerY;

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }
}
