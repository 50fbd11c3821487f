/*
 * Holds the settings for one game setup: the balloon count, the vertical and UFO speeds, a scale
 * factor and a kids flag. The constructor sets all five together, and each can then be read or
 * replaced through its own getter and setter pair, with no range or sign checks.
 */
package com.talsavex.globos.utils;

public class ConfigurationGame {

    int balloonsNumber;
    int verticalSpeed;
    int ufoSpeed;
    float scaleSize;
    boolean kids;

    public ConfigurationGame(int balloonsNumber, int verticalSpeed, int ufoSpeed, float scaleSize, boolean kids) {
        this.balloonsNumber = balloonsNumber;
        this.verticalSpeed = verticalSpeed;
        this.ufoSpeed = ufoSpeed;
        this.scaleSize = scaleSize;
        this.kids = kids;
    }

    public int getBalloonsNumber() {
        return balloonsNumber;
    }

    public void setBalloonsNumber(int balloonsNumber) {
        this.balloonsNumber = balloonsNumber;
    }

    public int getVerticalSpeed() {
        return verticalSpeed;
    }

    public void setVerticalSpeed(int verticalSpeed) {
        this.verticalSpeed = verticalSpeed;
    }

    public int getUfoSpeed() {
        return ufoSpeed;
    }

    public void setUfoSpeed(int ufoSpeed) {
        this.ufoSpeed = ufoSpeed;
    }

    public float getScaleSize() {
        return scaleSize;
    }

    /**
     * Takes an int, so only whole-number scales can be set here; the constructor is the one place
     * that accepts a fractional scale.
     */
    public void setScaleSize(int scaleSize) {
        this.scaleSize = scaleSize;
    }

    public boolean isKids() {
        return kids;
    }

    public void setKids(boolean kids) {
        this.kids = kids;
    }

}
