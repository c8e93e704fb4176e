/*
 * Full-screen picture viewer driven by intent extras. It reads the title, number, file URI and
 * group flag, and fills a missing title or URI from NameResolver when a number is present. It then
 * sets the toolbar and loads the image into the PhotoView. If loading fails, groups fall back to a
 * group icon, or to a text image when the feature flag asks for text images.
 */
package com.elvalio.itelmobiledialer.contact.details;

import android.os.Bundle;
import android.text.TextUtils;

import app.state.FeatureFlags2;

import com.alaap.app.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

import timber.log.Timber;

import util.StringUtil;

public final class ContactProfilePictureActivity extends BaseDialerActivity {
    public static final int DEFAULT_FLAG = 0;
    public PhotoView photoView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_profile_piture);
        photoView = findViewById(R.id.image_view);
        String tempTitle = getIntent().getStringExtra("title");
        String number = getIntent().getStringExtra("number");
        String fileUri = getIntent().getStringExtra("fileUri");
        boolean isGroup = getIntent().getBooleanExtra("isGroup", false);
        // Extras passed in always take precedence; lookups only fill gaps, and without a number
        // nothing is looked up. For example, number set, isGroup true and no title gives the title
        // from getGroupName(number).
        if (!TextUtils.isEmpty(number)) {

            if (TextUtils.isEmpty(tempTitle)) {
                tempTitle = isGroup ? NameResolver.getGroupName(number) : NameResolver.getContactNameFromNumberOrEmail(number);
            }

            if (TextUtils.isEmpty(fileUri)) {
                fileUri = isGroup ? NameResolver.getGroupPhoto(number) : NameResolver.getContactNumberToPhotoUri(number);
            }
        }

        // A null title becomes empty, so the toolbar and a text image never receive null.
        final String title = tempTitle != null ? tempTitle : "";

        ToolbarHelper.setup(this, title, true);

        Timber.Forest.d(StringUtil.toBuilder("title: ", title, ", number: ", number, ", fileUri: ").append(fileUri).toString());

        // Only groups with the flag off get the group icon on failure. Every other case, including
        // contacts, falls back to a text image drawn from the title.
        if (isGroup && !FeatureFlags2.useTextImageForGroups) {
            ImageUtil.setImageButDefaultOnException(fileUri, photoView, R.drawable.ic_group, false);
        } else {
            ImageUtil.setImageButTextImageOnException(fileUri, photoView, title, false);
        }
    }
}
