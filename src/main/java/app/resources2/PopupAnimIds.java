/*
 * Two int constants naming the emoji popup's gone and reveal animations.
 */
package app.resources2;

public abstract class PopupAnimIds {
    public static final int emoji_popup_gone_anim = 2097217537;
    public static final int emoji_popup_revel_anim = 2097217538;
}
