/*
 * Shows the images of one chat, picked by group id or else by number, as swipeable pages with a
 * depth transition. On creation it reads the extras, sends a broadcast with the storage flag,
 * dispatches the GrantedStoragePermission window event, and sets up the pager before calling
 * loadData. loadData installs an empty adapter, then rebuilds it from each ImagePreviewInfo list
 * the view model emits and jumps to the page whose caller id matches the one passed in. Once that
 * jump happens, autoSwiped stops any further rebuilds.
 */
package com.solnetro.base.im.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.github.chrisbanes.photoview.PhotoView;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.entities.chat.ImagePreviewInfo;
import com.solnetro.base.im.R;
import app.chat.ChatStarter2;
import com.solnetro.base.other.helper_chat.ChatWindowEventHook;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.customview.HackyViewPager;
import com.elvalio.itelmobiledialer.types.ChatWindowEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import timber.log.Timber;

public class ImagePreviewAndDownloadActivity extends BaseDialerActivity {

    String filePath = "";
    String callerId = "";
    View rootView;
    String number;
    String groupId;
    HackyViewPager mediaPager;
    List<ImagePreviewInfo> imagePreviewInfoList = new ArrayList<>();

    private ProgressBar progressBar;
    private ImagePreviewInfo currentImagePreviewInfo;

    private PhotoView mDialog;

    boolean autoSwiped = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Timber.e("ImagePreview_Showing");
        super.onCreate(savedInstanceState);

        Util.hideKeyboard(this);
        setContentView(R.layout.activity_image_preview);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // If there are no extras, filePath and callerId stay empty while number and groupId
            // stay null, so loadData returns without setting an adapter.
            filePath = b.getString("FILE_PATH");
            callerId = b.getString("CALLER_ID");
            number = b.getString("NUMBER");
            groupId = b.getString("GROUP_ID");
        }
        Timber.d("ExtrasInPreview" +
                "filePath %s\n" +
                "callerId %s\n" +
                "number %s\n" +
                "groupId %s", filePath, callerId, number, groupId);

        Intent intent1 = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent1.putExtra("process_un_downlad_file_lack_of_storage_permission", true);
        SimpleBroadcaster.broadcast(intent1);
        ChatWindowEventHook.dispatchEvent(ChatWindowEvent.GrantedStoragePermission);

        progressBar = findViewById(R.id.image_preview_progress);
        mediaPager = findViewById(R.id.media_pager);
        // One page on each side of the current one is kept alive.
        mediaPager.setOffscreenPageLimit(1);
        // Pages are drawn in reverse order while DepthPageTransformer fades and shrinks the page
        // moving off to the right.
        mediaPager.setPageTransformer(true, new DepthPageTransformer());

        autoSwiped = false;
        loadData();

    }

    void showLoadingIndicator() {
        mediaPager.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    void showMediaPagerContent() {
        mediaPager.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    void showMediaPagerContentOnReady() {
        mediaPager.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public void loadData() {


        // A group id wins over the number, and isGroup is true only in that case.
        String id = groupId != null ? groupId : number;
        if (id == null) {
            return;
        }

        boolean isGroup = groupId != null;

        // The adapter is held in an AtomicReference so the observer lambda can replace it. The
        // first adapter wraps the empty field list, so the pager has an adapter before any data
        // arrives.
        AtomicReference<MediaPagerAdapter> pagerAdapter = new AtomicReference<>(new MediaPagerAdapter(getSupportFragmentManager(), imagePreviewInfoList));
        Timber.d("MediaPager Log 1");
        mediaPager.setAdapter(pagerAdapter.get());
        ViewModelProvider pg = new ViewModelProvider(this);
        ImagePreviewInfoViewModel viewModel = pg.get(ImagePreviewInfoViewModel.class);
        viewModel.getListOfImageView(id, isGroup).observe(this, imagePreviewInfos -> {
            if (!autoSwiped) {

                Timber.e("MediaPagerAdapter Size %s", imagePreviewInfos.size());

                // position of the image that was opened
                int k = -1;
                // Every entry is scanned, so if several share the caller id the last index wins,
                // and k stays -1 when none match.
                for (int i = 0; i < imagePreviewInfos.size(); i++) {
                    ImagePreviewInfo imagePreviewInfo = imagePreviewInfos.get(i);
                    if (imagePreviewInfo != null && imagePreviewInfo.getCallerId() != null) {
                        if (imagePreviewInfo.getCallerId().equals(callerId)) {
                            k = i;
                        }
                    }
                }
                Timber.d("MediaPager Log 1");
                // Only an index above 0 counts, so a match at 0 and no match are handled alike.
                // autoSwiped stays false in both cases, and each later emission rebuilds the
                // adapter again. For a match at 3, the loader shows, the adapter is replaced, page
                // 3 is selected and autoSwiped blocks any further updates.
                if (k > 0) {
                    Gui.get().run(() -> showLoadingIndicator());
                }
                pagerAdapter.set(new MediaPagerAdapter(getSupportFragmentManager(), imagePreviewInfos));
                mediaPager.setAdapter(pagerAdapter.get());
                if (k > 0) {
                    mediaPager.setCurrentItem(k);
                    autoSwiped = true;
                    Gui.get().run(() -> showMediaPagerContent());
                } else {
                    Gui.get().run(() -> showMediaPagerContentOnReady());
                }

            }

        });
    }

    public void onClose(View v) {
        finish();
    }

    /**
     * The open action is only wired up when this method runs. That call installs the listener, and
     * the document at filePath opens on a later tap of open_with_button.
     */
    public void openWithButton(View view) {
        ImageView openWith = findViewById(R.id.open_with_button);

        openWith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ChatStarter2.openDocument(filePath);
            }
        });
    }

    /**
     * Builds one ImagePreviewAndDownloadFragment per list entry. Behavior 0 is
     * FragmentStatePagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT mode, and page count follows the
     * list size.
     */
    public static class MediaPagerAdapter extends FragmentStatePagerAdapter {

        List<ImagePreviewInfo> data;

        public MediaPagerAdapter(FragmentManager fm, List<ImagePreviewInfo> data) {
            super(fm, 0);
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Fragment getItem(int position) {

            return ImagePreviewAndDownloadFragment.Companion.newInstance(data.get(position));
        }

        /**
         * Replaces the list reference, and getCount and getItem then read the new list.
         */
        public void update(List<ImagePreviewInfo> data) {
            this.data = data;
        }

    }


}
