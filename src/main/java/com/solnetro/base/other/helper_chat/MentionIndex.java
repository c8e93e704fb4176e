package com.solnetro.base.other.helper_chat;

/** Where one "@(number)" mention stands in a chat text: start inclusive, end exclusive. */
public class MentionIndex {
    public int start;
    public int end;
}
