package model.uri

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.resource.bitmap.g0_2
import key.UriKey
import kotlin.jvm.internal.n_2
import load.Options
import mediastore.MediaStoreFetchers
import mediastore.ResolverWrapper
import mediastore.ResolverWrapperAlt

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
        options: Options?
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
                UriKey(uri),
                ContentUriFetcher(context, uri)
            )
            1 -> {
                // Thumbnails are only built for known sizes of at most 512x384.
                val shouldCreateThumbnail = width != Int.MIN_VALUE
                        && height != Int.MIN_VALUE && width <= 512 && height <= 384

                return if (shouldCreateThumbnail) {
                    LoadData(
                        UriKey(uri),
                        MediaStoreFetchers.create(
                            context,
                            uri,
                            ResolverWrapper(context.contentResolver)
                        )
                    )
                } else {
                    null
                }
            }
            else -> {
                if (width != Int.MIN_VALUE
                    && height != Int.MIN_VALUE && width <= 512 && height <= 384
                ) {
                    val value = options!!.get(g0_2.d) as Long?
                    if (value != null && value == -1L) {
                        return LoadData(
                            UriKey(uri),
                            MediaStoreFetchers.create(
                                context, uri,
                                ResolverWrapperAlt(context.contentResolver)
                            )
                        )
                    }
                }
            }
        }
        return null
    }

    fun matchesUri(uri: Uri): Boolean {
        return when (mode) {
            0 -> n_2.b(uri)
            1 -> n_2.b(uri) && !uri.pathSegments.contains("video")
            else -> n_2.b(uri) && uri.pathSegments.contains("video")
        }
    }

    init {
        this.context = when (mode) {
            1, 2 -> context.applicationContext
            else -> context
        }
    }
}
