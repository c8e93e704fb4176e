package model.multi;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Fetches a media store Uri through MultiUriModelLoader's two loaders: on legacy external storage the
 * first one reads the file the Uri stands for, otherwise the second one reads the Uri itself, the
 * original media when the app may see media locations.
 */
public final class MultiFetcher<DataT> implements DataFetcher<DataT> {

    private final Context context;
    private final ModelLoader<Object, Object> fileDelegate;
    private final ModelLoader<Object, Object> uriDelegate;
    private final Uri uri;
    private final int width;
    private final int height;
    private final Options options;
    private final Class<DataT> dataClass;

    private volatile boolean isCancelled;
    private volatile DataFetcher<DataT> delegate;

    public MultiFetcher(Context context, ModelLoader<Object, Object> fileDelegate, ModelLoader<Object, Object> uriDelegate,
                        Uri uri, int width, int height, Options options, Class<DataT> dataClass) {
        this.context = context.getApplicationContext();
        this.fileDelegate = fileDelegate;
        this.uriDelegate = uriDelegate;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super DataT> callback) {
        try {
            DataFetcher<DataT> local = buildDelegateFetcher();
            if (local == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
                return;
            }
            delegate = local;
            if (isCancelled) {
                cancel();
            } else {
                local.loadData(priority, callback);
            }
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    @SuppressWarnings("unchecked")
    private DataFetcher<DataT> buildDelegateFetcher() throws FileNotFoundException {
        ModelLoader.LoadData<Object> result;
        if (Environment.isExternalStorageLegacy()) {
            result = fileDelegate.buildLoadData(queryForFile(uri), width, height, options);
        } else {
            boolean mayReadLocation = context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;
            result = uriDelegate.buildLoadData(mayReadLocation ? MediaStore.setRequireOriginal(uri) : uri, width, height, options);
        }
        return result != null ? (DataFetcher<DataT>) (DataFetcher<?>) result.fetcher : null;
    }

    private File queryForFile(Uri uri) throws FileNotFoundException {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("Failed to find media store entry for: " + uri);
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("File path was empty in media store for: " + uri);
            }
            return new File(path);
        }
    }

    @Override
    public void cleanup() {
        DataFetcher<DataT> local = delegate;
        if (local != null) {
            local.cleanup();
        }
    }

    @Override
    public void cancel() {
        isCancelled = true;
        DataFetcher<DataT> local = delegate;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class<DataT> getDataClass() {
        return dataClass;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
