/*
 * Background actor that loads images/fondo.png itself when built and draws it stretched to the
 * actor's bounds, so whoever adds it must give it a size; dispose frees that texture.
 */
package com.talsavex.globos.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Disposable;

/**
 * Fondo de las pantallas: su imagen se estira al tamaño del actor.
 */
public class BackGround extends Actors implements Disposable {
    private final Texture fondo;

    public BackGround() {
        super();
        fondo = new Texture("images/fondo.png");
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(fondo, getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public void dispose() {
        fondo.dispose();
    }
}
