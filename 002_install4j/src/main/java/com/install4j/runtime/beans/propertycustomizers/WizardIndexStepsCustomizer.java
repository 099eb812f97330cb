package com.install4j.runtime.beans.propertycustomizers;

import com.install4j.runtime.beans.propertycustomizers.map.MapCustomizer;

/**
 * Customizes the shared map editor for wizard index steps, mapping each key to a step name. It
 * supplies item labels and a footer telling how later screens use the keys to activate steps.
 */
public class WizardIndexStepsCustomizer extends MapCustomizer {

    @Override
    protected String getItemName() {
        return "wizard index step";
    }

    @Override
    protected String getItemNamePlural() {
        return "wizard index steps";
    }

    @Override
    protected String getKeyName() {
        return "Key";
    }

    @Override
    protected String getValueName() {
        return "Step Name";
    }

    @Override
    protected String getFooterText() {
        return "Use the keys in subsequent screens to activate the corresponding steps in the wizard index.";
    }
}
