/*
 * RecyclerView adapter that renders a list of messages as shared media tiles. Positions 0 to 9
 * show a preview chosen by mime type, and position 10 shows an arrow tile that opens the media
 * details screen. Later positions are hidden. Each tile gets a MessageClickListener whose action
 * depends on this position split.
 */
package com.elvalio.itelmobiledialer.contact.details;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.chat.GenericFilePreview;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.util.ChatContentParser;
import com.solnetro.base.data.util.Message;
import com.solnetro.base.other.helper_chat.Image;

import app.ui.binding.MessageBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import timber.log.Timber;

import util.StringUtil;

public final class SharedMediaAdapter extends RecyclerView.Adapter {
    /**
     * Raw list read back as Message in onBindViewHolder, so any other element type throws
     * ClassCastException. Nothing here calls a notify method, so whoever changes the list must do
     * so.
     */
    public List items = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SharedMediaViewHolder holder = (SharedMediaViewHolder) viewHolder;
        // The absolute adapter position is used instead of the position parameter, both for the
        // lookup and for the cutoffs below.
        Message message = (Message) items.get(holder.getAbsoluteAdapterPosition());
        MessageBinding binding = holder.binding;
        binding.setMessage(message);
        binding.setValue(holder.getAbsoluteAdapterPosition());
        Timber.Forest logTree = Timber.Forest;
        logTree.tag("MediaIssue");
        logTree.d("Outside " + message.content + ":\n" + message.mimeType, new Object[0]);
        ImageView imageView = binding.leftIcon;
        // Holders are recycled, so the white background and the visible root and right icon are
        // restored before any branch, undoing a previous hidden, arrow or link state.
        imageView.setBackgroundResource(R.color.white);
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.rightIcon.setVisibility(View.VISIBLE);
        // With 15 items, positions 0–9 get previews, 10 gets the arrow and 11–14 are bound but set
        // GONE. getItemCount still counts them.
        if (holder.getAbsoluteAdapterPosition() > 10) {
            binding.getRoot().setVisibility(View.GONE);
        } else if (holder.getAbsoluteAdapterPosition() == 10) {
            imageView.setImageResource(R.drawable.ic_right_arrow);
            imageView.setBackgroundResource(R.color.appLightGray);
            binding.getRoot().setOnClickListener(new MessageClickListener(0, message));
        } else {
            MimeType mimeType = message.mimeType;
            TextView titleView = binding.titleView;
            // Unknown (null) mime types get no preview, only the click listener
            if (mimeType != null) {
                // Video, Image and GIF share one image preview path; Audio shows a fixed icon and
                // label.
                switch (mimeType) {
                    case Video:
                        Image.handleImagePreview(message, imageView);
                        break;
                    case Image:
                        Image.handleImagePreview(message, imageView);
                        break;
                    case GIF:
                        Image.handleImagePreview(message, imageView);
                        break;
                    case Audio:
                        imageView.setImageResource(R.drawable.ic_audio_chat);
                        titleView.setText(titleView.getContext().getString(R.string.audio_file));
                        break;
                    case Document:
                        String sender;
                        // messageType 1 takes the sender from the message; any other value uses
                        // the stored user name for the preview.
                        if (message.messageType == 1) {
                            sender = message.sender;
                        } else {
                            sender = PreferenceDataManager.getUserName();
                        }
                        GenericFilePreview preview = new GenericFilePreview(message.filePathLocal, sender);
                        String originalFileName = ChatContentParser.getOriginalFileName(message.content);
                        // A non-empty original file name from the content wins; otherwise the
                        // preview's description is shown.
                        titleView.setText(TextUtils.isEmpty(originalFileName) ? preview.fileDescription : originalFileName);
                        imageView.setImageResource(2131231355);
                        // PDFs try a thumbnail path stored under "image" in linkPreviewInfo. A
                        // missing file, malformed or null JSON, or a missing key all end in the
                        // generic PDF icon, because every exception is caught.
                        if ("pdf".equals(preview.fileExtension)) {
                            try {
                                String imagePath = "" + new JSONObject(message.linkPreviewInfo).getString("image");
                                if (new File(imagePath).exists()) {
                                    imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                                } else {
                                    imageView.setImageResource(R.drawable.revechatsdk_ic_type_pdf);
                                }
                            } catch (Exception e) {
                                imageView.setImageResource(R.drawable.revechatsdk_ic_type_pdf);
                            }
                        }
                        break;
                    case Link:
                        // The empty default survives a parse failure, so the check below shows the
                        // plain link icon. The title is set only when parsing succeeds.
                        String imagePath = "";
                        try {
                            JSONObject object = new JSONObject(message.linkPreviewInfo);
                            imagePath = "" + object.getString("image");
                            logTree.d("LinkHolder Image %s", imagePath);
                            titleView.setText(object.getString("title"));
                        } catch (Exception e) {
                            Timber.Forest.e("MimeType.Link error: %s", e.getMessage());
                        }
                        // getString on a JSON null yields the text "null", hence the
                        // case-insensitive test. Either case hides the right icon; otherwise Glide
                        // loads the image, shows the loader meanwhile and goes transparent on
                        // error.
                        if (TextUtils.isEmpty(imagePath) || StringsKt.equals(imagePath, "null", true)) {
                            imageView.setImageResource(R.drawable.ic_link_chat_history);
                            binding.rightIcon.setVisibility(View.GONE);
                        } else {
                            Glide.with(AppContext.getAccess().getContext())
                                    .load(imagePath)
                                    .placeholder(R.drawable.loader_animation)
                                    .error(android.R.color.transparent)
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .into(imageView);
                        }
                        Timber.Forest.d(StringUtil.join("Link Info ", message.linkPreviewInfo), new Object[0]);
                    default:
                        break;
                }
            }
            // Every position below 10 gets action 1, including messages with a null mime type,
            // which get no preview but can still be opened.
            binding.getRoot().setOnClickListener(new MessageClickListener(1, message));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with attachToParent false, because RecyclerView attaches item views
        // itself.
        MessageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.contact_details_shared_media_single_item, parent, false);
        View root = binding.getRoot();
        SharedMediaViewHolder holder = new SharedMediaViewHolder(root);
        // The binding is attached right after construction, before RecyclerView can bind this
        // holder.
        holder.binding = binding;
        return holder;
    }
}
