/*
 * Start-screen balloon that takes its region from TextureController by the choose value, sizes
 * itself to that region's pixels and draws with its scale and rotation. A touch-down calls back
 * into the InitScreen that built it to start either the classic or the kids game.
 */
package com.talsavex.globos.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.talsavex.globos.screens.InitScreen;
import com.talsavex.globos.utils.Constants;
import com.talsavex.globos.utils.TextureController;

/**
 * Globo de portada: al tocarlo empieza el juego que indica choose.
 */
public class BallonInit extends Actors implements Disposable {
    private final TextureRegion ballonRegion;

    public BallonInit(final InitScreen screen, final int choose, final TextureController textureController) {
        super();
        // The same choose value picks both the image and, in the listener, the game mode, so it
        // must equal one of the BALLON_ constants for a touch to do anything.
        ballonRegion = textureController.getBalloonInit(choose);
        setSize(ballonRegion.getRegionWidth(), ballonRegion.getRegionHeight());
        // El arte está pensado para 1080x1920
        setScale(Constants.HORIZONTAL_FACTOR);

        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (choose == textureController.BALLON_CLASSIC) {
                    screen.startGame();
                } else if (choose == textureController.BALLON_KIDS) {
                    screen.startKidGame();
                }
                // Returning true claims the touch even when choose matched neither constant.
                return true;
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(ballonRegion,
                getX(), getY(),
                getOriginX(), getOriginY(),
                getWidth(), getHeight(),
                getScaleX(), getScaleY(),
                getRotation());
    }

    @Override
    public void dispose() {
        // Frees the whole texture behind the region, not just this actor's slice of it.
        ballonRegion.getTexture().dispose();
    }
}
