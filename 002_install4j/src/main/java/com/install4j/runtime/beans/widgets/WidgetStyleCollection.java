/*
 * Groups one style bean per widget kind into a single bean, so the whole set can be passed around
 * or stored as one object. Every field is filled with a new, empty style when the collection is
 * constructed. A getter therefore returns a non-null object unless a setter has replaced it with
 * null. The setters swap the whole style object instead of copying values into the existing one.
 * The getters return the held object itself, so changes made through a returned style show up in
 * this collection.
 */
package com.install4j.runtime.beans.widgets;

import com.install4j.api.beans.Bean;

public class WidgetStyleCollection implements Bean {
    /**
     * Each style is created here with its own properties null. A caller can call setters on a
     * style straight away, without creating it first.
     */
    private DefaultsWidgetStyle defaultsWidgetStyle = new DefaultsWidgetStyle();
    private ButtonWidgetStyle buttonWidgetStyle = new ButtonWidgetStyle();
    private TextComponentWidgetStyle textComponentWidgetStyle = new TextComponentWidgetStyle();
    private ComboBoxWidgetStyle comboBoxWidgetStyle = new ComboBoxWidgetStyle();
    private HyperlinkWidgetStyle hyperlinkWidgetStyle = new HyperlinkWidgetStyle();
    private LabelWidgetStyle labelWidgetStyle = new LabelWidgetStyle();
    private ToggleButtonWidgetStyle toggleButtonWidgetStyle = new ToggleButtonWidgetStyle();
    private ListWidgetStyle listWidgetStyle = new ListWidgetStyle();
    private SliderWidgetStyle sliderWidgetStyle = new SliderWidgetStyle();
    private ProgressBarWidgetStyle progressBarWidgetStyle = new ProgressBarWidgetStyle();
    private WindowWidgetStyle windowWidgetStyle = new WindowWidgetStyle();

    public DefaultsWidgetStyle getDefaultsWidgetStyle() {
        // Returns the held instance, not a copy, so setting a color or insets on the result
        // changes this collection directly.
        return defaultsWidgetStyle;
    }

    public void setDefaultsWidgetStyle(DefaultsWidgetStyle defaultsWidgetStyle) {
        // Replaces the held object. A caller that still holds the previous defaults style can no
        // longer affect this collection through it.
        this.defaultsWidgetStyle = defaultsWidgetStyle;
    }

    public ButtonWidgetStyle getButtonWidgetStyle() {
        return buttonWidgetStyle;
    }

    /**
     * Passing null here makes getButtonWidgetStyle return null from then on, because no default is
     * created again after construction.
     */
    public void setButtonWidgetStyle(ButtonWidgetStyle buttonWidgetStyle) {
        this.buttonWidgetStyle = buttonWidgetStyle;
    }

    public TextComponentWidgetStyle getTextComponentWidgetStyle() {
        return textComponentWidgetStyle;
    }

    public void setTextComponentWidgetStyle(TextComponentWidgetStyle textComponentWidgetStyle) {
        this.textComponentWidgetStyle = textComponentWidgetStyle;
    }

    public ComboBoxWidgetStyle getComboBoxWidgetStyle() {
        return comboBoxWidgetStyle;
    }

    public void setComboBoxWidgetStyle(ComboBoxWidgetStyle comboBoxWidgetStyle) {
        this.comboBoxWidgetStyle = comboBoxWidgetStyle;
    }

    public HyperlinkWidgetStyle getHyperlinkWidgetStyle() {
        return hyperlinkWidgetStyle;
    }

    public void setHyperlinkWidgetStyle(HyperlinkWidgetStyle hyperlinkWidgetStyle) {
        this.hyperlinkWidgetStyle = hyperlinkWidgetStyle;
    }

    public LabelWidgetStyle getLabelWidgetStyle() {
        return labelWidgetStyle;
    }

    public void setLabelWidgetStyle(LabelWidgetStyle labelWidgetStyle) {
        this.labelWidgetStyle = labelWidgetStyle;
    }

    public ToggleButtonWidgetStyle getToggleButtonWidgetStyle() {
        return toggleButtonWidgetStyle;
    }

    public void setToggleButtonWidgetStyle(ToggleButtonWidgetStyle toggleButtonWidgetStyle) {
        this.toggleButtonWidgetStyle = toggleButtonWidgetStyle;
    }

    public ListWidgetStyle getListWidgetStyle() {
        return listWidgetStyle;
    }

    public void setListWidgetStyle(ListWidgetStyle listWidgetStyle) {
        this.listWidgetStyle = listWidgetStyle;
    }

    public SliderWidgetStyle getSliderWidgetStyle() {
        return sliderWidgetStyle;
    }

    public void setSliderWidgetStyle(SliderWidgetStyle sliderWidgetStyle) {
        this.sliderWidgetStyle = sliderWidgetStyle;
    }

    public ProgressBarWidgetStyle getProgressBarWidgetStyle() {
        return progressBarWidgetStyle;
    }

    public void setProgressBarWidgetStyle(ProgressBarWidgetStyle progressBarWidgetStyle) {
        this.progressBarWidgetStyle = progressBarWidgetStyle;
    }

    public WindowWidgetStyle getWindowWidgetStyle() {
        return windowWidgetStyle;
    }

    public void setWindowWidgetStyle(WindowWidgetStyle windowWidgetStyle) {
        this.windowWidgetStyle = windowWidgetStyle;
    }
}
