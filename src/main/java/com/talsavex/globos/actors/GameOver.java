/*
 * Centred end-of-game panel; touching it switches the game to a new InitScreen. The protected
 * constructor lets subclasses keep this drawing and touch behaviour with another region and scale,
 * as backIcon does for its corner icon.
 */
package com.talsavex.globos.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talsavex.globos.Globos;
import com.talsavex.globos.screens.InitScreen;
import com.talsavex.globos.utils.Constants;
import com.talsavex.globos.utils.TextureController;

/**
 * Panel de fin de partida, centrado; al tocarlo se vuelve a la pantalla inicial.
 */
public class GameOver extends Actors {
    private final TextureRegion region;

    public GameOver(TextureController textureController, Globos gameMain) {
        // The chained constructor sets size and scale first, so centring can use the scaled size:
        // e.g. with WIDTH 1080, a 600-pixel region at scale 0.5 lands at x = (1080 - 300) / 2 =
        // 390.
        this(textureController.GAME_OVER, Constants.HORIZONTAL_FACTOR, gameMain);
        setPosition((Constants.WIDTH - getWidth() * getScaleX()) / 2, (Constants.HEIGHT - getHeight() * getScaleY()) / 2);
    }

    protected GameOver(TextureRegion region, float scale, final Globos gameMain) {
        super();
        this.region = region;
        setSize(region.getRegionWidth(), region.getRegionHeight());
        setScale(scale);

        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Each touch builds a fresh InitScreen rather than reusing one.
                gameMain.setScreen(new InitScreen(gameMain));
                return true;
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(region,
                getX(), getY(),
                getOriginX(), getOriginY(),
                getWidth(), getHeight(),
                getScaleX(), getScaleY(),
                getRotation());
    }
}
