/*
 * A Glide ModelLoader whose mode chooses between full content and image or video thumbnails for
 * MediaStore Uris. handles and buildLoadData delegate to matchesUri and buildLoadDataForUri, which
 * switch on mode again. A null LoadData tells Glide this loader cannot serve that request, so
 * other loaders get a chance.
 */
package model.uri

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil
import com.bumptech.glide.load.data.mediastore.ThumbFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoader.LoadData
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.signature.ObjectKey

// Mode 0 loads any matching Uri, mode 1 thumbnails of Uris without a "video" segment,
// any other mode thumbnails of Uris with a "video" segment.
class UriModelLoader(context: Context, val mode: Int) : ModelLoader<Any, Any> {
    val context: Context
    override fun handles(model: Any): Boolean {
        return when (mode) {
            0 -> matchesUri(model as Uri)
            1 -> matchesUri(model as Uri)
            else -> matchesUri(model as Uri)
        }
    }

    override fun buildLoadData(
        model: Any, width: Int, height: Int,
        options: Options
    ): LoadData<Any>? {
        return when (mode) {
            0 -> buildLoadDataForUri(model as Uri, width, height, options)
            1 -> buildLoadDataForUri(model as Uri, width, height, options)
            else -> buildLoadDataForUri(model as Uri, width, height, options)
        }
    }

    fun buildLoadDataForUri(
        uri: Uri,
        width: Int,
        height: Int,
        options: Options?
    ): LoadData<Any>? {
        when (mode) {
            0 -> return LoadData(
                ObjectKey(uri),
                ContentUriFetcher(context, uri) as DataFetcher<Any>
            )
            1 -> {
                // Thumbnails are only built for known sizes of at most 512x384.
                val shouldCreateThumbnail = width != Int.MIN_VALUE
                        && height != Int.MIN_VALUE && width <= 512 && height <= 384

                return if (shouldCreateThumbnail) {
                    LoadData(
                        ObjectKey(uri),
                        ThumbFetcher.buildImageFetcher(context, uri) as DataFetcher<Any>
                    )
                } else {
                    null
                }
            }
            else -> {
                if (width != Int.MIN_VALUE
                    && height != Int.MIN_VALUE && width <= 512 && height <= 384
                ) {
                    // options must be non-null in this mode. A video thumbnail is built only when
                    // TARGET_FRAME equals -1, Glide's default frame; any other frame, or no value,
                    // falls through to null.
                    val value = options!!.get(VideoDecoder.TARGET_FRAME) as Long?
                    if (value != null && value == -1L) {
                        return LoadData(
                            ObjectKey(uri),
                            ThumbFetcher.buildVideoFetcher(context, uri) as DataFetcher<Any>
                        )
                    }
                }
            }
        }
        return null
    }

    fun matchesUri(uri: Uri): Boolean {
        return when (mode) {
            0 -> MediaStoreUtil.isMediaStoreUri(uri)
            // This is a plain check for a path segment spelled exactly "video".
            1 -> MediaStoreUtil.isMediaStoreUri(uri) && !uri.pathSegments.contains("video")
            else -> MediaStoreUtil.isMediaStoreUri(uri) && uri.pathSegments.contains("video")
        }
    }

    init {
        // Modes 1 and 2 keep the application context, while mode 0 and any other mode keep the
        // context as passed.
        this.context = when (mode) {
            1, 2 -> context.applicationContext
            else -> context
        }
    }
}
