/*
 * Achievements button: keeps IconPlus's drawing and touch handling, but uses the ACHIV region and
 * asks the resolver to show achievements when touched.
 */
package com.talsavex.globos.actors;

import com.talsavex.globos.Globos;
import com.talsavex.globos.utils.TextureController;

/**
 * Botón de logros, visible con la sesión iniciada
 */
public class AchivPlus extends IconPlus {

    public AchivPlus(TextureController textureController, Globos gameMain) {
        super(textureController.ACHIV, gameMain);
    }

    @Override
    protected void action() {
        gameMain.resolver.getAchievementsGPGS();
    }
}
