package com.solnetro.base.apputil.utils.image.imageListDialog;

/**
 * One row of an ImageListAdapter: a title with an icon (no icon when the id is -1), and the
 * action the row stands for where the list has one. The flag some callers pass changes nothing.
 */
public class ImageListItem {

    public final String title;
    public final int iconRes;
    private final int actionId;

    public ImageListItem(String title, int iconRes) {
        this(title, iconRes, -1);
    }

    public ImageListItem(String title, int iconRes, int actionId) {
        this.title = title;
        this.iconRes = iconRes;
        this.actionId = actionId;
    }

    public ImageListItem(String title, int iconRes, boolean flag) {
        this(title, iconRes);
    }

    public int getActionId() {
        return actionId;
    }
}
