/*
 * Interface through which the game signs in, checks sign-in state, submits scores, unlocks
 * achievements and opens achievement or leaderboard views.
 */
package com.talsavex.globos;

public interface ActionResolver {
    void getAchievementsGPGS();

    void getLeaderboardGPGS();

    boolean getSignedInGPGS();

    void loginGPGS();

    void submitScoreGPGS(int score);

    void unlockAchievementGPGS(String achievementId);
}
