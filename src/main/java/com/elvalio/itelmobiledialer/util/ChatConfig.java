package com.elvalio.itelmobiledialer.util;

/**
 * A chat's own number and key (BaseChatConfig) as the file API's message broadcast reads them.
 */
public class ChatConfig extends BaseChatConfig {
}
