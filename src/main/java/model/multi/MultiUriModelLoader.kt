package model.multi

import android.content.Context
import android.net.Uri
import android.os.Build
import key.UriKey
import kotlin.jvm.internal.n_2
import load.Options
import model.uri.LoadData
import model.uri.ModelLoader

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
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && n_2.b(uri as Uri)
    }

    override fun buildLoadData(
        uri: Any, width: Int, height: Int,
        options: Options?
    ): LoadData<DataT> {
        return LoadData(
            UriKey(uri as Uri),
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
        appContext = context.applicationContext
    }
}
