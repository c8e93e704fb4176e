package app.ui.sheet;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.i2_2;
import androidx.core.view.v2_2;

import animation.AnimationMath;

import java.util.List;

/**
 * Moves a view vertically in step with window inset animations.
 */
public final class ViewInsetsTranslator {

    public final View view;
    public final int initialOffset = 0;
    public final int[] location = new int[2];
    public int translationOffset = 0;
    public int previousOffset = 0;
    public WindowInsets windowInsets;

    public ViewInsetsTranslator(View messageList) {
        this.view = messageList;
    }

    /**
     * Only the first inset that includes the IME type is applied; later ones are ignored.
     */
    public final void onApplyInsets(v2_2 insetsCompat, List insets) {
        for (i2_2 inset : (List<i2_2>) insets) {
            // type mask 8 is the IME inset type
            if ((inset.a_3.c() & 8) != 0) {
                float translation = AnimationMath.lerp(this.translationOffset, inset.a_3.b(), 0);
                view.setTranslationY(translation);
                break;
            }
        }

    }


}
