package com.talsavex.globos;

import com.badlogic.gdx.Game;
import com.talsavex.globos.screens.InitScreen;

/**
 * Clase principal donde se establece la primera pantalla a cargar
 */
public class Globos extends Game {

    @SuppressWarnings("WeakerAccess")
    public ActionResolver resolver;

    /**
     * Leaves resolver null, so nothing started this way may call through it.
     */
    public Globos() {
        super();
    }

    public Globos(ActionResolver resolver) {
        super();
        this.resolver = resolver;
    }

    @Override
    public void create() {
        // The first screen, set once the application context exists.
        setScreen(new InitScreen(this));
    }
}
