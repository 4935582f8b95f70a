/*
 * Runs the menu. Each frame, paint advances a 120-frame flame animation and, when music is on,
 * draws the music buttons, a volume bar and the current track's name. update turns finished
 * touches into actions: toggling Settings.musicOn, pausing or resuming the current track, stepping
 * mc to the previous or next of the 13 tracks in Assets.themeIs, or setting Settings.currentLevel
 * from 1 to 10, which is applied as a volume of one tenth per step. The static fields mc,
 * musicPaused and drawFrame outlast any one instance of the screen.
 */
package com.drarano.campfire;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.drarano.frameworkcampfire.Game;
import com.drarano.frameworkcampfire.Graphics;
import com.drarano.frameworkcampfire.Image;
import com.drarano.frameworkcampfire.Input;
import com.drarano.frameworkcampfire.Screen;

import java.util.List;

public class MainMenuScreen extends Screen {

    private Animation checks;

    public static boolean pressedYes = false;

    public static int waitingOnConf = 0;

    private Image checkon;
    private Image checkoff;
    private Image musicCheck;
    private Image soundCheck;
    private Image volumeImage;

    /**
     * Index into Assets.flameIs of the frame paint draws; paint advances it once per call and
     * wraps from 119 back to 0.
     */
    public static int drawFrame = 0;
    /**
     * 1 when the user paused the current track with the play/pause button, 0 otherwise; it picks
     * which button image paint draws and whether resume restarts playback.
     */
    public static int musicPaused = 0;
    /**
     * Index of the current track in Assets.themeIs and trackNames. It is static, so it survives a
     * new MainMenuScreen, and the track buttons keep it between 0 and 12.
     */
    public static int mc = 0;
    /**
     * Volume given to a track when it becomes current or when a volume step is tapped; while music
     * is on, paint rewrites it every frame from Settings.currentLevel.
     */
    private float curlevelFloat = 0.1f;

    Paint paint;
    public MainMenuScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		int len = touchEvents.size();
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
					// Only ACTION_UP events are handled, so a tap acts once, when the finger
					// lifts, not on press or drag.
					if (event.type == MotionEvent.ACTION_UP) {

                        // Sound toggle at the spot where paint draws soundOnGame or soundOffGame;
                        // it only flips Settings.musicOn, which changes what paint shows, without
                        // starting or stopping playback.
                        if (inBounds(event, 15, 420, 50, 50)) {
                            if (Settings.musicOn == 1) {
                                Settings.musicOn = 0;
                                System.out.println("music: " + Settings.musicOn);
                            }
                            else {
                                Settings.musicOn = 1;
                                System.out.println("music: " + Settings.musicOn);
                            }

                        }


                        // Play/pause button: play and pause act on themeIs[mc] without changing
                        // mc, and musicPaused records the choice for paint and resume.
                        if (inBounds(event, 395, 420, 50, 50)) {
                            if (musicPaused == 1) {
                                Assets.themeIs[mc].play();
                                musicPaused = 0;
                            }
                            else {
                                Assets.themeIs[mc].pause();
                                musicPaused = 1;

                            }
                        }

                        // Previous track: the mc > 0 check keeps mc from going below 0. The old
                        // track is stopped before mc moves so only one track plays, and the new
                        // one gets the current volume before it starts.
                        if (inBounds(event, 345, 420, 50, 50)) {
                            if(mc > 0) {
                                Assets.themeIs[mc].stop();
                                mc--;
                                Assets.themeIs[mc].setVolume(curlevelFloat);
                                Assets.themeIs[mc].play();
                                musicPaused = 0;
                            }
                        }


                        // Next track: mc < 12 keeps mc within the 13 loaded tracks, so at mc = 12
                        // a tap does nothing.
                        if (inBounds(event, 445, 420, 50, 50)) {
                            if(mc < 12) {

                                Assets.themeIs[mc].stop();
                                mc++;
                                Assets.themeIs[mc].setVolume(curlevelFloat);
                                Assets.themeIs[mc].play();
                                musicPaused = 0;
                            }
                        }


                        // Ten 25-pixel-wide volume steps run from x = 68 to x = 318. Step n sets
                        // Settings.currentLevel to n and the volume to n / 10, applied at once to
                        // the current track; for example, the step at x = 143 gives level 4 and
                        // 0.4.
                        if (inBounds(event, 68, 412, 25, 40)) {
                            Settings.currentLevel = 1;
                            curlevelFloat = 0.1f;
                            Assets.themeIs[mc].setVolume(curlevelFloat);
                        }

                        if (inBounds(event, 93, 412, 25, 40)) {
                            Settings.currentLevel = 2;
                            curlevelFloat = 0.2f;
                            Assets.themeIs[mc].setVolume(curlevelFloat);
                        }

                        if (inBounds(event, 118, 412, 25, 40)) {
                            Settings.currentLevel = 3;
                            curlevelFloat = 0.3f;
                            Assets.themeIs[mc].setVolume(curlevelFloat);
                        }

                        if (inBounds(event, 143, 412, 25, 40)) {
                            Settings.currentLevel = 4;
                            curlevelFloat = 0.4f;
                            Assets.themeIs[mc].setVolume(curlevelFloat);
                        }

                        if (inBounds(event, 168, 412, 25, 40)) {
                            Settings.currentLevel = 5;
                            curlevelFloat = 0.5f;
                            Assets.themeIs[mc].setVolume(curlevelFloat);
                        }

                        if (inBounds(event, 193, 412, 25, 40)) {
                            Settings.currentLevel = 6;
                            curlevelFloat = 0.6f;
                            Assets.themeIs[mc].setVolume(curlevelFloat);
                        }

                        if (inBounds(event, 218, 412, 25, 40)) {
                            Settings.currentLevel = 7;
                            curlevelFloat = 0.7f;
                            Assets.themeIs[mc].setVolume(curlevelFloat);
                        }

                        if (inBounds(event, 243, 412, 25, 40)) {
                            Settings.currentLevel = 8;
                            curlevelFloat = 0.8f;
                            Assets.themeIs[mc].setVolume(curlevelFloat);
                        }

                        if (inBounds(event, 268, 412, 25, 40)) {
                            Settings.currentLevel = 9;
                            curlevelFloat = 0.9f;
                            Assets.themeIs[mc].setVolume(curlevelFloat);
                        }

                        if (inBounds(event, 293, 412, 25, 40)) {
                            Settings.currentLevel = 10;
                            curlevelFloat = 1f;
                            Assets.themeIs[mc].setVolume(curlevelFloat);
                        }

                    }
            }
		}
	}




	/**
	 * True only for points strictly inside the box, with its right and bottom pixels also
	 * excluded: for x = 15 and width = 50, event.x must be 16 to 63.
	 */
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
        drawFrame++;
        if(drawFrame > 119) {
            drawFrame = 0;
        }
        g.drawImage(Assets.flameIs[drawFrame], 0, 0);

        // Names are indexed like Assets.themeIs, so trackNames[mc] names the track that mc
        // selects; the array is rebuilt on every paint call.
        String[] trackNames = new String[13];
        trackNames[0] = "1: Angels We Have Heard";
        trackNames[1] = "2: Auld Lang Syne Piano";
        trackNames[2] = "3: Ave Maria";
        trackNames[3] = "4: Bethlem Jazz";
        trackNames[4] = "5: Carol Of The Bells";
        trackNames[5] = "6: Come From Stars";
        trackNames[6] = "7: Ding Dong Merrily";
        trackNames[7] = "8: First Noel Piano";
        trackNames[8] = "9: Jingle Bell Piano";
        trackNames[9] = "10: Joy To The World";
        trackNames[10] = "11: Oh Christmas Tree";
        trackNames[11] = "12: Oh Holy Night";
        trackNames[12] = "13: We Wish You A Merry Christmas";




        if (Settings.musicOn == 1) {

            g.drawImage(Assets.soundOnGame, 15, 420);
            g.drawImage(Assets.prevTrack, 345, 420);


            if(musicPaused == 0) {
                g.drawImage(Assets.pauseMusic, 395, 420);
            }
            else {
                g.drawImage(Assets.playMusic, 395, 420);
            }

            g.drawImage(Assets.nextTrack, 445, 420);

            // Level 0, the Settings default, and any level outside 1 to 10 fall back to the eighth
            // bar image and 0.8, which the next track change then uses as its volume.
            volumeImage = Assets.volume8;
            curlevelFloat = 0.8f;
            if(Settings.currentLevel == 1) {
                volumeImage = Assets.volume1;
                curlevelFloat = 0.1f;
            }

            if(Settings.currentLevel == 2) {
                volumeImage = Assets.volume2;
                curlevelFloat = 0.2f;
            }

            if(Settings.currentLevel == 3) {
                volumeImage = Assets.volume3;
                curlevelFloat = 0.3f;
            }

            if(Settings.currentLevel == 4) {
                volumeImage = Assets.volume4;
                curlevelFloat = 0.4f;
            }

            if(Settings.currentLevel == 5) {
                volumeImage = Assets.volume5;
                curlevelFloat = 0.5f;
            }

            if(Settings.currentLevel == 6) {
                volumeImage = Assets.volume6;
                curlevelFloat = 0.6f;
            }

            if(Settings.currentLevel == 7) {
                volumeImage = Assets.volume7;
                curlevelFloat = 0.7f;
            }

            if(Settings.currentLevel == 8) {
                volumeImage = Assets.volume8;
                curlevelFloat = 0.8f;
            }

            if(Settings.currentLevel == 9) {
                volumeImage = Assets.volume9;
                curlevelFloat = 0.9f;
            }

            if(Settings.currentLevel == 10) {
                volumeImage = Assets.volume10;
                curlevelFloat = 1f;
            }

            g.drawImage(volumeImage, 70, 412);

            // A new Paint is built every frame; the name is centered on x = 416, above the
            // previous, play/pause and next buttons, which span x = 345 to 495.
            paint = new Paint();
            paint.setTextSize(10);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            g.drawString(trackNames[mc], 416, 400, paint);
        }

        else {
            g.drawImage(Assets.soundOffGame, 15, 420);

        }

	}

	@Override
	public void pause() {
        // Pauses the current track whenever the screen pauses, even if the user had already paused
        // it; resume then checks musicPaused to decide whether to restart it.
        Assets.themeIs[mc].pause();
	}

	@Override
	public void resume() {
        // Plays again the themeIs[mc] that pause() paused, unless the user had paused it.
        if (musicPaused == 0) {
            Assets.themeIs[mc].play();
        }
	}

	@Override
	public void dispose() {

	}

    @Override
    public void backButton() {
        // Back ends the whole app process instead of moving to another screen.
        android.os.Process.killProcess(android.os.Process.myPid());
    }


}
