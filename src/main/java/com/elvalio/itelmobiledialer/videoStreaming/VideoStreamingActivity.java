/*
 * Hosts a VideoStreamingFragment under a titled toolbar. The menu's search and settings items call
 * the fragment's static openPage with "search?key=" and "settings". The home item finishes the
 * activity.
 */
package com.elvalio.itelmobiledialer.videoStreaming;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

public class VideoStreamingActivity extends BaseActivity {


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_streaming_main_layout);

        String title = getBaseContext().getResources().getString(R.string.video_streaming);
        ToolbarHelper.setupToolbar(this, title);

        // Tagged "video_streaming_tag" so the fragment manager can find this fragment by tag
        // later.
        getSupportFragmentManager().beginTransaction().add(R.id.container_vs, new VideoStreamingFragment(), "video_streaming_tag").commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_video_streaming, menu);
        MenuItem menuItem = menu.findItem(R.id.search);
        // Each item is looked up and null-checked, so a menu resource lacking either id just skips
        // that listener.
        if (menuItem != null) {
            menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    VideoStreamingFragment.openPage(VideoStreamingActivity.this, "search?key=");
                    // Returning false leaves the click unconsumed, so it goes on to
                    // onOptionsItemSelected, which returns true and does nothing for these ids.
                    return false;
                }
            });
        }
        MenuItem settings = menu.findItem(R.id.settings);
        if (settings != null) {
            settings.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    VideoStreamingFragment.openPage(VideoStreamingActivity.this, "settings");
                    return false;
                }
            });
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

}
