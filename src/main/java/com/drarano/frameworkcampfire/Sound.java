package com.drarano.frameworkcampfire;

/**
 * A sound effect.
 */
public interface Sound {
}
