/*
 * Decodes asset images into 16-bit bitmaps and draws bitmaps and text through one Canvas bound to
 * the shared framebuffer. Every draw lands in the bitmap that the render loop later scales onto
 * the view, so coordinates are framebuffer pixels in the game's 800x480.
 */
package com.drarano.frameworkcampfire;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images from the assets and draws into the framebuffer.
 */
class AndroidGraphics implements Graphics {
    private final AssetManager assets;
    final Bitmap frameBuffer;
    private final Canvas canvas;

    AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.frameBuffer = frameBuffer;
        // The canvas is made once and reused, and drawing through it writes straight into
        // frameBuffer.
        this.canvas = new Canvas(frameBuffer);
    }

    @Override
    public Image newImage(String fileName, ImageFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Asks the decoder for RGB_565, the framebuffer's own format.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap;
        try (InputStream in = assets.open(fileName)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load image '" + fileName + "' from the assets", e);
        }
        // decodeStream returns null instead of throwing when the bytes aren't a readable image, so
        // that case gets its own error.
        if (bitmap == null) {
            throw new RuntimeException("Couldn't decode image '" + fileName + "' from the assets");
        }
        return new AndroidImage(bitmap);
    }

    @Override
    public void drawImage(Image image, int x, int y) {
        // The cast fails with ClassCastException for any Image that newImage didn't make.
        canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
    }

    @Override
    public void drawString(String text, int x, int y, Paint paint) {
        // As with Canvas.drawText, y is the text's baseline, not its top.
        canvas.drawText(text, x, y, paint);
    }
}
