/*
 * A HUD line that shows the helium percentage. Balloon and other actors change the public score
 * field directly, and draw prints it each frame.
 */
package com.talsavex.globos.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.talsavex.globos.utils.Constants;

public class Helium extends Actors {
    public int score;
    private final BitmapFont font;

    public Helium(BitmapFont font) {
        super();
        this.font = font;
        // Anchored 10 scaled units from the left edge and 10 scaled units below the top edge.
        setPosition(10.0f * Constants.HORIZONTAL_FACTOR, Constants.HEIGHT - 10.0f * Constants.VERTICAL_FACTOR);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        font.draw(batch, "Helium : " + score + "%", getX(), getY());
    }
}
