/*
 * Moves a view vertically while an IME inset animation runs, easing its translation from
 * translationOffset toward zero by the animation's progress.
 */
package app.ui.sheet;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

import java.util.List;

public final class ViewInsetsTranslator {

    public final View view;
    public final int initialOffset = 0;
    public final int[] location = new int[2];
    /**
     * Start of the eased translation. At its initial 0 the view stays put for any fraction.
     */
    public int translationOffset = 0;
    public int previousOffset = 0;
    public WindowInsets windowInsets;

    public ViewInsetsTranslator(View messageList) {
        this.view = messageList;
    }

    public final void onApplyInsets(WindowInsetsCompat insetsCompat, List insets) {
        for (WindowInsetsAnimationCompat inset : (List<WindowInsetsAnimationCompat>) insets) {
            // type mask 8 is the IME inset type
            if ((inset.getTypeMask() & 8) != 0) {
                // With translationOffset 100 and fraction 0.25, lerp gives 100 + (0 - 100) * 0.25
                // = 75, and it reaches 0 when the fraction hits 1.
                float translation = AnimationUtils.lerp(this.translationOffset, 0, inset.getInterpolatedFraction());
                view.setTranslationY(translation);
                // Only the first IME animation in the list is applied.
                break;
            }
        }

    }


}
