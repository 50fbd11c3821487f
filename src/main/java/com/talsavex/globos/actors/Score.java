/*
 * A HUD line that prints the public score field each frame. Balloon and Ovni increase that field
 * directly.
 */
package com.talsavex.globos.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.talsavex.globos.utils.Constants;

public class Score extends Actors {
    public int score;
    private final BitmapFont font;

    public Score(BitmapFont font) {
        super();
        this.font = font;
        // The y position is HEIGHT − (4·xHeight − 10·VERTICAL_FACTOR), twice Record's font offset.
        setPosition(10.0f * Constants.HORIZONTAL_FACTOR, Constants.HEIGHT - (font.getXHeight() * 4f - 10.0f * Constants.VERTICAL_FACTOR));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        font.draw(batch, "Score  : " + score, getX(), getY());
    }
}
