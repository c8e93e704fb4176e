package com.elvalio.itelmobiledialer.types;

/**
 * Three text background states: UNVISITED, VISITED and NO_BG.
 */
public enum TextViewBgType {
    UNVISITED,
    VISITED,
    NO_BG
}
