package com.elvalio.itelmobiledialer.dialer;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.apprtc.AppRtcEventListener;
import com.elvalio.itelmobiledialer.apprtc.PeerConnectionFactoryWrapper;
import com.elvalio.itelmobiledialer.apprtc.RoomConnectionClient;
import com.elvalio.itelmobiledialer.apprtc.CallConfig;
import com.elvalio.itelmobiledialer.apprtc.AppRtcClient;
import com.elvalio.itelmobiledialer.apprtc.PeerConnectionHandler;
import com.elvalio.itelmobiledialer.apprtc.PeerEvents;
import com.elvalio.itelmobiledialer.customview.CustomControlView;
import com.elvalio.itelmobiledialer.customview.NumberView;
import com.elvalio.itelmobiledialer.dialer.callEvent.CallEventListener;
import com.elvalio.itelmobiledialer.dialogues.AudioSourceDialog;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.PhoneStateTracker;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoSink;

public class CallFrameGUIActivityAppRTC extends BaseActivity implements SensorEventListener, AppRtcEventListener, CallEventListener,AudioSourceDialog.AudioSourceListener {

    // Views and values shown for one call
    final class CallInfoHolder {
        View rootView;
        TextView nameTextView;
        TextView numberTextView;
        TextView statusTextView;
        String name;
        String number;
        String status;
        TextView durationTextView;
        TextView callTypeTextView;
        TextView infoTextView;

        /**
         * Private, yet the enclosing activity can still call it; since the class is not static,
         * every holder belongs to one activity instance.
         */
        private CallInfoHolder() {}
    }

    /**
     * Static fields are shared by every instance of this activity and outlive any single instance
     * within the process, so values left here carry into the next call screen.
     */
    public static int activeCallNo;
    public static boolean activeScreen;
    public static double videoScaleX = 1.0;
    public static double videoScaleY = 1.0;
    public static boolean showButtons;
    private static Intent savedIntent;
    private static int pendingCallType;
    public static boolean isBluetoothScoOn;
    /**
     * Starts as an empty string rather than null, so string methods can be called on it before any
     * room is set.
     */
    public static String roomUrl = "";
    public static String roomId = "";
    private static final String[] requiredPermissionArray = {"android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO",
            "android.permission.INTERNET"};
    CallFrameHelper callFrameHelper;
    Thread pullingThread;
    LinearLayout callerInfoLayout;
    NumberView numberView;
    ImageView expandRemoteView;
    Animation.AnimationListener hideAnimationListener;
    Animation.AnimationListener showAnimationListener;
    long callStartedTime;
    Timer timer;
    TimerTask timerTask;
    androidx.core.f.d_2 gestureDetector;
    Animation animation;
    private ImageView calleePictureImageView;
    private TextView calleeNameTextView;
    private TextView calleePhoneNumberTextView;
    private TextView callTypeTextView;
    private TextView callDurationTextView;
    private ImageView recordImageView;
    private BluetoothProfile.ServiceListener profileListener;
    private BluetoothHeadset bluetoothHeadset;
    LinearLayout linearLayoutForHideAnim;
    private TextView incomingCallTextView;
    Handler hideButtonHandler;
    private SensorManager sensorManager;
    private Sensor proximity;
    Animation hideButtonAnimation;
    Animation showButtonAnimation;
    Animation fadeAnimation;
    boolean callIsActive;
    private ImageView dialPadImageView;
    private ImageView speakerImageView;
    private ImageView muteImageView;
    private ImageView callEndImageView;
    private ImageView callReceiveImageView;
    private ImageView micImageView;
    private TextView audioSourceTextView;
    private TextView speakerTextView;
    private View dialPadView;
    private View speakerView;
    private View muteView;
    private View cameraView;
    ImageView backImageView;
    boolean callActive;
    private EglBase rootEglBase;
    private SurfaceViewRenderer localRendererFront;
    SurfaceViewRenderer remoteRenderer;
    private VideoFileRenderer videoFileRenderer;
    private RoomConnectionClient roomConnectionClient;
    private boolean hasVideo;
    private CallConfig callConfig;
    View contentView;
    PowerManager.WakeLock wakeLock;
    View controlView;
    // touch positions used while dragging views
    float downX;
    float downY;
    float lastRawX;
    float lastRawY;
    PhoneStateTracker phoneStateTracker;
    ImageView cameraSwitch;
    LinearLayout buttonLayout;
    CustomControlView customControlView;
    BroadcastReceiver callUpdateReceiver;
    /**
     * Final with no initializer, so every constructor must assign it exactly once.
     */
    private final String endCallTag;
    /**
     * Final with no initializer, so every constructor must assign it exactly once.
     */
    private final String localPeerId;
    boolean callEndPending;
    float initialX;
    float initialY;
    float initialTouchX;
    float initialTouchY;
    /**
     * Final with no initializer, so every constructor must assign it exactly once.
     */
    private final boolean startCallFlag;
    BluetoothAdapter bluetoothAdapter;
    private boolean isBluetoothAvailable;
    private int bluetoothRetryCount;
    private BluetoothDevice bluetoothDevice;
    private boolean speakerOn;
    int audioMode;
    private int clickPadCount;
    private boolean callDisconnected;
    private boolean videoCallAnswered;
    public String callId;
    boolean audioRouteChanged;
    /**
     * One holder per string key; putting a key that is already present replaces its holder. A
     * plain HashMap is not safe to change from more than one thread at a time.
     */
    private final HashMap<String, CallFrameGUIActivityAppRTC.CallInfoHolder> callInfoHolderList;
    /**
     * Boolean values may be null here, so unboxing the result of a lookup for an absent key throws
     * NullPointerException.
     */
    private final HashMap<String, Boolean> localviewAddedList;
    private final BroadcastReceiver bluetoothStateReceiver;
    Runnable delayedSwitchBluetoothAudio;
    private int videoWidth;
    private int videoHeight;
    private int fps;
    RendererCommon.RendererEvents rendererEvents;
    private BroadcastReceiver headsetReceiver;
    private boolean isProcessingDisconnection;
    boolean callConnected;
    private boolean connectInitiated;
    boolean connectionGood;
    boolean dialogueShuting;
    boolean buttonsVisible;
    boolean localViewVisible;
    int counter;
    boolean cameraOn;
    boolean turnRight;
    boolean needHangup;
    private Dialog dialog;
    View rootView;
    RelativeLayout mainLayout;
    private final List<VideoSink> videoSinks;
    PeerConnectionFactoryWrapper peerConnectionFactoryWrapper;
    /**
     * Allows concurrent access, unlike the HashMaps above, but rejects null keys and null values.
     * The field is not final, so the whole map can be swapped out.
     */
    private ConcurrentHashMap<String, PeerConnectionHandler> callConnections;
    private VideoCapturer videoCapturer;
    private boolean capturingVideo;
    AppRtcClient appRtcClient;
    private boolean connectionReady;
    private final PeerEvents localProxySink;
    private final PeerEvents fullScreenSink;
    /**
     * Only the reference is final; the list's contents can still change, and ArrayList is not
     * synchronized.
     */
    final ArrayList<String> pendingMessageList;
}
