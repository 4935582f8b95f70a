package com.drarano.campfire;

/**
 * An animation; the menu declares one and calls nothing on it.
 */
public class Animation {
}
