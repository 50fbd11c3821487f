/*
 * Loads the game's sprites, mostly from one texture atlas and a few from standalone images, and
 * exposes each as a public region. Beyond plain lookup, it picks random balloon and cloud regions
 * using the shared Constants.rnd, and maps integer codes to explosion and title-balloon regions.
 * All regions are filled in the constructor, so an instance is usable as soon as it is built, and
 * dispose releases the atlas and the textures behind every region.
 */
package com.talsavex.globos.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

public class TextureController implements Disposable {

    private final TextureAtlas atlas;

    /**
     * Codes accepted by getExplosionTexture. Because they are final ints with constant
     * initializers, they are compile-time constants, which lets them serve as case labels.
     */
    public final int EXPLOSION_NORMAL_TYPE = 0;
    public final int EXPLOSION_OVNI_TYPE = 1;
    public final int EXPLOSION_ATOMIC_TYPE = 2;

    /**
     * Codes accepted by getBalloonInit, one for each title-screen balloon.
     */
    public final int BALLON_CLASSIC = 0;
    public final int BALLON_KIDS = 1;
    public final int BALLON_RULES = 2;



    //Globos
    public TextureRegion GLOBO_ROJO;
    public TextureRegion EXPLOSION;
    public TextureRegion EXPLOSION_OVNI;
    public TextureRegion EXPLOSION_RADIO;
    //End Game
    public TextureRegion GAME_OVER;
    public TextureRegion GLOBO_AMARILLO;
    public TextureRegion GLOBO_AMARILLO_PORTADA;
    public TextureRegion GLOBO_AMARILLO_RADIOACTIVO;
    public TextureRegion GLOBO_AZUL;
    public TextureRegion GLOBO_AZUL_PORTADA;
    public TextureRegion GLOBO_CORAZON;
    public TextureRegion GLOBO_VIOLETA;
    public TextureRegion GLOBO_ROJO_PORTADA;

    //nubes
    public TextureRegion NUBES_1;
    public TextureRegion NUBES_2;
    public TextureRegion NUBES_3;
    public TextureRegion NUBES_4;
    public TextureRegion NUBES_5;
    public TextureRegion NUBES_6;

    public TextureRegion OVNI;

    public TextureRegion TITLE;

    public TextureRegion G;
    public TextureRegion BACK;
    public TextureRegion ACHIV;
    public TextureRegion RANK;

    /**
     * Builds everything eagerly, and the atlas must load before any getTexture call because each
     * call reads from it.
     */
    public TextureController() {
        // Every region loaded through getTexture below comes from this atlas.
        atlas = new TextureAtlas("images/imagenes.atlas");

        GLOBO_ROJO = getTexture("globorojo");
        EXPLOSION = getTexture("explosion");
        EXPLOSION_OVNI = getTexture("explosionovni");
        EXPLOSION_RADIO = getTexture("explosionradio");
        GAME_OVER = getTexture("gameover");
        GLOBO_AMARILLO = getTexture("globoamarillo");
        GLOBO_AMARILLO_PORTADA = getTexture("globoamarilloportada");
        GLOBO_AMARILLO_RADIOACTIVO = getTexture("globoamarilloradioactivo");
        GLOBO_AZUL = getTexture("globoazul");
        GLOBO_AZUL_PORTADA = getTexture("globoazulportada");
        GLOBO_CORAZON = getTexture("globocorazon");
        GLOBO_VIOLETA = getTexture("globovioleta");
        GLOBO_ROJO_PORTADA = getTexture("globorojoportada");

        NUBES_1 = getTexture("nubes1");
        NUBES_2 = getTexture("nubes2");
        NUBES_3 = getTexture("nubes3");
        NUBES_4 = getTexture("nubes4");
        NUBES_5 = getTexture("nubes5");
        NUBES_6 = getTexture("nubes6");

        OVNI = getTexture("ovni");


        // These five images sit outside the atlas, each in its own Texture.
        TITLE = new TextureRegion(new Texture("images/title.png"));

        G = new TextureRegion(new Texture("images/google_plus.png"));
        BACK = new TextureRegion(new Texture("images/back.png"));
        ACHIV = new TextureRegion(new Texture("images/achiv.png"));
        RANK = new TextureRegion(new Texture("images/rank.png"));
    }

    private TextureRegion getTexture(String name) {
        // findRegion returns null for a name the atlas lacks, so a misspelled name only shows up
        // later, when the region is used.
        return atlas.findRegion(name);
    }

    @Override
    public void dispose() {
        atlas.dispose();

        GLOBO_ROJO.getTexture().dispose();
        EXPLOSION.getTexture().dispose();
        EXPLOSION_OVNI.getTexture().dispose();
        EXPLOSION_RADIO.getTexture().dispose();
        GAME_OVER.getTexture().dispose();
        GLOBO_AMARILLO.getTexture().dispose();
        GLOBO_AMARILLO_PORTADA.getTexture().dispose();
        GLOBO_AMARILLO_RADIOACTIVO.getTexture().dispose();
        GLOBO_AZUL.getTexture().dispose();
        GLOBO_AZUL_PORTADA.getTexture().dispose();
        GLOBO_CORAZON.getTexture().dispose();
        GLOBO_VIOLETA.getTexture().dispose();
        GLOBO_ROJO_PORTADA.getTexture().dispose();

        NUBES_1.getTexture().dispose();
        NUBES_2.getTexture().dispose();
        NUBES_3.getTexture().dispose();
        NUBES_4.getTexture().dispose();
        NUBES_5.getTexture().dispose();
        NUBES_6.getTexture().dispose();

        OVNI.getTexture().dispose();

        TITLE.getTexture().dispose();

        G.getTexture().dispose();
        BACK.getTexture().dispose();
        ACHIV.getTexture().dispose();
        RANK.getTexture().dispose();
    }

    /**
     * Weighted pick over the eleven equal outcomes of nextInt(11). Yellow and red each take three
     * (3/11), and blue and violet take two each (2/11). The last outcome splits by coin toss
     * between the heart and the radioactive yellow balloon, at 1/22 each. The default branch is
     * never reached, since nextInt(11) stays within 0 to 10.
     */
    public TextureRegion getRandomBallonTexture() {
        TextureRegion ret;
        switch (Constants.rnd.nextInt(11)) {
            case 0:
                ret = GLOBO_AMARILLO;
                break;
            case 1:
                ret = GLOBO_ROJO;
                break;
            case 2:
                ret = GLOBO_ROJO;
                break;
            case 3:
                ret = GLOBO_AMARILLO;
                break;
            case 4:
                ret = GLOBO_AMARILLO;
                break;
            case 5:
                ret = GLOBO_AZUL;
                break;
            case 6:
                ret = GLOBO_AZUL;
                break;
            case 7:
                ret = GLOBO_VIOLETA;
                break;
            case 8:
                ret = GLOBO_VIOLETA;
                break;
            case 9:
                ret = GLOBO_ROJO;
                break;
            case 10:
                ret = Constants.rnd.nextBoolean() ? GLOBO_CORAZON : GLOBO_AMARILLO_RADIOACTIVO;
                break;
            default:
                ret = GLOBO_AMARILLO;
                break;
        }
        return ret;
    }

    public TextureRegion getRandomCloudTexture() {
        TextureRegion ret;
        // Each of the six clouds is picked with chance 1/6, and the default cannot occur.
        switch (Constants.rnd.nextInt(6)) {
            case 0:
                ret = NUBES_1;
                break;
            case 1:
                ret = NUBES_2;
                break;
            case 2:
                ret = NUBES_3;
                break;
            case 3:
                ret = NUBES_4;
                break;
            case 4:
                ret = NUBES_5;
                break;
            case 5:
                ret = NUBES_6;
                break;
            default:
                ret = NUBES_1;
        }
        return ret;
    }


    /**
     * Maps a code from the EXPLOSION_*_TYPE fields to its region. Any other value, such as 5 or
     * -1, falls back to the normal explosion.
     */
    public TextureRegion getExplosionTexture(int type) {
        TextureRegion ret;
        switch (type) {
            case EXPLOSION_NORMAL_TYPE:
                ret = EXPLOSION;
                break;
            case EXPLOSION_OVNI_TYPE:
                ret = EXPLOSION_OVNI;
                break;
            case EXPLOSION_ATOMIC_TYPE:
                ret = EXPLOSION_RADIO;
                break;
            default:
                ret = EXPLOSION;
        }
        return ret;
    }

    /**
     * Maps a BALLON_* code to its title-screen balloon; for example, 1 gives the blue one. Unlike
     * getExplosionTexture there is no fallback: any other code returns null, so callers must pass
     * 0, 1 or 2 or check the result.
     */
    public TextureRegion getBalloonInit(int choose) {
        TextureRegion ret;
        switch (choose) {
            case BALLON_CLASSIC:
                ret = GLOBO_ROJO_PORTADA;
                break;
            case BALLON_KIDS:
                ret = GLOBO_AZUL_PORTADA;
                break;
            case BALLON_RULES:
                ret = GLOBO_AMARILLO_PORTADA;
                break;
            default:
                ret = null;
        }
        return ret;
    }
}
