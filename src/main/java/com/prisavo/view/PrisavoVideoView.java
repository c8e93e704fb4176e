/*
 * Plays one video URI through a MediaPlayer drawn on this SurfaceView and sizes the view to the
 * video's aspect ratio. A player is created only once both a URI from setVideoURI and a surface
 * from surfaceCreated exist; whichever arrives second runs openVideo, and destroying the surface
 * releases the player. Until the asynchronous prepare finishes, start() and seekTo() are only
 * recorded, and the pending request is applied either in the prepared callback or in
 * surfaceChanged, depending on whether the surface already has the video's size. Touch, trackball
 * and key input show, hide or drive an optional MediaController attached to the player.
 */
package com.prisavo.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;

import java.io.IOException;

public class PrisavoVideoView extends SurfaceView implements MediaController.MediaPlayerControl, TvataMediaPlayerControl {

    private String logTag = "VideoView";

    private Context context;
    private Uri videoUri;

    // All the stuff we need for playing and showing a video
    private SurfaceHolder surfaceHolder = null;
    /**
     * Null until openVideo has both a URI and a surface, and set back to null when the surface is
     * destroyed; callers of this public field must check for null.
     */
    public MediaPlayer mediaPlayer = null;
    private MediaController mediaController;

    private MediaPlayer.OnErrorListener onErrorListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private SizeChangeListener sizeChangeListener;

    /**
     * Last percentage from the buffering callback, reset to 0 each time a new player is opened.
     */
    private int bufferPercent;
    private KeyListener keyListener;
    private TouchListener touchListener;

    /** Screen width in pixel */
    private int screenWidth = 0;
    /**
     * Both screen dimensions are filled once by initScreenSize and used by onMeasure to snap the
     * view to full screen.
     */
    private int screenHeight = 0;

    /**
     * Pending start request. start() sets it before preparation; it is cleared by pause(), by
     * setVideoURI and once playback is actually started.
     */
    private boolean startWhenPrepared;

    /**
     * Reads the size back from the player and, only when both sides are non-zero, resizes the
     * surface buffer to it; a zero size means the player does not know the video size yet.
     */
    MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        public void onVideoSizeChanged(MediaPlayer mp, int w, int h) {
            Log.d("VideoPlayer", "VideoPlayer onVideoSizeChanged  " + w + "x" + h);
            try {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            } catch (Exception e) {
                Log.w(logTag, "VideoView onVideoSizeChanged meet " + e.getLocalizedMessage());
                return;
            }
            Log.d("VideoPlayer", "VideoPlayer onVideoSizeChanged mVideoHeight " + videoWidth + "x" + videoHeight);

            if (videoWidth != 0 && videoHeight != 0) {
                // setFixedSize is posted to the view's message queue rather than called inside the
                // player callback.
                post(new Runnable() {
                    public void run() {
                        getHolder().setFixedSize(videoWidth, videoHeight);
                    }
                });
            }

        }
    };

    /**
     * First half of the start handshake; the work is posted so it runs on the view's message
     * queue.
     */
    MediaPlayer.OnPreparedListener internalPreparedListener = new MediaPlayer.OnPreparedListener() {
        public void onPrepared(final MediaPlayer mp) {
            post(new Runnable() {

                public void run() {
                    try {
                        // Set before the client listener runs, so a start() or seekTo() called
                        // from that listener acts at once instead of being queued again.
                        prepared = true;

                        if (onPreparedListener != null) {
                            onPreparedListener.onPrepared(mediaPlayer);
                        }
                        if (mediaController != null) {
                            mediaController.setEnabled(true);
                        }
                        videoWidth = mp.getVideoWidth();
                        videoHeight = mp.getVideoHeight();

                        // Example: a 1280x720 video on a surface already 1280x720 produces no
                        // surfaceChanged after setFixedSize, so pending seek and start are applied
                        // in this branch; if the surface is 1920x1080, they wait for
                        // surfaceChanged with 1280x720.
                        if (videoWidth != 0 && videoHeight != 0) {
                            getHolder().setFixedSize(videoWidth, videoHeight);

                            if (surfaceWidth == videoWidth && surfaceHeight == videoHeight) {
                                // We didn't actually change the size (it was
                                // already at the size
                                // we need), so we won't get a "surface changed"
                                // callback, so
                                // start the video here instead of in the
                                // callback.
                                if (seekWhenPrepared != 0) {
                                    mediaPlayer.seekTo(seekWhenPrepared);
                                    seekWhenPrepared = 0;
                                }
                                if (startWhenPrepared) {
                                    mediaPlayer.start();
                                    startWhenPrepared = false;
                                    if (mediaController != null) {
                                        mediaController.show();
                                    }
                                } else if (!isPlaying() && (seekWhenPrepared != 0 || getCurrentPosition() > 0)) {
                                    if (mediaController != null) {
                                        // Show the media controls when we're
                                        // paused into a valid position
                                        mediaController.show(0);
                                    }
                                }
                            }
                        } else {
                            // We don't know the video size yet, but should
                            // start anyway.
                            // The video size might be reported to us later.
                            if (seekWhenPrepared != 0) {
                                mediaPlayer.seekTo(seekWhenPrepared);
                                seekWhenPrepared = 0;
                            }
                            if (startWhenPrepared) {
                                mediaPlayer.start();
                                startWhenPrepared = false;
                            }
                        }
                    } catch (IllegalStateException ex) {
                        Log.e("PrisavoVideoView", "PrisavoVideoView mPreparedListener" + ex.getMessage());
                        ex.printStackTrace();
                    }

                }
            });

        }
    };

    /**
     * Hides the controller before the client listener is told playback ended.
     */
    private MediaPlayer.OnCompletionListener internalCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            if (mediaController != null) {
                mediaController.hide();
            }
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mediaPlayer);
            }

        }
    };

    /**
     * Returning true in every path tells MediaPlayer the error was handled, so it does not go on
     * to call the completion listener.
     */
    private MediaPlayer.OnErrorListener internalErrorListener = new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer mp, int whatError, int extra) {
            Log.d(logTag, "Error: " + whatError + "," + extra);

            /* If an error handler has been supplied, use it and finish. */
            if (mediaController != null) {
                mediaController.hide();
            }
            if (onErrorListener != null) {
                // A client listener returning true ends handling here; false falls through to the
                // same final result.
                if (onErrorListener.onError(mediaPlayer, whatError, extra)) {
                    return true;
                }
            }

            if (getWindowToken() != null) {
                context.getResources();
            }
            return true;
        }
    };

    /**
     * Stores the percentage for getBufferPercentage and forwards it when a buffering listener is
     * set.
     */
    private MediaPlayer.OnBufferingUpdateListener internalBufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // to calculate buffer of video play
            bufferPercent = percent;
            Log.d("wae", "buffering update , percent:" + percent);
            if (bufferingListener != null) {
                bufferingListener.onBufferingUpdate(mp, percent);
            }
        }
    };
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = null;

    /**
     * True from the prepared callback until the next openVideo; it gates every public playback
     * control.
     */
    private boolean prepared;

    /**
     * Cached length in milliseconds; -1 means unknown, and getDuration refills it from the player.
     */
    private int duration;

    private int savedWidth = -1;

    private int savedHeight = -1;

    public PrisavoVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initVideoView();

    }

    /**
     * Get the width of video
     *
     */
    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * Get the height of video
     *
     */
    public int getVideoHeight() {
        return videoHeight;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMySizeChangeLinstener(SizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    /**
     * These three interfaces have no methods; their instances are only stored by the matching
     * setters.
     */
    public interface SizeChangeListener {

    }

    public interface KeyListener {

    }

    public interface TouchListener {

    }

    public PrisavoVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        initVideoView();

    }

    /**
     * Fits the video's aspect ratio inside what the parent allows. getDefaultSize returns the
     * video size for an unspecified spec and the spec size otherwise.
     */
    @Override
    protected void onMeasure(int measureSpecWidth, int measureSpecHeight) {
        // get excepted video width and height corresponding to mode
        int width = getDefaultSize(videoWidth, measureSpecWidth);
        int height = getDefaultSize(videoHeight, measureSpecHeight);

        Log.d("VideoPlayer", "VideoPlayer videoview: " + this + " width = " + width + " height =  " + height);
        if (videoWidth > 0 && videoHeight > 0) {

            // Cross-multiplying compares aspect ratios without division. Example: a 1920x1080
            // video in 1000x1000 gives 1920000 > 1080000, so height becomes 1000*1080/1920 = 562
            // (integer division truncates); a 720x1280 video gives width 562 instead.
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
                Log.d("VideoPlayer", " height =  " + height);
            } else if (videoWidth * height < width * videoHeight) {
                width = height * videoWidth / videoHeight;
                Log.d("VideoPlayer", " width =  " + width);
            }
        }
        // If either side already equals the screen, both are forced to the screen size, so a video
        // filling one screen dimension is stretched to fill the whole screen. Example: on a
        // 1920x1080 screen, a computed 1920x800 becomes 1920x1080.
        if (width == screenWidth || height == screenHeight) {
            width = screenWidth;
            height = screenHeight;
        }

        Log.d("VideoPlayer", "VideoPlayer videoview setMeasuredDimension:  width = " + width + " height =  " + height);
        setMeasuredDimension(width, height);
    }

    private int videoWidth;

    private int videoHeight;

    /**
     * Latest surface size from surfaceChanged, compared with the video size to decide whether the
     * prepared callback or surfaceChanged starts playback.
     */
    private int surfaceWidth;

    private int surfaceHeight;

    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        // The second half of the preparation handshake. Playback starts here only when the player
        // is prepared, the surface already has the video's size and a start request is still
        // pending.
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            Log.d("VideoPlayer", "VideoPlayer surfaceChanged: mSurfaceWidth " + w + "x" + h);
            surfaceWidth = w;
            surfaceHeight = h;
            try {
                if (mediaPlayer != null && prepared && videoWidth == w && videoHeight == h) {
                    int timeMsec = seekWhenPrepared;
                    if (timeMsec != 0) {
                        mediaPlayer.seekTo(seekWhenPrepared);
                        seekWhenPrepared = 0;
                    }
                    if (startWhenPrepared) {
                        mediaPlayer.start();
                        startWhenPrepared = false;
                        if (mediaController != null) {
                            mediaController.show();
                        }
                    }
                }
            } catch (IllegalStateException e) {
                Log.e("PrisavoVideoView", "SurfaceHolder surfaceChanged occur IllegalStateException!" + e.getLocalizedMessage());
            } catch (IllegalArgumentException e) {
                Log.e("PrisavoVideoView", "SurfaceHolder surfaceChanged occur IllegalArgumentException: " + e.getLocalizedMessage());
            }
        }

        // Supplies the second precondition of openVideo; if a URI was already set, playback opens
        // now.
        public void surfaceCreated(SurfaceHolder holder) {
            Log.e("PrisavoVideoView", "SurfaceHolder surfaceCreated : " + holder);
            surfaceHolder = holder;
            openVideo();
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            // after we return from this we can't use the surface any more
            surfaceHolder = null;
            if (mediaController != null) {
                mediaController.hide();
            }
            // The player is released and dropped, so a later surfaceCreated opens the same URI
            // with a fresh player from the beginning; the old position is kept only if seekTo is
            // called again.
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                } catch (Exception e) {
                    Log.e("PrisavoVideoView", " reset or release occur error!" + e.getMessage());
                    e.printStackTrace();
                }
                mediaPlayer = null;
            }
        }
    };

    /**
     * Registers the surface callback that drives opening and releasing the player. The
     * push-buffers surface type is deprecated and ignored on newer platform levels.
     */
    private void initVideoView() {
        Log.d("PrisavoVideoView", "initVideoView");
        videoWidth = 0;
        videoHeight = 0;
        initScreenSize();
        Log.d("PrisavoVideoView", "initVideoView addCallback " + surfaceCallback);
        getHolder().addCallback(surfaceCallback);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    /**
     * Runs only while a dimension is still 0. An Activity context uses its own window manager; any
     * other context asks the system window service.
     */
    private void initScreenSize() {
        if (screenWidth != 0 && screenHeight != 0) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        if (context instanceof Activity) {
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        } else {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        }
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    // scale type handler
    TvataMediaPlayerControl.ScaleType scaleType = TvataMediaPlayerControl.ScaleType.FILLSCREEN;

    /**
     * The string goes through Uri.parse, so it may be a file path or any URI the player accepts.
     */
    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    /**
     * Clears pending start and seek so a new source never inherits requests made for the previous
     * one. Opening happens now if a surface exists, otherwise in surfaceCreated.
     */
    public void setVideoURI(Uri uri) {
        videoUri = uri;
        startWhenPrepared = false;
        seekWhenPrepared = 0;
        openVideo();
        Log.d("PrisavoVideoView", "setVideoURI , after open video ");

    }

    /**
     * Returns quietly until both the URI and the surface are present. Open errors are logged and
     * passed to the error listener; prepared stays false, so the public controls act as if nothing
     * is loaded.
     */
    private void openVideo() {
        if (videoUri == null || surfaceHolder == null) {
            // not ready for playback just yet, will try again later
            Log.d("videoplayer", "openvideo not ready : " + surfaceHolder);
            return;
        }
        // Tell the music playback service to pause
        Intent avPlayerIntent = new Intent("com.android.music.musicservicecommand");
        avPlayerIntent.putExtra("command", "pause");
        context.sendBroadcast(avPlayerIntent);

        try {
            // Any previous player is reset and released, and the field is nulled even if that
            // throws, so only one player is live at a time.
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mediaPlayer = null;
                }

            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(internalPreparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);

            // Cleared before prepareAsync so start() and seekTo() are queued until the prepared
            // callback sets it again.
            prepared = false;
            Log.v(logTag, "reset duration to -1 in openVideo");
            duration = -1;

            mediaPlayer.setOnCompletionListener(internalCompletionListener);
            mediaPlayer.setOnErrorListener(internalErrorListener);
            mediaPlayer.setOnBufferingUpdateListener(internalBufferingListener);
            bufferPercent = 0;
            mediaPlayer.setDataSource(context, videoUri);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Returns at once; preparation finishes in internalPreparedListener, and failures
            // arrive through internalErrorListener.
            mediaPlayer.prepareAsync();

            // Attached while prepared is still false, so the controller stays disabled until the
            // prepared callback enables it.
            attachMediaController();
        } catch (IOException | IllegalArgumentException | IllegalStateException ex) {
            Log.w(logTag, "Unable to open content: " + videoUri, ex);
            // The internal error path runs with whatever player was built so far; exceptions other
            // than these three are only logged and reach no listener.
            internalErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } catch (Exception ex) {
            Log.e(logTag, "play error :" + ex.getMessage());
        }
    }

    /**
     * The old controller is hidden before being replaced. Without a player the new one is stored
     * and attached later by openVideo.
     */
    public void setMediaController(MediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        attachMediaController();
    }

    /**
     * Anchors the controller to the parent view when there is one, else to this view, and enables
     * it only once the player is prepared.
     */
    private void attachMediaController() {
        if (mediaPlayer != null && mediaController != null) {
            mediaController.setMediaPlayer(this);
            View anchorView = this.getParent() instanceof View ? (View) this.getParent() : this;
            mediaController.setAnchorView(anchorView);
            mediaController.setEnabled(prepared);
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // DOWN is consumed so that later events of the gesture reach this view. Only the UP that
        // ends the gesture toggles the controller.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d("VideoView", "onTouchEvent ..." + touchListener);
            return true;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP && prepared && mediaPlayer != null && mediaController != null) {
            toggleMediaController();
        }
        return false;

    }

    /**
     * Any trackball event, movement included, toggles the controller while playback is prepared.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        if (prepared && mediaPlayer != null && mediaController != null) {
            toggleMediaController();
        }
        return false;
    }

    // recording the seek position while preparing
    private int seekWhenPrepared;

    /**
     * Handled only when prepared with both player and controller present. Play/pause and headset
     * keys toggle playback and consume the event; stop pauses only while playing; other keys,
     * ESCAPE included, toggle the controller. Back, volume, menu and call keys always reach the
     * superclass, except that Back returns false when the view is not ready.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i(logTag, "prisavo videoview  onKeyDown  keyCode = " + keyCode);
        boolean isKeyCodeSupported = keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_UP
                && keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_CALL && keyCode != KeyEvent.KEYCODE_ENDCALL;
        if (prepared && isKeyCodeSupported && mediaPlayer != null && mediaController != null) {
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                    || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                if (mediaPlayer.isPlaying()) {
                    pause();
                    mediaController.show();
                } else {
                    start();
                    mediaController.hide();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP && mediaPlayer.isPlaying()) {
                pause();
                mediaController.show();
            } else { // если нажата любая другая кнопка
                toggleMediaController();
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setKeyListener(KeyListener onClickListener) {
        keyListener = onClickListener;
    }

    public void setTouchListener(TouchListener ontouchListener) {
        touchListener = ontouchListener;
    }

    /**
     * Callers must have checked that mediaController is not null.
     */
    private void toggleMediaController() {
        if (mediaController.isShowing()) {
            mediaController.hide();
        } else {
            mediaController.show();
        }
    }

    /**
     * Without a prepared player the request is recorded and applied later by the prepared callback
     * or surfaceChanged; with one, the request is cleared even if start throws.
     */
    public void start() {
        Log.d(logTag, "videoview start ... ");
        if (mediaPlayer != null && prepared) {
            try {
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                Log.w("PrisavoVideoView", "PrisavoVideoView start:" + e);
            }
            startWhenPrepared = false;
        } else {
            startWhenPrepared = true;
        }
    }

    public void pause() {
        if (mediaPlayer != null && prepared) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } catch (IllegalStateException e) {
                Log.e("PrisavoVideoView", "PrisavoVideoView pause" + e.getMessage());
                e.printStackTrace();
            }
        }
        // Cleared in every case, so pause() before preparation cancels a queued start.
        startWhenPrepared = false;
    }

    /**
     * Applies only to the current player; openVideo builds a new player, which does not inherit
     * this setting.
     */
    public void setLooping(boolean looping) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }

    }

    /**
     * Caches the first positive length. A value of 0 or below from the player is re-read on every
     * call, and without a prepared player the cache is reset to -1.
     */
    public int getDuration() {
        if (mediaPlayer != null && prepared) {
            if (duration > 0) {
                return duration;
            }
            duration = mediaPlayer.getDuration();
            return duration;
        }
        duration = -1;
        return duration;
    }

    /**
     * Returns 0 when nothing is prepared and -2 when the player throws IllegalStateException.
     */
    public int getCurrentPosition() {
        int currentPosition = 0;
        if (mediaPlayer != null && prepared) {
            try {
                currentPosition = mediaPlayer.getCurrentPosition();
            } catch (IllegalStateException e) {
                Log.d("PrisavoVideoView", e.toString());
                e.printStackTrace();
                return -2;
            }
            return currentPosition;
        }
        return 0;
    }

    /**
     * Seeks at once when prepared; otherwise the position is stored and applied after preparation.
     */
    public void seekTo(int msec) {

        if (mediaPlayer != null && prepared) {
            try {
                mediaPlayer.seekTo(msec);
                seekWhenPrepared = 0;
            } catch (IllegalStateException e) {
                Log.e("PrisavoVideoView", "PrisavoVideoView seekTo" + e.getMessage());
                e.printStackTrace();
            }
        } else {
            seekWhenPrepared = msec;
        }
    }

    /**
     * False when no prepared player exists or when the player throws.
     */
    public boolean isPlaying() {
        if (mediaPlayer != null && prepared) {
            try {
                return mediaPlayer.isPlaying();
            } catch (Exception e) {
                Log.d("VideoPlayer", "isplaying check meet exception: " + e.getLocalizedMessage());
                return false;
            }
        }
        return false;

    }

    /**
     * Last buffering percentage reported, or 0 when no player exists.
     */
    public int getBufferPercentage() {
        if (mediaPlayer != null) {
            return bufferPercent;
        }
        return 0;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * MediaController reads these three flags to decide which buttons to enable; false leaves
     * pause, rewind and fast-forward disabled.
     */
    @Override
    public boolean canPause() {
        return false;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

}
