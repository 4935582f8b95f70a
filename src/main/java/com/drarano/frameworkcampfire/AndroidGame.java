package com.drarano.frameworkcampfire;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The Activity that runs a game: an 800x480 framebuffer shown on a view, a game loop that updates
 * and paints the current screen while the Activity is resumed, touches, music and files.
 */
public abstract class AndroidGame extends Activity implements Game {
    static final int WIDTH = 800;
    static final int HEIGHT = 480;

    AndroidRenderView renderView;
    AndroidGraphics graphics;
    AndroidInput input;
    AndroidAudio audio;
    AndroidFileIO fileIO;
    volatile Screen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap frameBuffer = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.RGB_565);
        renderView = new AndroidRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        input = new AndroidInput(renderView, WIDTH, HEIGHT);
        audio = new AndroidAudio(getAssets());
        fileIO = new AndroidFileIO(this);
        screen = getInitScreen();
        setContentView(renderView);
    }

    /**
     * The first screen; audio and files are ready when it is asked for.
     */
    protected abstract Screen getInitScreen();

    @Override
    protected void onResume() {
        super.onResume();
        screen.resume();
        renderView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        renderView.pause();
        screen.pause();
        if (isFinishing()) {
            screen.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            screen.backButton();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Input getInput() {
        return input;
    }

    public Audio getAudio() {
        return audio;
    }

    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public void setScreen(Screen screen) {
        this.screen.dispose();
        this.screen = screen;
    }
}
