/*
 * Shows the title menu on its own libGDX stage: a background, ten clouds, two BallonInit actors
 * built with the classic and kids balloon textures, a full-width title and a row of bottom
 * buttons. Each frame it acts and draws the stage, then swaps between the IconPlus button and the
 * achievement and ranking buttons according to the resolver's signed-in state. startGame and
 * startKidGame open a new GameScreen with fixed configurations; setScreen then hides this screen,
 * which disposes it.
 */
package com.talsavex.globos.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.talsavex.globos.Globos;
import com.talsavex.globos.actors.AchivPlus;
import com.talsavex.globos.actors.BackGround;
import com.talsavex.globos.actors.BallonInit;
import com.talsavex.globos.actors.Clouds;
import com.talsavex.globos.actors.IconPlus;
import com.talsavex.globos.actors.RankPlus;
import com.talsavex.globos.actors.Title;
import com.talsavex.globos.utils.ConfigurationGame;
import com.talsavex.globos.utils.Constants;
import com.talsavex.globos.utils.TextureController;

/**
 * Pantalla inicial
 */
public class InitScreen extends ScreenCustom {

    private final Stage stage;
    private BallonInit init;
    private BallonInit init2;
    private BackGround fondo;
    private Title title;
    private final TextureController textureController;
    /**
     * Kept for the resolver checks and for setScreen in the start methods.
     */
    private final Globos gameMain;
    private IconPlus icon;
    private AchivPlus achiv;
    private RankPlus rank;

    /**
     * Constructor
     *
     * @param gameMain El main del juego
     */
    public InitScreen(Globos gameMain) {
        super(gameMain);
        this.gameMain = gameMain;
        this.textureController = new TextureController();
        stage = new Stage(new FillViewport(Constants.WIDTH, Constants.HEIGHT));
    }

    @Override
    public void show() {
        super.show();

        fondo = new BackGround();
        fondo.setSize(stage.getWidth(), stage.getHeight());

        Gdx.input.setInputProcessor(stage);


        stage.addActor(fondo);

        generateClouds(10);

        init2 = new BallonInit(this, textureController.BALLON_KIDS, this.textureController);
        // The kids balloon sits on the right, 60 scaled units in from the edge after subtracting
        // its scaled width, and lower than the classic balloon on the left.
        init2.setPosition(Constants.WIDTH - (init2.getWidth() * init2.getScaleX()) - (60 * Constants.HORIZONTAL_FACTOR), 200 * Constants.VERTICAL_FACTOR);

        stage.addActor(init2);

        init = new BallonInit(this, textureController.BALLON_CLASSIC, this.textureController);
        init.setPosition(60 * Constants.HORIZONTAL_FACTOR, 400 * Constants.VERTICAL_FACTOR);

        stage.addActor(init);

        title = new Title(this.textureController);
        // This scale makes the title exactly WIDTH wide; with WIDTH 480 and a 240-wide texture,
        // the factor would be 2. The y leaves its scaled height plus a 10-unit margin below the
        // top edge.
        float titleFactor = Constants.WIDTH / title.getWidth();
        title.setScale(titleFactor);
        title.setPosition(0, Constants.HEIGHT - ((title.getHeight() * titleFactor) + 10 * Constants.VERTICAL_FACTOR));

        stage.addActor(title);

        icon = new IconPlus(this.textureController, gameMain);
        // factor equals the scale applied on the next line, so getWidth() * factor is the drawn
        // width used to centre the icon.
        float factor = Constants.HORIZONTAL_FACTOR / 2;
        icon.setScale((Constants.HORIZONTAL_FACTOR) / 2);
        icon.setPosition((Constants.WIDTH / 2f) - ((icon.getWidth() * factor) / 2), 30 * Constants.VERTICAL_FACTOR);

        stage.addActor(icon);

        achiv = new AchivPlus(this.textureController, gameMain);
        achiv.setScale((Constants.HORIZONTAL_FACTOR) / 2);
        achiv.setPosition(60 * Constants.HORIZONTAL_FACTOR, 30 * Constants.VERTICAL_FACTOR);

        rank = new RankPlus(this.textureController, gameMain);
        rank.setScale((Constants.HORIZONTAL_FACTOR) / 2);
        // Right-aligned with the same 60-unit margin that the achievement button keeps on the
        // left.
        rank.setPosition(Constants.WIDTH - ((rank.getWidth() * factor)) - (60 * Constants.HORIZONTAL_FACTOR), 30 * Constants.VERTICAL_FACTOR);

        // Hidden until the first evalButtons call decides which button set applies.
        achiv.setVisible(false);
        rank.setVisible(false);
        stage.addActor(achiv);
        stage.addActor(rank);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        Gdx.gl.glClearColor(0.75f, 1, 1, 0.7f);
        // The no-argument act uses the frame delta capped at 1/30 of a second.
        stage.act();
        stage.draw();

        evalButtons();
    }

    /**
     * Evaluamos si el usuario está logueado o no en google a través de GPS para mostrarlle unos botones u otros
     */
    private void evalButtons() {
        // Polled every frame, so signing in or out while this screen is open swaps the buttons on
        // the next frame. The hidden set is also made untouchable so it cannot catch taps.
        if (gameMain.resolver.getSignedInGPGS()) {
            achiv.setVisible(true);
            achiv.setTouchable(Touchable.enabled);

            rank.setVisible(true);
            rank.setTouchable(Touchable.enabled);

            icon.setVisible(false);
            icon.setTouchable(Touchable.disabled);
        } else {
            achiv.setVisible(false);
            achiv.setTouchable(Touchable.disabled);

            rank.setVisible(false);
            rank.setTouchable(Touchable.disabled);

            icon.setVisible(true);
            icon.setTouchable(Touchable.enabled);
        }
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void dispose() {
        super.dispose();
        // Releases the two balloons, the title, the background, this screen's textures and the
        // stage.
        init.dispose();
        init2.dispose();
        title.dispose();
        fondo.dispose();
        textureController.dispose();
        stage.dispose();
    }

    @Override
    public void hide() {
        super.hide();
        // Like GameScreen, it disposes itself on hide: the way back to the title makes a new one.
        dispose();
    }

    /**
     * Generamos una nube
     */
    private void generateCloud() {
        // The same random value in [0,2) as in GameScreen; these clouds are only added to the
        // stage.
        Clouds nube = new Clouds(Constants.rnd.nextFloat() + Constants.rnd.nextInt(2), textureController);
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


    /**
     * Iniciamos el juego normal
     */
    public void startGame() {
        // Each start method builds a fresh GameScreen whose instance fields start anew; the kids
        // configuration below differs in every argument and ends with true instead of false.
        ConfigurationGame configuration = new ConfigurationGame(10, 4, 6, 1f, false);
        gameMain.setScreen(new GameScreen(gameMain, configuration));
    }

    /**
     * Iniciamos el juego de kids
     */
    public void startKidGame() {

        ConfigurationGame configurationKids = new ConfigurationGame(5, 6, 2, 1.5f, true);
        gameMain.setScreen(new GameScreen(gameMain, configurationKids));

    }
}
