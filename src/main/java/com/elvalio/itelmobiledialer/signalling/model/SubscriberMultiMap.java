/*
 * Keeps a concurrent many-valued map from a string key to a sorted set of string values, and
 * renders each key with its values as display text. Writes and whole-map reads are synchronized on
 * the instance, while single-key lookups go straight to the ConcurrentHashMap. put creates a key's
 * set on first use. getNameKey and getStrValue join a key's values with " or ", and getData and
 * getMap apply getNameKey to every key.
 */
package com.elvalio.itelmobiledialer.signalling.model;

import androidx.camera.camera2.internal.a2_2;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public class SubscriberMultiMap implements Serializable
{
    /**
     * Each key maps to its own set, and a key exists only once put has created that set; remove
     * drops the key together with all its values.
     */
    private final ConcurrentHashMap<String, ConcurrentSkipListSet<String>>
            mInternalMap = new ConcurrentHashMap<>();

   
    public synchronized void clear() {
        mInternalMap.clear();
    }

    
    public boolean containsKey(String k) {
        return mInternalMap.containsKey(k);
    }

   
    public synchronized boolean containsValue(String aV) {
        for (Set<String> vals : mInternalMap.values()) {
            if (vals.contains(aV)) {
                return true;
            }
        }

        return false;
    }

   
    /**
     * Returns the stored set itself, not a copy, so adding to it changes the map; returns null
     * when the key is absent.
     */
    public Set<String> get(String aK) {
        return mInternalMap.get(aK);
    }

   
    public synchronized List<String> getData() {
        ArrayList<String> data = new ArrayList<>();
        for (String mKey : ((AbstractMap<String, ConcurrentSkipListSet<String>>) mInternalMap).keySet()) {
            data.add(getNameKey(mKey));
        }
        return data;
    }

   
    public synchronized Map<String, String> getMap() {
        ConcurrentHashMap<String, String> m = new ConcurrentHashMap<>();
        for (String mKey : ((AbstractMap<String, ConcurrentSkipListSet<String>>) mInternalMap).keySet()) {
            m.put(mKey, getNameKey(mKey));
        }
        return m;
    }

    /**
     * Example: key "101" with values "Ann" and "Bob" gives "\"Ann or Bob\"<101>", in the order of
     * the set's comparator; an unknown key gives "<101>".
     */
    public String getNameKey(String num) {
        Set<String> mSet = get(num);
        if (mSet == null) {
            return "<" + num + ">";
        } else {
            StringBuilder name = new StringBuilder();
            for(String str : mSet){
                if (name.length() > 0) {
                    name.append(" or ");
                }
                name.append(str);
            }
            return "\"" + name.toString() + "\"<" + num + ">";
        }
    }

    /**
     * Same join as getNameKey but without the quotes or the key; an unknown key gives "" rather
     * than null.
     */
    public String getStrValue(String num) {
        Set<String> mSet = get(num);
        if (mSet == null) {
            return "";
        } else {
            StringBuilder name = new StringBuilder();
            for(String str : mSet){
                if (name.length() > 0) {
                    name.append(" or ");
                }
                name.append(str);
            }
            return name.toString();
        }
    }

    public boolean isEmpty() {
        return mInternalMap.isEmpty();
    }

   
    /**
     * Copies the keys, so callers can iterate while other threads put or remove.
     */
    public synchronized Set<String> keySet() {
        return new HashSet<>(((AbstractMap<String, ConcurrentSkipListSet<String>>) mInternalMap).keySet());
    }

   
    /**
     * Synchronized so two threads putting the same new key cannot each create a set and have one
     * overwrite the other. A value already in the set is not added twice, yet aV is still
     * returned.
     */
    public synchronized String put(String aK, String aV) {
        // first get current data
        ConcurrentSkipListSet<String> currentSet = mInternalMap.get(aK);

        // Did not find any entry for this key then create a new set
        // and populate hash map
        if (currentSet == null) {
            // Values are kept in the order of the a2_2(16) comparator, not in insertion order.
            currentSet = new ConcurrentSkipListSet<>(new a2_2(16));
            mInternalMap.put(aK, currentSet);
        }

        // Now add new value
        currentSet.add(aV);

        return aV;
    }

    
    public synchronized Set<String> remove(String aK) {
        return mInternalMap.remove(aK);
    }

    
    public int size() {
        return mInternalMap.size();
    }

   
    /**
     * The list is new, but its elements are the live sets, so changes to them reach the map.
     */
    public synchronized List<Set<String>> values() {
        return new ArrayList<>(mInternalMap.values());
    }
}
