/*
 * Game-wide values: the screen size and scale factors derived from it, timing and scoring numbers,
 * and one shared Random.
 */
package com.talsavex.globos.utils;

import com.badlogic.gdx.Gdx;

import java.util.Random;

public class Constants {

    /**
     * Read once when the class loads, so the class must not be touched before libGDX has set up
     * its graphics.
     */
    public static final float WIDTH = Gdx.graphics.getWidth();
    public static final float HEIGHT = Gdx.graphics.getHeight();
    public static volatile float DIFFICULTY = 0.15f;
    public static final int GENERATE_BALLONS_FACTOR = 50;
    public static final float EXPLOSION_TIME = 0.15f;
    public static final float EXPLOSION_TIME_OVNI = 0.5f;
    public static final float EXPLOSION_TIME_NUKE = 1f;
    public static final int OVNI_POINTS = 100;

    //Con estos factores podemos adptar todo al tamaño de pantalla
    public final static float VERTICAL_FACTOR = HEIGHT / 1920f;
    /**
     * A 540-pixel-wide screen gives 0.5 here, so a size laid out for 1080 is halved.
     */
    public final static float HORIZONTAL_FACTOR = WIDTH / 1080f;

    public static final int VIBRATE_TIME = 100;

    public static Random rnd = new Random();

}
