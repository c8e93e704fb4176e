/*
 * Declares int constants naming layouts for the emoji grid and items, an input extract view,
 * static stickers and the tenor item and search views.
 */
package app.resources2;

public abstract class LayoutIds {
    public static final int emojicon_grid = 2097741871;
    public static final int emojicon_item = 2097741872;
    public static final int emojicons = 2097741873;
    public static final int input_method_extract_view = 2097741895;
    public static final int static_sticker = 2097741917;
    public static final int tenor_item = 2097741924;
    public static final int tenor_search_view = 2097741926;
}
