package com.drarano.frameworkcampfire;

import android.graphics.Bitmap;

/**
 * An image decoded into a Bitmap.
 */
class AndroidImage implements Image {
    final Bitmap bitmap;

    AndroidImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
