package app.call;

/** Names the activity that shows a running one-to-one call. */
public final class CallScreenResolver {

    private CallScreenResolver() {
    }

    public static String getCallActivityClassName() {
        return "com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivityAppRTC";
    }
}
