/*
 * Routes a click on a document message view to one of three static handlers on
 * DocumentMessageViewHolder. The action code fixed at construction picks the handler, which
 * receives the holder, the message and the clicked view.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;

import com.solnetro.base.data.db.entities.message.Message;

// Click listener that runs a per-message action of a document view holder.
public final class DocumentMessageClickListener implements View.OnClickListener {
    public final DocumentMessageViewHolder viewHolder;
    public final Message message;
    public final int action;

    public DocumentMessageClickListener(DocumentMessageViewHolder viewHolder, Message message, int action) {
        this.action = action;
        this.viewHolder = viewHolder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 pick the two open handlers; any other value, for example 2 or -1, falls
        // through to forwarding.
        switch (action) {
            case 0:
                DocumentMessageViewHolder.openDocumentOnClick(viewHolder, message, view);
                return;
            case 1:
                DocumentMessageViewHolder.openDocumentFromPreview(viewHolder, message, view);
                return;
            default:
                DocumentMessageViewHolder.forwardDocument(viewHolder, message, view);
                return;
        }
    }
}
