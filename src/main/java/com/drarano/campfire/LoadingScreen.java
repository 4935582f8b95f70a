/*
 * Loads every image the menu needs in one update call, starts the first menu track and then
 * replaces itself with MainMenuScreen. The images go into Assets' static fields, where later
 * screens read them. Assets.themeIs must already be filled by Assets.load before this update runs,
 * since it plays entry 0. paint draws only the splash image, which this same update assigns.
 */
package com.drarano.campfire;

import com.drarano.frameworkcampfire.Game;
import com.drarano.frameworkcampfire.Graphics;
import com.drarano.frameworkcampfire.Screen;

public class LoadingScreen extends Screen {

	public LoadingScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		Graphics g = game.getGraphics();
        String framePref = "0000";
        String frameName;

		Assets.splash = g.newImage("splash.jpg", Graphics.ImageFormat.RGB565);
        Assets.soundOnGame = g.newImage("soundOnGame.png", Graphics.ImageFormat.RGB565);
        Assets.soundOffGame = g.newImage("soundOffGame.png", Graphics.ImageFormat.RGB565);

        Assets.pauseMusic = g.newImage("pauseMusic.png", Graphics.ImageFormat.RGB565);
        Assets.nextTrack = g.newImage("nextTrack.png", Graphics.ImageFormat.RGB565);
        Assets.prevTrack = g.newImage("prevTrack.png", Graphics.ImageFormat.RGB565);
        Assets.playMusic = g.newImage("playMusic.png", Graphics.ImageFormat.RGB565);
        Assets.volume1 = g.newImage("volume1.png", Graphics.ImageFormat.RGB565);
        Assets.volume2 = g.newImage("volume2.png", Graphics.ImageFormat.RGB565);
        Assets.volume3 = g.newImage("volume3.png", Graphics.ImageFormat.RGB565);
        Assets.volume4 = g.newImage("volume4.png", Graphics.ImageFormat.RGB565);
        Assets.volume5 = g.newImage("volume5.png", Graphics.ImageFormat.RGB565);
        Assets.volume6 = g.newImage("volume6.png", Graphics.ImageFormat.RGB565);
        Assets.volume7 = g.newImage("volume7.png", Graphics.ImageFormat.RGB565);
        Assets.volume8 = g.newImage("volume8.png", Graphics.ImageFormat.RGB565);
        Assets.volume9 = g.newImage("volume9.png", Graphics.ImageFormat.RGB565);
        Assets.volume10 = g.newImage("volume10.png", Graphics.ImageFormat.RGB565);


        // Frame files are zero-padded to a fixed width
        for( int i = 0; i < 120; i++) {
            if(i >= 10) {
                framePref = "000";
            }

            if(i >= 100) {
                framePref = "00";
            }
            frameName = "frames/Comp 1_" + framePref + i + ".png";
            Assets.flameIs[i] = g.newImage(frameName, Graphics.ImageFormat.RGB565);

        }


        System.out.println("music from file: " + Settings.musicOn);

        // Starts track 0, matching the starting value of MainMenuScreen.mc, so that screen's pause
        // and skip buttons act on the track that is playing.
        Assets.themeIs[0].play();  // Start Main Menu Music

		game.setScreen(new MainMenuScreen(game));


	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.splash, 0, 0);


	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

    @Override
    public void backButton() {
    }


}
