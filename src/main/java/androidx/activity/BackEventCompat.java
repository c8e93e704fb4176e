/*
 * Copies touch X, touch Y, progress and swipe edge out of a platform BackEvent into final fields,
 * so the values stay fixed after construction. The reads go through the shared helper instance
 * a.a_3. toString lists all four values.
 */
package androidx.activity;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

import util.StringUtil;

public final class BackEventCompat {

    public final float touchX;

    public final float touchY;

    public final float progress;

    public final int swipeEdge;

    public BackEventCompat(BackEvent backEvent) {
        // A null backEvent fails here, before any field is read.
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        // In the helper, d reads touch X, e reads touch Y, b reads progress and c reads the swipe
        // edge.
        a helper = a.a_3;
        float touchX = helper.d(backEvent);
        float touchY = helper.e(backEvent);
        float progress = helper.b(backEvent);
        int swipeEdge = helper.c(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        return StringUtil.appendLast(new StringBuilder("BackEventCompat{touchX=").append(touchX)
                .append(", touchY=").append(touchY)
                .append(", progress=").append(progress)
                .append(", swipeEdge="), swipeEdge, '}');
    }
}
