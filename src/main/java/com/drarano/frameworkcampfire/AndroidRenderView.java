package com.drarano.frameworkcampfire;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The game's view and its game loop: every frame the current screen is updated and painted into
 * the framebuffer, which is shown scaled on the view whenever the view has a surface.
 */
class AndroidRenderView extends SurfaceView implements Runnable {
    private final AndroidGame game;
    private final Bitmap frameBuffer;
    Thread renderThread;
    private volatile boolean running;

    AndroidRenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.frameBuffer = frameBuffer;
    }

    void resume() {
        running = true;
        renderThread = new Thread(this, "game loop");
        renderThread.start();
    }

    void pause() {
        running = false;
        while (true) {
            try {
                renderThread.join();
                return;
            } catch (InterruptedException e) {
                // join again: the loop must have ended before the screen pauses
            }
        }
    }

    @Override
    public void run() {
        SurfaceHolder holder = getHolder();
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            long now = System.nanoTime();
            float deltaTime = (now - startTime) / 1000000000f;
            startTime = now;

            game.screen.update(deltaTime);
            game.screen.paint(deltaTime);

            if (holder.getSurface() == null || !holder.getSurface().isValid()) {
                continue;
            }
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                canvas.getClipBounds(dstRect);
                canvas.drawBitmap(frameBuffer, null, dstRect, null);
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
