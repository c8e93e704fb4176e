package media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;

/**
 * One document row of the media details list (activity_media_detail_document_item): the file's
 * type icon, extension, name, size and date.
 */
public final class DocumentViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView.Adapter adapter;
    public final ImageView iconView;
    public final TextView extensionView;
    public final TextView nameView;
    public final TextView sizeView;
    public final TextView dateView;

    public DocumentViewHolder(RecyclerView.Adapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.iconView = view.findViewById(R.id.ivDocumentIcon);
        this.extensionView = view.findViewById(R.id.tvDocumentExtension);
        this.nameView = view.findViewById(R.id.tvDocumentName);
        this.sizeView = view.findViewById(R.id.tvDocumentSize);
        this.dateView = view.findViewById(R.id.tvDocumentDate);
    }
}
