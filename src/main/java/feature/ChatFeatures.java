package feature;

/** Switches for chat screen sections; the group details screen reads sharedMediaEnabled. */
public final class ChatFeatures {
    public static boolean sharedMediaEnabled = true;

    private ChatFeatures() {
    }
}
