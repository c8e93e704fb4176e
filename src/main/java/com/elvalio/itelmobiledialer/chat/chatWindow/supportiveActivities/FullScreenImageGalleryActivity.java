/*
 * Lets the user pick up to ten images or videos from the device media store in a grid whose first
 * tile opens the camera, then hands the chosen file paths on to the caption screen. onCreate seeds
 * the selection from SelectedImageStore and sets up the grid and ImageAdapter. onResume and each
 * camera result call the support loader manager, whose query is built in a(int). onLoadFinished
 * passes the resulting cursor to the adapter, which binds cursor rows one position after the
 * camera tile. Tile taps and captured photos change the shared selectedPaths list, and Done writes
 * that list back to the store before opening CaptionSetterActivity.
 */
package com.elvalio.itelmobiledialer.chat.chatWindow.supportiveActivities;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.bumptech.glide.Glide;
import com.elvalio.itelmobiledialer.chat.cameraAndImage.CaptionSetterActivity;
import com.elvalio.itelmobiledialer.chat.cameraAndImage.FullscreenCameraCaptureActivity;
import com.elvalio.itelmobiledialer.chat.cameraAndImage.SelectedImageStore;
import com.elvalio.itelmobiledialer.customview.SquareImageView;
import com.elvalio.itelmobiledialer.databinding.FullScreenImageGalleryBinding;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

import java.io.File;
import java.util.ArrayList;

public class FullScreenImageGalleryActivity extends BaseActivity implements LoaderManager.LoaderCallbacks {
    FullScreenImageGalleryBinding binding;
    /**
     * Ordered file paths chosen on this screen, read and changed by the adapter, the camera result
     * and Done; additions stop once it holds ten.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    ImageAdapter adapter;

    /**
     * Builds a CursorLoader over the external files table that returns id, path, date, media type,
     * MIME type, title and size; the id argument is not used.
     */
    @Override
    public final Loader<Cursor> a(int id) {
        Uri baseUri = MediaStore.Files.getContentUri("external");

        // Images and videos with a non-empty file, newest first.
        String select = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + " OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                + ")"
                + " AND (" + MediaStore.MediaColumns.SIZE + " > 0 )";
        // The sort order puts the largest DATE_ADDED first, so grid position 1 shows the most
        // recently added item.
        return new CursorLoader(this, baseUri,
                new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.DATE_ADDED,
                        MediaStore.Files.FileColumns.MEDIA_TYPE,
                        MediaStore.Files.FileColumns.MIME_TYPE,
                        MediaStore.Files.FileColumns.TITLE,
                        MediaStore.Files.FileColumns.SIZE
                },
                select,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        // Swap the new cursor in.
        Cursor cursor = (Cursor) data;
        // Every new cursor is swapped in, a null or empty one too: the loader closes the one it
        // replaces, so an empty result leaves just the camera tile.
        if (adapter.cursor != cursor) {
            // The comparison is by reference, so getting the same cursor object again causes no
            // update.
            adapter.cursor = cursor;
            adapter.b.b();
        }
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Selection made on an earlier visit, kept in the store, is restored so those tiles show
        // as checked.
        selectedPaths.addAll(SelectedImageStore.getSelectedPaths());
        binding = DataBindingUtil.setContentView(this, R.layout.full_screen_image_gallery_activity_layout);
        ToolbarHelper.setupToolbar(this, getString(R.string.selectFromGallery));
        GridLayoutManager manager = new GridLayoutManager(3);
        binding.rvGallery.setLayoutManager(manager);
        adapter = new ImageAdapter();
        binding.rvGallery.setAdapter(adapter);
        binding.btnDone.setOnClickListener(this::onDoneClicked);

        // With nothing selected, Done is scaled to zero almost at once and the counter is hidden;
        // otherwise Done is shown and the counter shows the restored count.
        if (selectedPaths.size() == 0) {
            binding.btnDone.animate().scaleY(0).scaleX(0).setDuration(10).start();
            binding.tvSelectedCount.setText("0");
            binding.tvSelectedCount.setVisibility(View.GONE);
        } else {
            binding.btnDone.animate().scaleY(1).scaleX(1).setDuration(10).start();
            binding.tvSelectedCount.setText(String.valueOf(selectedPaths.size()));
        }
    }

    private void onDoneClicked(View view) {
        // An empty selection does nothing, so the caption screen is only reached with at least one
        // path.
        if (selectedPaths.size() > 0) {
            // The store is written before the caption screen starts, so it holds this list when
            // that screen opens.
            SelectedImageStore.setSelectedPaths(selectedPaths);

            CaptionSetterActivity.start(this);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled, not just the home button.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 59 is the request code used when the camera tile starts FullscreenCameraCaptureActivity.
        if (requestCode == 59) {
            if (resultCode == RESULT_OK) {
                String imgFilePath = data.getStringExtra("resultFilePath");

                if (!TextUtils.isEmpty(imgFilePath)) {

                    // Asks the media scanner to index the new photo so a later media store query
                    // can return it.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imgFilePath))));

                    // The photo joins the selection as a tapped tile does: at most ten, with the
                    // Done button and the counter shown.
                    if (selectedPaths.size() == 10) {
                        Logger.log(getString(R.string.youCanSelectTenFiles));
                    } else {
                        selectedPaths.add(imgFilePath);
                        binding.btnDone.animate().scaleY(1).scaleX(1).setDuration(250).start();
                        binding.tvSelectedCount.setVisibility(View.VISIBLE);
                        binding.tvSelectedCount.animate().scaleY(1).scaleX(1).setDuration(250).start();
                    }
                    // The counter is refreshed in both branches; at ten, the photo is still
                    // scanned but is not added.
                    binding.tvSelectedCount.setText(String.valueOf(selectedPaths.size()));

                    // The loader call is deferred by 500 ms after the scan broadcast instead of
                    // being made at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // The outer instance is named explicitly because this code runs inside
                            // an anonymous Runnable.
                            FullScreenImageGalleryActivity.this.getSupportLoaderManager().b(0, FullScreenImageGalleryActivity.this);
                        }
                    }, 500);

                }
            } else {
                Logger.log(getString(R.string.cancelled));
            }
        }
        // The superclass still receives every result, including request codes this screen ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The grid is queried again on each resume with loader id 0 and this activity as
        // callbacks, which is the same call the camera result posts.
        getSupportLoaderManager().b(0, this);
    }


    final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Set only from onLoadFinished; null until the first load completes.
         */
        Cursor cursor;

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

            // attachToRoot is false because the RecyclerView attaches item views itself.
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_gallery_single_item, parent, false);

            return new ImageViewHolder(convertView);
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            final ImageViewHolder activityHolder = (ImageViewHolder) holder;

            activityHolder.bind(position);
        }

        @Override
        public final int getItemCount() {
            // One extra item for the camera tile at position 0.
            if (cursor == null) {
                return 0x01;
            }
            return cursor.getCount() + 1;
        }


        final class ImageViewHolder extends RecyclerView.ViewHolder {

            AppCompatRadioButton checkBox;
            SquareImageView preview;
            ImageView videoIndicator;

            public ImageViewHolder(View view) {
                super(view);
                preview = (SquareImageView) view.findViewById(R.id.ivPreview);
                checkBox = (AppCompatRadioButton) view.findViewById(R.id.radioButton);
                videoIndicator = (ImageView) view.findViewById(R.id.ivVideoIndicator);
            }

            public final void bind(int position) {
                // Position 0 is always the camera tile; it hides the radio button and video badge
                // that a recycled holder may still be showing.
                if (position == 0) {
                    checkBox.setVisibility(View.GONE);
                    preview.setImageResource(R.drawable.ic_camera);
                    preview.setOnClickListener(this::openCamera);
                    videoIndicator.setVisibility(View.GONE);
                    return;
                }

                // Cursor rows are one behind adapter positions: position 5 reads row 4.
                if (cursor != null && cursor.moveToPosition(position - 1)) {
                    final String imgPath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));

                    final String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));

                    Glide.with(FullScreenImageGalleryActivity.this).load(imgPath)
                            .c().e().a(new com.bumptech.glide.load.resource.b.c_2().b())
                            .a(R.drawable.invalid_image_file)
                            .into(preview);

                    // Any MIME type containing "image" hides the video badge, and every other type
                    // shows it.
                    if (mimeType.contains("image")) {
                        videoIndicator.setVisibility(View.GONE);
                    }else {
                        videoIndicator.setVisibility(View.VISIBLE);
                    }

                    checkBox.setChecked(selectedPaths.contains(imgPath));

                    // Clears any checked-change listener on the view; selection is handled by the
                    // click listeners below.
                    checkBox.setOnCheckedChangeListener(null);

                    // Each click listener captures this row's path, so a recycled holder toggles
                    // whichever path it was last bound to.
                    View.OnClickListener onClickListener = (View v) -> toggleSelection(imgPath, v);

                    checkBox.setOnClickListener(onClickListener);
                    preview.setOnClickListener(onClickListener);
                }
            }

            /**
             * Removes the path if it is already selected, otherwise adds it unless ten are already
             * selected, then shows the new count.
             */
            private void toggleSelection(String imgPath, View v) {
                if (selectedPaths.contains(imgPath)) {
                    selectedPaths.remove(imgPath);
                    // Removal also updates the store right away, but additions reach the store
                    // only when Done is pressed.
                    SelectedImageStore.removePath(imgPath);

                    // When the last path is removed, Done and the counter shrink to zero scale but
                    // stay VISIBLE.
                    if (selectedPaths.size() == 0) {
                        binding.btnDone.animate().scaleY(0).scaleX(0).setDuration(250).start();
                        binding.tvSelectedCount.animate().scaleY(0).scaleX(0).setDuration(250).start();
                    }

                    // The radio button is set back explicitly because a click on a radio button
                    // checks it but never unchecks it.
                    checkBox.setChecked(false);
                } else {

                    // With ten already selected, the new path is not added and a message is
                    // logged, so the list never grows past ten.
                    if (selectedPaths.size() == 10) {
                        Logger.log(getString(R.string.youCanSelectTenFiles));
                    } else {
                        selectedPaths.add(imgPath);

                        binding.btnDone.animate().scaleY(1).scaleX(1).setDuration(250).start();
                        binding.tvSelectedCount.setVisibility(View.VISIBLE);
                        binding.tvSelectedCount.animate().scaleY(1).scaleX(1).setDuration(250).start();

                        checkBox.setChecked(true);
                    }
                }

                binding.tvSelectedCount.setText(String.valueOf(selectedPaths.size()));
            }


            private void openCamera(View view) {
                final Intent intent = new Intent(FullScreenImageGalleryActivity.this, FullscreenCameraCaptureActivity.class);
                // The result comes back through the activity's onActivityResult with request code
                // 59.
                startActivityForResult(intent, 59);
            }
        }
    }
}
