/*
 * A Glide ModelLoader that claims MediaStore Uris on Android Q and later. It hands each load to a
 * MultiFetcher built from two delegate loaders and the requested data class. handles casts the
 * model to Uri, so the loader must only receive Uri models.
 */
package model.multi

import android.content.Context
import android.net.Uri
import android.os.Build
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoader.LoadData
import com.bumptech.glide.signature.ObjectKey

/**
 * A [ModelLoader] for [Uri]s on API level 29 and above.
 *
 * @param DataT The data type of the loader.
 */
class MultiUriModelLoader<DataT>(
    context: Context,
    val first: ModelLoader<Any, Any>,
    val second: ModelLoader<Any, Any>,
    val dataClass: Class<DataT>
) : ModelLoader<Any, DataT> {
    val appContext: Context
    override fun handles(uri: Any): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && MediaStoreUtil.isMediaStoreUri(uri as Uri)
    }

    override fun buildLoadData(
        uri: Any, width: Int, height: Int,
        options: Options
    ): LoadData<DataT> {
        // The cache key is the Uri alone, so the same Uri shares a key whatever the size or
        // options.
        return LoadData(
            ObjectKey(uri as Uri),
            MultiFetcher(
                appContext,
                first,
                second,
                uri,
                width,
                height,
                options,
                dataClass
            )
        )
    }

    init {
        // The application context is kept, so the loader does not hold on to the caller's context.
        appContext = context.applicationContext
    }
}
