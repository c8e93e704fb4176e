/*
 * Lists the messages of one chat that carry links, one row per message. getInstance stores the
 * group flag and target in the arguments; onCreateView sets a vertical list with LinkItemAdapter,
 * then loadData observes SharedMediaMessageViewModel's shared-link LiveData for the view's
 * lifetime, and onSharedLinksLoaded swaps in a new list and redraws. A row with preview JSON shows
 * title, description, url and a Glide-loaded image and opens the url on tap; a row without it
 * shows the link text minus its scheme and passes the content to ChatStarter2.openLink on tap.
 */
package com.solnetro.base.im.mediaDetails;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatStarter2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.im.R;
import com.solnetro.base.im.chatList.picker.DispatchObserver;
import com.solnetro.base.im.databinding.SharedLinkSingleItemViewBinding;
import com.solnetro.base.other.helper_chat.SharedMediaMessageViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LinksFragment extends Fragment {
    private static final String KEY_IS_GROUP = "key_is_group";
    private static final String KEY_TARGET = "key_target";
    private LinkItemAdapter linkItemAdapter;
    /**
     * Starts empty so the adapter reports 0 rows before data arrives; onSharedLinksLoaded replaces
     * the reference with the list it receives.
     */
    private List<Message> sharedLinkedMessageList = new ArrayList();

    public class LinkItemAdapter extends RecyclerView.Adapter<LinkItemAdapter.LinkItemHolder> {

        public class LinkItemHolder extends RecyclerView.ViewHolder {
            SharedLinkSingleItemViewBinding binding;

            public LinkItemHolder(SharedLinkSingleItemViewBinding sharedLinkSingleItemViewBinding) {
                super(sharedLinkSingleItemViewBinding.getRoot());
                this.binding = sharedLinkSingleItemViewBinding;
            }
        }

        /**
         * Passes the message's raw content to ChatStarter2.openLink; the view argument is not
         * used.
         */
        public static void copyMessage(Message message, View view) {
            ChatStarter2.openLink(message.content);
        }

        /**
         * Starts an ACTION_VIEW for url, parsed as a Uri, from the row's context.
         */
        public static void openLink(String url, LinkItemHolder linkItemHolder, View view) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            // When no app can handle the Uri, the exception is logged and the tap does nothing,
            // instead of crashing.
            try {
                linkItemHolder.itemView.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Timber.w(e);
            }
        }

        @Override
        public int getItemCount() {
            return LinksFragment.this.sharedLinkedMessageList.size();
        }

        @Override
        public void onBindViewHolder(LinkItemHolder linkItemHolder, int position) {
            // The row's views are looked up by id on each bind rather than read from the holder's
            // binding.
            Message message = (Message) LinksFragment.this.sharedLinkedMessageList.get(position);
            TextView titleView = (TextView) linkItemHolder.itemView.findViewById(R.id.link_preview_title);
            TextView descriptionView = (TextView) linkItemHolder.itemView.findViewById(R.id.link_preview_description);
            TextView urlView = (TextView) linkItemHolder.itemView.findViewById(R.id.link_preview_url);
            ImageView imageView = (ImageView) linkItemHolder.itemView.findViewById(R.id.link_preview_image);
            if (((Message) LinksFragment.this.sharedLinkedMessageList.get(position)) == null || TextUtils.isEmpty(((Message) LinksFragment.this.sharedLinkedMessageList.get(position)).linkPreviewInfo)) {
                // A null or empty linkPreviewInfo gets the plain fallback row.
                if (TextUtils.isEmpty(message.linkPreviewInfo)) {
                    imageView.setImageResource(R.drawable.ic_link_chat);
                    imageView.setVisibility(0);
                    int indexOf = message.content.indexOf("//");
                    // Rich rows make title and description visible, and holders are reused, so
                    // this path must hide them again.
                    titleView.setVisibility(8);
                    descriptionView.setVisibility(8);
                    urlView.setText(indexOf >= 0 ? message.content.substring(indexOf + 2) : message.content);
                    // Each bind sets a new listener capturing this row's message, replacing the
                    // one from the row's previous item.
                    linkItemHolder.itemView.setOnClickListener(v -> copyMessage(message, v));
                    return;
                }
                return;
            }
            try {
                // The preview JSON should hold title, description, url and image. A missing key
                // reads as empty text, a missing url falls back to the message content and a
                // missing image hides the image view.
                JSONObject json = new JSONObject(((Message) LinksFragment.this.sharedLinkedMessageList.get(position)).linkPreviewInfo);
                String title = json.optString("title");
                String description = json.optString("description");
                String url = json.optString("url", message.content);
                String image = json.optString("image", "null");
                // An image stored as JSON null reads back from optString as the text "null", so
                // that hides the image view.
                if (image.equals("null")) {
                    imageView.setVisibility(8);
                } else {
                    imageView.setVisibility(0);
                    // Glide uses the application context from AppContext, shows the loader
                    // animation meanwhile and caches the fetched original data on disk. The
                    // listener returns false, so Glide goes on to notify the target below.
                    RequestBuilder<Bitmap> request = Glide.with(AppContext.getAccess().getContext()).asBitmap().load(image).placeholder(com.alaap.app.R.drawable.loader_animation).diskCacheStrategy(DiskCacheStrategy.DATA).listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException glideException, Object obj, Target<Bitmap> target, boolean isFirstResource) {
                            imageView.setVisibility(8);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object obj, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            imageView.setVisibility(0);
                            return false;
                        }
                    });
                    // On failure this target hides the view, so a dead image link leaves no
                    // placeholder in the row.
                    request.into(new ImageViewTarget<Bitmap>(imageView) {
                        @Override
                        public void onLoadFailed(Drawable drawable) {
                            imageView.setVisibility(8);
                        }

                        @Override
                        public void setResource(Bitmap bitmap) {
                            imageView.setVisibility(0);
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
                // Shown again because the fallback path hides them on reused holders.
                titleView.setVisibility(0);
                titleView.setText(title);
                descriptionView.setVisibility(0);
                descriptionView.setText(description);
                urlView.setText(url);
                // The tap opens the url from the JSON, or the message content when the JSON has
                // none.
                linkItemHolder.itemView.setOnClickListener(v -> openLink(url, linkItemHolder, v));
            } catch (JSONException e) {
                // For malformed JSON none of the text, visibility or click settings above are
                // applied; the row only has its binding invalidated, so it can keep what a
                // previous item set.
                Timber.w(e);
                linkItemHolder.binding.invalidateAll();
            }
        }

        @Override
        public LinkItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            return new LinkItemHolder((SharedLinkSingleItemViewBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.shared_link_single_item_view, viewGroup, false));
        }
    }

    /** Public for the system, which builds the fragment again after a configuration change or process death and gives back its arguments. */
    public LinksFragment() {
    }

    /**
     * The app's way to create the fragment. Without these arguments loadData does nothing.
     */
    public static Fragment getInstance(boolean isGroup, String target) {
        Fragment linksFragment = new LinksFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_GROUP, isGroup);
        bundle.putString(KEY_TARGET, target);
        linksFragment.setArguments(bundle);
        return linksFragment;
    }

    public static void onSharedLinksLoaded(LinksFragment linksFragment, List<Message> list) {
        // The received list is kept as is and every row is redrawn, with no diffing.
        linksFragment.sharedLinkedMessageList = list;
        linksFragment.linkItemAdapter.notifyDataSetChanged();
    }

    private void loadData() {
        // ViewModelProvider(this) scopes the model to this fragment, and getViewLifecycleOwner
        // removes the observer when the view is destroyed; a new onCreateView observes again.
        if (getArguments() != null) {
            ((SharedMediaMessageViewModel) new ViewModelProvider(this).get(SharedMediaMessageViewModel.class)).getSharedLinkedMessages(getArguments().getBoolean(KEY_IS_GROUP), getArguments().getString(KEY_TARGET)).observe(getViewLifecycleOwner(), new DispatchObserver(this, 3));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // With a null parent the root element's layout_ attributes are not applied.
        View inflate = layoutInflater.inflate(R.layout.activity_media_detail_link_fragment, (ViewGroup) null);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        this.linkItemAdapter = new LinkItemAdapter();
        recyclerView.setAdapter(this.linkItemAdapter);
        // 1 is vertical orientation and false keeps items in normal, not reversed, order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        // Called after the adapter is set, since loaded data is handed to linkItemAdapter.
        loadData();
        return inflate;
    }
}
