/*
 * Desktop entry point: opens a window titled Globos and runs the game with this package's
 * games-service resolver as its ActionResolver.
 */
package com.talsavex.globos.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.talsavex.globos.Globos;

/**
 * Arranque de escritorio: ventana vertical con el servicio de juegos sustituto
 */
public class DesktopLauncher {
    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Globos");
        // 540x960 is half of the 1080x1920 art size in each direction, keeping the 9:16 portrait
        // ratio.
        config.setWindowedMode(540, 960);
        new Lwjgl3Application(new Globos(new GamesServiceStandIn()), config);
    }
}
