package com.elvalio.itelmobiledialer.types;

/**
 * Eight control requests for interface changes such as hiding the key pad, plus KILL and clearing
 * selections.
 */
public enum ControlRequestType {
    CHANGE_GUI_TO_HIDE_KEY_PAD,
    CHANGE_GUI_TO_BALANCE_VIEW_MODE,

    CANCEL_SELECTION,
    DELETE_CONTENT,

    SWITCH_TO_FIRST_TAB,
    INVALIDATE_OPTION_MENU,

    KILL,

    HIDE_MESSAGE_QUOTE_IN_BOTTOM_VIEW
}
