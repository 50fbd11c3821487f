/*
 * Runs one play session of a balloon game on a libGDX stage: show() builds the background, UFO,
 * cloud layers, balloons and text actors from the ConfigurationGame, and render() advances and
 * draws the stage every frame. Outside kids mode, each frame also adds balloons based on the
 * shared BALLONS_EXPLODED count, ends the game once helium reaches zero, and unlocks achievements.
 * Those achievements come from the score and from the UFO and nuclear counters that the public
 * update methods raise. Game over freezes the actors, saves a new record to preferences and
 * submits the score once. The screen disposes itself on hide, so each session needs a new
 * instance.
 */
package com.talsavex.globos.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.talsavex.globos.Globos;
import com.talsavex.globos.actors.BackGround;
import com.talsavex.globos.actors.Balloon;
import com.talsavex.globos.actors.Clouds;
import com.talsavex.globos.actors.GameOver;
import com.talsavex.globos.actors.Helium;
import com.talsavex.globos.actors.Ovni;
import com.talsavex.globos.actors.Record;
import com.talsavex.globos.actors.Score;
import com.talsavex.globos.actors.backIcon;
import com.talsavex.globos.utils.ConfigurationGame;
import com.talsavex.globos.utils.Constants;
import com.talsavex.globos.utils.SoundController;
import com.talsavex.globos.utils.TextureController;

import java.util.ArrayList;
import java.util.List;

/**
 * Pantalla del juego
 */
public class GameScreen extends ScreenCustom {

    /**
     * Kept so dispose() can release every balloon and cloud this screen created, including
     * balloons added after show().
     */
    private final List<Balloon> balloonsList;
    private final List<Clouds> cloudsList;
    private final ConfigurationGame configuration;

    private BackGround fondo;
    private Ovni ovni;
    private boolean kids;
    private Helium helium;
    private Score score;
    private Record record;
    private GameOver gameOver;
    private backIcon backIcon;
    private BitmapFont point;
    /**
     * One latch per score achievement, true until that achievement has been sent, so
     * evalAchievements asks the resolver at most once per threshold for this screen instance.
     */
    private boolean score500 = true;
    private boolean score1000 = true;
    private boolean score2000 = true;
    private boolean score2500 = true;
    private boolean score3000 = true;
    private boolean score3500 = true;
    private boolean score5000 = true;
    private boolean score6000 = true;

    /**
     * The same one-shot latches for the UFO count thresholds 10, 20 and 50.
     */
    private boolean ufo10 = true;
    private boolean ufo20 = true;
    private boolean ufo50 = true;

    /**
     * The same one-shot latches for the nuclear count thresholds 1, 5 and 10.
     */
    private boolean nuclear1 = true;
    private boolean nuclear5 = true;
    private boolean nuclear10 = true;


    private final Stage stage;

    private final TextureController textureController;

    /**
     * Becomes true at the end of the first gameOver() call; evalPoints reads it so the score is
     * submitted only on that first call, even though gameOver() keeps running on every later
     * frame.
     */
    private boolean stop = false;
    /**
     * When true, render() stops calling stage.act, so the actors freeze but are still drawn.
     */
    private boolean isGameOver = false;

    /**
     * Raised by updateUfosNumber and updateNuclearNumber and compared against the achievement
     * thresholds.
     */
    private int ufosNumber = 0;
    private int nuclearNumber = 0;

    /**
     * Static, so the count is shared by every GameScreen and carries over from one game to the
     * next; evalNumberBalloons resets it to zero each time it adds a balloon.
     */
    public static volatile int BALLONS_EXPLODED = 0; // Globos explotados

    /**
     * Constructor
     *
     * @param gameMain      Referencia a game main
     * @param configuration Objetos para la configuración de la partida
     */
    public GameScreen(Globos gameMain, ConfigurationGame configuration) {
        super(gameMain);
        this.textureController = new TextureController();
        this.configuration = configuration;
        balloonsList = new ArrayList<>();
        cloudsList = new ArrayList<>();
        stage = new Stage(new FillViewport(Constants.WIDTH, Constants.HEIGHT));
    }

    /**
     * Inicializamos objetos
     */
    @Override
    public void show() {
        super.show();
        gameOver = new GameOver(this.textureController, gameMain);
        backIcon = new backIcon(this.textureController, gameMain);

        // Cached because render() and the text visibility below both depend on it.
        this.kids = configuration.isKids();

        SoundController.loadBalloonSound();
        // Touch input goes to this stage; hide() detaches it again.
        Gdx.input.setInputProcessor(stage);

        fondo = new BackGround();
        fondo.setSize(stage.getWidth(), stage.getHeight());

        stage.addActor(fondo);

        // The UFO is added right after the background, so the clouds and balloons added later draw
        // above it.
        ovni = new Ovni(this, configuration.getScaleSize(), textureController, true);
        stage.addActor(ovni);

        // Clouds are added both before and after the balloons, so five draw behind the balloons
        // and five in front of them.
        generateClouds(5);

        generateMultipleBallons(configuration.getBalloonsNumber());

        generateClouds(5);

        // Generamos el texto
        point = new BitmapFont(Gdx.files.internal("data/joystix.fnt"));
        point.getData().setScale(Constants.HORIZONTAL_FACTOR);

        score = new Score(point);
        helium = new Helium(point);
        record = new Record(point);

        // The best score from earlier games is read from the "preferencias" preferences under
        // "record", with 0 on first run; evalPoints writes the same key.
        record.score = Gdx.app.getPreferences("preferencias").getInteger("record", 0);

        stage.addActor(score);
        stage.addActor(helium);
        stage.addActor(record);
        // The game-over panel and back icon are added now but stay hidden until gameOver() shows
        // them.
        stage.addActor(gameOver);
        stage.addActor(backIcon);

        gameOver.setVisible(false);
        backIcon.setVisible(false);

        score.score = 0;
        helium.score = 100;
        // Kids mode hides score, helium and record, matching render(), which skips all helium and
        // scoring rules in that mode.
        score.setVisible(!kids);
        helium.setVisible(!kids);
        record.setVisible(!kids);

        // An index past the end of the stage's actor list moves the actor to the end, so score and
        // helium draw above everything added before them.
        score.setZIndex(100);
        helium.setZIndex(100);
    }

    // Render del juego
    @Override
    public void render(float delta) {
        super.render(delta);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        Gdx.gl.glClearColor(0.75f, 1, 1, 0.7f);

        // Skipping act after game over stops every actor's movement and actions, while draw still
        // shows the last frame under the game-over overlay.
        if (!isGameOver)
            stage.act(delta);

        stage.draw();

        // Kids mode never ends and never unlocks achievements.
        if (!kids) {
            // Evaluamos el número de globos
            evalNumberBalloons();

            // Evaluamos la mecánica del helio
            evalHelium();

            // If an unlock call throws IllegalStateException, the frame continues; that
            // threshold's latch is still true, so it is tried again on the next frame.
            try {
                evalAchievements();
            } catch (IllegalStateException ignored) {
            }
        }

    }

    /**
     * Runs every frame, so once helium is at or below zero, gameOver() is called again on each
     * later frame and must tolerate repeated calls.
     */
    private void evalHelium() {
        if (helium.score <= 0) {
            // Se acabó el helio
            gameOver();
        }
    }

    /**
     * Ponemos la interfaz de gameOver
     */
    private void gameOver() {
        // Every actor is made untouchable first, and only the panel and back icon are re-enabled,
        // so taps reach nothing else.
        Array<Actor> actors = stage.getActors();
        for (Actor actor : actors) {
            actor.setTouchable(Touchable.disabled);
        }

        gameOver.setVisible(true);
        gameOver.setTouchable(Touchable.enabled);
        gameOver.setZIndex(100);

        backIcon.setVisible(true);
        backIcon.setTouchable(Touchable.enabled);
        // A z index of 101, after the panel's 100, puts the back icon last, so it draws on top of
        // the panel.
        backIcon.setZIndex(101);
        isGameOver = true;

        // Evaluamos si se consiguióun nuevo récord
        evalPoints();

        stop = true;
    }

    /**
     * Evaluamos si se consiguió un nuevo récord
     */
    private void evalPoints() {
        // The record is overwritten only when the score is strictly greater, so repeated calls
        // after the first save change nothing.
        Preferences prefs = Gdx.app.getPreferences("preferencias");

        if (score.score > prefs.getInteger("record", 0)) {
            prefs.putInteger("record", score.score);
            prefs.flush();
        }

        /* *
         * Enviamos la puntuación a GooglePlay si el usuario se ha logueado,
         * solo la primera vez que acaba la partida (mientras stop es false)
         */
        if (gameMain.resolver.getSignedInGPGS() && !stop) {
            // gameOver() sets stop only after this method returns, so this branch runs on the
            // first game-over frame alone: one submission and one last achievement pass with the
            // final score.
            gameMain.resolver.submitScoreGPGS(score.score);
            try {
                evalAchievements();
            } catch (IllegalStateException ignored) {
            }
        }
    }

    /**
     * Each check unlocks when its counter reaches the threshold while its latch is still true,
     * then clears the latch. With a score of 2600 on a first pass, 500, 1000, 2000 and 2500 are
     * sent and 3000 upward wait. A throw leaves that latch and every later check for the next
     * call.
     */
    private void evalAchievements() throws IllegalStateException {
        if (score.score >= 500 && score500) {
            gameMain.resolver.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_SCORE_500");
            score500 = false;
        }
        if (score.score >= 1000 && score1000) {
            gameMain.resolver.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_SCORE_1000");
            score1000 = false;
        }
        if (score.score >= 2000 && score2000) {
            gameMain.resolver.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_SCORE_2000");
            score2000 = false;
        }
        if (score.score >= 2500 && score2500) {

            gameMain.resolver.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_SCORE_2500");
            score2500 = false;
        }
        if (score.score >= 3000 && score3000) {

            gameMain.resolver.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_SCORE_3000");
            score3000 = false;
        }
        if (score.score >= 3500 && score3500) {
            gameMain.resolver.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_SCORE_3500");
            score3500 = false;
        }
        if (score.score >= 5000 && score5000) {
            gameMain.resolver.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_SCORE_5000");
            score5000 = false;
        }
        if (score.score >= 6000 && score6000) {
            gameMain.resolver.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_SCORE_6000");
            score6000 = false;
        }

        if (ufosNumber >= 10 && ufo10) {
            gameMain.resolver.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_UFO_10");
            ufo10 = false;
        }

        if (ufosNumber >= 20 && ufo20) {
            gameMain.resolver.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_UFO_20");
            ufo20 = false;
        }

        if (ufosNumber >= 50 && ufo50) {
            gameMain.resolver.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_UFO_50");
            ufo50 = false;
        }

        if (nuclearNumber >= 1 && nuclear1) {
            gameMain.resolver.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_NUCLEAR_1");
            nuclear1 = false;
        }

        if (nuclearNumber >= 5 && nuclear5) {
            gameMain.resolver.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_NUCLEAR_5");
            nuclear5 = false;
        }

        if (nuclearNumber >= 10 && nuclear10) {
            gameMain.resolver.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_NUCLEAR_10");
            nuclear10 = false;
        }


    }

    /**
     * Evaluamos si hay que generar nuevo globo
     */
    private void evalNumberBalloons() {
        // Adds one balloon when the shared count is a positive multiple of
        // GENERATE_BALLONS_FACTOR, then resets the count; with a factor of 3, the third pop adds a
        // balloon and counting restarts. balloonsList.get(0) needs at least one balloon to exist.
        if (BALLONS_EXPLODED > 0 && BALLONS_EXPLODED % Constants.GENERATE_BALLONS_FACTOR == 0) {
            // Inserting at the first balloon's z index puts the new balloon just beneath it, among
            // the balloons and behind the front cloud layer rather than on top of everything.
            generateBalloon(balloonsList.get(0).getZIndex());
            Gdx.app.debug(getClass().getSimpleName(), "Generamos nuevo globo");
            BALLONS_EXPLODED = 0;
        }
    }

    @Override
    public void hide() {
        super.hide();
        // Input is detached before disposing, so no events reach the released stage.
        Gdx.input.setInputProcessor(null);
        // After this the stage and textures are released, so this instance cannot be shown again.
        dispose();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

        // Passing true recentres the camera on the WIDTH by HEIGHT world after each resize.
        stage.getViewport().update(width, height, true);
    }


    /**
     * Generamos un globo
     *
     * @param z El Z index con el que se sitúa el globo
     */
    public void generateBalloon(int z) {
        // nextInt(n) + 1 gives a speed from 1 to getVerticalSpeed(), which must be positive. The
        // amplitude is 1/speed + 1, so speed 1 gives 2.0 and speed 4 gives 1.25.
        float speed = Constants.rnd.nextInt(configuration.getVerticalSpeed()) + 1;
        float amplitude = (1 / speed) + 1;
        Balloon globo = new Balloon(this, speed, amplitude, configuration.getScaleSize(), textureController);
        balloonsList.add(globo);
        stage.addActor(globo);
        // A z of 0 leaves the balloon at the end of the actor list, where addActor put it.
        if (z != 0)
            globo.setZIndex(z);
    }

    /**
     * Movemos al ovni
     */
    public void moveOvni() {
        // The UFO gets a random value from 1 to getUfoSpeed(), and that bound must be positive.
        ovni.move(Constants.rnd.nextInt(configuration.getUfoSpeed()) + 1);
    }


    /**
     * Generamos X ummero de globos con unas características
     */
    private void generateMultipleBallons(int ballonsNumber) {
        for (int i = 0; i < ballonsNumber; i++) {
            generateBalloon(0);
        }
    }

    /**
     * Generamos una nube
     */
    private void generateCloud() {
        // nextFloat() in [0,1) plus 0 or 1 gives the constructor a value in [0,2).
        Clouds nube = new Clouds(Constants.rnd.nextFloat() + Constants.rnd.nextInt(2), textureController);
        cloudsList.add(nube);
        stage.addActor(nube);
    }

    /**
     * Generamos un rancimo de nubes
     *
     * @param cloudsNumber
     */
    private void generateClouds(int cloudsNumber) {
        for (int i = 0; i < cloudsNumber; i++) {
            generateCloud();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // The balloons and clouds are disposed before the shared textureController and stage they
        // were built with.
        for (Balloon bal : balloonsList) {
            bal.dispose();
        }
        for (Clouds cloud : cloudsList) {
            cloud.dispose();
        }

        fondo.dispose();
        ovni.dispose();
        point.dispose();
        textureController.dispose();
        stage.dispose();
    }

    public Stage getStage() {
        return stage;
    }

    public Ovni getOvni() {
        return ovni;
    }

    public Helium getHelium() {
        return helium;
    }

    public Score getScore() {
        return score;
    }

    public boolean isKids() {
        return kids;
    }

    public void updateUfosNumber() {
        // Each call adds one to the count that evalAchievements checks against 10, 20 and 50.
        ufosNumber++;
    }

    public void updateNuclearNumber() {
        // Each call adds one to the count that evalAchievements checks against 1, 5 and 10.
        nuclearNumber++;
    }
}
