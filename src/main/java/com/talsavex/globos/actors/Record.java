/*
 * A HUD line that prints the public record field each frame with the given font.
 */
package com.talsavex.globos.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.talsavex.globos.utils.Constants;

public class Record extends Actors {
    public int score;
    private final BitmapFont font;

    public Record(BitmapFont font) {
        super();
        this.font = font;
        // The y position is HEIGHT − (2·xHeight − 10·VERTICAL_FACTOR), which ties the line's
        // offset to the font size.
        setPosition(10.0f * Constants.HORIZONTAL_FACTOR, Constants.HEIGHT - (font.getXHeight() * 2f - 10.0f * Constants.VERTICAL_FACTOR));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        font.draw(batch, "Record : " + score, getX(), getY());
    }
}
