/*
 * Keyed item that adds a mutable note and a flag; they start as null and false.
 */
package app.chat3;

public final class FlaggedItem extends BaseItem {
    public String note;
    public boolean flagged;
}
