/*
 * Touchable icon that draws its region with the actor's size, scale and rotation and turns every
 * touch-down into a call to action(). The public constructor makes the sign-in icon; subclasses
 * pass their own region through the protected constructor and override action() to call other
 * resolver methods.
 */
package com.talsavex.globos.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talsavex.globos.Globos;
import com.talsavex.globos.utils.TextureController;

/**
 * Botón para iniciar sesión en Google Play Games; InitScreen lo escala, lo coloca y lo muestra.
 */
public class IconPlus extends Actors {
    protected final Globos gameMain;
    private final TextureRegion iconRegion;

    public IconPlus(TextureController textureController, Globos gameMain) {
        this(textureController.G, gameMain);
    }

    protected IconPlus(TextureRegion iconRegion, Globos gameMain) {
        super();
        this.gameMain = gameMain;
        this.iconRegion = iconRegion;
        setSize(iconRegion.getRegionWidth(), iconRegion.getRegionHeight());

        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Dispatching through the overridable action() is what lets AchivPlus and RankPlus
                // reuse this listener unchanged.
                action();
                return true;
            }
        });
    }

    /**
     * Lo que hace el botón al tocarlo
     */
    protected void action() {
        // Default behaviour for the plain icon: ask the resolver to sign in.
        gameMain.resolver.loginGPGS();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(iconRegion,
                getX(), getY(),
                getOriginX(), getOriginY(),
                getWidth(), getHeight(),
                getScaleX(), getScaleY(),
                getRotation());
    }
}
