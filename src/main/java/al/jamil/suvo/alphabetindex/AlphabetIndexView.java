/*
 * Hosts the alphabet index layout through data binding and styles its bubble, bubble text and
 * scroll indicator from XML attributes. It keeps an ordered key list and a map from each key to
 * its item. setItems replaces both from the caller's data and hides the whole view when no keys
 * are given. setTarget sends touches on the alphabet list to an AlphabetTouchListener that is
 * given both this view and the RecyclerView.
 */
package al.jamil.suvo.alphabetindex;

import androidx.core.graphics.drawable.DrawableCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AlphabetTouchListener;
import app.ui.DrawableIds;
import app.ui.Layouts;
import app.ui.Styleables;

import databinding.AlphabetIndexBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class AlphabetIndexView extends RelativeLayout {

    public final AlphabetIndexBinding binding;
    public final HashMap itemMap;
    public final ArrayList itemList;
    public static final int DEFAULT_STATE = 0;

    public AlphabetIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Inflated with this view as parent and attached at once, so the bound children sit inside
        // this RelativeLayout.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), Layouts.alphabet_index_list,this, true);

        //styling
        TypedArray typedArray=context.obtainStyledAttributes(attrs, Styleables.AlphabetIndexView);

        // Each color attribute falls back to an opaque default when it is not set in XML, for
        // example opaque blue for the bubble.
        int bubbleColor=typedArray.getColor(Styleables.AlphabetIndexView_bubble_color,
                Color.argb(255, 0, 0, 255));

        int bubbleTextColor=typedArray.getColor(Styleables.AlphabetIndexView_bubble_text_color,
                Color.argb(255, 255, 255, 255));

        int scrollIndicatorColor=typedArray.getColor(Styleables.AlphabetIndexView_scroll_indicator_color,
                Color.argb(255, 0, 0, 255));

        typedArray.getColor(Styleables.AlphabetIndexView_list_alphabet_text_color,
                Color.argb(255, 0, 0, 0));

        // When this flag is true, the custom_bubble_image drawable is used as is and bubble_color
        // is not applied to it.
        boolean hasCustomBubble=typedArray.getBoolean(Styleables.
                AlphabetIndexView_use_custom_bubble_image,false);


        if (hasCustomBubble){
            binding.indicatorBubble.setBackground(typedArray.getDrawable(Styleables.AlphabetIndexView_custom_bubble_image));
        }
        else {

            Drawable drawable = context.getResources().getDrawable(DrawableIds.ic_alphabet_indicator_bg);

         // The default bubble drawable is tinted with bubbleColor before it becomes the
         // background.
         DrawableCompat.setTint(drawable, bubbleColor);
            binding.indicatorBubble.setBackground(drawable);

        }

        binding.scrollIndicator.setColorFilter(scrollIndicatorColor);

        binding.bubbleText.setTextColor(bubbleTextColor);

        // The bubble starts hidden.
        binding.indicatorBubble.setVisibility(View.GONE);

        this.itemMap = new HashMap();
        this.itemList = new ArrayList();
        // Recycled only after the last attribute read, since a recycled TypedArray must not be
        // read again.
        typedArray.recycle();


    }

    /**
     * Both collections are cleared first, so each call fully replaces the earlier contents.
     * Example: abc ["A","B"] gives itemList A, B, maps each key to items.get(key) (null if
     * absent), and shows the view; an empty abc hides it.
     */
    public final void setItems(HashMap items,ArrayList abc) {
        this.itemMap.clear();
        this.itemList.clear();
        boolean showIndex = false;
        for (String c:(ArrayList<String>) abc){
            // An empty string in abc throws StringIndexOutOfBoundsException here, before anything
            // is added for it.
            char alpha= c.charAt(DEFAULT_STATE);

            this.itemList.add(c);
            // A key repeated in abc appears twice in itemList but only once in itemMap.
            this.itemMap.put(c, items.get(c));
            showIndex = true;
        }

        if (!showIndex) {
            super.setVisibility(View.GONE);
            return;
        }
        super.setVisibility(View.VISIBLE);
        return;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setTarget(RecyclerView recyclerView) {
        // Replaces any touch listener set earlier on the alphabet list.
        this.binding.alphabetList.setOnTouchListener(new AlphabetTouchListener(this,recyclerView));
    }
}
