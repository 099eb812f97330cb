/*
 * Holds the texts and banner look of a screen: a title, an info text, and a banner background
 * color, image file and image anchor, each kept in a plain field behind its getter and setter. The
 * two texts start empty, while the color, image and anchor stay null until set, so code that draws
 * the banner must handle a missing background, image or anchor.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.api.beans.Anchor;
import com.install4j.api.beans.ExternalFile;
import com.install4j.api.screens.Screen;

import java.awt.Color;

public class CustomizableBannerScreen implements Screen {
    private String title = "";
    private String infoText = "";
    private Color bannerBackground;
    private ExternalFile bannerImageFile;
    /**
     * Has no default, unlike the image anchor of LayoutManagerGroup, which starts at CENTER.
     */
    private Anchor bannerImageAnchor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public Color getBannerBackground() {
        return bannerBackground;
    }

    public void setBannerBackground(Color bannerBackground) {
        this.bannerBackground = bannerBackground;
    }

    public ExternalFile getBannerImageFile() {
        return bannerImageFile;
    }

    public void setBannerImageFile(ExternalFile bannerImageFile) {
        this.bannerImageFile = bannerImageFile;
    }

    public Anchor getBannerImageAnchor() {
        return bannerImageAnchor;
    }

    public void setBannerImageAnchor(Anchor bannerImageAnchor) {
        this.bannerImageAnchor = bannerImageAnchor;
    }
}
