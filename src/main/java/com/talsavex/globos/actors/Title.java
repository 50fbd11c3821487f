/*
 * Title image actor: sizes itself to the TITLE region's pixels and draws with whatever position,
 * scale and rotation its owner sets, since it sets none of them itself.
 */
package com.talsavex.globos.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;
import com.talsavex.globos.utils.TextureController;

/**
 * Título de la pantalla inicial; InitScreen lo escala y lo coloca.
 */
public class Title extends Actors implements Disposable {
    private final TextureRegion titleRegion;

    public Title(TextureController textureController) {
        super();
        titleRegion = textureController.TITLE;
        setSize(titleRegion.getRegionWidth(), titleRegion.getRegionHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(titleRegion,
                getX(), getY(),
                getOriginX(), getOriginY(),
                getWidth(), getHeight(),
                getScaleX(), getScaleY(),
                getRotation());
    }

    @Override
    public void dispose() {
        // Frees the texture behind TITLE, so nothing else drawing from that texture may be used
        // after this.
        titleRegion.getTexture().dispose();
    }
}
