/*
 * Base screen that stores the Globos object for its subclasses and gives empty bodies for every
 * Screen callback, so a subclass overrides only those it needs.
 */
package com.talsavex.globos.screens;

import com.badlogic.gdx.Screen;
import com.talsavex.globos.Globos;

/**
 * Pantalla base: guarda el main del juego para las pantallas hijas
 */
public abstract class ScreenCustom implements Screen {

    protected final Globos gameMain;

    public ScreenCustom(Globos gameMain) {
        this.gameMain = gameMain;
    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }
}
