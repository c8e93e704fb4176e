/*
 * Keeps one process-wide list of mentioned member ids behind static methods. refresh rebuilds it
 * from input text, and getMentionedMembers returns the live list itself.
 */
package com.solnetro.base.im.theWindow.mention;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionedMembers {

    private static final ArrayList<String> mentionedMembers = new ArrayList<>();

    public static void add(String id){
        mentionedMembers.add(id);
    }

    public static void clear(){
        mentionedMembers.clear();
    }

    public static boolean contains(String id){
        return mentionedMembers.contains(id);
    }

    public static void refresh(String inputText){
        mentionedMembers.clear();

        // Matches "@(" plus any run of digits plus ")". Each match is cut down by two leading
        // characters and one trailing character, so "@(42)" adds "42" and "@()" adds "".
        Matcher matcher = Pattern.compile("@\\([0-9]*\\)").matcher(inputText);
        while (matcher.find()) {
            String mentionedId = inputText.substring(matcher.start(), matcher.end());
            mentionedId = mentionedId.substring(2, mentionedId.length() - 1);
            MentionedMembers.add(mentionedId);
        }
    }

    public static ArrayList<String> getMentionedMembers() {
        return mentionedMembers;
    }
}
