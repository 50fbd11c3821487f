/*
 * A cloud is a background sprite that cannot be touched. It starts at a random spot near the
 * bottom and drifts horizontally at a fixed per-frame speed. When it is fully off the left edge or
 * past the right edge, it reverses direction and comes back.
 */
package com.talsavex.globos.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Disposable;
import com.talsavex.globos.utils.Constants;
import com.talsavex.globos.utils.TextureController;

public class Clouds extends Actors implements Disposable {
    private final float factorScale;
    private final TextureRegion cloudRegion;
    private final int direction;
    private float x;
    private float y;
    private float speed;

    public Clouds(float speed, TextureController textureController) {
        super();
        this.cloudRegion = textureController.getRandomCloudTexture();
        this.direction = Constants.rnd.nextBoolean() ? -1 : 1;
        setSize(cloudRegion.getRegionWidth(), cloudRegion.getRegionHeight());
        // Width is scaled to two thirds of the screen; for example, a 300 px cloud at WIDTH 600
        // gives 600 / 450 ≈ 1.33.
        factorScale = Constants.WIDTH / (1.5f * getWidth());
        this.speed = direction * speed;
        setScale(factorScale);
        initPosition();
        setTouchable(Touchable.disabled);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        updatePosition();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // setScale was given one value, so scaleX serves for both axes.
        batch.draw(cloudRegion,
                getX(), getY(),
                getOriginX(), getOriginY(),
                getWidth(), getHeight(),
                getScaleX(), getScaleX(),
                getRotation());
    }

    private void updatePosition() {
        x += speed;
        setPosition(this.x, this.y);
        // The sign flips only after the cloud leaves the screen, so it stays just outside for a
        // frame before turning back.
        if (x < -getWidth() * factorScale || x > Constants.WIDTH) {
            speed *= -1;
        }
    }

    private void initPosition() {
        // y is random in [−h/2, h/2) of the region height, so clouds hug the bottom edge.
        this.y = Constants.rnd.nextInt(cloudRegion.getRegionHeight()) - cloudRegion.getRegionHeight() / 2;
        this.x = Constants.rnd.nextInt((int) Constants.WIDTH);
        setPosition(this.x, this.y);
    }

    @Override
    public void dispose() {
        cloudRegion.getTexture().dispose();
    }
}
