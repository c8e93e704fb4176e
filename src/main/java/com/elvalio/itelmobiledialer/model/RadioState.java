/*
 * Holds one option's label text and whether it is checked.
 */
package com.elvalio.itelmobiledialer.model;

public class RadioState {
    public String text;
    public boolean isChecked;
}
