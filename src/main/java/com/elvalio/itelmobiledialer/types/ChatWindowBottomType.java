package com.elvalio.itelmobiledialer.types;

/**
 * Four chat window bottom variants, with Mini and Maxi declared first.
 */
public enum ChatWindowBottomType {
    Mini,
    Maxi,
    Teleport,
    Alaap,
}
