/*
 * Names the four chat window bottom variants available to configuration.
 */
package com.elvalio.itelmobiledialer.Config;

public enum ChatWindowBottomType {
    Mini, Maxi, Teleport, Alaap
}
