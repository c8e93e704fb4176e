package com.elvalio.itelmobiledialer.util;

/**
 * The chat a message belongs to, as the edit broadcast names it: the user's own number and the
 * chat's key.
 */
public class BaseChatConfig {

    public String ownNumber;
    public String chatKey;
}
