/*
 * Stand-in for the phone's games service (Google Play Games: sign-in, leaderboard, achievements),
 * which is not rebuilt here. It keeps in memory what the real service would keep on its server.
 */
package com.talsavex.globos.desktop;

import com.badlogic.gdx.Gdx;
import com.talsavex.globos.ActionResolver;

import java.util.LinkedHashSet;
import java.util.Set;

public class GamesServiceStandIn implements ActionResolver {
    private static final String TAG = "GamesService";
    private final Set<String> achievements = new LinkedHashSet<>();
    private boolean signedIn = false;
    private int bestScore = 0;

    @Override
    public void getAchievementsGPGS() {
        Gdx.app.log(TAG, "logros: " + achievements);
    }

    @Override
    public void getLeaderboardGPGS() {
        Gdx.app.log(TAG, "mejor puntuación: " + bestScore);
    }

    @Override
    public boolean getSignedInGPGS() {
        return signedIn;
    }

    @Override
    public void loginGPGS() {
        signedIn = true;
        Gdx.app.log(TAG, "sesión iniciada");
    }

    @Override
    public void submitScoreGPGS(int score) {
        checkSignedIn();
        bestScore = Math.max(bestScore, score);
        Gdx.app.log(TAG, "puntuación enviada: " + score);
    }

    @Override
    public void unlockAchievementGPGS(String achievementId) {
        checkSignedIn();
        if (achievements.add(achievementId)) {
            Gdx.app.log(TAG, "logro desbloqueado: " + achievementId);
        }
    }

    private void checkSignedIn() {
        if (!signedIn) {
            throw new IllegalStateException("sin sesión iniciada");
        }
    }
}
