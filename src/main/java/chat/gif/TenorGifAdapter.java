package chat.gif;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableIds;
import app.resources2.LayoutIds;

import com.bumptech.glide.load.engine.o_2;
import com.bumptech.glide.m_2;
import com.koushikdutta.ion.g_2;
import com.koushikdutta.ion.q_2;
import com.solnetro.base.im.chat_window.attachment_dialog.UploadProgressRunnable;
import com.solnetro.base.im.chat_window.messageSender.ContactResultsCallback;

import java.net.URLEncoder;
import java.util.ArrayList;

import ui.CallbackAdapter;

import compat.ContextDrawables;

public final class TenorGifAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items = new ArrayList();

    public TenorGifAdapter(Context context) {
        this.context = context;
        ContextDrawables.getDrawable(context, DrawableIds.ic_gif);
    }

    public final void searchGifs(String query) {
        // Created on first search. apiKey is static, so every adapter sends the same key.
        if (TenorConfig.instance == null) {
            TenorConfig.instance = new TenorConfig();
        }
        TenorConfig tenorConfig = TenorConfig.instance;
        CallbackAdapter callback = new CallbackAdapter(this, 9);
        tenorConfig.getClass();
        ArrayList results = new ArrayList(20);
        String apiKey = TenorConfig.apiKey;
        try {
            // A null query requests trending GIFs; otherwise it searches with the URL-encoded
            // query. Strict safe search applies to both.
            query = query == null ? "https://api.tenor.com/v1/trending?key=" + apiKey + "&safesearch=strict" : "https://api.tenor.com/v1/search?q=" + URLEncoder.encode(query, "UTF-8") + "&key=" + apiKey + "&safesearch=strict";
        } catch (Exception e) {
            // If encoding fails, only the first space-separated word is sent, and it is sent
            // unencoded.
            query = "https://api.tenor.com/v1/search?q=" + query.split(" ")[0] + "&key=" + apiKey + "&safesearch=strict";
            e.printStackTrace();
        }
        // The limit of 20 matches the initial capacity of results.
        String url = query + "&limit=20";
        q_2 ionRequest = g_2.b(this.context);
        ionRequest.i(url);
        // Results go to the results list and callback, not into items directly.
        ionRequest.d().j(new ContactResultsCallback(results, callback));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GifViewHolder gifViewHolder = (GifViewHolder) viewHolder;
        GifItem gifItem = (GifItem) gifViewHolder.adapter.items.get(i);
        ImageView imageView = gifViewHolder.previewView;
        // Preview items show only the placeholder and get no image load or new click listener.
        if (gifItem.isPreview) {
            gifViewHolder.dummyPreview.setVisibility(0);
            imageView.setVisibility(8);
            return;
        }
        gifViewHolder.itemView.setOnClickListener(new UploadProgressRunnable(gifItem, 8));
        // Glide loads gifUrl into GifPreviewTarget, which hides the placeholder once the image is
        // ready.
        m_2 request = (m_2) com.bumptech.glide.b_2.f(gifViewHolder.itemView.getContext()).c().H(gifItem.gifUrl).e(o_2.d);
        request.E(new GifPreviewTarget(gifViewHolder, imageView), request);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GifViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.tenor_item, viewGroup, false));
    }
}
