/*
 * Edits a Map<String, String> property as key-value rows and reports duplicate keys as not
 * allowed.
 */
package com.install4j.runtime.beans.propertycustomizers.map;

import com.install4j.runtime.beans.KeyValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapCustomizer extends AbstractMapCustomizer {
    private Map<String, String> map;

    @Override
    public boolean isDuplicateKeysAllowed() {
        return false;
    }

    @Override
    protected List<KeyValuePair> getKeyValuePairs(Object value) {
        initMap(value);
        // Each entry becomes a new KeyValuePair, in the map's iteration order.
        List<KeyValuePair> keyValuePairs = new ArrayList<>(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            keyValuePairs.add(new KeyValuePair(entry.getKey(), entry.getValue()));
        }
        return keyValuePairs;
    }

    private void initMap(Object value) {
        map = (Map<String, String>) value;
    }

    @Override
    protected void saveKeyValuePairs(List<KeyValuePair> keyValuePairs) {
        // The map is cleared and then refilled in list order. If two pairs share a key, the later
        // put wins, so the pairs (a,1) and (a,2) leave a=2.
        map.clear();
        for (KeyValuePair keyValuePair : keyValuePairs) {
            map.put(keyValuePair.getKey(), keyValuePair.getValue());
        }
    }
}
