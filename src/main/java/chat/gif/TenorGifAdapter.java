/*
 * RecyclerView adapter that shows GIF previews for the items list and starts Tenor requests.
 * searchGifs builds a v1 URL: trending when the query is null, search otherwise. It fetches the
 * URL with Ion as a string and passes a results list and a CallbackAdapter to
 * ContactResultsCallback. onCreateViewHolder inflates tenor_item rows. onBindViewHolder either
 * leaves a placeholder showing or loads the item's gifUrl through Glide into a GifPreviewTarget.
 */
package chat.gif;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableIds;
import app.resources2.LayoutIds;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.koushikdutta.ion.builder.LoadBuilder;
import com.solnetro.base.im.chat_window.messageSender.ContactResultsCallback;

import java.net.URLEncoder;
import java.util.ArrayList;

import ui.CallbackAdapter;

import androidx.core.content.ContextCompat;

public final class TenorGifAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items = new ArrayList();

    public TenorGifAdapter(Context context) {
        this.context = context;
        ContextCompat.getDrawable(context, DrawableIds.ic_gif);
    }

    /**
     * A null query selects trending GIFs, and any other query is searched. All requests use strict
     * safesearch and the shared API key.
     */
    public final void searchGifs(String query) {
        // Created on first use, so a search before any other setup still finds an instance.
        if (TenorConfig.instance == null) {
            TenorConfig.instance = new TenorConfig();
        }
        TenorConfig tenorConfig = TenorConfig.instance;
        CallbackAdapter callback = new CallbackAdapter(this, 9);
        tenorConfig.getClass();
        ArrayList results = new ArrayList(20);
        String apiKey = TenorConfig.apiKey;
        try {
            // The query is URL-encoded, so "funny cats" becomes "funny+cats".
            query = query == null ? "https://api.tenor.com/v1/trending?key=" + apiKey + "&safesearch=strict" : "https://api.tenor.com/v1/search?q=" + URLEncoder.encode(query, "UTF-8") + "&key=" + apiKey + "&safesearch=strict";
        } catch (Exception e) {
            // If encoding throws, only the first space-separated word is kept, unencoded; "funny
            // cats" becomes "funny".
            query = "https://api.tenor.com/v1/search?q=" + query.split(" ")[0] + "&key=" + apiKey + "&safesearch=strict";
            e.printStackTrace();
        }
        // The limit of 20 matches the initial capacity of the results list.
        String url = query + "&limit=20";
        LoadBuilder<Builders.Any.B> ionRequest = Ion.with(this.context);
        Builders.Any.B loaded = ionRequest.load(url);
        // Asynchronous: the call returns at once, and the response string reaches
        // ContactResultsCallback later.
        loaded.asString().setCallback(new ContactResultsCallback(results, callback));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GifViewHolder gifViewHolder = (GifViewHolder) viewHolder;
        // Every element of items must be a gif.ImageCompressionSettings, or this cast throws
        // ClassCastException.
        gif.ImageCompressionSettings gifItem = (gif.ImageCompressionSettings) gifViewHolder.adapter.items.get(i);
        ImageView imageView = gifViewHolder.previewView;
        // Preview items show only the placeholder and return early, so no click listener is set
        // and no Glide load starts.
        if (gifItem.isPreview) {
            gifViewHolder.dummyPreview.setVisibility(0);
            imageView.setVisibility(8);
            return;
        }
        // Nothing in the tree shows what a touch on a GIF did: the first commit's listener
        // (attachment_dialog.UploadProgressRunnable kind 8, in no file) held only the GIF, and no
        // class implements or holds a TenorClickListener. Nothing builds this list (README).
        gifViewHolder.itemView.setOnClickListener(view -> { });
        // RESOURCE caches only the decoded resource on disk, so the source data is fetched again
        // when that entry is missing.
        RequestBuilder request = com.bumptech.glide.Glide.with(gifViewHolder.itemView.getContext()).asDrawable().load(gifItem.gifUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        request.into(new GifPreviewTarget(gifViewHolder, imageView));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new GifViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.tenor_item, viewGroup, false));
    }
}
