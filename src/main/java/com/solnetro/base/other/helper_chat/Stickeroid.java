package com.solnetro.base.other.helper_chat;

import android.net.Uri;

/**
 * The sticker bot's address: the bot URL set at start-up (its query holds the key and client)
 * and the root that the relative image paths of the stickers it answers are read against.
 */
public class Stickeroid {

    private static String botUrl;

    public static void setBotUrl(String url) {
        botUrl = url;
    }

    public static String getBotUrl(String query) {
        return botUrl + "&q=" + Uri.encode(query);
    }

    public static String getRoot() {
        Uri uri = Uri.parse(botUrl);
        return uri.getScheme() + "://" + uri.getAuthority();
    }
}
