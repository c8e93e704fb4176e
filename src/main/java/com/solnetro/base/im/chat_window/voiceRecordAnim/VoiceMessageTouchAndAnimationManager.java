/*
 * Drives a press-and-hold voice-message button. The touch listener on the recorder button starts
 * recording on press and sends it on release. Dragging the finger sideways more than a third of
 * the screen width cancels the recording, and dragging it upward more than 64 dp locks it. Three
 * flags carry the state between touch events and click handlers: whether recording is active,
 * whether it is locked, and whether the previous send or cancel sequence has finished, which gates
 * any new press. Each outcome is reported through VoiceMessageRecorderListener, while views are
 * shown, hidden and animated to match, and a cancel plays a chain of animator listeners whose last
 * step sets the flag that lets a new press start.
 */
package com.solnetro.base.im.chat_window.voiceRecordAnim;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.im.R;

import app.gps.GpsServiceProvider;
import app.listeners2.MicrophonePermission;

import timber.log.Timber;

@SuppressWarnings("ALL")
public class VoiceMessageTouchAndAnimationManager {

    /**
     * Callbacks the manager fires as the gesture progresses. They are called directly with no null
     * check, so a listener must be supplied to the Builder. onRecordingError receives the code
     * "gps_not_available" or "has_active_call" when a press is refused.
     */
    public interface VoiceMessageRecorderListener {
        void onStartRecording();
        void onSendRecording();
        void onPauseRecording();
        void onCancelRecording();
        void onRecordingError(String errmgs);
        void onRequestPermission();
        void switchToAudioChatMode();
        void switchToTextChatMode();
    }

    /**
     * Collects the views and the listener one setter at a time, each setter returning the same
     * Builder for chaining. build() hands the whole set to the private constructor, which reads
     * the recorder button's context and attaches listeners to the recorder button, tvCancel,
     * ivDelete and send, so those four must be set before build().
     */
    public static final class Builder {
        private ImageView ivUpLock;
        private ImageView ivUpLockIndicator;
        private ImageView ivDustin;
        private ImageView ivDustinCover;
        private ImageView ivRecodingMicIndicator;
        private ImageView ivLockUpPart;
        private ImageView ivSlideLeftIndicator;
        private MaterialButton ivVoiceMessageRecorder;
        private TextView tvSlideLeftToCancelLabel;
        private TextView tvCancel;
        private TextView tvRecordingTime;
        private TextView tvDuration;
        private VoiceMessageRecorderListener listener;
        private View lockIndicatorContainer;
        private View seekBarRecording;
        private View slideLeftToCancelContainer;
        private View waveAnimationView;
        private View send;
        private View audioLock;
        private View ivDelete;
        private View ivStopRecording;
        private View ivPlayPauseRecording;

        private Builder() {
        }

        public Builder ivUpLock(ImageView val) {
            ivUpLock = val;
            return this;
        }

        public Builder ivUpLockIndicator(ImageView val) {
            ivUpLockIndicator = val;
            return this;
        }

        public Builder ivDustin(ImageView val) {
            ivDustin = val;
            return this;
        }

        public Builder ivDustinCover(ImageView val) {
            ivDustinCover = val;
            return this;
        }

        public Builder ivRecodingMicIndicator(ImageView val) {
            ivRecodingMicIndicator = val;
            return this;
        }

        public Builder ivLockUpPart(ImageView val) {
            ivLockUpPart = val;
            return this;
        }

        public Builder ivSlideLeftIndicator(ImageView val) {
            ivSlideLeftIndicator = val;
            return this;
        }

        public Builder ivVoiceMessageRecorder(MaterialButton val) {
            ivVoiceMessageRecorder = val;
            return this;
        }

        public Builder tvSlideLeftToCancelLabel(TextView val) {
            tvSlideLeftToCancelLabel = val;
            return this;
        }

        public Builder tvCancel(TextView val) {
            tvCancel = val;
            return this;
        }

        public Builder tvRecordingTime(TextView val) {
            tvRecordingTime = val;
            return this;
        }

        public Builder tvDuration(TextView val) {
            tvDuration = val;
            return this;
        }

        public Builder listener(VoiceMessageRecorderListener val) {
            this.listener = val;
            return this;
        }

        public Builder lockIndicatorContainer(View val) {
            lockIndicatorContainer = val;
            return this;
        }

        public Builder seekBarRecording(View val) {
            seekBarRecording = val;
            return this;
        }

        public Builder slideLeftToCancelContainer(View val) {
            slideLeftToCancelContainer = val;
            return this;
        }

        public Builder withWaveAnimationView(View val) {
            waveAnimationView = val;
            return this;
        }

        public Builder send(View val) {
            send = val;
            return this;
        }

        public Builder audioLock(View val) {
            audioLock = val;
            return this;
        }

        public Builder ivDelete(View val) {
            ivDelete = val;
            return this;
        }

        public Builder ivStopRecording(View val) {
            ivStopRecording = val;
            return this;
        }

        public Builder ivPlayPauseRecording(View val) {
            ivPlayPauseRecording = val;
            return this;
        }

        public VoiceMessageTouchAndAnimationManager build() {
            return new VoiceMessageTouchAndAnimationManager(this);
        }
    }

    /**
     * Both factory methods return a fresh, empty Builder and differ only in name.
     */
    public static Builder newVoiceRecorderTouchAndAnimationManager() {
        return new Builder();
    }

    public static Builder newVoiceMessageTouchAndAnimationManager() {
        return new Builder();
    }

    public static enum UserBehaviour {
        LOCKING, CANCELING, NONE
    }

    public static enum RecordingBehaviour {
        LOCKED, RELEASED, CANCELED, LOCK_DONE
    }

    /**
     * Pixels per density-independent pixel, computed once in the constructor. The lock threshold
     * (64 dp) and the cancel animation offsets (100 dp, 150 dp) are multiplied by it; at density
     * 2.75 it is 2.75, so the lock threshold is 176 px.
     */
    float dp;
    // For recording behaviour
    private boolean isAudioRecoding = false;
    /**
     * True once an upward drag has locked the recording. While it is set, moves and releases are
     * ignored, and the next press sends the recording instead of starting a new one.
     */
    private boolean isAudioRecodingLocked = false;
    /**
     * True when no send or cancel sequence is in progress, and a press only starts recording while
     * it is true. It is cleared when a recording starts and set again by sendRecording,
     * doAfterCancelAnimation and reset, so a press during the cancel animation chain does nothing.
     */
    private boolean isAudioAnimationStopped = true;
    /**
     * Position of the recorder button at the moment of the press. Drags are measured against it,
     * and the button snaps back to it on release, cancel or lock.
     */
    private float initX = 0.0f, initY = 0.0f;
    private float lockOffset;
    private float cancelOffset;
    private float directionOffset;

    /**
     * Finger displacement from the press point in raw screen pixels, recomputed on each move.
     * lastX and lastY are only set on the press, so this is the total offset, not the step since
     * the previous move.
     */
    private float vX, vY;
    private float lastX, lastY;

    /**
     * Offset from the finger's raw coordinate to the button's position, so rawX + dx keeps the
     * button under the finger at the spot where it was grabbed. Example: a button at x 900 grabbed
     * at raw x 950 gives dx = -50, and a finger at raw 700 then puts the button at 650.
     */
    private float dx, dy, firstX, firstY;

    // -----------------------------------------------------------------------------------

    private Context context;
    private ImageView ivUpLock;
    private ImageView ivUpLockIndicator;
    private ImageView ivDustin;
    private ImageView ivDustinCover;
    private ImageView ivRecodingMicIndicator;
    private ImageView ivLockUpPart;
    private ImageView ivSlideLeftIndicator;
    private TextView tvSlideLeftToCancelLabel;
    private TextView tvRecordingTime;
    private TextView tvDuration;
    private TextView tvCancel;
    private MaterialButton ivVoiceMessageRecorder;
    private View lockIndicatorContainer;
    private View slideLeftToCancelContainer;
    private View waveAnimationView;
    private View send;
    private View audioLock;
    private View ivDelete;
    private View ivStopRecording;
    private View ivPlayPauseRecording;
    private View seekBarRecording;
    private VoiceMessageRecorderListener listener;

    // These values are initialized in initializeAnimationListener()
    private Animator.AnimatorListener recorderMicGoesUpAnimationListener;
    private Animator.AnimatorListener recordingMicGoesDownAnimationListener;
    private Animator.AnimatorListener dustinEmergeAnimationListener;
    private Animator.AnimatorListener dustinCoverCloseListener;
    private Animator.AnimatorListener dustinDisappearAnimationListener;

    /**
     * Copies every view from the Builder, then derives dp and the screen size from the recorder
     * button's resources. ivVoiceMessageRecorder, tvCancel, ivDelete and send are dereferenced
     * here, so a null one fails at construction. tvCancel and ivDelete lead to the same animated
     * cancel.
     */
    @SuppressLint("ClickableViewAccessibility")
    private VoiceMessageTouchAndAnimationManager(Builder b) {
        ivUpLock = b.ivUpLock;
        ivUpLockIndicator = b.ivUpLockIndicator;
        ivVoiceMessageRecorder = b.ivVoiceMessageRecorder;
        tvSlideLeftToCancelLabel = b.tvSlideLeftToCancelLabel;
        ivSlideLeftIndicator = b.ivSlideLeftIndicator;
        tvCancel = b.tvCancel;
        tvRecordingTime = b.tvRecordingTime;
        ivRecodingMicIndicator = b.ivRecodingMicIndicator;
        ivDustin = b.ivDustin;
        ivDustinCover = b.ivDustinCover;
        listener = b.listener;
        lockIndicatorContainer = b.lockIndicatorContainer;
        ivLockUpPart = b.ivLockUpPart;
        slideLeftToCancelContainer = b.slideLeftToCancelContainer;
        audioLock = b.audioLock;

        waveAnimationView = b.waveAnimationView;

        ivDelete = b.ivDelete;
        ivPlayPauseRecording = b.ivPlayPauseRecording;
        seekBarRecording = b.seekBarRecording;
        ivStopRecording = b.ivStopRecording;

        tvDuration = b.tvDuration;

        this.send = b.send;

        context = ivVoiceMessageRecorder.getContext();
        dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        ivVoiceMessageRecorder.setOnTouchListener(voiceMessageRecorderOnTouchListener);
        tvCancel.setOnClickListener(this::invokeCancelClick);
        ivDelete.setOnClickListener(this::invokeDeleteClick);
        this.send.setOnClickListener(this::invokeSendClick);
    }

    /**
     * Shrinks the wave view to zero over one second. A ViewPropertyAnimator starts by itself on
     * the next frame, so no start() call is needed.
     */
    public void removeWaveAmplitude() {
        waveAnimationView.animate().scaleX(0.0f).scaleY(0.0f).setDuration(1000);
    }

    /**
     * Interprets the gesture on the recorder button. Every path except the two sends returns
     * false, which lets the button's own touch handling see the event too.
     */
    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener voiceMessageRecorderOnTouchListener = new View.OnTouchListener() {

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Without microphone permission nothing starts, and the listener is asked to
                // request it.
                if (MicrophonePermission.of(context).isPermissionGranted()) {
                    // A locked recording is finished by pressing the button again, which sends it.
                    // Both flags are cleared first, so the moves and the release of this press are
                    // ignored.
                    if (isAudioRecodingLocked) {
                        isAudioRecoding = false;
                        isAudioRecodingLocked = false;
                        sendRecording();
                        return true;
                    }
                    // A press is ignored while a previous send or cancel sequence is still
                    // running.
                    if (isAudioAnimationStopped) {

                        Timber.d("audioRecorderHelper: returning");

                        // Recording is refused, with an error code to the listener, when no
                        // country has been detected or when a call is active. The flags stay
                        // unchanged, so a later press can try again.
                        if (GpsServiceProvider.isCountryUndetected()) {
                            listener.onRecordingError("gps_not_available");
                            return false;
                        }

                        if (AbsCallStates.callStates != null && AbsCallStates.callStates.getHasActiveCall()) {
                            Timber.d("has active call, returning");

                            listener.onRecordingError("has_active_call");

                            return false;
                        }

                        // Cleared before startRecording, so further presses are ignored until this
                        // recording is sent, cancelled or reset.
                        isAudioAnimationStopped = false;

                        initX = v.getX();
                        initY = v.getY();

                        dx = v.getX() - event.getRawX();
                        dy = v.getY() - event.getRawY();

                        isAudioRecoding = true;

                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        // Resets the slide-to-cancel hints left by any earlier drag. Primes the
                        // lock badge hidden at half scale, so lockRecording can bounce it up to
                        // full size. The button is enlarged to twice its size while held.
                        tvSlideLeftToCancelLabel.animate().translationX(0).setDuration(0).start();
                        ivSlideLeftIndicator.animate().translationX(0).setDuration(0).start();
                        audioLock.setVisibility(View.GONE);
                        audioLock.setScaleX(0.5f);
                        audioLock.setScaleY(0.5f);
                        v.animate().scaleX(2f).scaleY(2f).setDuration(0).start();

                        startRecording();
                    }
                } else {
                    listener.onRequestPermission();
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Moves only matter for an active, unlocked recording. After a cancel or lock
                // earlier in the same gesture, they are ignored.
                if (isAudioRecoding && !isAudioRecodingLocked) {
                    UserBehaviour userBehaviour = UserBehaviour.CANCELING;

                    vX = event.getRawX() - lastX;
                    vY = event.getRawY() - lastY;

                    Timber.i("vx: " + vX + " vy : " + vY);

                    // The larger of the two offsets picks the axis, and it must exceed 50 raw
                    // pixels before the button moves. The other coordinate is pinned to the press
                    // position, so the button slides along one axis only. Example: offsets (-120,
                    // 30) move the button left and shift the hint by -120, while offsets (20, -40)
                    // move nothing.
                    if (Math.abs(vX) > Math.abs(vY) && Math.abs(vX) > 50) {
                        v.animate().x(event.getRawX() + dx).y(initY).setDuration(0).start();
                        tvSlideLeftToCancelLabel.animate().translationX(vX).setDuration(0).start();
                        ivSlideLeftIndicator.animate().translationX(vX).setDuration(0).start();
                    } else if (Math.abs(vY) > Math.abs(vX) && Math.abs(vY) > 50) {
                        v.animate().x(initX).y(event.getRawY() + dy).setDuration(0).start();

                        if (Math.abs(v.getX() - initX) > 0) {

                        }
                    }

                    // Dragged far enough to the side: cancel
                    if (Math.abs(v.getX() - initX) > screenWidth / 3d) {
                        // The threshold is a third of the screen width, measured from the button's
                        // actual position: on a 1080 px wide screen, the button must be more than
                        // 360 px from where it was pressed. The button snaps back at normal size,
                        // and the hints are hidden before the cancel animation starts.
                        v.animate().x(initX).y(initY).scaleX(1f).scaleY(1f).setDuration(0).start();
                        isAudioRecoding = false;
                        isAudioRecodingLocked = false;
                        ivSlideLeftIndicator.clearAnimation();
                        tvSlideLeftToCancelLabel.animate().translationX(0).setDuration(0).start();
                        ivSlideLeftIndicator.animate().translationX(0).setDuration(0).start();
                        tvSlideLeftToCancelLabel.setVisibility(View.GONE);
                        ivSlideLeftIndicator.setVisibility(View.GONE);
                        cancelRecoding();
                    }
                    // Dragged far enough upwards: lock
                    if (Math.abs(v.getY() - initY) > dp * 64) {
                        // Locks when the button sits more than 64 dp above or below the press
                        // height. The button returns to its place and size, and isAudioRecoding
                        // stays true, so the recording continues without the finger.
                        v.animate().x(initX).y(initY).scaleX(1f).scaleY(1f).setDuration(0).start();
                        isAudioRecoding = true;
                        isAudioRecodingLocked = true;
                        lockRecording();
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Releasing an active, unlocked recording sends it. After a lock the release is
                // ignored, and after a cancel both flags are already false.
                if (!isAudioRecodingLocked && isAudioRecoding) {
                    v.animate().x(initX).y(initY).scaleX(1f).scaleY(1f).setDuration(0).start();
                    isAudioRecoding = false;
                    sendRecording();
                    return true;
                }
            }

            return false;
        }
    };

    /**
     * The send view finishes a locked recording the same way as pressing the recorder button
     * again.
     */
    private void invokeSendClick(View v) {
        isAudioRecoding = false;
        isAudioRecodingLocked = false;
        sendRecording();
    }

    /**
     * Delete and cancel share one path: hide the cancel label, then run the animated cancel.
     */
    private void invokeDeleteClick(View v) {
        tvCancel.setVisibility(View.GONE);
        cancelRecoding();
    }

    private void invokeCancelClick(View v) {
        tvCancel.setVisibility(View.GONE);
        cancelRecoding();
    }

    /**
     * Hides every recording hint and reports the send and then the switch back to text mode, in
     * that order. It then restores the record icon and sets isAudioAnimationStopped so the next
     * press can start. It leaves the recording flags alone; each caller clears them first.
     */
    private void sendRecording() {
        lockIndicatorContainer.setVisibility(View.GONE);
        tvSlideLeftToCancelLabel.setVisibility(View.GONE);
        ivSlideLeftIndicator.clearAnimation();
        ivSlideLeftIndicator.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvRecordingTime.setVisibility(View.GONE);
        ivRecodingMicIndicator.setVisibility(View.GONE);

        listener.onSendRecording();
        listener.switchToTextChatMode();

        ivVoiceMessageRecorder.setIconResource(R.drawable.ic_audio_record_indicator);
        isAudioAnimationStopped = true;
    }

    /**
     * Clears the flags and any running view animations, tells the listener at once, then starts
     * the cancel animation chain with the mic rising 150 dp and turning over in 500 ms. The
     * listeners are rebuilt on every call, so each chain starts with a fresh isEndedOnce.
     * doAfterCancelAnimation, at the chain's end, restores the UI.
     */
    private void cancelRecoding() {
        isAudioRecoding = false;
        isAudioRecodingLocked = false;

        ivRecodingMicIndicator.clearAnimation();
        ivDustin.clearAnimation();
        ivDustinCover.clearAnimation();

        listener.onCancelRecording();

        initializeAnimationListener();

        ivRecodingMicIndicator.animate().translationY(-dp * 150).rotation(180).setDuration(500)
                .setInterpolator(new DecelerateInterpolator()).setListener(recorderMicGoesUpAnimationListener).start();
    }

    int screenHeight;
    int screenWidth;

    /**
     * Creates the listeners that chain the cancel animation, each link starting the next from its
     * end, except the bin slide-in, which starts with the mic's rise. The visible order is: the
     * mic rises, the bin slides in from -100 dp and its lid opens to -120 degrees, and the mic
     * drops back and hides. Then the lid closes, the bin and lid slide out, and cleanup follows. A
     * ViewPropertyAnimator keeps the listener it was last given for later animations of the same
     * view, so a step started without setListener can still notify an older listener.
     */
    private void initializeAnimationListener() {

        recorderMicGoesUpAnimationListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                lockIndicatorContainer.setVisibility(View.GONE);

                // The bin and its lid start 100 dp to the left and slide to their resting place in
                // 250 ms while the mic is still rising. The lid's rotation is zeroed first, so it
                // enters closed.
                ivDustin.setTranslationX(-dp * 100);
                ivDustinCover.setTranslationX(-dp * 100);

                ivDustinCover.setRotation(0);

                ivDustinCover.animate().translationX(0).rotation(0).setDuration(250).setInterpolator(new DecelerateInterpolator())
                        .start();
                ivDustin.animate().translationX(0).setDuration(250).setInterpolator(new DecelerateInterpolator())
                        .setListener(dustinEmergeAnimationListener).start();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Timber.i("record goes up anim end");

                // Once the mic has risen, it falls back to its resting height in 350 ms, and the
                // next link starts when it lands.
                ivRecodingMicIndicator.clearAnimation();
                ivRecodingMicIndicator.animate().translationY(0).setDuration(350).setInterpolator(new AccelerateInterpolator())
                        .setListener(recordingMicGoesDownAnimationListener).start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        };

        dustinDisappearAnimationListener = new Animator.AnimatorListener() {

            // Limits the cleanup to one run. The lid's animator keeps this listener, so later lid
            // animations, such as the slide-in on the next cancel, would otherwise end here again
            // and repeat it.
            boolean isEndedOnce = false;

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isEndedOnce) {
                    return;
                }
                isEndedOnce = true;

                // Hides the bin and lid and puts the mic back upright at its resting height, ready
                // for the next recording, before the shared UI reset.
                ivDustin.clearAnimation();
                ivDustinCover.clearAnimation();
                ivRecodingMicIndicator.clearAnimation();
                ivDustin.setVisibility(View.GONE);
                ivDustinCover.setVisibility(View.GONE);
                ivRecodingMicIndicator.setTranslationY(0);
                ivRecodingMicIndicator.setRotation(0);

                doAfterCancelAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        };

        dustinCoverCloseListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Timber.i("dustin close anim end");

                // Once the lid has closed, the bin and lid slide 100 dp to the left in 350 ms.
                // Only the lid's animation carries the listener, so the cleanup runs once for
                // both.
                ivDustinCover.clearAnimation();

                ivDustin.animate().translationX(-dp * 100).setDuration(350).setInterpolator(new AccelerateInterpolator())
                        .start();
                ivDustinCover.animate().translationX(-dp * 100).setDuration(350).setInterpolator(new AccelerateInterpolator())
                        .setListener(dustinDisappearAnimationListener).start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        };

        dustinEmergeAnimationListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The bin and lid are made visible as the slide-in starts, and the slide-in's end
                // opens the lid to -120 degrees.
                ivDustin.setVisibility(View.VISIBLE);
                ivDustinCover.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Timber.i("dustin appears anim end");
                ivDustinCover.animate().translationX(0).rotation(-120).setDuration(350).setInterpolator(new DecelerateInterpolator())
                        .start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        };

        recordingMicGoesDownAnimationListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Timber.i("mic down anim end");
                // The mic is hidden on landing, and the lid rotates back to 0 to close; the end of
                // that close starts the slide-out.
                ivRecodingMicIndicator.setVisibility(View.INVISIBLE);
                ivDustinCover.animate().rotation(0).setDuration(350).setInterpolator(new AccelerateInterpolator())
                        .setListener(dustinCoverCloseListener)
                        .start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        };

    }

    /**
     * Final step of the cancel chain: hides the recording hints, switches back to text mode and
     * restores the record icon. It then sets isAudioAnimationStopped, which is what lets the next
     * press start a recording. onCancelRecording was already reported when the chain began.
     */
    private void doAfterCancelAnimation() {
        Timber.i("Do on after cancel anim");

        lockIndicatorContainer.setVisibility(View.GONE);

        tvSlideLeftToCancelLabel.setVisibility(View.GONE);
        ivSlideLeftIndicator.clearAnimation();
        ivSlideLeftIndicator.setVisibility(View.GONE);

        tvCancel.setVisibility(View.GONE);
        tvRecordingTime.setVisibility(View.GONE);
        ivRecodingMicIndicator.setVisibility(View.GONE);

        listener.switchToTextChatMode();
        ivVoiceMessageRecorder.setIconResource(R.drawable.ic_audio_record_indicator);

        isAudioAnimationStopped = true;
    }

    /**
     * Bounces the lock badge from the half scale set on press to full size over one second. At the
     * start it swaps the slide hint for the cancel label and turns the recorder icon into a send
     * icon; at the end it hides the badge again.
     */
    private void lockRecording() {

        // Ensures the start/end work runs only once
        final boolean[] val = {true};

        // A one-element array lets the anonymous listener change the flag. The rotation(0) in
        // onAnimationEnd runs on the same animator, which still holds this listener, so without
        // the flag its start and end would show and hide the badge and cancel label again.
        audioLock.animate().scaleX(1.0f).scaleY(1.0f).setDuration(1000).setInterpolator(new BounceInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                        if (val[0]) {

                            lockIndicatorContainer.setVisibility(View.GONE);

                            tvSlideLeftToCancelLabel.setVisibility(View.GONE);
                            ivSlideLeftIndicator.clearAnimation();
                            ivSlideLeftIndicator.setVisibility(View.GONE);

                            tvCancel.setVisibility(View.VISIBLE);

                            ivVoiceMessageRecorder.setIconResource(R.drawable.ic_send_chat);

                            audioLock.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        if (val[0]) {
                            audioLock.animate().rotation(0).setDuration(0).start();
                            audioLock.setVisibility(View.GONE);
                            audioLock.clearAnimation();
                            val[0] = false;
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).start();

    }

    /**
     * Shows the lock and slide-to-cancel hints and starts the jump, jump_fast, jump_slow and
     * left_slide view animations on them. It hides a cancel label left from a locked recording and
     * shows the timer and mic. Calling clearAnimation before each start restarts an animation left
     * over from an earlier recording. The listener hears switchToAudioChatMode before
     * onStartRecording.
     */
    private void startRecording() {
        lockIndicatorContainer.setVisibility(View.VISIBLE);

        final Animation jumpAnimation = AnimationUtils.loadAnimation(context, R.anim.jump);
        final Animation jumpFastAnimation = AnimationUtils.loadAnimation(context, R.anim.jump_fast);
        final Animation leftSlideAnimation = AnimationUtils.loadAnimation(context, R.anim.left_slide);
        final Animation lockUpPartJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.jump_slow);

        ivLockUpPart.startAnimation(lockUpPartJumpAnimation);

        // Animating lock
        ivUpLock.clearAnimation();
        ivUpLockIndicator.clearAnimation();
        ivUpLock.startAnimation(jumpAnimation);
        ivUpLockIndicator.startAnimation(jumpFastAnimation);

        // Animating slide
        tvSlideLeftToCancelLabel.setVisibility(View.VISIBLE);
        ivSlideLeftIndicator.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.GONE);

        ivSlideLeftIndicator.clearAnimation();
        ivSlideLeftIndicator.startAnimation(leftSlideAnimation);
        tvRecordingTime.setVisibility(View.VISIBLE);
        ivRecodingMicIndicator.setVisibility(View.VISIBLE);

        listener.switchToAudioChatMode();

        listener.onStartRecording();
    }

    /**
     * Maps an amplitude to a wave scale of amp / 32767 + 1, so 0 gives 1.0, 16384 gives about 1.5
     * and 32767 gives 2.0. Values above Short.MAX_VALUE scale past 2, and negative values shrink
     * below 1. Each call retargets the scale over 450 ms, and the animator starts itself on the
     * next frame.
     */
    public void setRecordingAmplitude(int amp) {
        float val = (float) amp / (float) Short.MAX_VALUE + 1;
        waveAnimationView.animate().scaleX(val).scaleY(val).setDuration(15 * 30);
    }

    /**
     * Returns the widget to idle without animation: clears both flags, restores the button and
     * hides the hints. It then calls only switchToTextChatMode on the listener and sets
     * isAudioAnimationStopped, so a new press is accepted.
     */
    public void reset() {
        isAudioRecoding = false;
        isAudioRecodingLocked = false;

        // initX and initY are 0 until the first press, so the move is skipped then. It is also
        // skipped whenever either stored coordinate is exactly 0.
        if (initX != 0 && initY != 0) {
            ivVoiceMessageRecorder.animate().x(initX).y(initY).scaleX(1f).scaleY(1f).setDuration(0).start();
        }

        lockIndicatorContainer.setVisibility(View.GONE);
        tvSlideLeftToCancelLabel.setVisibility(View.GONE);
        ivSlideLeftIndicator.clearAnimation();
        ivSlideLeftIndicator.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvRecordingTime.setVisibility(View.GONE);
        ivRecodingMicIndicator.setVisibility(View.GONE);

        listener.switchToTextChatMode();
        ivVoiceMessageRecorder.setIconResource(R.drawable.ic_audio_record_indicator);

        isAudioAnimationStopped = true;
    }



}
