/*
 * Builds platform Typefaces from font families on API 29 and later. The resource and content-URI
 * methods loop over their entries and turn each one into a Font with its weight, slant and
 * collection index. Any entry whose load throws IOException is skipped. The first font seeds a
 * FontFamily.Builder and the rest are added to it. The finished family becomes a custom fallback
 * typeface whose style comes from findClosestFont, which ranks fonts with styleDistance. No font
 * at all, or any other exception, gives null, while the stream-based and entry-selecting overrides
 * always throw.
 */
package app.font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import com.google.mlkit.common.sdkinternal.c_2;

import java.io.IOException;
import java.io.InputStream;

import app.runnable.AccountOptionsBaseBinding;
import app.runnable.ImageCompressionSettings;
import fonts.MessageTask;

public final class FontFamilyTypefaceProvider extends c_2 {
    @Override
    public final Typeface j(Context context, ImageCompressionSettings entry, Resources resources, int style) {
        try {
            // Stays null until the first font loads, because FontFamily.Builder must be created
            // with a font; if it is still null after the loop, nothing loaded.
            FontFamily.Builder builder = null;
            for (AccountOptionsBaseBinding info : entry.entries) {
                // Each entry fails on its own, so the remaining fonts still form a family.
                try {
                    // Resource fonts also get variation settings, which the content-URI path in k
                    // does not set.
                    Font font = new Font.Builder(resources, info.resourceId)
                            .setWeight(info.weight)
                            .setSlant(info.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(info.ttcIndex)
                            .setFontVariationSettings(info.variationSettings)
                            .build();

                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) {
                    // Ignore it.
                }
            }

            // Reached when entries is empty or every entry failed to load.
            if (builder == null) {
                return null;
            }
            FontFamily fontFamily = builder.build();

            return (new Typeface.CustomFallbackBuilder(fontFamily))
                    .setStyle(findClosestFont(fontFamily, style).getStyle())
                    .build();
        } catch (Exception e) {
            // Other failures drop the whole result to null, for example addFont rejecting a second
            // font with the same weight and slant.
            return null;
        }
    }

    // Picks the font of the family whose weight and slant are nearest to the requested style.
    public static Font findClosestFont(FontFamily fontFamily, int style) {
        // Only the bold and italic bits count: bold maps to weight 700 and anything else to 400,
        // and the italic bit picks the italic slant.
        FontStyle requestedStyle = new FontStyle(
                (style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
        // Index 0 always exists because a FontFamily is built from at least one font.
        Font bestFont = fontFamily.getFont(0);
        int bestScore = styleDistance(requestedStyle, bestFont.getStyle());

        for (int i = 1; i < fontFamily.getSize(); i++) {
            Font candidate = fontFamily.getFont(i);
            int score = styleDistance(requestedStyle, candidate.getStyle());
            // Strict less-than keeps the earlier font when scores tie.
            if (score < bestScore) {
                bestFont = candidate;
                bestScore = score;
            }
        }
        return bestFont;
    }

    public static int styleDistance(FontStyle requestedStyle, FontStyle targetStyle) {
        // Weight gap in whole hundreds, truncated: 700 against 650 gives 0, and 700 against 400
        // gives 3.
        final int weightDistance =
                Math.abs(requestedStyle.getWeight() - targetStyle.getWeight()) / 100;
        // A slant mismatch costs 2, as much as 200 of weight; for example, bold upright against
        // 600 italic scores 1 + 2 = 3.
        final int slantDistance =
                requestedStyle.getSlant() == targetStyle.getSlant() ? 0 : 2;
        return weightDistance + slantDistance;
    }

    @Override
    public final Typeface k(Context context, MessageTask[] entries, int style) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            for (MessageTask entry : entries) {
                // Opened read-only, and try-with-resources closes the descriptor once the font is
                // built. A missing file raises an IOException and is skipped like a bad font,
                // while a SecurityException reaches the outer handler and makes the whole result
                // null.
                try (ParcelFileDescriptor fd = contentResolver.openFileDescriptor(entry.uri, "r", null)) {
                    // A null descriptor skips only this entry.
                    if (fd == null) {
                        continue;
                    }

                    Font font = new Font.Builder(fd)
                            .setWeight(entry.weight)
                            .setSlant(entry.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(entry.ttcIndex)
                            .build();

                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) {
                    // Ignore it.
                }
            }

            if (builder == null) {
                return null;
            }

            FontFamily fontFamily = builder.build();

            return (new Typeface.CustomFallbackBuilder(fontFamily))
                    .setStyle(findClosestFont(fontFamily, style).getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final MessageTask x(int style, MessageTask[] entries) {
        // Always throws; no entry is ever selected here.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface v(Context context, Resources resources, int id, String path, int style) {
        try {
            // Loads one resource font; path and style are ignored, and the typeface takes the
            // font's own style.
            Font font = new Font.Builder(resources, id).build();
            FontFamily fontFamily = new FontFamily.Builder(font).build();
            return (new Typeface.CustomFallbackBuilder(fontFamily))
                    .setStyle(font.getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface u(Context context, InputStream inputStream) {
        // Always throws; stream loading is not offered.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    public FontFamilyTypefaceProvider(int type) {
        super(type);
    }
}
