/*
 * Edits a List of KeyValuePair as a property value and allows duplicate keys.
 */
package com.install4j.runtime.beans.propertycustomizers.map;

import com.install4j.runtime.beans.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

public class KeyValuePairsListCustomizer extends AbstractMapCustomizer {
    private List<KeyValuePair> keyValuePairs;

    @Override
    public boolean isDuplicateKeysAllowed() {
        return true;
    }

    @Override
    protected List<KeyValuePair> getKeyValuePairs(Object value) {
        // The value is cast unchecked and kept as the save target. The table gets clones, so the
        // stored list stays unchanged until saveKeyValuePairs runs.
        initList(value);
        List<KeyValuePair> clone = new ArrayList<>(keyValuePairs.size());
        for (KeyValuePair keyValuePair : keyValuePairs) {
            clone.add(keyValuePair.clone());
        }
        return clone;
    }

    private void initList(Object value) {
        keyValuePairs = (List<KeyValuePair>) value;
    }

    @Override
    protected void saveKeyValuePairs(List<KeyValuePair> keyValuePairs) {
        // Replaces the contents of the original list in place rather than assigning a new list.
        this.keyValuePairs.clear();
        this.keyValuePairs.addAll(keyValuePairs);
    }
}
