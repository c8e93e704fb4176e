package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import theming.ThemeContextWrapper;

import ui.drawables.ThemeAttrs;

/** Utilities for using runtime theme overlays. */
public abstract class ThemeOverlays {
  /**
   * Index 0 is android:theme and index 1 is the library theme attribute; createThemeOverlayContext
   * depends on this order.
   */
  public static final int[] THEME_ATTRS = new int[] {android.R.attr.theme, ThemeAttrs.theme};

  public static final int[] THEME_OVERLAY_ATTRS = new int[] {ThemeAttrs.materialThemeOverlay};

  /**
   * Returns a {@link Context} that has a theme overlay if a theme overlay attribute is available.
   *
   * <p>If a theme overlay is not available the passed in {@link Context} will be returned. This
   * method does not change the Resources available and only the theme is modified if an
   * overlay is present.
   */
  public static Context createThemeOverlayContext(
      Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    // Resolves through the XML attributes, then defStyleAttr, then defStyleRes; a result of 0
    // means no overlay is set.
    TypedArray overlayTypedArray =
        context.obtainStyledAttributes(attributeSet, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    int themeOverlayResId = overlayTypedArray.getResourceId(0, 0);
    overlayTypedArray.recycle();

    // Skip wrapping when the context already carries this overlay.
    boolean alreadyHasThemeWithOverlay =
        context instanceof ThemeContextWrapper
            && ((ThemeContextWrapper) context).themeResource == themeOverlayResId;

    // Wrapping again when the same overlay is already present would stack an identical overlay at
    // every nesting level.
    if (themeOverlayResId != 0 && !alreadyHasThemeWithOverlay) {
      ThemeContextWrapper themedContext = new ThemeContextWrapper(context, themeOverlayResId);

      int inflateTimeTheme = 0;
      // No default style here, so only a theme set directly on this view's attributes counts.
      TypedArray fallbackTypedArray = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
      int inflateTimeThemeIndex = 0;
      int runTimeThemeIndex = 1;
      // android:theme wins over the library attribute; 0 means neither was set.
      int inflateTimeThemeResId = fallbackTypedArray.getResourceId(inflateTimeThemeIndex, 0);
      int runTimeThemeResId = fallbackTypedArray.getResourceId(runTimeThemeIndex, 0);
      inflateTimeTheme = inflateTimeThemeResId;
      if (inflateTimeTheme == 0) {
        inflateTimeTheme = runTimeThemeResId;
      }
      fallbackTypedArray.recycle();
      if (inflateTimeTheme != 0) {
        // Re-apply the view's own theme on top of the overlay.
        themedContext.getTheme().applyStyle(inflateTimeTheme, true);
      }
      return themedContext;
    }

    // Returned unchanged when there is no overlay or it is already applied.
    return context;
  }
}
