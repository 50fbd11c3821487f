/*
 * Drives GameScreen as a player would: taps a cover balloon to start, taps or moves balloons and
 * calls game.render to advance frames. Rigged random rolls fix balloon types, and the mocked
 * resolver records every submit and unlock, so scores, helium, the ovni, game over and kids mode
 * are checked against exact numbers.
 */
package com.talsavex.globos.screens;

import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.talsavex.globos.GdxTest;
import com.talsavex.globos.actors.Balloon;
import com.talsavex.globos.actors.Explosion;
import com.talsavex.globos.actors.GameOver;
import com.talsavex.globos.actors.Ovni;
import com.talsavex.globos.actors.Record;
import com.talsavex.globos.actors.backIcon;
import com.talsavex.globos.utils.Constants;
import com.talsavex.globos.utils.TextureController;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

import java.util.Random;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

class GameScreenTest extends GdxTest {

    /**
     * Index 0 is the leftmost cover balloon (classic) and 1 the kids one; the cast fails if the
     * tap did not switch to a GameScreen.
     */
    private GameScreen start(int index) {
        tap(cover(index));
        return (GameScreen) game.getScreen();
    }

    private Balloon balloon() {
        return actors(Balloon.class).get(0);
    }

    @Test
    void popAddsPointAndShortExplosion() {
        // Type 0 for every balloon: one point per pop, with helium left at its starting 100.
        rigBalloons(0, false);
        GameScreen screen = start(0);
        tap(balloon());
        assertEquals(1, screen.getScore().score);
        assertEquals(100, screen.getHelium().score);
        assertEquals(1, actors(Explosion.class).size());
        // Two 0.1 s frames, 0.2 s in all, must be enough for the explosion to remove itself.
        screen.render(0.1f);
        screen.render(0.1f);
        assertEquals(0, actors(Explosion.class).size());
    }

    @Test
    void heartAddsHeliumAndRadioactiveTakesItAndCountsNuclear() {
        signIn();
        // Rigged before starting so the first balloon comes out with a heart.
        rigBalloons(10, true);
        GameScreen screen = start(0);
        // Al explotar, el globo vuelve a salir con el tipo que toque: radiactivo
        rigBalloons(10, false);
        tap(balloon());
        // Heart pop: 100 + 5 = 105 helium, plus one point.
        assertEquals(105, screen.getHelium().score);
        assertEquals(1, screen.getScore().score);
        tap(balloon());
        // Radioactive pop: 105 - 20 = 85 helium and no point.
        assertEquals(85, screen.getHelium().score);
        assertEquals(1, screen.getScore().score);
        // The achievement is expected after a frame, not at the tap itself.
        game.render();
        verify(resolver).unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_NUCLEAR_1");
    }

    @Test
    void escapedBalloonCostsHeliumUnlessRadioactive() {
        rigBalloons(0, false);
        GameScreen screen = start(0);
        // Al escaparse, el globo vuelve a salir radiactivo
        rigBalloons(10, false);
        // Moving a balloon past the top edge counts as an escape on the next frame: 100 - 5 = 95.
        balloon().y = Constants.HEIGHT + 1000;
        game.render();
        assertEquals(95, screen.getHelium().score);
        balloon().y = Constants.HEIGHT + 1000;
        game.render();
        assertEquals(95, screen.getHelium().score);
    }

    @Test
    void everyFiftiethPopAddsBalloon() {
        rigBalloons(0, false);
        start(0);
        // 49 pops still leave the starting 10 balloons; the fiftieth adds an eleventh on the
        // following frame.
        for (int i = 0; i < 49; i++) {
            tap(balloon());
        }
        game.render();
        assertEquals(10, actors(Balloon.class).size());
        tap(balloon());
        game.render();
        assertEquals(11, actors(Balloon.class).size());
    }

    @Test
    void ufoCrossesAndScoresWhenHit() {
        signIn();
        // Un toque de cada dieciséis a un globo (aquí amarillo) manda al ovni a cruzar
        Constants.rnd = new Random() {
            public int nextInt(int bound) {
                // 0 for both rolls: every balloon is type 0 and each balloon tap hits the
                // one-in-sixteen ovni chance.
                return bound == 16 || bound == 11 ? 0 : super.nextInt(bound);
            }
        };
        GameScreen screen = start(0);
        Ovni ovni = screen.getOvni();
        float parked = ovni.getX();
        game.render();
        assertEquals(parked, ovni.getX());
        tap(balloon());
        game.render();
        assertNotEquals(parked, ovni.getX());

        for (int i = 0; i < 10; i++) {
            tap(ovni);
        }
        // 1 from the balloon pop plus 1000 from the ten ovni hits.
        assertEquals(1001, screen.getScore().score);
        float x = ovni.getX();
        // After the tenth hit the ovni is parked at either edge, and a further frame must not move
        // it.
        assertTrue(x == Constants.WIDTH || x < 0, "parked off screen at " + x);
        game.render();
        assertEquals(x, ovni.getX());
        verify(resolver).unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_UFO_10");
    }

    @Test
    void ufoOutsideGameExplodesWithoutScore() {
        // Built against the current InitScreen rather than a GameScreen, so only the explosion is
        // checked.
        Ovni ovni = new Ovni((ScreenCustom) game.getScreen(), 1, new TextureController(), false);
        stage().addActor(ovni);
        tap(ovni);
        assertEquals(1, actors(Explosion.class).size());
    }

    @Test
    void emptyHeliumEndsGameOnceAndKeepsRecord() {
        signIn();
        GameScreen screen = start(0);
        screen.getScore().score = 600;
        screen.getHelium().score = 0;
        // Empty helium ends the game on this frame; the next two frames prove balloons stop
        // moving.
        game.render();
        Balloon frozen = balloon();
        float y = frozen.getY();
        game.render();
        game.render();
        assertEquals(y, frozen.getY());

        // backIcon extends GameOver, so it is filtered out to find the panel.
        GameOver panel = actors(GameOver.class).stream().filter(a -> !(a instanceof backIcon)).findFirst().get();
        backIcon back = actors(backIcon.class).get(0);
        assertTrue(panel.isVisible() && back.isVisible());
        for (Actor actor : stage().getActors()) {
            boolean shouldTake = actor == panel || actor == back;
            // Once the game is over, only the panel and the back icon may take touches.
            assertEquals(shouldTake, actor.getTouchable() == Touchable.enabled, actor.toString());
        }
        // leído del disco, como en la próxima ejecución
        assertEquals(600, new HeadlessPreferences("preferencias", ".prefs/").getInteger("record"));
        // A score of 600 is submitted once across three frames and passes 500 but not 1000.
        verify(resolver, times(1)).submitScoreGPGS(600);
        verify(resolver, times(1)).unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_SCORE_500");
        verify(resolver, never()).unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_SCORE_1000");

        // la fuente del marcador y las imágenes de la partida se liberan al salir
        Batch batch = mock(Batch.class);
        screen.getScore().draw(batch, 1);
        ArgumentCaptor<Texture> font = ArgumentCaptor.forClass(Texture.class);
        // BitmapFont draws glyphs through the vertex-array draw, which yields the font's texture.
        verify(batch).draw(font.capture(), any(float[].class), anyInt(), anyInt());
        Texture icon = texture(back);

        tap(back);
        assertInstanceOf(InitScreen.class, game.getScreen());
        // Live handles are 1 under the mocked GL, so 0 shows the texture was disposed.
        assertEquals(0, font.getValue().getTextureObjectHandle());
        assertEquals(0, icon.getTextureObjectHandle());
        start(0);
        assertEquals(600, actors(Record.class).get(0).score);
    }

    @Test
    void signedOutGameOverSubmitsNothing() {
        // Throwing here, as the desktop service does without a session, turns any signed-out
        // submit or unlock into a failure.
        doThrow(new IllegalStateException()).when(resolver).unlockAchievementGPGS(anyString());
        doThrow(new IllegalStateException()).when(resolver).submitScoreGPGS(anyInt());
        GameScreen screen = start(0);
        screen.getScore().score = 600;
        screen.getHelium().score = 0;
        assertDoesNotThrow(() -> {
            game.render();
            game.render();
        });
        verify(resolver, never()).submitScoreGPGS(anyInt());
        // The first GameOver found may be the panel or backIcon; both lead back to the start
        // screen.
        tap(actors(GameOver.class).get(0));
        assertInstanceOf(InitScreen.class, game.getScreen());
    }

    @Test
    void kidsTapsScoreNothingAndNeverEnd() {
        GameScreen screen = start(1);
        tap(balloon());
        // Kids pops score nothing and leave helium at 100.
        assertEquals(0, screen.getScore().score);
        assertEquals(100, screen.getHelium().score);
        screen.getHelium().score = 0;
        game.render();
        // Even with helium at 0, the first GameOver actor stays hidden.
        assertFalse(actors(GameOver.class).get(0).isVisible());
    }
}
