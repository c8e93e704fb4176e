package com.solnetro.base.callrtc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivityAppRTC;

import timber.log.Timber;

/**
 * Adds touch listeners to a view for simple on-screen dragging UI.
 * This class implements android.view.View.OnTouchListener interface
 */
@SuppressLint("NewApi")
public class TouchListenerAudio implements View.OnTouchListener {
    /**
     * -1 is never a real pointer id, so it marks "no pointer tracked".
     */
    private static final int INVALID_POINTER_ID = -1;
    /* Current active pointer id*/
    private int mActivePointerId = INVALID_POINTER_ID;
    /* These fields hold position of last touch */
    private float aLastTouchX, aLastTouchY;
    /* These fields hold position of primaryView */
    private float aPosX, aPosY;
    /* Reference to View to be moved */
    private final View primaryView;
    /**
     * When false, events still reach gestureDetector but dragging is skipped.
     */
    private boolean mToggleMovable;

    private final View container;
    GestureDetectorCompat gestureDetector;

    /**
     * Single taps act only when this is a CallFrameGUIActivityAppRTC.
     */
    Activity callFrameGUIActivity;
    /**
     * Constructor
     *
     * @param context     Context
     * @param primaryView View to be made draggable
     * @param container   View whose bounds limit the dragging
     */
    public TouchListenerAudio(Context context, Activity callFrameGUIActivity, View primaryView, View container) {
        this.primaryView = primaryView;
        mToggleMovable = true;
        this.container = container;
        gestureDetector = new GestureDetectorCompat(context, new SingleDoubleTapGestureListener());
        this.callFrameGUIActivity = callFrameGUIActivity;
    }

    /**
     * Clamps aPosX and aPosY so primaryView stays inside container. For example, a container at
     * x=0 that is 1080 wide and a view 300 wide give x in [0, 780]. If the view is wider than the
     * container, maxX is below minX and the later check wins. On an exception the position is
     * logged and left unclamped.
     */
    private void restrictBound() {
        try {
            float minX = container.getX();
            float minY = container.getY();
            float maxX = (minX + container.getWidth()) - primaryView.getWidth();
            float maxY = (minY + container.getHeight()) - primaryView.getHeight();

            if (aPosX < minX) {
                aPosX = minX;
            }
            if (aPosX > maxX) {
                aPosX = maxX;
            }

            if (aPosY < minY) {
                aPosY = minY;
            }
            if (aPosY > maxY) {
                aPosY = maxY;
            }
        } catch (Exception e) {
            Timber.e("restrictBound %s", e.getMessage());
        }
    }


    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnTouchListener#onTouch(android.view.View,
     * android.view.MotionEvent)
     */
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View v, MotionEvent ev) {

        // Every event reaches the detector first, so taps work even when the view is not movable.
        gestureDetector.onTouchEvent(ev);

        /*
         * Check whether moving touch is toggled If set to false, all
         * touch-related logic below will be bypassed
         */
        if (mToggleMovable) {

            // get MotionEvent type
            final int action = ev.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    // Save the ID of this pointer (for dragging)
                    mActivePointerId = ev.getPointerId(0);
                    final float x = ev.getX(mActivePointerId);
                    final float y = ev.getY(mActivePointerId);

                    // Remember where we started (for dragging)
                    aLastTouchX = x;
                    aLastTouchY = y;

                    // 0 is the "unset" value left by reset(). The first touch after a reset takes
                    // the start position from the view itself.
                    if (aPosX == 0)
                        aPosX = primaryView.getX();
                    if (aPosY == 0)
                        aPosY = primaryView.getY();

                    break;
                }
                // Cancel drops the pointer but keeps the position.
                case MotionEvent.ACTION_CANCEL:
                    mActivePointerId = INVALID_POINTER_ID;
                    break;

                // Clearing the position on up makes the next drag start from the view's actual
                // position.
                case MotionEvent.ACTION_UP:
                    reset();
                    break;

                // aLastTouchX and aLastTouchY are not updated here, so dx and dy are measured
                // against the point recorded on ACTION_DOWN.
                case MotionEvent.ACTION_MOVE: {
                    // Find the index of the active pointer and fetch its position
                    final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                    final float x = ev.getX(pointerIndex);
                    final float y = ev.getY(pointerIndex);

                    // Calculate the distance moved
                    final float dx = x - aLastTouchX;
                    final float dy = y - aLastTouchY;

                    // Move the frame
                    aPosX += dx;
                    aPosY += dy;

                    restrictBound();

                    // Set coordinates for this Child
                    primaryView.setX(aPosX);
                    primaryView.setY(aPosY);

                    break;
                }

                case MotionEvent.ACTION_POINTER_UP: {
                    // Masks and shifts the action to get the index of the pointer that left.
                    final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = ev.getPointerId(pointerIndex);
                    if (pointerId == mActivePointerId) {
                        // This was our active pointer going up. Choose a new
                        // active pointer and adjust accordingly.
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        aLastTouchX = ev.getX(newPointerIndex);
                        aLastTouchY = ev.getY(newPointerIndex);
                        mActivePointerId = ev.getPointerId(newPointerIndex);
                    }
                    break;
                }
            }
        }
        // Always consumes the event, so later MOVE and UP events keep arriving.
        return true;
    }

    /**
     * Toggles whether the view is movable
     */
    public void toggleMovable() {
        Timber.d("toggleMovable");
        // Flips the flag, so calling this twice restores the previous state.
        this.mToggleMovable = !mToggleMovable;
    }

    private void reset() {
        aLastTouchY = 0f;
        aLastTouchX = 0f;
        aPosY = 0f;
        aPosX = 0f;
    }

    public class SingleDoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Timber.d("onDoubleTap %s", e.getAction());
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Timber.d("onSingleTapConfirmed %s", e.getAction());
            // In other activities the tap is consumed with no action.
            if (callFrameGUIActivity instanceof CallFrameGUIActivityAppRTC) {
                CallFrameGUIActivityAppRTC rtc = (CallFrameGUIActivityAppRTC) callFrameGUIActivity;
                rtc.onSingleTap();
                return true;
            }
            return true;
        }
    }

}
