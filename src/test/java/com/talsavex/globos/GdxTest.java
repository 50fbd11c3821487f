/*
 * Test base that boots libGDX once per JVM with no window, a mocked GL and fixed 540x960 graphics.
 * Before each test it clears saved preferences, resets the static pop counter and builds a new
 * Globos around a Mockito ActionResolver. Helpers find actors on the stage that holds input, fire
 * touches, capture drawn textures and rig Constants.rnd, which is restored after every test.
 */
package com.talsavex.globos;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.talsavex.globos.actors.BallonInit;
import com.talsavex.globos.screens.GameScreen;
import com.talsavex.globos.utils.Constants;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.mockito.ArgumentCaptor;
import org.mockito.Mockito;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

/**
 * Arranca libGDX sin ventana (GL simulado, pantalla de 540x960) y une Globos como lo hace el lanzador,
 * con un ActionResolver simulado en lugar del servicio de la plataforma.
 */
public abstract class GdxTest {
    protected ActionResolver resolver;
    protected Globos game;
    /**
     * Read live by the mocked getSignedInGPGS, so signIn() takes effect on the game's next check
     * without rebuilding the mock.
     */
    private boolean signedIn;

    @BeforeEach
    void startGame() {
        // The Gdx statics outlive each test, so only the first test builds the headless app and
        // its mocks.
        if (Gdx.app == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            // A negative rate keeps the headless loop from calling render, so every frame comes
            // from an explicit render call in the tests.
            config.updatesPerSecond = -1;
            new HeadlessApplication(new ApplicationAdapter() {
            }, config);
            Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
                String name = invocation.getMethod().getName();
                // Writing 1 into the result buffer makes shader compile and program link status
                // read as success.
                if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                    ((IntBuffer) invocation.getArgument(2)).put(0, 1);
                } else if (name.startsWith("glGen") || name.startsWith("glCreate")) {
                    // Nonzero handles for created objects; a disposed Texture drops its handle to
                    // 0, which is how the tests detect release.
                    return 1;
                } else if (invocation.getMethod().getReturnType() == String.class) {
                    return "";
                }
                return Mockito.RETURNS_DEFAULTS.answer(invocation);
            });
            Gdx.graphics = new MockGraphics() {
                public int getWidth() { return 540; }
                public int getHeight() { return 960; }
                public int getBackBufferWidth() { return 540; }
                public int getBackBufferHeight() { return 960; }
                // Matches the desktop window; a fixed 1/60 s delta makes each frame advance by the
                // same step.
                public float getDeltaTime() { return 1 / 60f; }
            };
            Gdx.input = new MockInput() {
                private InputProcessor processor;
                public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
                public InputProcessor getInputProcessor() { return processor; }
            };
        }
        // Clearing and flushing keeps a record saved by one test from appearing in the next.
        Gdx.app.getPreferences("preferencias").clear();
        Gdx.app.getPreferences("preferencias").flush();
        // Static counter, so pops from earlier tests would otherwise carry over.
        GameScreen.BALLONS_EXPLODED = 0;
        resolver = mock(ActionResolver.class);
        when(resolver.getSignedInGPGS()).thenAnswer(invocation -> signedIn);
        game = new Globos(resolver);
        game.create();
        game.render();
    }

    @AfterEach
    void restoreRandom() {
        Constants.rnd = new Random();
    }

    protected void signIn() {
        signedIn = true;
    }

    /** El stage que la pantalla actual ha puesto a recibir la entrada */
    protected static Stage stage() {
        // Assumes the current screen set a Stage directly as the input processor; anything else
        // fails the cast.
        return (Stage) Gdx.input.getInputProcessor();
    }

    protected static <T extends Actor> List<T> actors(Class<T> type) {
        List<T> found = new ArrayList<>();
        // Only top-level actors are searched, and isInstance matches subclasses too, so asking for
        // GameOver also returns backIcon.
        for (Actor actor : stage().getActors()) {
            if (type.isInstance(actor)) {
                found.add(type.cast(actor));
            }
        }
        return found;
    }

    /** Globo de portada de la izquierda (0, juego clásico) o de la derecha (1, niños) */
    protected static BallonInit cover(int index) {
        List<BallonInit> covers = actors(BallonInit.class);
        // Sorting by x makes index 0 the leftmost cover balloon.
        covers.sort(Comparator.comparing(BallonInit::getX));
        return covers.get(index);
    }

    /** Toca el centro del actor a través de sus propios listeners */
    protected static void tap(Actor actor) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        InputEvent event = new InputEvent();
        event.setType(InputEvent.Type.touchDown);
        event.setStageX(point.x);
        event.setStageY(point.y);
        // Fires at the actor directly instead of hit-testing the stage, so visibility and
        // touchable flags do not block it; tests check those flags separately.
        actor.fire(event);
    }

    /** La textura con la que se dibuja el actor */
    protected static Texture texture(Actor actor) {
        Batch batch = mock(Batch.class);
        actor.draw(batch, 1);
        ArgumentCaptor<TextureRegion> region = ArgumentCaptor.forClass(TextureRegion.class);
        // Matches the ten-argument draw with region, position, origin, size, scale and rotation;
        // verify fails unless exactly one such call was made.
        verify(batch).draw(region.capture(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat());
        return region.getValue().getTexture();
    }

    /**
     * Hace que getRandomBallonTexture dé siempre el caso choice (10: globo especial, corazón si heart)
     */
    protected static void rigBalloons(int choice, boolean heart) {
        Constants.rnd = new Random() {
            public int nextInt(int bound) {
                // Only the 11-way roll is rigged: rigBalloons(0, false) makes every nextInt(11)
                // return 0 while nextInt(16) stays random.
                return bound == 11 ? choice : super.nextInt(bound);
            }

            public boolean nextBoolean() {
                return heart;
            }
        };
    }
}
