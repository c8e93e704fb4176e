/*
 * Declares int constants naming views of the emoji, sticker and GIF layouts, such as the pager,
 * tabs, backspace, previews, search fields and lists. It also holds general names such as all,
 * baseline, bottom, selected and text. Callers look views up by these names, and the class is
 * never instantiated.
 */
package app.resources2;

public abstract class ViewIds {
    /**
     * Values rise as the names go in sorted order, with uppercase before lowercase, from
     * Emoji_GridView at 2097676288 to text2 at 2097676689, with gaps between them.
     */
    public static final int Emoji_GridView = 2097676288;
    public static final int all = 2097676296;
    public static final int baseline = 2097676306;
    public static final int bottom = 2097676310;
    public static final int container = 2097676350;
    public static final int content = 2097676352;
    public static final int defaultStrategy = 2097676359;
    public static final int dummyIvPreview = 2097676367;
    public static final int emojiLayout = 2097676375;
    public static final int emojicon_icon = 2097676376;
    public static final int emojis_backspace = 2097676377;
    public static final int emojis_pager = 2097676378;
    public static final int emojis_tab = 2097676379;
    /**
     * The nine tab ids are consecutive: tab n has the value 2097676380 plus n. For example,
     * emojis_tab_3_food is 2097676383. The digit in each name matches its offset only while this
     * run is kept in order.
     */
    public static final int emojis_tab_0_recents = 2097676380;
    public static final int emojis_tab_1_people = 2097676381;
    public static final int emojis_tab_2_nature = 2097676382;
    public static final int emojis_tab_3_food = 2097676383;
    public static final int emojis_tab_4_sport = 2097676384;
    public static final int emojis_tab_5_cars = 2097676385;
    public static final int emojis_tab_6_elec = 2097676386;
    public static final int emojis_tab_7_sym = 2097676387;
    public static final int emojis_tab_8_flag = 2097676388;
    public static final int etTenorSearch = 2097676396;
    public static final int guideline = 2097676424;
    public static final int iconLayout = 2097676428;
    public static final int info = 2097676443;
    public static final int inputExtractAccessories = 2097676444;
    public static final int inputExtractAction = 2097676445;
    public static final int ivBack = 2097676452;
    public static final int ivEmojiLayoutSelectionIcon = 2097676477;
    public static final int ivGifLayoutSelectionLayoutIcon = 2097676484;
    public static final int ivPreview = 2097676509;
    public static final int ivSearch = 2097676533;
    public static final int ivSticker = 2097676538;
    public static final int ivStickerLayoutSelectionLayoutIcon = 2097676539;
    /**
     * Names the layout that holds the emoji, sticker and GIF selection icons declared just above.
     */
    public static final int llEmojiStickerGifSelectionLayout = 2097676567;
    public static final int nonExistent = 2097676605;
    public static final int relative_layout = 2097676638;
    public static final int rvGifList = 2097676652;
    public static final int rvGifListSearch = 2097676653;
    public static final int rvStickers = 2097676660;
    public static final int searchIcon = 2097676665;
    public static final int searchLayout = 2097676666;
    public static final int selected = 2097676670;
    public static final int sticker_shimmer_view_container = 2097676682;
    public static final int text = 2097676686;
    public static final int text2 = 2097676689;
}
