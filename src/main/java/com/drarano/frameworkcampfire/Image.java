package com.drarano.frameworkcampfire;

/**
 * An image made by Graphics.newImage, to be drawn with Graphics.drawImage.
 */
public interface Image {
}
