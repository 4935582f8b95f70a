/*
 * Taps reach the menu through Activity.dispatchTouchEvent, and then one update and paint run by
 * hand. The tests read back Settings, MainMenuScreen's statics, the players' shadow states and the
 * framebuffer's pixels. Pixel checks compare a region against a bitmap with a per-channel
 * tolerance, or look for near-white text. The tap points fall on the menu's bottom row of
 * controls: the music toggle, the volume slots, previous, pause/play and next.
 */
package com.drarano.frameworkcampfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.drarano.campfire.Assets;
import com.drarano.campfire.MainMenuScreen;
import com.drarano.campfire.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.io.OutputStream;

/**
 * The menu and the settings through the launched game: touches go to the real view, and each frame runs the
 * loop's update and paint on the test's thread, with the loop itself stopped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {
    private AndroidGame game;

    @Before
    public void launch() throws Exception {
        game = Play.launch().get();
        // Joining the loop in setup leaves game.screen touched only by the test thread, so each
        // frame runs only when a test calls tapThenFrame.
        game.renderView.pause();
    }

    private void tapThenFrame(int x, int y) {
        // The tap only queues a down and an up in AndroidInput. update drains and handles them,
        // and paint then draws the result, with deltaTime 0.
        Play.tap(game, x, y);
        game.screen.update(0);
        game.screen.paint(0);
    }

    /** The screen at x, y shows the bitmap, but for the rounding of the framebuffer's 16-bit colour. */
    private boolean shows(Bitmap expected, int x, int y) {
        int width = expected.getWidth();
        int height = expected.getHeight();
        int[] wanted = new int[width * height];
        int[] shown = new int[width * height];
        expected.getPixels(wanted, 0, width, 0, 0, width, height);
        // With stride width, the width x height block at x,y lands in the same layout as wanted,
        // so index i is the same pixel in both. A block that reaches past the framebuffer's edge
        // makes getPixels throw.
        game.graphics.frameBuffer.getPixels(shown, 0, width, x, y, width, height);
        for (int i = 0; i < wanted.length; i++) {
            // Shifts 0, 8 and 16 check blue, green and red and skip alpha. RGB_565 keeps only 5 or
            // 6 bits per colour, steps of 8 or 4, so a difference up to 8 counts as equal.
            for (int shift = 0; shift < 24; shift += 8) {
                if (Math.abs((wanted[i] >> shift & 0xff) - (shown[i] >> shift & 0xff)) > 8) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean shows(Image image, int x, int y) {
        return shows(((AndroidImage) image).bitmap, x, y);
    }

    private boolean showsFlame(int frame) {
        // The crop keeps the top 800x400 of the frame and leaves out the rows from 412 down, where
        // the controls are drawn over the flame.
        return shows(Bitmap.createBitmap(((AndroidImage) Assets.flameIs[frame]).bitmap, 0, 0, AndroidGame.WIDTH, 400), 0, 0);
    }

    private boolean showsTrackName() {
        // Any pixel in the 175x20 box at 330,385 with all three channels above 200 counts as the
        // track name's near-white text.
        Bitmap name = Bitmap.createBitmap(game.graphics.frameBuffer, 330, 385, 175, 20);
        for (int x = 0; x < name.getWidth(); x++) {
            for (int y = 0; y < name.getHeight(); y++) {
                int pixel = name.getPixel(x, y);
                if (Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) > 200) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void eachPaintDrawsTheNextFlameFrameAndWrapsAfter119() {
        // Each frame advances drawFrame and shows that flame frame, so from 118 the first tap
        // gives 119 and the second wraps to 0. 700,100 lies above the control row.
        MainMenuScreen.drawFrame = 118;
        tapThenFrame(700, 100);
        assertEquals(119, MainMenuScreen.drawFrame);
        assertTrue(showsFlame(119));
        tapThenFrame(700, 100);
        assertEquals(0, MainMenuScreen.drawFrame);
        assertTrue(showsFlame(0));
    }

    @Test
    public void toggleInsideFlipsMusicAndTheScreenShowsTheControlsOnlyWithMusicOn() {
        // The toggle spans x 15 to 63 on row 445. The taps at 15, 40 and 63 flip musicOn, and the
        // tap at 64 changes nothing.
        tapThenFrame(15, 445);
        assertEquals(0, Settings.musicOn);
        assertTrue(shows(Assets.soundOffGame, 15, 420));
        assertFalse(shows(Assets.pauseMusic, 395, 420));
        assertFalse(showsTrackName());

        // With music on, the bar also shows previous, pause, next and the track name. With music
        // off it shows only the toggle's off image.
        tapThenFrame(40, 445);
        assertEquals(1, Settings.musicOn);
        assertTrue(shows(Assets.soundOnGame, 15, 420));
        assertTrue(shows(Assets.prevTrack, 345, 420));
        assertTrue(shows(Assets.pauseMusic, 395, 420));
        assertTrue(shows(Assets.nextTrack, 445, 420));
        assertTrue(showsTrackName());

        tapThenFrame(64, 445);
        assertEquals(1, Settings.musicOn);
        tapThenFrame(63, 445);
        assertEquals(0, Settings.musicOn);
    }

    @Test
    public void pausePlayPausesThenPlaysTheCurrentTrack() {
        Settings.musicOn = 1;
        // The first tap at 420,445 pauses track 0, and the button then shows play. The second tap
        // starts the same player again.
        tapThenFrame(420, 445);
        assertEquals(State.PAUSED, shadowOf(Play.player(0)).getState());
        assertTrue(shows(Assets.playMusic, 395, 420));
        tapThenFrame(420, 445);
        assertEquals(State.STARTED, shadowOf(Play.player(0)).getState());
        assertTrue(shows(Assets.pauseMusic, 395, 420));
    }

    @Test
    public void previousAndNextStopTheTrackAndPlayTheNeighbourAtTheCurrentVolume() {
        Settings.musicOn = 1;
        // 130 is the middle of volume slot 3 (118 to 142), so the tracks started below should play
        // at 0.3.
        tapThenFrame(130, 430);
        // Previous on track 0 leaves mc at 0 and track 0 playing, with no wrap to the last track.
        tapThenFrame(370, 445);
        assertEquals(0, MainMenuScreen.mc);
        assertTrue(Play.player(0).isPlaying());

        // Pausing first shows that next still stops the old player and plays the neighbour.
        tapThenFrame(420, 445);
        tapThenFrame(470, 445);
        assertEquals(1, MainMenuScreen.mc);
        assertEquals(State.STOPPED, shadowOf(Play.player(0)).getState());
        assertTrue(Play.player(1).isPlaying());
        assertEquals(0.3f, shadowOf(Play.player(1)).getLeftVolume(), 0.001f);

        tapThenFrame(370, 445);
        assertEquals(0, MainMenuScreen.mc);
        assertEquals(State.STOPPED, shadowOf(Play.player(1)).getState());
        assertTrue(Play.player(0).isPlaying());

        // Next from 12 leaves mc at 12, the upper end this test holds.
        MainMenuScreen.mc = 12;
        tapThenFrame(470, 445);
        assertEquals(12, MainMenuScreen.mc);
    }

    @Test
    public void eachVolumeSlotSetsItsLevelAndTheTracksVolumeAndTheBarShowsIt() throws Exception {
        Settings.musicOn = 1;
        // One plain frame first, so the bar starts out showing volume8.
        tapThenFrame(700, 100);
        assertTrue(shows(Assets.volume8, 70, 412));
        for (int level = 1; level <= 10; level++) {
            // The slot for level n starts at x 68 + 25(n - 1) and is 25 wide. The tap hits its
            // middle: 80 for level 1, 305 for level 10.
            tapThenFrame(68 + 25 * (level - 1) + 12, 430);
            assertEquals(level, Settings.currentLevel);
            // Level n sets the track to n/10 on both channels, such as 0.7 for level 7.
            assertEquals(level / 10f, shadowOf(Play.player(0)).getLeftVolume(), 0.001f);
            // Reflection reads the field Assets.volumeN for the expected bar image.
            assertTrue(shows((Image) Assets.class.getField("volume" + level).get(null), 70, 412));
        }
    }

    @Test
    public void settingsSavedAreLoadedBackAndAShortFileKeepsTheRest() throws Exception {
        Settings.musicOn = 1;
        Settings.soundOn = 0;
        Settings.highScorePipes = 42;
        Settings.currentLevelPipes = 7;
        Settings.save(game.getFileIO());
        // Setting all four to 9 means load must restore every value from the file.
        Settings.musicOn = Settings.soundOn = Settings.highScorePipes = Settings.currentLevelPipes = 9;
        Settings.load(game.getFileIO());
        assertEquals(1, Settings.musicOn);
        assertEquals(0, Settings.soundOn);
        assertEquals(42, Settings.highScorePipes);
        assertEquals(7, Settings.currentLevelPipes);

        // A two-line file sets only musicOn and soundOn. load keeps the in-memory 42 and 7 for the
        // two missing lines.
        try (OutputStream out = game.getFileIO().writeFile("pipes.savedata")) {
            out.write("0\n1\n".getBytes());
        }
        Settings.load(game.getFileIO());
        assertEquals(0, Settings.musicOn);
        assertEquals(1, Settings.soundOn);
        assertEquals(42, Settings.highScorePipes);
        assertEquals(7, Settings.currentLevelPipes);
    }
}
