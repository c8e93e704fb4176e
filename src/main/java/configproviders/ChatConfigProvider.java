package configproviders;

import appconfig.ChatConfig;

/**
 * Hands out a new chat configuration to fill in and apply.
 */
public final class ChatConfigProvider {

    private ChatConfigProvider() {
    }

    public static ChatConfig getBuilder() {
        return new ChatConfig();
    }
}
