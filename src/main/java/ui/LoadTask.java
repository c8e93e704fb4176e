/*
 * A Runnable that does one of two jobs, chosen by kind. Kind 0 loads emoji font data from assets
 * and hands it to a CallbackAdapter; any other kind applies camera settings and starts the
 * preview. host and payload are cast according to kind, so a kind 0 task needs a Context and a
 * CallbackAdapter wrapping an EmojiLoader, and other kinds need a CameraPreviewHost and a
 * PreviewSize.
 */
package ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import camera.CameraPreviewHost;
import camera.PreviewSize;

import emojicompat.EmojiLoader;
import emojicompat.LoadCallback;
import emojicompat.MetadataRepo;

import fontmeta.MetadataList;

import shared.GifFeature;

import java.io.InputStream;

public final class LoadTask implements Runnable {
    public int kind;
    public final Object host;
    public final Object payload;

    @Override
    public void run() {

        switch (this.kind)
        {
            case 0:
                CallbackAdapter adapter = (CallbackAdapter) this.payload;
                try{
                    AssetManager assets = ((Context) this.host).getAssets();
                    Typeface typeface = Typeface.createFromAsset(assets, "NotoColorEmojiCompat.ttf");
                    MetadataList loadEmojiCompatMetadata;
                    // The same asset is opened a second time as a stream to read its metadata, and
                    // try-with-resources closes it even if reading fails.
                    try (InputStream file = assets.open("NotoColorEmojiCompat.ttf")) {
                        loadEmojiCompatMetadata = GifFeature.readMetadata(file);
                    }
                    MetadataRepo ui = new MetadataRepo(typeface, loadEmojiCompatMetadata);
                    adapter.attachListener(ui);
                }
                catch (Throwable throwable)
                {
                    // Any failure, including asset or metadata errors, goes to the loader's load
                    // callback instead of propagating.
                    LoadCallback failure = (LoadCallback)((EmojiLoader)adapter.target).loadCallback;
                    failure.onLoadFailed(throwable);
                }

                break;
            default:
                // Nothing happens unless the host is ready; the preview size, autofocus and flash
                // are all set before the preview starts.
                if(((CameraPreviewHost)this.host).ready)
                {
                    ((CameraPreviewHost)this.host).cameraView.setPreviewSize(((PreviewSize) this.payload));
                    ((CameraPreviewHost)this.host).cameraView.setAutoFocusEnabled(((CameraPreviewHost)this.host).autoFocus);
                    ((CameraPreviewHost)this.host).cameraView.setFlashEnabled(((CameraPreviewHost)this.host).flash);
                    ((CameraPreviewHost)this.host).startPreview();
                }
                break;

        }

    }

    /**
     * Camera tasks use kind 1.
     */
    public LoadTask(CameraPreviewHost owner, PreviewSize payload)
    {
        this(1, owner, payload);
    }

    public LoadTask(int kind, Object host, Object payload)
    {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }
}
