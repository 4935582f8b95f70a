/*
 * Checks that a Heliboy built with 120 and 340 holds them as centerX and centerY.
 */
package com.drarano.campfire;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HeliboyTest {
    @Test
    public void heliboyIsPlacedAtItsPosition() {
        Heliboy heliboy = new Heliboy(120, 340);
        assertEquals(120, heliboy.centerX);
        assertEquals(340, heliboy.centerY);
    }
}
