/*
 * A vertical RecyclerView that shows an alphabet index, one entry per row. The constructor reads
 * the font size and item colour from XML attributes, then initAdapter builds a new adapter and
 * layout manager over the current alphabet array. setAlphabet and setLetterToBold both act through
 * that adapter: the first replaces the array and rebuilds everything, the second marks one
 * position as selected, scrolls to it and refreshes the rows.
 */
package com.fentavik;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import alphabet.AlphabetAdapter;
import alphabet.AlphabetikStyleable;

import x0.l_2;

public class Fentavik extends RecyclerView{
    public LinearLayoutManager layoutManager;
    public AlphabetAdapter adapter;
    public String[] alphabet = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "Ñ", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    public final float fontSize;
    /**
     * Static, so every instance shares it; whichever instance was last built with the itemsColor
     * attribute sets it for all of them.
     */
    public static int itemsColor;


    public Fentavik(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        TypedArray ta = context.obtainStyledAttributes(attrs, AlphabetikStyleable.Fentavik);

        // The width attribute is read but its value is not used
        ta.getDimensionPixelSize(AlphabetikStyleable.Fentavik_width, 15);

        // This is 12 scaled pixels converted to real pixels; with a scaledDensity of 2 it is 24.
        int defaultFontSize = (int) (12 * getContext().getResources().getDisplayMetrics().scaledDensity);

        // Dividing the pixel size by scaledDensity gives the size back in sp, so the default 24 px
        // at density 2 becomes 12.
        fontSize = ta.getDimensionPixelSize(AlphabetikStyleable.Fentavik_fontSize, defaultFontSize) / getContext().getResources().getDisplayMetrics().scaledDensity;
        if (ta.hasValue(AlphabetikStyleable.Fentavik_itemsColor))
        {
            itemsColor = l_2.getColor(getContext(), ta.getResourceId(AlphabetikStyleable.Fentavik_itemsColor, 0));
        }


        ta.recycle();
        initAdapter();
    }

    public final void initAdapter() {
        adapter = new AlphabetAdapter(this, alphabet, getContext());
        getContext();
        // Orientation 1 is vertical, and false keeps the normal top-to-bottom order.
        layoutManager = new LinearLayoutManager(getContext(), 1, false);
        setHasFixedSize(true);
        setAdapter(adapter);
        setLayoutManager(layoutManager);
    }

    public void setAlphabet(String[] alphabet) {
        // The caller's array is sorted in place by string order, which puts "#" before the letters
        // and "Ñ" after "Z".
        Arrays.sort(alphabet);
        this.alphabet = alphabet;
        initAdapter();
    }

    public void setLetterToBold(String letter)  {
        int adapterLetterIndex;

        List<String> alphaList = Arrays.asList(alphabet);
        adapterLetterIndex = alphaList.indexOf(letter);

        // Any digit string maps to the "#" entry, or to the last entry if there is none; a letter
        // not in the alphabet leaves the index at -1.
        if (letter.matches("[0-9]+")) {
            int hashIndex = alphaList.indexOf("#");
            adapterLetterIndex = hashIndex >= 0 ? hashIndex : alphabet.length - 1;
        }
        adapter.selectedPosition = adapterLetterIndex;

        layoutManager.scrollToPositionWithOffset(adapterLetterIndex, 0);

        // Refreshes every row, so the previously selected row is redrawn as well as the new one.
        getAdapter().notifyDataSetChanged();

    }

}
