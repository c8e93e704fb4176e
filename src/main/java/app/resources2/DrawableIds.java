/*
 * Declares int constants named for emoji category icons and their focus variants, for toolbar
 * icons such as the back arrow, cancel, keyboard and GIF and sticker icons, and for one selector
 * per emoji category. The values are fixed numbers, so callers refer to each entry by name. The
 * class is abstract and holds only static fields, so it is used without instances.
 */
package app.resources2;

public abstract class DrawableIds {
    /**
     * These are compile-time constants, which Java inlines into every class that reads them; a
     * changed value takes effect in a caller only after that caller is recompiled.
     */
    public static final int emoji_activity = 2097545280;
    /**
     * Each _focus value is its base value plus one. For example, emoji_flag is 2097545282 and
     * emoji_flag_focus is 2097545283.
     */
    public static final int emoji_activity_focus = 2097545281;
    public static final int emoji_flag = 2097545282;
    public static final int emoji_flag_focus = 2097545283;
    public static final int emoji_food = 2097545284;
    public static final int emoji_food_focus = 2097545285;
    public static final int emoji_nature = 2097545286;
    public static final int emoji_nature_focus = 2097545287;
    public static final int emoji_objects = 2097545288;
    public static final int emoji_objects_focus = 2097545289;
    public static final int emoji_people = 2097545290;
    public static final int emoji_people_focus = 2097545291;
    public static final int emoji_recent = 2097545292;
    public static final int emoji_recent_focus = 2097545293;
    public static final int emoji_symbols = 2097545294;
    public static final int emoji_symbols_focus = 2097545295;
    public static final int emoji_travel = 2097545296;
    public static final int emoji_travel_focus = 2097545297;
    public static final int emoji_x = 2097545298;
    /**
     * The values skip 2097545300 and larger ranges later on, so they do not form a dense range.
     * Values rise as the names go in sorted order.
     */
    public static final int gif_border = 2097545299;
    public static final int ic_action_keyboard = 2097545301;
    public static final int ic_back_arrow = 2097545315;
    public static final int ic_cancel = 2097545326;
    public static final int ic_emoji = 2097545342;
    public static final int ic_emoji_selected = 2097545343;
    public static final int ic_emoji_selector = 2097545344;
    public static final int ic_gif = 2097545355;
    public static final int ic_gif_selected = 2097545356;
    public static final int ic_git_selector = 2097545357;
    public static final int ic_keyboard = 2097545366;
    public static final int ic_search_gif = 2097545400;
    public static final int ic_search_input_bg = 2097545401;
    public static final int ic_sticker = 2097545403;
    public static final int ic_sticker_selected = 2097545404;
    public static final int ic_sticker_selector = 2097545405;
    public static final int loading_bg = 2097545416;
    public static final int search_fab = 2097545427;
    /**
     * The nine selectors run from 2097545428 to 2097545436, in the same category order as the
     * emoji_ pairs above, from activity to travel.
     */
    public static final int selector_emoji_activity = 2097545428;
    public static final int selector_emoji_flag = 2097545429;
    public static final int selector_emoji_food = 2097545430;
    public static final int selector_emoji_nature = 2097545431;
    public static final int selector_emoji_objects = 2097545432;
    public static final int selector_emoji_people = 2097545433;
    public static final int selector_emoji_recent = 2097545434;
    public static final int selector_emoji_symbols = 2097545435;
    public static final int selector_emoji_travel = 2097545436;
    public static final int smiley = 2097545439;
}
