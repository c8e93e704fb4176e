/*
 * Item type that adds nothing, so it carries only the key inherited from BaseItem.
 */
package app.chat3;

public final class SimpleItem extends BaseItem {

}
