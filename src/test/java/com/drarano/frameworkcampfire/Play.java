package com.drarano.frameworkcampfire;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.drarano.campfire.Assets;
import com.drarano.campfire.MainMenuScreen;
import com.drarano.campfire.SampleGame;
import com.drarano.campfire.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The program's start: Robolectric plays the Android device. It launches SampleGame on an 800x480
 * landscape screen and performs the steps of -Dplay in order: "X,Y" taps that screen point,
 * "pause" sends the app to the background and back, "back" presses the Back key. Then it writes
 * the screen to target/screen.png and prints the music that plays and whether the process ended.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Play {
    /** Asset names of the music by their start offset in the APK, to tell which asset a player plays. */
    static final Map<Long, String> MUSIC_AT = new HashMap<>();
    static final List<MediaPlayer> PLAYERS = new ArrayList<>();

    /**
     * Gives MediaPlayer the media info that a device's decoder gives and its strictness, launches SampleGame and
     * waits for the menu. The game's statics start again from their first values.
     */
    static ActivityController<SampleGame> launch() throws IOException {
        Settings.soundOn = 1;
        Settings.musicOn = 0;
        Settings.highScorePipes = 0;
        Settings.currentLevelPipes = 1;
        Settings.currentLevel = 0;
        MainMenuScreen.drawFrame = 0;
        MainMenuScreen.musicPaused = 0;
        MainMenuScreen.mc = 0;

        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        for (String name : assets.list("xmasmp3")) {
            try (AssetFileDescriptor descriptor = assets.openFd("xmasmp3/" + name)) {
                MUSIC_AT.put(descriptor.getStartOffset(), "xmasmp3/" + name);
            }
        }
        DataSource.setFileDescriptorTransform((descriptor, offset) -> MUSIC_AT.get(offset));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        PLAYERS.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // A device's player refuses a call in the wrong state, such as start() after stop().
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
            PLAYERS.add(player);
        });

        ActivityController<SampleGame> controller = Robolectric.buildActivity(SampleGame.class).setup();
        waitFor(() -> ((AndroidGame) controller.get()).screen instanceof MainMenuScreen);
        return controller;
    }

    /** The player of track i of the menu. */
    static MediaPlayer player(int track) {
        return ((AndroidMusic) Assets.themeIs[track]).mediaPlayer;
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            SystemClock.sleep(5);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A finger put down and lifted at a screen point. */
    static void tap(Activity activity, int x, int y) {
        long time = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void run() throws Exception {
        ActivityController<SampleGame> controller = launch();
        AndroidGame game = controller.get();
        for (String step : System.getProperty("play", "").trim().split("\\s+")) {
            if (step.equals("pause")) {
                controller.pause().stop().restart().resume();
            } else if (step.equals("back")) {
                pressBack(game);
            } else if (!step.isEmpty()) {
                String[] point = step.split(",");
                tap(game, Integer.parseInt(point[0]), Integer.parseInt(point[1]));
            }
            shadowOf(game.getMainLooper()).idle();
            Thread.sleep(500);
        }
        for (MediaPlayer player : PLAYERS) {
            ShadowMediaPlayer shadow = shadowOf(player);
            if (player.isPlaying()) {
                String name = MUSIC_AT.values().stream()
                        .filter(music -> DataSource.toDataSource(music).equals(shadow.getDataSource()))
                        .findFirst().orElse("?");
                System.out.println("playing: " + name + " at volume " + shadow.getLeftVolume());
            }
        }
        controller.pause();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            game.graphics.frameBuffer.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
        System.out.println("process ended: " + ShadowProcess.wasKilled(Process.myPid()));
    }
}
