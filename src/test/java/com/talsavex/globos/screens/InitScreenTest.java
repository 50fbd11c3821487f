/*
 * Checks the start screen: what it shows while signed out, how the login icon gives way to the
 * achievements and ranking buttons once the mocked resolver reports a session, and which game each
 * cover balloon starts. Sign-in changes are expected to show only after a game.render.
 */
package com.talsavex.globos.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.talsavex.globos.GdxTest;
import com.talsavex.globos.actors.AchivPlus;
import com.talsavex.globos.actors.Balloon;
import com.talsavex.globos.actors.BallonInit;
import com.talsavex.globos.actors.Clouds;
import com.talsavex.globos.actors.Helium;
import com.talsavex.globos.actors.IconPlus;
import com.talsavex.globos.actors.RankPlus;
import com.talsavex.globos.actors.Record;
import com.talsavex.globos.actors.Score;
import com.talsavex.globos.actors.Title;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;

class InitScreenTest extends GdxTest {

    private IconPlus only(Class<? extends IconPlus> type) {
        List<IconPlus> icons = actors(IconPlus.class);
        // Exact class match, since AchivPlus and RankPlus are also IconPlus; the assertion
        // requires exactly one actor of the requested type.
        icons.removeIf(icon -> icon.getClass() != type);
        assertEquals(1, icons.size());
        return icons.get(0);
    }

    @Test
    void createShowsTitleScreenSignedOut() {
        assertInstanceOf(InitScreen.class, game.getScreen());
        assertEquals(1, actors(Title.class).size());
        // Ten clouds and two cover balloons, with only the login icon showing while signed out.
        assertEquals(10, actors(Clouds.class).size());
        assertEquals(2, actors(BallonInit.class).size());
        assertTrue(only(IconPlus.class).isVisible());
        assertFalse(only(AchivPlus.class).isVisible());
        assertFalse(only(RankPlus.class).isVisible());
    }

    @Test
    void signInSwapsIconForButtons() {
        IconPlus icon = only(IconPlus.class);
        tap(icon);
        // The mock's loginGPGS changes nothing; signIn() below is what makes getSignedInGPGS
        // return true.
        verify(resolver).loginGPGS();
        signIn();
        game.render();
        assertFalse(icon.isVisible());
        // Hiding is not enough; the icon must also stop taking touches.
        assertEquals(Touchable.disabled, icon.getTouchable());
        for (IconPlus button : new IconPlus[]{only(AchivPlus.class), only(RankPlus.class)}) {
            assertTrue(button.isVisible());
            assertEquals(Touchable.enabled, button.getTouchable());
        }
    }

    @Test
    void achievementsButtonOpensAchievements() {
        signIn();
        // A frame after signing in makes the button visible before it is tapped, as a player would
        // see it.
        game.render();
        tap(only(AchivPlus.class));
        verify(resolver).getAchievementsGPGS();
    }

    @Test
    void rankingButtonOpensLeaderboard() {
        signIn();
        game.render();
        tap(only(RankPlus.class));
        verify(resolver).getLeaderboardGPGS();
    }

    @Test
    void redCoverBalloonStartsClassicGame() {
        // Captured before the tap so its handle can be checked once the start screen is released.
        Texture icon = texture(only(IconPlus.class));
        tap(cover(0));
        GameScreen screen = assertInstanceOf(GameScreen.class, game.getScreen());
        assertFalse(screen.isKids());
        // Classic mode starts with 10 balloons.
        assertEquals(10, actors(Balloon.class).size());
        // la portada se libera al empezar la partida
        assertEquals(0, icon.getTextureObjectHandle());
    }

    @Test
    void blueCoverBalloonStartsKidsGame() {
        tap(cover(1));
        GameScreen screen = assertInstanceOf(GameScreen.class, game.getScreen());
        assertTrue(screen.isKids());
        // Kids mode starts with half as many balloons, 5 against 10.
        assertEquals(5, actors(Balloon.class).size());
        assertFalse(actors(Score.class).get(0).isVisible());
        assertFalse(actors(Helium.class).get(0).isVisible());
        assertFalse(actors(Record.class).get(0).isVisible());
    }
}
