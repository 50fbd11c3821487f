/*
 * Common base for the game's actors; it adds nothing to the scene2d Actor.
 */
package com.talsavex.globos.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Actors extends Actor {
    public Actors() {
        super();
    }
}
