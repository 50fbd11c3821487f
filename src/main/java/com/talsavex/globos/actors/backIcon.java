package com.talsavex.globos.actors;

import com.talsavex.globos.Globos;
import com.talsavex.globos.utils.Constants;
import com.talsavex.globos.utils.TextureController;

/**
 * Icono para volver a la pantalla inicial, en la esquina superior derecha
 */
public class backIcon extends GameOver {

    public backIcon(TextureController textureController, Globos gameMain) {
        super(textureController.BACK, Constants.HORIZONTAL_FACTOR / 2, gameMain);
        setPosition(Constants.WIDTH - getWidth() * getScaleX() - 30 * Constants.HORIZONTAL_FACTOR,
                Constants.HEIGHT - getHeight() * getScaleY() - 30 * Constants.VERTICAL_FACTOR);
    }
}
