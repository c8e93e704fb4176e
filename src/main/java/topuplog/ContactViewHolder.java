package topuplog;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one contact row of a ContactListPresenter list: the name, the number and the
 * profile picture, filled once the name lookup is done.
 */
public final class ContactViewHolder {
    public TextView name;
    public TextView phone_number;
    public ImageView profile_pic;
}
