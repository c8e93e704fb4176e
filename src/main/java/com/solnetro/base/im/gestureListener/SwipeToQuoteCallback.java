/*
 * Lets a chat row be swiped left or right to quote its message, drawing a reply icon and a "quote"
 * label in the space the row uncovers as it slides. The swipe callback and the draw callback both
 * look up the row's adapter position and ask the shared chat adapter about it: once whether the
 * message is quotable, before anything is drawn, and once to select and quote the message when the
 * swipe completes. Each draw pass builds a fresh DrawState with text, icon and geometry settings,
 * then reads them back to lay out the icon and label next to whichever edge the row is leaving.
 * This callback is meant to be attached to the chat RecyclerView through an ItemTouchHelper.
 */
package com.solnetro.base.im.gestureListener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.im.theWindow.JetPackChatAdapter;

import quoterender.QuoteTextBackgroundAndDrawable;

import textrender.DrawState;

/**
 * ItemTouchHelper Callback Implementation
 */

public class SwipeToQuoteCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Supplies the quotable check and the quote action; both are keyed by adapter position.
     */
    private final JetPackChatAdapter chatAdapter;


    public SwipeToQuoteCallback(JetPackChatAdapter adapter) {
        // Drag directions are 0, so rows can never be reordered by dragging; swipes are enabled in
        // both directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.chatAdapter = adapter;
    }

    /**
     * Always refuses moves, which matches the disabled drag directions.
     */
    @Override
    public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh, @NonNull RecyclerView.ViewHolder vh1) {
        return false;
    }

    /**
     * The swipe direction is ignored, so a left swipe and a right swipe both quote the same
     * message.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder p, int direction) {
        int position = p.getAdapterPosition();
        chatAdapter.quickSelectionAndQuote(position);
    }

    /**
     * Runs on every frame while the row is moving. The icon and label are painted before
     * super.onChildDraw, which translates the row by dX.
     */
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        int position = viewHolder.getAdapterPosition();

        // A row whose message can't be quoted gets no icon or label, and super.onChildDraw is
        // skipped as well, so the row is not translated on this frame.
        if (!chatAdapter.checkIsMessageQuotable(position)) return;

        final Context context = AppContext.getAccess().getContext();
        final QuoteTextBackgroundAndDrawable quoteTextBackgroundAndDrawable = new QuoteTextBackgroundAndDrawable();
        // setting draw state
        final DrawState drawState = new DrawState();
        drawState.leftTextSize = 14f;
        drawState.leftTextUnit = TypedValue.COMPLEX_UNIT_SP;
        drawState.leftTextColor = Color.DKGRAY;
        drawState.leftTypeface = Typeface.SANS_SERIF;
        drawState.rightTextSize = 14f;
        drawState.rightTextUnit = TypedValue.COMPLEX_UNIT_SP;
        drawState.rightTextColor = Color.DKGRAY;
        drawState.rightTypeface = Typeface.SANS_SERIF;
        drawState.leftIconId = 0;
        drawState.rightIconId = 0;
        drawState.context = context;
        drawState.canvas = c;
        drawState.viewHolder = viewHolder;
        drawState.dX = dX;
        drawState.actionState = actionState;
        // 16dp converted to pixels for the current display; for example 32px at density 2. It is
        // used as the inset from the row edge and, halved, as the gap between the icon and the
        // label.
        drawState.iconMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        quoteTextBackgroundAndDrawable.target = drawState;

        // setting background and drawable
        drawState.leftIconId = R.drawable.ic_reply;
        // Both sides use the same reply icon. The zeros set above are replaced here, and a zero id
        // would skip drawing the icon.
        drawState.rightIconId = R.drawable.ic_reply;

        String quote = Supplier.getString(R.string.quote);
        ((DrawState) quoteTextBackgroundAndDrawable.target).leftLabel = quote;
        String value = Supplier.getString(R.string.quote);
        // target is the same object as drawState. All the drawing below reads its values back
        // through this reference.
        DrawState target = (DrawState) quoteTextBackgroundAndDrawable.target;
        target.rightLabel = value;

        // Drawing icon and text
        try {
            // Only swipe motion is decorated. When dX is exactly 0, neither branch runs, so
            // nothing is drawn.
            if (target.actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                float swipeDx = target.dX;
                Canvas canvas = target.canvas;
                Context drawContext = target.context;
                int margin = target.iconMargin;
                RecyclerView.ViewHolder holder = target.viewHolder;
                // A positive dX uses the right* settings and places the content from the left
                // edge. A negative dX uses the left* settings and places it against the right
                // edge.
                if (swipeDx > 0) {
                    // swiping right: icon and label start at the left edge
                    int iconId = target.rightIconId;
                    int iconSize;
                    if (iconId != 0) {
                        Drawable drawable = ContextCompat.getDrawable(drawContext, iconId);
                        iconSize = drawable.getIntrinsicHeight();
                        int halfIcon = iconSize / 2;
                        int top = holder.itemView.getTop();
                        // Vertically centres the icon on the row. Example: top 200, bottom 300 and
                        // icon height 48 give halfIcon 24 and iconTop 100/2 - 24 + 200 = 226, so
                        // the bounds run from 226 to 274.
                        int iconTop = (holder.itemView.getBottom() - holder.itemView.getTop()) / 2 - halfIcon + top;
                        drawable.setBounds(margin, iconTop, drawable.getIntrinsicWidth() + margin,
                                drawable.getIntrinsicHeight() + iconTop);
                        drawable.draw(canvas);
                    } else {
                        iconSize = 0;
                    }
                    String label = target.rightLabel;
                    if (label != null && label.length() > 0) {
                        Paint paint = new TextPaint();
                        paint.setAntiAlias(true);
                        paint.setTextSize(TypedValue.applyDimension(target.rightTextUnit, target.rightTextSize,
                                drawContext.getResources().getDisplayMetrics()));
                        paint.setColor(target.rightTextColor);
                        paint.setTypeface(target.rightTypeface);
                        float centerY = holder.itemView.getTop() + (holder.itemView.getBottom() - holder.itemView.getTop()) / 2;
                        // The baseline is moved half the text size below the row centre so the
                        // glyphs sit roughly centred. Example: a 28px text size with centre 250
                        // gives baseline 264.
                        int textY = (int) (paint.getTextSize() / 2.0F + centerY);
                        // The label starts after the margin, the icon and a half-margin gap.
                        // Example: margin 32 and icon height 48 give x = 32 + 48 + 16 = 96. With
                        // no icon it starts at the margin alone.
                        canvas.drawText(target.rightLabel, margin + iconSize + (iconSize > 0 ? margin / 2 : 0), textY, paint);
                    }
                } else if (swipeDx < 0) {
                    // swiping left: icon and label end at the right edge
                    int right = holder.itemView.getRight();
                    int iconId = target.leftIconId;
                    if (iconId != 0) {
                        Drawable drawable = ContextCompat.getDrawable(drawContext, iconId);
                        int halfIcon = drawable.getIntrinsicHeight() / 2;
                        int top = holder.itemView.getTop();
                        int iconTop = (holder.itemView.getBottom() - holder.itemView.getTop()) / 2 - halfIcon + top;
                        // The icon's left edge is the row's right edge minus the margin and the
                        // icon height. Example: right 1080, margin 32 and height 48 give 1000,
                        // with bounds 1000 to 1048.
                        right = holder.itemView.getRight() - margin - halfIcon * 2;
                        drawable.setBounds(right, iconTop, holder.itemView.getRight() - margin,
                                drawable.getIntrinsicHeight() + iconTop);
                        drawable.draw(canvas);
                    }
                    String label = target.leftLabel;
                    if (label != null && label.length() > 0) {
                        Paint paint = new TextPaint();
                        paint.setAntiAlias(true);
                        paint.setTextSize(TypedValue.applyDimension(target.leftTextUnit, target.leftTextSize,
                                drawContext.getResources().getDisplayMetrics()));
                        paint.setColor(target.leftTextColor);
                        paint.setTypeface(target.leftTypeface);
                        float textWidth = paint.measureText(target.leftLabel);
                        float centerY = holder.itemView.getTop() + (holder.itemView.getBottom() - holder.itemView.getTop()) / 2;
                        int textY = (int) (paint.getTextSize() / 2.0F + centerY);
                        // The label ends just left of the icon, half a margin away. Example: 1000
                        // - textWidth - 16. If no icon was drawn, right is still the row's right
                        // edge and the full margin is used instead.
                        canvas.drawText(target.leftLabel,
                                right - textWidth - (right != holder.itemView.getRight() ? margin / 2 : margin), textY,
                                paint);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while drawing is logged and swallowed, so super.onChildDraw below
            // still runs and the row keeps following the finger.
            Log.e(DrawState.class.getName(), e.getMessage());
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

    }


}
