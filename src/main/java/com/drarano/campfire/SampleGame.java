package com.drarano.campfire;

import com.drarano.frameworkcampfire.AndroidGame;
import com.drarano.frameworkcampfire.Screen;

/**
 * The game's Activity: reads the settings and makes the music, then starts on the loading screen;
 * the settings are saved whenever the game pauses.
 */
public class SampleGame extends AndroidGame {

    @Override
    protected Screen getInitScreen() {
        Settings.load(getFileIO());
        Assets.load(this);
        return new LoadingScreen(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Settings.save(getFileIO());
    }
}
