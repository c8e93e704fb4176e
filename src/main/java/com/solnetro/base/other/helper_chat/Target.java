package com.solnetro.base.other.helper_chat;

/**
 * The number or group id that the chat window in front talks to; null while none is in front.
 */
public class Target {
   public static String target;
}
