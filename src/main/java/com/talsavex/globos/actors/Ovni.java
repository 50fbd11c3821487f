/*
 * A UFO is animated from five equal-width frames of the OVNI texture. It waits just outside the
 * left or right edge until move() starts it across at a fixed per-frame velocity. When it leaves
 * the screen, or when it is touched, it returns to a random edge and height and stops. A touch
 * also plays an explosion. Only when isGame is true is the screen cast to GameScreen to add
 * OVNI_POINTS and update the UFO counter.
 */
package com.talsavex.globos.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.talsavex.globos.screens.GameScreen;
import com.talsavex.globos.screens.ScreenCustom;
import com.talsavex.globos.utils.Constants;
import com.talsavex.globos.utils.SoundController;
import com.talsavex.globos.utils.TextureController;

import java.util.Random;

public class Ovni extends Actors implements Disposable {
    private final Animation<TextureRegion> animation;
    private TextureRegion ovni;
    private float duration = 0;
    private boolean move = false;
    private boolean right;
    private ScreenCustom screen;
    private int velocity;
    private float size;
    private Random rnd;
    private final float factorScale;
    private TextureController textureController;
    private final boolean isGame;

    public Ovni(final ScreenCustom screen, float size, TextureController textureController, final boolean isGame) {
        super();
        this.screen = screen;
        this.size = size;
        this.textureController = textureController;
        this.isGame = isGame;
        // Splits the sheet into one row of tiles, each one fifth of the width wide, so fotos[0]
        // holds the frames.
        TextureRegion[][] fotos = this.textureController.OVNI.split(this.textureController.OVNI.getRegionWidth() / 5, this.textureController.OVNI.getRegionHeight());
        TextureRegion[] arrayTexture = new TextureRegion[fotos[0].length];
        for (int i = 0; i < fotos[0].length; i++) {
            arrayTexture[i] = fotos[0][i];
        }
        // Each frame lasts 0.1 s and loops, using the key frame chosen in act.
        animation = new Animation<>(0.1f, arrayTexture);
        setSize(this.textureController.OVNI.getRegionWidth() / 5, this.textureController.OVNI.getRegionHeight());
        rnd = new Random();
        // Unscaled, the UFO is one quarter of the screen width wide, and size then multiplies
        // that.
        factorScale = Constants.WIDTH / (4f * getWidth());
        setScale(factorScale * size);
        right = rnd.nextBoolean();
        // Starts exactly at one edge. The exit check in act uses strict comparisons, so this
        // resting spot does not count as off-screen.
        setPosition(right ? Constants.WIDTH : -getWidth() * factorScale * size, Constants.rnd.nextInt((int) (Constants.HEIGHT - getHeight())));

        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                explosion(x, y, 1);
                // Saves the new side so that the next move() heads inward from it.
                right = resetPosition();
                if (isGame) {
                    ((GameScreen) Ovni.this.screen).updateUfosNumber();
                }
                return true;
            }
        });
    }

    private void explosion(float x, float y, int multiplierScale) {
        SoundController.playOvniExplosion();
        Gdx.input.vibrate(200);
        if (isGame) {
            ((GameScreen) screen).getScore().score += Constants.OVNI_POINTS;
        }
        int _x = (int) (getX() + getScaleX() * x);
        int _y = (int) (getY() + getScaleY() * y);
        Explosion explosion = new Explosion(_x, _y, textureController.EXPLOSION_OVNI_TYPE, multiplierScale, textureController);
        getStage().addActor(explosion);
        explosion.setZIndex(getZIndex());
    }

    private boolean resetPosition() {
        move = false;
        boolean right = rnd.nextBoolean();
        // y is random in [0, HEIGHT − scaled height), so the whole UFO fits vertically.
        setPosition(right ? Constants.WIDTH : -getWidth() * factorScale * size, Constants.rnd.nextInt((int) (Constants.HEIGHT - getHeight() * factorScale * size)));
        return right;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(
                ovni,
                getX(), getY(),
                getOriginX(), getOriginY(),
                getWidth(), getHeight(),
                getScaleX(), getScaleY(),
                getRotation());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        duration += delta;
        // draw uses the frame picked here, so act must run before the first draw.
        ovni = animation.getKeyFrame(duration, true);
        if (move) {
            // Moves by velocity stage units each frame, not scaled by delta.
            setPosition(getX() + velocity, getY());
        }
        // Resets when the UFO is strictly past either edge.
        if (getX() < -getWidth() * factorScale * size || getX() > Constants.WIDTH) {
            this.right = resetPosition();
        }
    }

    public void move(int v) {
        // Calls made while the UFO is already moving are ignored.
        if (!move) {
            SoundController.playOvni();
            // A UFO on the right gets a negative velocity, so it moves left. The compound multiply
            // truncates to int; for example, v = 15 with factor 1.5 gives 22.
            velocity = right ? v * -1 : v;
            velocity *= Constants.HORIZONTAL_FACTOR;
            move = true;
        }
    }

    @Override
    public void dispose() {
    }
}
