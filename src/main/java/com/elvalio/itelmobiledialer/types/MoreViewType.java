package com.elvalio.itelmobiledialer.types;

/**
 * How the items of the More page are laid out.
 */
public enum MoreViewType {
    GRID
}
