package com.drarano.frameworkcampfire;

import android.graphics.Paint;

/**
 * Loads images from the assets and draws into the game's framebuffer.
 */
public interface Graphics {
    enum ImageFormat {
        RGB565
    }

    Image newImage(String fileName, ImageFormat format);

    void drawImage(Image image, int x, int y);

    void drawString(String text, int x, int y, Paint paint);
}
