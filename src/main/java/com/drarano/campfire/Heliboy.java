/*
 * Creates an enemy placed at a given center point.
 */
package com.drarano.campfire;

public class Heliboy extends Enemy {

	public Heliboy(int centerX, int centerY) {
		setCenterX(centerX);
		setCenterY(centerY);
	}

}
