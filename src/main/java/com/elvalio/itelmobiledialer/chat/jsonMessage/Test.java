/*
 * Declares only an empty main method, so running it does nothing.
 */
package com.elvalio.itelmobiledialer.chat.jsonMessage;

public class Test {
    public static void main(String[] args) {
    }
}
