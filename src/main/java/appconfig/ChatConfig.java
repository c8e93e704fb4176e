package appconfig;

/**
 * Which chat window buttons and options the app shows.
 */
public class ChatConfig {

    /**
     * The configuration in force: the one last applied.
     */
    public static ChatConfig current;

    public boolean chatBackground;
    public boolean cameraGalleryOptions;
    public boolean showChatInfo;
    public boolean muteSound;
    public boolean chatClear;
    public boolean dialBtn;
    public boolean useOldChat;
    public boolean eMsgBtn;
    public boolean attchBtn;
    public boolean audioBtn;
    public boolean volumeBtn;
    public boolean locationBtn;
    public boolean contactBtn;
    public boolean chatSearch;
    public boolean photoBtn;
    public boolean stickerBtn;
    public boolean groupButton;
    public boolean newDialog;
    public boolean forwardBtn;
    public boolean translateBtn;
    public boolean useGoogleMessage;
    public boolean useMessageLinkPreview;

    public void apply() {
        current = this;
    }
}
