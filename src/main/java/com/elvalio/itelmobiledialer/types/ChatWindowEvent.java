package com.elvalio.itelmobiledialer.types;

/**
 * Events the chat window posts to its own views.
 */
public enum ChatWindowEvent {
    Update, Search, Highlight, UnHighlight, ScrollToPosition, SmoothScrollPosition, MakeUnreadStart,
    ExitQuoteMode, QuickMessageSelectionAndQuote, GrantedStoragePermission, MakeCallWithCheckingPermission,
    ChatTargetAccountChanged, ExitChatWindow, BackgroundChanged
}
