/*
 * Pairs each attribute array with index constants that give each attribute's position in that
 * array. Reading a value by one of these indexes therefore picks the attribute that the name
 * states.
 */
package app.resources2;

public abstract class StyleableIds {
    /**
     * Arrays with a single entry use index 0.
     */
    public static final int EmojiEditText_maxEmojiCount = 0;
    public static final int[] EmojiEditText = {app.elvalio.smsgateway.three.R.attr.maxEmojiCount};
    public static final int EmojiExtractTextLayout_emojiReplaceStrategy = 0;
    public static final int[] EmojiExtractTextLayout = {app.elvalio.smsgateway.three.R.attr.emojiReplaceStrategy};
    /**
     * Each index must equal its attribute's position in the array below. For example,
     * Emojicon_emojiconSize is 1 and selects Emojicon[1], R.attr.emojiconSize. If the array is
     * reordered, these numbers must change with it.
     */
    public static final int Emojicon_emojiconAlignment = 0;
    public static final int Emojicon_emojiconSize = 1;
    public static final int Emojicon_emojiconTextLength = 2;
    public static final int Emojicon_emojiconTextStart = 3;
    public static final int Emojicon_emojiconUseSystemDefault = 4;
    public static final int[] Emojicon = {app.elvalio.smsgateway.three.R.attr.emojiconAlignment, app.elvalio.smsgateway.three.R.attr.emojiconSize, app.elvalio.smsgateway.three.R.attr.emojiconTextLength, app.elvalio.smsgateway.three.R.attr.emojiconTextStart, app.elvalio.smsgateway.three.R.attr.emojiconUseSystemDefault};
}
