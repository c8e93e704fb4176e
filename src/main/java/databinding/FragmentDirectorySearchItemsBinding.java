package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of fragment_directory_search_items, one row of the directory search: the root is
 * also the row's main content.
 */
public final class FragmentDirectorySearchItemsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivAddToContact;
    public final ImageView ivAudioCall;
    public final ImageView ivMessage;
    public final ShapeableImageView ivPhoneContactImage;
    public final ConstraintLayout mainContent;
    public final TextView tvContactName;
    public final TextView tvPhoneNumber;

    public FragmentDirectorySearchItemsBinding(ConstraintLayout rootView, ImageView ivAddToContact, ImageView ivAudioCall,
            ImageView ivMessage, ShapeableImageView ivPhoneContactImage, ConstraintLayout mainContent,
            TextView tvContactName, TextView tvPhoneNumber) {
        this.rootView = rootView;
        this.ivAddToContact = ivAddToContact;
        this.ivAudioCall = ivAudioCall;
        this.ivMessage = ivMessage;
        this.ivPhoneContactImage = ivPhoneContactImage;
        this.mainContent = mainContent;
        this.tvContactName = tvContactName;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
