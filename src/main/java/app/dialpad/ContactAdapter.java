/*
 * Feeds the dial pad's contact search results into a RecyclerView. onCreateViewHolder inflates the
 * row layout and looks up each child view by id into a ContactViewBinding. onBindViewHolder then
 * wraps the contact at the position in a ViewHelper and fills in the name, number, photo and block
 * state. When the fragment's view model holds non-blank search text, matches in the name and
 * number are highlighted. Clicks go to ContactClickListener: kind 0 on the unblock button and kind
 * 1 on the row body. The contacts list is public and is read on every call, so replacing it needs
 * a notify call before rows refresh.
 */
package app.dialpad;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.history.ViewHelper;
import com.alaap.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.apputil.utils.TextHighlighterKT;
import com.solnetro.base.data.common.CommonData;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.util.DataUtil;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBindings;

import viewbinding.ContactViewBinding;

public final class ContactAdapter extends RecyclerView.Adapter {
    /**
     * Both fields hold a DialpadFragment. fragment supplies the search text and the ViewHelper
     * context. activity is what the click listeners use to reach the view model and the hosting
     * activity.
     */
    public final DialpadFragment activity;
    public final DialpadFragment fragment;
    /**
     * Raw list of Contact objects, cast on each bind. It starts empty and may be set to null,
     * which getItemCount treats as zero rows.
     */
    public List contacts;

    public ContactAdapter(DialpadFragment dialpadFragment, DialpadFragment activityHolder) {
        this.fragment = dialpadFragment;
        this.activity = activityHolder;
        this.contacts = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        List list = this.contacts;
        // A null list and an empty list both report 0, so onBindViewHolder is never asked for a
        // row in either case.
        return (list == null || list.isEmpty()) ? 0 : this.contacts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
        // The holder's adapter is this adapter. The element at position i is cast to Contact, so
        // any other element type throws ClassCastException here.
        ViewHelper viewHelper = new ViewHelper(contactViewHolder.adapter.fragment, (Contact) contactViewHolder.adapter.contacts.get(i));

        // Highlighting runs only when the search text is non-empty and not all whitespace. For
        // example, with "  " isEmpty is false but trim leaves length 0, so the plain branch below
        // is used.
        if (!TextUtils.isEmpty((CharSequence) contactViewHolder.adapter.fragment.viewModel.searchText.getValue()) && ((String) contactViewHolder.adapter.fragment.viewModel.searchText.getValue()).trim().length() >= 1) {
            String shouldAddPlusBeforeNumber;
            // Name matching passes false as the third argument; number matching passes true.
            SpannableString highlightedText = TextHighlighterKT.getHighlightedText((String) viewHelper.name, (String) contactViewHolder.adapter.fragment.viewModel.searchText.getValue(), false);
            TextView textView = contactViewHolder.binding.tvNameOfQuotee;
            textView.setText(highlightedText);
            // DataUtil decides whether a plus is added, and only to the displayed copy. The plain
            // branch shows the number without this prefix.
            if (DataUtil.shouldAddPlusBeforeNumber((String) viewHelper.number)) {
                shouldAddPlusBeforeNumber = "+" + (String) viewHelper.number;
            } else {
                shouldAddPlusBeforeNumber = (String) viewHelper.number;
            }
            SpannableString highlightedText2 = TextHighlighterKT.getHighlightedText(shouldAddPlusBeforeNumber, (String) contactViewHolder.adapter.fragment.viewModel.searchText.getValue(), true);
            TextView textView2 = contactViewHolder.binding.tvPhoneNumber;
            textView2.setText(highlightedText2);
        } else {
            TextView textView3 = contactViewHolder.binding.tvNameOfQuotee;
            textView3.setText((String) viewHelper.name);
            TextView textView4 = contactViewHolder.binding.tvPhoneNumber;
            textView4.setText((String) viewHelper.number);
        }
        // The photo path, the target image view, the contact name and the hash are all handed to
        // ImageUtil for the avatar.
        ImageUtil.setImageButTextImageOnExceptionWithHash((String) viewHelper.photoPath, contactViewHolder.binding.ivPhoneContactImage, (String) viewHelper.name, (String) viewHelper.hash);

        // Blocked state is checked on processedNumber, not the displayed number. Rows are
        // recycled, so both branches set the visibility of both views; omitting one would leave a
        // previous contact's state on screen.
        if (CommonData.blockedNumber.contains((String) viewHelper.processedNumber)) {
            Button button = contactViewHolder.binding.bUnblock;
            button.setVisibility(View.VISIBLE);

            Button button2 = contactViewHolder.binding.bUnblock;
            // Kind 0 sends an unblock request for this contact's processed number.
            button2.setOnClickListener(new ContactClickListener(contactViewHolder, viewHelper, 0));
            ShapeableImageView shapeableImageView = contactViewHolder.binding.onlineStatus;
            shapeableImageView.setVisibility(View.GONE);
        } else {
            Button button = contactViewHolder.binding.bUnblock;
            button.setVisibility(View.GONE);
            ShapeableImageView shapeableImageView = contactViewHolder.binding.onlineStatus;
            shapeableImageView.setVisibility(View.VISIBLE);

        }
        RelativeLayout mainContent = contactViewHolder.binding.mainContent;
        // A fresh listener is attached on every bind, so a recycled row never keeps the previous
        // contact's ViewHelper. Kind 1 either calls the number or passes it to the fragment.
        mainContent.setOnClickListener(new ContactClickListener(contactViewHolder, viewHelper, 1));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.dial_pad_contacts_single_item, viewGroup, false);
        // id of the view currently looked up, reported if it is missing
        int missingId = R.id.bUnblock;
        // Each lookup first records its id in missingId. If a child is absent, the chain falls
        // through carrying the id of the first missing view; for example, a layout without
        // callButtonsHolder reports that id.
        Button bUnblock = (Button) ViewBindings.findChildViewById(view, R.id.bUnblock);
        if (bUnblock != null) {
            missingId = R.id.callButtonsHolder;
            LinearLayout callButtonsHolder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.callButtonsHolder);
            if (callButtonsHolder != null) {
                missingId = R.id.contact_image_holder;
                FrameLayout contactImageHolder = (FrameLayout) ViewBindings.findChildViewById(view, R.id.contact_image_holder);
                if (contactImageHolder != null) {
                    missingId = R.id.ivPhoneContactImage;
                    ShapeableImageView ivPhoneContactImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivPhoneContactImage);
                    if (ivPhoneContactImage != null) {
                        missingId = R.id.mainContent;
                        RelativeLayout mainContent = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mainContent);
                        if (mainContent != null) {
                            missingId = R.id.onlineStatus;
                            ShapeableImageView onlineStatus = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.onlineStatus);
                            if (onlineStatus != null) {
                                missingId = R.id.phoneContactHeaderHolder;
                                RelativeLayout phoneContactHeaderHolder = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.phoneContactHeaderHolder);
                                if (phoneContactHeaderHolder != null) {
                                    missingId = R.id.tvNameOfQuotee;
                                    TextView tvNameOfQuotee = (TextView) ViewBindings.findChildViewById(view, R.id.tvNameOfQuotee);
                                    if (tvNameOfQuotee != null) {
                                        missingId = R.id.tvPhoneNumber;
                                        TextView tvPhoneNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tvPhoneNumber);
                                        if (tvPhoneNumber != null) {
                                            missingId = R.id.tvSectionLetter;
                                            TextView tvSectionLetter = (TextView) ViewBindings.findChildViewById(view, R.id.tvSectionLetter);
                                            if (tvSectionLetter != null) {
                                                // Reached only when all ten children were found. The
                                                // root must be a LinearLayout or this cast throws.
                                                LinearLayout root = (LinearLayout) view;
                                                ContactViewBinding binding = new ContactViewBinding();
                                                binding.root = root;
                                                binding.bUnblock = bUnblock;
                                                binding.callButtonsHolder = callButtonsHolder;
                                                binding.contactImageHolder = contactImageHolder;
                                                binding.ivPhoneContactImage = ivPhoneContactImage;
                                                binding.mainContent = mainContent;
                                                binding.onlineStatus = onlineStatus;
                                                binding.phoneContactHeaderHolder = phoneContactHeaderHolder;
                                                binding.tvNameOfQuotee = tvNameOfQuotee;
                                                binding.tvPhoneNumber = tvPhoneNumber;
                                                binding.tvSectionLetter = tvSectionLetter;
                                                // The holder keeps a reference to this adapter,
                                                // which onBindViewHolder and the click listeners use
                                                // to reach the fragments and the list.
                                                return new ContactViewHolder(this, binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
