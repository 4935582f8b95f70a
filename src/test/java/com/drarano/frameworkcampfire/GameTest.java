/*
 * Robolectric tests that launch SampleGame through Play and then check start-up, pause and resume,
 * a missing image and the Back key. They run against the real Activity, loop thread and shadowed
 * players. After each test the game loop thread is joined, so it can't keep painting into the next
 * test.
 */
package com.drarano.frameworkcampfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Process;

import com.drarano.campfire.Assets;
import com.drarano.campfire.MainMenuScreen;
import com.drarano.campfire.SampleGame;
import com.drarano.campfire.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameTest {
    private ActivityController<SampleGame> controller;

    /**
     * Each test sets controller before this runs, and the join returns at once if pause already
     * ended the loop.
     */
    @After
    public void stopLoop() {
        ((AndroidGame) controller.get()).renderView.pause();
    }

    @Test
    public void startReadsSettingsLoadsEveryImageAndPlaysFirstTrackOnTheMenu() throws Exception {
        // Written before launch, so the Settings.load in getInitScreen reads these lines: musicOn
        // 1, soundOn 0, highScorePipes 5, currentLevelPipes 2.
        try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput("pipes.savedata", Context.MODE_PRIVATE)) {
            out.write("1\n0\n5\n2\n".getBytes());
        }
        controller = Play.launch();
        // Launch resets drawFrame to 0 and each menu paint advances it, so this waits for the
        // first painted menu frame.
        Play.waitFor(() -> MainMenuScreen.drawFrame > 0);

        assertEquals(1, Settings.musicOn);
        assertEquals(0, Settings.soundOn);
        assertEquals(5, Settings.highScorePipes);
        assertEquals(2, Settings.currentLevelPipes);
        for (Object image : new Object[] {Assets.splash, Assets.soundOnGame, Assets.soundOffGame,
                Assets.pauseMusic, Assets.playMusic, Assets.prevTrack, Assets.nextTrack,
                Assets.volume1, Assets.volume5, Assets.volume10}) {
            assertNotNull(image);
        }
        // The flame animation has 120 frames, indexes 0 to 119, the range MenuTest sees it wrap
        // in.
        for (int i = 0; i < 120; i++) {
            assertNotNull(Assets.flameIs[i]);
        }
        // With music on, the menu starts track 0 and leaves track 1 idle.
        assertTrue(Play.player(0).isPlaying());
        assertFalse(Play.player(1).isPlaying());
    }

    @Test
    public void pauseStopsTheLoopAndTheTrackAndSavesAndResumePlaysItAgain() throws Exception {
        controller = Play.launch();
        AndroidGame game = controller.get();
        // Set after launch, so the save on pause writes 1 as the first line whatever the loaded
        // file held.
        Settings.musicOn = 1;

        // Through SampleGame.onPause this joins the loop, pauses the screen and then saves the
        // settings.
        controller.pause();
        assertFalse(game.renderView.renderThread.isAlive());
        assertFalse(Play.player(0).isPlaying());
        try (BufferedReader in = new BufferedReader(new InputStreamReader(game.getFileIO().readFile("pipes.savedata")))) {
            assertEquals("1", in.readLine());
        }
        // onResume resumes the screen before it starts a new loop thread, and the screen's resume
        // plays the track again.
        controller.resume();
        assertTrue(game.renderView.renderThread.isAlive());
        assertTrue(Play.player(0).isPlaying());
    }

    @Test
    public void aMissingImageFailsWithItsName() throws Exception {
        controller = Play.launch();
        try {
            // assets.open throws IOException, and newImage rethrows it with the file name in the
            // message.
            controller.get().getGraphics().newImage("missing.png", Graphics.ImageFormat.RGB565);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("missing.png"));
        }
    }

    @Test
    public void backEndsTheProcess() throws Exception {
        controller = Play.launch();
        // onKeyDown passes Back to the screen's backButton. ShadowProcess records the kill instead
        // of ending the JVM.
        Play.pressBack(controller.get());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
