package com.elvalio.itelmobiledialer.signalling.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A map from a key to the list of values put under it.
 */
public class ListMap<K, V> {

    private final HashMap<K, List<V>> map = new HashMap<>();

    public void put(K key, V value) {
        List<V> values = map.get(key);
        if (values == null) {
            values = new ArrayList<>();
            map.put(key, values);
        }
        values.add(value);
    }

    public List<V> get(K key) {
        return map.get(key);
    }

    public boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public List<V> remove(K key) {
        return map.remove(key);
    }

    /** The number of keys. */
    public int size() {
        return map.size();
    }
}
