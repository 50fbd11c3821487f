/*
 * Shows a short-lived sprite centred on a given stage point and then removes it from the stage.
 * The type chooses the texture from TextureController, the scale and the lifetime: atomic, UFO, or
 * normal for any other value.
 */
package com.talsavex.globos.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Disposable;
import com.talsavex.globos.utils.Constants;
import com.talsavex.globos.utils.TextureController;

public class Explosion extends Actors implements Disposable {
    private final int explosionType;
    private final TextureRegion explosionRegion;
    private float timeAlive = 0f;
    private TextureController textureController;

    public Explosion(int posX, int posY, int type, float multiplierScale, TextureController textureController) {
        super();
        this.textureController = textureController;
        explosionType = type;
        explosionRegion = this.textureController.getExplosionTexture(explosionType);
        setSize(explosionRegion.getRegionWidth(), explosionRegion.getRegionHeight());
        setTouchable(Touchable.disabled);
        // scale depends on the explosion type
        if (explosionType == textureController.EXPLOSION_ATOMIC_TYPE) {
            // Base scales relative to screen width: atomic is 2×, UFO is 1× and normal is 0.5×,
            // each times multiplierScale. For example, WIDTH 800, a 200 px texture and a normal
            // type give 2.0.
            setScale(Constants.WIDTH / (0.5f * getWidth()) * multiplierScale);
        } else if (explosionType == textureController.EXPLOSION_OVNI_TYPE) {
            setScale(Constants.WIDTH / (1f * getWidth()) * multiplierScale);
        } else {
            setScale(Constants.WIDTH / (2.0f * getWidth()) * multiplierScale);
        }
        int y = explosionRegion.getRegionHeight() / 2;
        int x = explosionRegion.getRegionWidth() / 2;
        // Subtracts half the scaled size so that the sprite is centred on (posX, posY). This
        // relies on the default origin at the bottom-left.
        setPosition(posX - x * getScaleX(), posY - y * getScaleY());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // timeAlive adds up delta seconds. remove() detaches the actor once the lifetime for its
        // type is passed.
        timeAlive += delta;
        // lifetime depends on the explosion type
        if (explosionType == textureController.EXPLOSION_ATOMIC_TYPE) {
            if (timeAlive > Constants.EXPLOSION_TIME_NUKE) {
                remove();
            }
        } else {
            if (explosionType == textureController.EXPLOSION_OVNI_TYPE) {
                if (timeAlive > Constants.EXPLOSION_TIME_OVNI) {
                    remove();
                }
            } else {
                if (timeAlive > Constants.EXPLOSION_TIME) {
                    remove();
                }
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(explosionRegion,
                getX(), getY(),
                getOriginX(), getOriginY(),
                getWidth(), getHeight(),
                getScaleX(), getScaleY(),
                getRotation());
    }

    @Override
    public void dispose() {
        explosionRegion.getTexture().dispose();
    }
}
