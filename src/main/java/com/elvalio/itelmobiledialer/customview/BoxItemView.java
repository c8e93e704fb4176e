/*
 * Card holding an icon and a label inflated from a layout, configured once from the BoxItemView
 * XML attributes in its constructor.
 */
package com.elvalio.itelmobiledialer.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.Config.AppConfig3;

public class BoxItemView extends CardView {


    public BoxItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.box_item_view, this);

        // Attributes are read by position in the styleable array: 0 corner radius, 1 tint colour,
        // 2 icon, 3 label, 4 text colour, 5 whether to tint. Both colours default to opaque black.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoxItemView);
        
        // Under the STV GUI type, the card background is replaced with a fixed colour.
        if(AppConfig3.getGuiType() == GuiType.STV){
            this.setBackgroundColor(Color.parseColor("#E30A8D"));
        }

        this.setRadius(a.getFloat(0,0));
        ImageView imageView = view.findViewById(R.id.image);
        TextView textView = view.findViewById(R.id.text);

        boolean isMonochrome = a.getBoolean(5, false);
        if(isMonochrome == true){
            int monochromeColor = a.getColor(1, Color.argb(255,0,0,0));
            // SRC_IN keeps the icon's shape and paints it entirely in the tint colour.
            imageView.setColorFilter(monochromeColor, PorterDuff.Mode.SRC_IN);
        }
        int textColor = a.getColor(4, Color.argb(255,0,0,0));
        textView.setTextColor(textColor);

        imageView.setImageDrawable(a.getDrawable(2));
        textView.setText(a.getString(3));

        // The typed array must be recycled after the last read.
        a.recycle();
    }
}
