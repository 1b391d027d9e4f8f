/*
 * Describes one screen size option, made of width, heigh, dpi and density, plus a choosed flag.
 * The four size fields are public and also have getters and setters, so either path changes the
 * same state.
 */
package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

public class ChoosePhoneSizeBean extends ApiResponse {
    public int width;
    /**
     * The field and its accessors all use the spelling heigh.
     */
    public int heigh;
    public int dpi;
    public float density;
    /**
     * Neither constructor sets this, so it starts false and changes only through setChoosed.
     */
    private boolean choosed = false;

    public ChoosePhoneSizeBean() {
    }

    /**
     * Copies the four values as given, with no range checks.
     */
    public ChoosePhoneSizeBean(int width, int heigh, int dpi, float density) {
        this.width = width;
        this.heigh = heigh;
        this.dpi = dpi;
        this.density = density;
    }

    public float getDensity() {
        return density;
    }

    public int getDpi() {
        return dpi;
    }

    public int getHeigh() {
        return heigh;
    }

    public int getWidth() {
        return width;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public void setHeigh(int heigh) {
        this.heigh = heigh;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
