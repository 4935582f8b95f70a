/*
 * Holds the program's media as static fields that every screen reads: images such as the
 * volume-bar steps and flame frames, and Music handles for the menu tracks and gameplay. load
 * fills only the music fields, from a fixed list of 13 track paths, while LoadingScreen.update
 * assigns the images. MainMenuScreen plays, pauses and switches entries of themeIs, so load must
 * run before that screen touches any track.
 */
package com.drarano.campfire;

import com.drarano.frameworkcampfire.Image;
import com.drarano.frameworkcampfire.Music;
import com.drarano.frameworkcampfire.Sound;

import java.util.Random;

public class Assets {
    public static Image splash;
    public static Image soundOnGame;
    public static Image soundOffGame;

    /**
     * Sized for 300 frames, but LoadingScreen fills only indexes 0 to 119 and MainMenuScreen
     * cycles through those same 120.
     */
    public static Image flameIs[] = new Image[300];

    
    // Menu Music
    public static Music theme;
    /**
     * Has room for 14 tracks; load fills indexes 0 to 12, one per path in musicChoices, matching
     * the range MainMenuScreen.mc keeps.
     */
    public static Music[] themeIs = new Music [14];

    // Volume Controls
    public static Image nextTrack;
    public static Image prevTrack;
    public static Image pauseMusic;
    public static Image playMusic;
    public static Image volume1;
    public static Image volume2;
    public static Image volume3;
    public static Image volume4;
    public static Image volume5;
    public static Image volume6;
    public static Image volume7;
    public static Image volume8;
    public static Image volume9;
    public static Image volume10;

    // Game Music
    public static Music gameplay;

    //sound effects
    public static Sound wrenchSound;
    public int mc = 0;
    public static void load(SampleGame sampleGame) {
        // Menu Background Music
        String[] musicChoices = new String[13];
        musicChoices[0] = "xmasmp3/angels-we-have-heard.mp3";
        musicChoices[1] = "xmasmp3/auld-lang-syne-piano.mp3";
        musicChoices[2] = "xmasmp3/ave-maria.mp3";
        musicChoices[3] = "xmasmp3/bethlem-jazz.mp3";
        musicChoices[4] = "xmasmp3/carol-of-the-bells.mp3";
        musicChoices[5] = "xmasmp3/come-from-stars.mp3";
        musicChoices[6] = "xmasmp3/ding-dong-merrily.mp3";
        musicChoices[7] = "xmasmp3/first-noel-piano.mp3";
        musicChoices[8] = "xmasmp3/jingle-bell-piano.mp3";
        musicChoices[9] = "xmasmp3/joy-to-the-world.mp3";
        musicChoices[10] = "xmasmp3/o-christmas-tree.mp3";
        musicChoices[11] = "xmasmp3/o-holy-night.mp3";
        musicChoices[12] = "xmasmp3/we-wish-you-a-merry-christmas.mp3";

        Random randomGenerator = new Random();
        // nextInt(12) returns 0 through 11, so theme is one of the first twelve paths.
        int mc = randomGenerator.nextInt(12);

        theme = sampleGame.getAudio().createMusic(musicChoices[mc]);
        theme.setLooping(true);
        theme.setVolume(0.7f);
        theme.stop();




        for( int i = 0; i < 13; i++) {
            themeIs[i] = sampleGame.getAudio().createMusic(musicChoices[i]);

        }

        gameplay = sampleGame.getAudio().createMusic("xmasmp3/angels-we-have-heard.mp3");
        gameplay.setLooping(true);
        gameplay.setVolume(0.7f);
        gameplay.pause();
    }
}
