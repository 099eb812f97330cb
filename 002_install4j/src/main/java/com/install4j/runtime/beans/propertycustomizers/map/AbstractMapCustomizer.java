/*
 * Provides a property editor for key-value data: a MapSelector table is filled from the property
 * value, and on confirmation its rows are written back through subclass hooks. setupControls
 * creates the selector and must run before setValue and setupComponent, since both use it.
 * Subclasses decide how a value becomes a list of KeyValuePair objects, how that list is stored
 * back, and whether duplicate keys are allowed.
 */
package com.install4j.runtime.beans.propertycustomizers.map;

import com.ejt.internal.gui.BorderUtils;
import com.ejt.internal.gui.FooterLabel;
import com.ejt.internal.util.ModificationListener;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.KeyValuePair;
import com.install4j.runtime.beans.propertycustomizers.AbstractPropertyCustomizer;

import java.awt.BorderLayout;
import java.util.List;

public abstract class AbstractMapCustomizer extends AbstractPropertyCustomizer implements ModificationListener {
    private MapSelector mapSelector;

    @Override
    public void setValue(Object value, Bean bean) {
        super.setValue(value, bean);
        // The selector keeps the returned list and refills that same list in place when it saves.
        mapSelector.setKeyValuePairs(getKeyValuePairs(value));
    }

    public abstract boolean isDuplicateKeysAllowed();

    protected abstract List<KeyValuePair> getKeyValuePairs(Object value);

    protected abstract void saveKeyValuePairs(List<KeyValuePair> keyValuePairs);

    @Override
    protected void setupControls() {
        super.setupControls();
        // Passing this object as the selector's modification listener sends table edits to
        // modified().
        mapSelector = new MapSelector(this, getFrame(), getItemName(), getItemNamePlural(), getKeyName(), getValueName(), isDuplicateKeysAllowed());
    }

    protected String getItemName() {
        return null;
    }

    protected String getItemNamePlural() {
        return null;
    }

    protected String getKeyName() {
        return "key";
    }

    protected String getValueName() {
        return "value";
    }

    protected String getFooterText() {
        return null;
    }

    @Override
    protected void setupComponent() {
        super.setupComponent();
        setLayout(new BorderLayout());
        add(mapSelector, BorderLayout.CENTER);
        var footerText = getFooterText();
        if (footerText != null) {
            var footerLabel = new FooterLabel(footerText);
            footerLabel.setBorder(BorderUtils.createInsets(5, 0, 5, 0));
            add(footerLabel, BorderLayout.SOUTH);
        }
    }

    @Override
    public boolean ok() {
        // save rebuilds the selector's list from the table rows, so the next call stores the
        // edited rows; the result is always true.
        mapSelector.save();
        saveKeyValuePairs(mapSelector.getKeyValuePairs());
        return true;
    }
}
