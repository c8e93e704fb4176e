/*
 * Shows a placeholder bubble with a shimmer while a chat has no messages. It also handles rows
 * whose message has no dedicated layout. Each bind randomly styles the bubble as outgoing or
 * incoming, using a Random shared by all instances.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.im.R;
import com.solnetro.base.im.chat_window.memory.MessageBubbleBackgroundResourceProvider;

import java.util.Random;

import timber.log.Timber;

public class EmptyMessageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Static and public, so every holder and any other caller draw from one generator.
     */
    public static Random random = new Random();
    TextView tvEmptyChat;
    ShimmerFrameLayout shimmerEmpty;
    ShapeableImageView ivContactImageSender, ivContactImageReceiver;

    public EmptyMessageViewHolder(View view) {
        super(view);
        tvEmptyChat = view.findViewById(R.id.tvEmptyChat);
        shimmerEmpty = view.findViewById(R.id.shimmerEmpty);
        ivContactImageSender = view.findViewById(R.id.ivContactImageSender);
        ivContactImageReceiver = view.findViewById(R.id.ivContactImageReceiver);
    }

    /**
     * Deletes through MessageRepo's singleton instance.
     */
    public static void deleteMessage(Message message) {
        deleteMessageFromRepo(message);
    }

    private static void deleteMessageFromRepo(Message message) {
        MessageRepo.get().delete(message);
    }

    public void bindView() {
        Timber.d("BindView EmptyMessageViewHolder");
        // Any exception while styling the bubble or starting the shimmer is swallowed.
        try {
            if (random.nextBoolean()) {
                // One avatar is GONE and the other INVISIBLE, so neither picture shows but the
                // invisible one still takes its space.
                ivContactImageSender.setVisibility(View.GONE);
                ivContactImageReceiver.setVisibility(View.INVISIBLE);
                tvEmptyChat.setBackgroundResource(MessageBubbleBackgroundResourceProvider.getOutGoingCornerLessDrawable());
            } else {
                ivContactImageSender.setVisibility(View.INVISIBLE);
                ivContactImageReceiver.setVisibility(View.GONE);
                tvEmptyChat.setBackgroundResource(MessageBubbleBackgroundResourceProvider.getIncomingCornerLessDrawable());
            }
            shimmerEmpty.startShimmer();
        } catch (Exception ignored){}



    }

    public void bindViewForUnknown(Message message, int position, int itemCount) {
        shimmerEmpty.setVisibility(View.GONE);
        // Fires only on the last row of a list with more than one item: with itemCount 5, position
        // 4 qualifies, while a single-item list never does. A ChatCleared message there is passed
        // with action 0 to a MessageActionRunnable on the Executor.
        if (itemCount > 1 && position == itemCount - 1) {
            if (message.mimeType == MimeType.ChatCleared) {
                Executor.ex(new MessageActionRunnable(message, 0));
            }
        }
    }
}
