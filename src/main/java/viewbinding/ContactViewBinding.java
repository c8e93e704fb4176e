package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of one dial-pad contact row (dial_pad_contacts_single_item), as ContactAdapter looks
 * them up.
 */
public final class ContactViewBinding {
    public View root;
    public Button bUnblock;
    public LinearLayout callButtonsHolder;
    public FrameLayout contactImageHolder;
    public ShapeableImageView ivPhoneContactImage;
    public RelativeLayout mainContent;
    public ShapeableImageView onlineStatus;
    public RelativeLayout phoneContactHeaderHolder;
    public TextView tvNameOfQuotee;
    public TextView tvPhoneNumber;
    public TextView tvSectionLetter;
}
