package appconfig;

import java.util.ArrayList;

/**
 * What the rows of the lists show.
 */
public class ListConfigBuilder {

    /**
     * The configuration in force: the one last applied.
     */
    public static ListConfigBuilder current;

    public boolean showHeader;
    public boolean showAvatar;
    public boolean showStatus;
    public boolean showPresence;
    public boolean showFooter;
    public boolean showDivider;
    public boolean showIndex;
    public boolean showBadge;
    public boolean showSubtitle;
    public boolean showTimestamp;
    public final ArrayList<Integer> primaryOrder = new ArrayList<>();
    public final ArrayList<Integer> secondaryOrder = new ArrayList<>();

    public void apply() {
        current = this;
    }
}
