package com.solnetro.base.im.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.itelmobiledialer.contact.details.MessageClickListener;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.im.R;
import com.solnetro.base.im.chatList.picker.DispatchObserver;
import com.solnetro.base.other.helper_chat.Image;
import com.solnetro.base.other.helper_chat.SharedMediaMessageViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The media tab of a chat's media details: the chat's images, videos and audio, for the is-group
 * flag and target from the arguments. A tap opens the item as the contact details' shared media does.
 */
public class MediaFragment extends Fragment {
    private static final String KEY_IS_GROUP = "key_is_group";
    private static final String KEY_TARGET = "key_target";
    private final MediaItemAdapter mediaItemAdapter = new MediaItemAdapter();
    private List<Message> sharedMediaList = new ArrayList<>();

    private class MediaItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return sharedMediaList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            com.solnetro.base.data.util.Message message = com.solnetro.base.data.util.Message.from(sharedMediaList.get(position));
            ImageView imageView = holder.itemView.findViewById(R.id.mediaThumbnail);
            if (message.mimeType == MimeType.Audio) {
                imageView.setImageResource(R.drawable.ic_audio_chat);
            } else {
                Image.handleImagePreview(message, imageView);
            }
            holder.itemView.setOnClickListener(new MessageClickListener(1, message));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.media_details_media_item, parent, false)) {
            };
        }
    }

    public static Fragment getInstance(boolean isGroup, String target) {
        Fragment mediaFragment = new MediaFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_GROUP, isGroup);
        bundle.putString(KEY_TARGET, target);
        mediaFragment.setArguments(bundle);
        return mediaFragment;
    }

    /**
     * Replaces the list and redraws every item.
     */
    public static void submitMediaList(MediaFragment mediaFragment, List<Message> list) {
        mediaFragment.sharedMediaList = list;
        mediaFragment.mediaItemAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.activity_media_detail_link_fragment, viewGroup, false);
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(this.mediaItemAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        new ViewModelProvider(this).get(SharedMediaMessageViewModel.class).getSharedImageVideoAudioMessages(getArguments().getBoolean(KEY_IS_GROUP), getArguments().getString(KEY_TARGET)).observe(getViewLifecycleOwner(), new DispatchObserver(this, 4));
        return inflate;
    }
}
