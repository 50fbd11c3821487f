/*
 * A balloon rises from below the screen and drifts sideways on a sine wave. When it is touched, it
 * changes the Helium and Score actors of its GameScreen (except in kids mode), spawns an
 * Explosion, may launch the Ovni, and is recycled below the screen with a new random texture. A
 * balloon that floats off the top is recycled too, and a non-radioactive one costs 5 helium when
 * it does. Outside kids mode, every recycle makes the balloon faster.
 */
package com.talsavex.globos.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.talsavex.globos.screens.GameScreen;
import com.talsavex.globos.utils.Constants;
import com.talsavex.globos.utils.SoundController;
import com.talsavex.globos.utils.TextureController;

public class Balloon extends Actors implements Disposable {

    public float factorScale;
    public float x;
    public float y;
    @SuppressWarnings("FieldCanBeLocal")
    public float amplitude;
    public float speed;
    public int direction;
    private float size;
    private GameScreen game;
    private TextureRegion ballonTextureRegion;
    private boolean radioactive = false;
    private boolean health = false;
    private TextureController textureController;

    public Balloon(final GameScreen screen, float speed, float amplitude, float size, TextureController textureController) {
        super();
        this.textureController = textureController;
        this.ballonTextureRegion = this.textureController.getRandomBallonTexture();
        this.size = size;
        game = screen;
        radioactive = ballonTextureRegion.equals(this.textureController.GLOBO_AMARILLO_RADIOACTIVO);
        health = ballonTextureRegion.equals(this.textureController.GLOBO_CORAZON);
        setSize(ballonTextureRegion.getRegionWidth(), ballonTextureRegion.getRegionHeight());
        // Scales the texture so that a balloon of size 1 is one fifth of the screen width; for
        // example, WIDTH 500 and a 100 px texture give 500 / 500 = 1.
        factorScale = Constants.WIDTH / (5 * getWidth());
        setScale(size * factorScale, size * factorScale);
        // A random sign that flips the phase of the sine drift, so balloons sway in either
        // direction.
        direction = Constants.rnd.nextBoolean() ? -1 : 1;
        this.amplitude = Constants.HORIZONTAL_FACTOR * amplitude;
        this.speed = Constants.VERTICAL_FACTOR * speed;
        // Must run after factorScale is set, because setInitPosition uses it.
        setInitPosition();

        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float _x, float _y, int pointer, int button) {

                // Kids mode pops balloons with no scoring effects.
                if (!game.isKids()) {
                    if (radioactive) {
                        // A radioactive balloon costs 20 helium, a heart balloon gives 5 helium
                        // and 1 point, and any other balloon gives 1 point.
                        game.getHelium().score -= 20;
                        game.updateNuclearNumber();
                    } else if (health) {
                        game.getHelium().score += 5;
                        game.getScore().score += 1;
                    } else {
                        game.getScore().score += 1;
                    }
                }
                // explosion type 2 for radioactive balloons, 0 otherwise
                explosion(_x, _y, radioactive ? textureController.EXPLOSION_ATOMIC_TYPE : textureController.EXPLOSION_NORMAL_TYPE);
                // nextInt(16) returns a value from 0 to 15, so one touch in 16 sends the Ovni
                // across at speed 10 to 19.
                if (Constants.rnd.nextInt(16) == 0) {
                    game.getOvni().move(10 + Constants.rnd.nextInt(10));
                }
                return true;
            }
        });
    }

    /**
     * The radioactive check comes before resetPosition, because the reset picks a new texture and
     * recomputes the flag. resetPosition changes only the x/y fields, not the actor's position, so
     * getX and getY below still give the touched spot until the next act.
     */
    public void explosion(float _x, float _y, int type) {
        if (radioactive) {
            SoundController.playRadioactiveBallon();
            Gdx.input.vibrate(400);
        } else {
            SoundController.playBalloonSound();
            Gdx.input.vibrate(Constants.VIBRATE_TIME);
            GameScreen.BALLONS_EXPLODED++;
        }
        resetPosition();
        // Touch coordinates are local and unscaled, so they are multiplied by the scale to place
        // the explosion on the stage.
        Explosion explosion = new Explosion((int) (getX() + getScaleX() * _x), (int) (getY() + getScaleY() * _y), type, size, textureController);
        getStage().addActor(explosion);
        // Puts the explosion at the balloon's layer in the stage's draw order.
        explosion.setZIndex(getZIndex());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(ballonTextureRegion,
                getX(), getY(),
                getOriginX(), getOriginY(),
                getWidth(), getHeight(),
                getScaleX(), getScaleY(),
                getRotation());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        updatePosition();
    }

    public void updatePosition() {
        // Movement is per frame, not per delta. The sideways step is
        // amplitude·sin(y·direction/50), and the vertical step is speed.
        x += amplitude * Math.sin(y * direction / 50f);
        y += speed;
        setPosition(this.x, this.y);

        // Recycles only when the balloon is fully past the top edge, that is, above HEIGHT plus
        // its scaled height.
        if (this.y > Constants.HEIGHT + getHeight() * getScaleY()) {
            if (!radioactive && !game.isKids()) {
                game.getHelium().score -= 5;
            }
            resetPosition();
        }
    }

    public void resetPosition() {
        setInitPosition();
        ballonTextureRegion = textureController.getRandomBallonTexture();
        radioactive = ballonTextureRegion.equals(textureController.GLOBO_AMARILLO_RADIOACTIVO);
        health = ballonTextureRegion.equals(textureController.GLOBO_CORAZON);
        if (!game.isKids()) {
            // Each recycle adds DIFFICULTY·VERTICAL_FACTOR to the speed, so the game gets faster
            // over time.
            speed += Constants.DIFFICULTY * Constants.VERTICAL_FACTOR;
        }
    }

    private void setInitPosition() {
        // x is random in [0, screen width − base width), and size is ignored here. y starts two
        // balloon heights below the bottom edge, so the balloon rises into view.
        this.x = Constants.rnd.nextInt((int) (Gdx.graphics.getWidth() - getWidth() * factorScale));
        this.y = -2 * (getHeight() * factorScale);
    }

    @Override
    public void dispose() {
        ballonTextureRegion.getTexture().dispose();
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Touches in the lowest 50 local units of the balloon are ignored.
        return y > 50 ? super.hit(x, y, touchable) : null;
    }
}
