/*
 * Keyed item with a fixed label, an unread count that starts at zero and a selection flag.
 */
package app.chat3;

public final class ChatItem extends BaseItem {
    public final String label;
    public int unreadCount = 0;
    public boolean selected = false;

    public ChatItem(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
