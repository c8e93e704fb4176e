/*
 * Supplies the tour pages to a ViewPager. Each page inflates one layout and fills it from four
 * parallel resource arrays at the same position: images, titles, subtitles and descriptions. The
 * inflated root view is both added to the container and returned as the page key. That is why
 * isViewFromObject compares the view with the key by equality and destroyItem casts the key back
 * to a View to remove it.
 */
package com.elvalio.itelmobiledialer.ui.feature.tour;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.alaap.app.R;

import app.ui.binding.ItemBinding;

import java.util.Objects;

public final class TourPagerAdapter extends PagerAdapter {
    /**
     * Must not exceed the length of the title, subtitle or description array, since
     * instantiateItem indexes each of them by position.
     */
    public final int pageCount;
    public final Context context;

    public TourPagerAdapter(Context context, int pageCount) {
        super();
        this.context = context;
        this.pageCount = pageCount;
    }

    @Override
    public final int getCount() {
        return this.pageCount;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return Objects.equals(view, obj);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        TypedArray imagesTypedArray = this.context.getResources().obtainTypedArray(R.array.tour_images);
        Object layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.tour_layout_view_pager_single_item, container, false);

        ItemBinding binding = (ItemBinding) layoutBinding;
        // Falls back to tour_image_content_1 when the images array holds no resource at this
        // position.
        binding.iconImage.setImageResource(imagesTypedArray.getResourceId(position, R.drawable.tour_image_content_1));
        String title = this.context.getResources().getStringArray(R.array.tour_title)[position];
        // The binding fields do not match the content by name: detailText gets the title,
        // valueText the subtitle and titleText the description.
        binding.detailText.setText(title);
        String subtitle = this.context.getResources().getStringArray(R.array.tour_subtitle)[position];
        binding.valueText.setText(subtitle);
        String description = this.context.getResources().getStringArray(R.array.tour_description)[position];
        TextView descriptionView = binding.titleText;
        descriptionView.setText(description);
        // Lets a long description scroll inside its TextView.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        container.addView(binding.getRoot());
        // Recycled once read, as a TypedArray from obtainTypedArray must be released after use.
        imagesTypedArray.recycle();
        View root = binding.getRoot();
        return root;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }
}
