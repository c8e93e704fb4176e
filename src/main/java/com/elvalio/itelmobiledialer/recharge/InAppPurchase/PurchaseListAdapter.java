/*
 * RecyclerView adapter with two modes over an untyped data object: mode 0 lists credit amounts
 * from the purchase activity, and any other mode lists document files from a MediaDetailAdapter.
 * Each callback switches on mode and casts data, so mode and data must match. In mode 0 every row
 * holds the same price text in a title and a subtitle, and the activity's selected index decides
 * which one is visible. Tapping a row changes that index through PurchaseClickHandler. In document
 * mode each row shows an extension, name, size, tint and date taken from the item's file path and
 * content.
 */
package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.solnetro.base.apputil.chat.GenericFilePreview;
import com.solnetro.base.apputil.utils.date_time.DateUtil;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.util.ChatContentParser;
import com.solnetro.base.util.FileUtils;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.RelativeLayoutBinding;
import util.StringUtil;
import media.DocumentViewHolder;
import media.MediaDetailAdapter;

import java.io.File;

public final class PurchaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 for credit items; the MediaDetailAdapter constructor sets 1, and every non-zero value uses
     * the document branches.
     */
    public int mode;
    public final Object data;

    public PurchaseListAdapter(Object data, int mode) {
        this.mode = mode;
        this.data = data;
    }

    /**
     * Document-mode shortcut that fixes mode to 1.
     */
    public PurchaseListAdapter(MediaDetailAdapter data) {
        this(data, 1);
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return ((GoogleInAppPurchaseActivity) data).creditItems.size();
            default:
                return ((MediaDetailAdapter) data).items.size();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                PurchaseItemViewHolder itemViewHolder;
                // Inflated from the activity against parent without attaching, as RecyclerView
                // expects.
                RelativeLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from((GoogleInAppPurchaseActivity) data), R.layout.google_in_app_purchase_single_item, parent, false);
                itemViewHolder = new PurchaseItemViewHolder(binding.getRoot());
                // Set here because the holder's constructor takes only the root view.
                itemViewHolder.binding = binding;
                return itemViewHolder;
            default:
                // Document rows are inflated with no parent, using the MediaDetailAdapter's
                // inflater.
                return new DocumentViewHolder(this, ((MediaDetailAdapter) data).inflater.inflate(R.layout.activity_media_detail_document_item, null));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        switch (mode) {
            case 0:
                PurchaseItemViewHolder itemViewHolder = (PurchaseItemViewHolder) holder;
                // Two decimals followed by the stored currency; for example, amount 10 with
                // currency "USD" gives "10.00 USD".
                String priceString = String.format("%.2f %s", ((GoogleInAppPurchaseActivity) data).creditItems.get(position).amount, PreferenceDataManager.getCurrency());
                itemViewHolder.binding.titleText.setText(priceString);
                itemViewHolder.binding.subtitleText.setText(priceString);
                // The selected row shows the title and every other row shows the subtitle; both
                // hold the same text.
                if (((GoogleInAppPurchaseActivity) data).selectedIndex == position) {
                    itemViewHolder.binding.titleText.setVisibility(View.VISIBLE);
                    itemViewHolder.binding.subtitleText.setVisibility(View.GONE);
                } else {
                    itemViewHolder.binding.titleText.setVisibility(View.GONE);
                    itemViewHolder.binding.subtitleText.setVisibility(View.VISIBLE);
                }
                // Each bind creates a new click handler that carries this row's position.
                itemViewHolder.binding.container.setOnClickListener(new PurchaseClickHandler(position, 0, this));
                break;
            default:
                DocumentViewHolder vh = (DocumentViewHolder) holder;
                MediaDetailAdapter mediaDetailAdapter = (MediaDetailAdapter) data;
                // A null item or file path leaves the row's views unset and only invalidates the
                // row.
                if (((MediaDetailAdapter) data).items.get(position) != null && ((MediaDetailAdapter) data).items.get(position).filePath != null) {

                    String numberToShow;

                    // messageType 1 shows the item's own number; any other type shows the current
                    // user's name.
                    if (mediaDetailAdapter.items.get(position).messageType == 1)
                        numberToShow = mediaDetailAdapter.items.get(position).number;
                    else
                        numberToShow = PreferenceDataManager.getUserName();

                    final GenericFilePreview preview = new GenericFilePreview(
                            mediaDetailAdapter.items.get(position).filePath, numberToShow
                    );

                    final String fileName = ChatContentParser.getOriginalFileName(mediaDetailAdapter.items.get(position).content);
                    // Falls back to the preview's description when the original file name is null
                    // or empty.
                    final String name = TextUtils.isEmpty(fileName) ? preview.fileDescription : fileName;

                    vh.extensionView.setText(preview.fileExtension);
                    vh.nameView.setText(name);

                    // The size comes from the file on disk at filePath, and File.length returns 0
                    // when that file is missing.
                    final String fileSize = FileUtils.getReadableFileSize(new File(StringUtil.buildString(new StringBuilder(), mediaDetailAdapter.items.get(position).filePath, "")).length());
                    vh.sizeView.setText(fileSize);
                    vh.iconView.setColorFilter(preview.tintColor, PorterDuff.Mode.SRC_IN);

                    // The item's date must be non-null, since getTime is called on it.
                    String time = DateUtil.INSTANCE.getDate(mediaDetailAdapter.items.get(position).date.getTime());
                    vh.dateView.setText(time);

                } else {
                    vh.itemView.invalidate();
                }
        }
    }
}
