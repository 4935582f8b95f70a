/*
 * Keeps settings and pipe scores as static ints shared across the app. save and load store them as
 * four newline-separated numbers in "pipes.savedata", in the order musicOn, soundOn,
 * highScorePipes, currentLevelPipes, and load must read them in the same order save writes them.
 * Both methods swallow I/O and number errors, so a failed load keeps any values already read and
 * the current values for the rest. currentLevel is not in the file.
 */
package com.drarano.campfire;

import com.drarano.frameworkcampfire.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	public static int soundOn = 1;
    public static int musicOn = 0;
	public static int highScorePipes = 0;
	public static int currentLevelPipes = 1;
    public static int currentLevel = 0;



	/**
	 * Resets currentLevelPipes to 1; files is not read.
	 */
	public static void curval(FileIO files){
		currentLevelPipes = 1;

	}

	public static void save(FileIO files) {
		BufferedWriter out = null;
		try {
            System.out.println("writing music: " +  musicOn);

			out = new BufferedWriter(new OutputStreamWriter(
					files.writeFile("pipes.savedata")));
            out.write(Integer.toString(musicOn));
            out.write("\n");
            out.write(Integer.toString(soundOn));
            out.write("\n");
            out.write(Integer.toString(highScorePipes));
            out.write("\n");
            out.write(Integer.toString(currentLevelPipes));
			out.write("\n");

		} catch (IOException e) {
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}

	public static void load(FileIO files) {
		BufferedReader in = null;
        System.out.println("loading music: " +  musicOn);
        try {
			in = new BufferedReader(new InputStreamReader(
					files.readFile("pipes.savedata")));
            // If a line is missing, readLine returns null and parseInt throws
            // NumberFormatException, which stops reading with the earlier fields already updated.
            musicOn = Integer.parseInt(in.readLine());
            soundOn = Integer.parseInt(in.readLine());
            highScorePipes = Integer.parseInt(in.readLine());
            currentLevelPipes = Integer.parseInt(in.readLine());

		} catch (IOException e) {
		} catch (NumberFormatException e) {
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}

	}

}
