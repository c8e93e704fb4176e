/*
 * Simple key and value string pair, both public and set at construction.
 */
package com.solnetro.base.data.db.entities;

public class Persistent {
    public String key;
    public String value;

    public Persistent(String key, String value) {
        this.key = key;
        this.value = value;
    }


}
