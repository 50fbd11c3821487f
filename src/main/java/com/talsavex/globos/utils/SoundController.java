/*
 * Loads the game's sound effects once into static fields and plays them on demand: five balloon
 * pops, a radioactive balloon, a UFO and a UFO explosion. loadBalloonSound must run before any
 * play method, since every field is null until then.
 */
package com.talsavex.globos.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;
import java.util.List;

public class SoundController {

    private final static String MUSIC_GLOBO_PATH = "sounds/globo";
    private final static String FORMAT = ".ogg";
    private final static String SOUND_GLOBO_RADIO ="sounds/nuke";
    private final static String SOUND_OVNI="sounds/UFO";
    private final static String SOUND_OVNI_EXPLOSION="sounds/ovni1";
    private static List<Sound> soundList;
    private static Sound radioSound;
    private static Sound ovniSound;
    private static Sound ovniExplosion;



    public static void loadBalloonSound(){
        radioSound = Gdx.audio.newSound(Gdx.files.internal(SOUND_GLOBO_RADIO + FORMAT));
        ovniSound = Gdx.audio.newSound(Gdx.files.internal(SOUND_OVNI + FORMAT));
        ovniExplosion = Gdx.audio.newSound(Gdx.files.internal(SOUND_OVNI_EXPLOSION + FORMAT));
        soundList = new ArrayList<Sound>();
        // Loads the files globo1 to globo5, so the list holds five sounds at indexes 0 to 4.
        for (int i = 1; i < 6; i++) {
            soundList.add(Gdx.audio.newSound(Gdx.files.internal(MUSIC_GLOBO_PATH + i + FORMAT)));
        }
    }

    public static void playBalloonSound(){
        // nextInt(5) yields 0 to 4, so each of the five pops is picked evenly.
        soundList.get(Constants.rnd.nextInt(5)).play();
    }

    public static void playRadioactiveBallon(){
        radioSound.play();
    }

    public static void playOvniExplosion(){
        ovniExplosion.play();
    }

    public static void playOvni(){ovniSound.play();}

}
