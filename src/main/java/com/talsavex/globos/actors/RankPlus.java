/*
 * Leaderboard button: keeps IconPlus's drawing and touch handling, but uses the RANK region and
 * asks the resolver to show the leaderboard when touched.
 */
package com.talsavex.globos.actors;

import com.talsavex.globos.Globos;
import com.talsavex.globos.utils.TextureController;

/**
 * Botón del ranking, visible con la sesión iniciada
 */
public class RankPlus extends IconPlus {

    public RankPlus(TextureController textureController, Globos gameMain) {
        super(textureController.RANK, gameMain);
    }

    @Override
    protected void action() {
        gameMain.resolver.getLeaderboardGPGS();
    }
}
