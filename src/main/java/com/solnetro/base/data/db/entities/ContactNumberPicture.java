/*
 * Mutable holder pairing a processed number with a subscriber image hash through plain getters and
 * setters; both fields stay null until set.
 */
package com.solnetro.base.data.db.entities;

public class ContactNumberPicture {
    private String processed_number;
    private String subscriberimagehash;


    public String getProcessed_number() {
        return processed_number;
    }

    public String getSubscriberimagehash() {
        return subscriberimagehash;
    }

    public void setProcessed_number(String processed_number) {
        this.processed_number = processed_number;
    }

    public void setSubscriberimagehash(String subscriberimagehash) {
        this.subscriberimagehash = subscriberimagehash;
    }
}
