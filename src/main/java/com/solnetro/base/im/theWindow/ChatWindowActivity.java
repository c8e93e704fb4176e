package com.solnetro.base.im.theWindow;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.utils.file.FileUtil;
import com.elvalio.itelmobiledialer.base.BaseApplication;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.im.chat_window.messageSender.ContactSender;
import com.solnetro.base.im.databinding.ChatAttachmentDialogBinding;
import com.solnetro.base.util.Delayer;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.ims.LocationSendActivity;
import com.elvalio.itelmobiledialer.types.ContactType;
import com.elvalio.itelmobiledialer.util.ChatRefresher;
import com.elvalio.itelmobiledialer.util.ForwardCallback;
import com.iftalab.runtimepermission.PermissionCallback2;
import com.iftalab.runtimepermission.PermissionManager;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.entities.burn.BurnTimer;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.entities.subscribe.Subscriber;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.im.R;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.im.chat_window.interfaces.MessageSelectionInteractionListener;
import com.solnetro.base.im.chat_window.memory.MessageHighlighter;
import com.solnetro.base.im.chat_window.memory.MessageMemory;
import com.solnetro.base.im.chat_window.memory.MessageSearch;
import com.solnetro.base.im.chat_window.memory.MessageSelection;
import com.solnetro.base.im.forward.ShareFromExternalAppActivity;
import com.solnetro.base.im.gestureListener.SwipeToQuoteCallback;
import com.solnetro.base.im.theWindow.quote.MessageQuoteFragment;
import com.solnetro.base.other.helper_chat.MessageQuoteInfo;
import com.solnetro.base.other.helper_chat.ChatWindowEventHook;
import com.solnetro.base.other.helper_chat.ChatWindowEventListener;
import com.elvalio.itelmobiledialer.types.ChatWindowEvent;
import com.solnetro.base.im.chat_window.messageSender.CustomizableSender;
import com.solnetro.base.im.theWindow.jetPack.ChatWindowViewModel;
import com.solnetro.base.im.theWindow.jetPack.ChatWindowViewModelFactory;
import com.solnetro.base.im.values.MessageType;
import com.solnetro.base.other.helper_chat.ChatProperties;
import com.solnetro.base.other.helper_chat.Target;
import com.elvalio.itelmobiledialer.websocket.WebSocketSignallingManager;

import androidx.camera.camera2.internal.i_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.chat.ChatStarter2;

/**
 * The chat window of one number or one group, opened with the KEY_NUMBER, KEY_GROUP_ID,
 * KEY_IS_SMS_CHAT, KEY_IS_BROADCAST, KEY_IS_ENCRYPTED and KEY_OCID_ID extras. The classes beside it
 * (ChatWindowActivity$2, ChatWindowLiveDataObserver, the runnables and listeners) call its static
 * members; a handler whose work nothing in the tree shows does nothing and says why.
 */
public class ChatWindowActivity extends AppCompatActivity implements MessageSelectionInteractionListener {

    public static boolean isGmsAvailable;
    public static boolean isHmsAvailable;

    public RecyclerView rvMessages;
    public RecyclerView rvFutureMessages;
    public PagingDataAdapter<Message, RecyclerView.ViewHolder> chatAdapter;
    public PagingDataAdapter<Message, RecyclerView.ViewHolder> futureChatAdapter;
    public TextView tvName;
    public ChatWindowEditTextManager chatWindowEditTextManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isChatWindowUpdating;
    public boolean wasMessageSend;
    public int lastScrolledAdapterRange = -1;

    private View callStatusLayout;
    /** Keeps the call status bar in step with the running call while the window is in front. */
    private final ChatWindowActivity$2 callEventListener = new ChatWindowActivity$2(this);
    private TextView callStatusTextView;
    private TextView smsRateView;
    private String number;
    private String groupId;
    private String ocidToHighlight;
    private boolean isSmsChat;
    private boolean isBroadcast;
    private boolean isEncrypted;
    /** Where the platform's camera writes the photo asked for (TAKE_PHOTO). */
    private File capturedPhoto;

    private static final int PICK_GALLERY = 1, PICK_DOCUMENT = 2, TAKE_PHOTO = 3;

    public static void start(Context context, String number, String groupId, boolean isSmsChat, boolean isBroadcast, boolean isEncrypted, String ocid) {
        context.startActivity(new Intent(context, ChatWindowActivity.class)
                .putExtra("KEY_NUMBER", number)
                .putExtra("KEY_GROUP_ID", groupId)
                .putExtra("KEY_IS_SMS_CHAT", isSmsChat)
                .putExtra("KEY_IS_BROADCAST", isBroadcast)
                .putExtra("KEY_IS_ENCRYPTED", isEncrypted)
                .putExtra("KEY_OCID_ID", ocid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_window);
        Intent intent = getIntent();
        number = intent.getStringExtra("KEY_NUMBER");
        groupId = intent.getStringExtra("KEY_GROUP_ID");
        isSmsChat = intent.getBooleanExtra("KEY_IS_SMS_CHAT", false);
        isBroadcast = intent.getBooleanExtra("KEY_IS_BROADCAST", false);
        isEncrypted = intent.getBooleanExtra("KEY_IS_ENCRYPTED", false);
        ocidToHighlight = intent.getStringExtra("KEY_OCID_ID");

        tvName = findViewById(R.id.tvName);
        callStatusLayout = findViewById(R.id.callStatusLayout);
        callStatusTextView = findViewById(R.id.tvCallStatus);
        smsRateView = findViewById(R.id.tvSmsRate);
        smsRateView.setVisibility(isSmsChat ? View.VISIBLE : View.GONE);
        rvMessages = findViewById(R.id.rvMessages);
        rvMessages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        rvFutureMessages = findViewById(R.id.rvFutureMessages);
        rvFutureMessages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        findViewById(R.id.ivBack).setOnClickListener(v -> handleBackOption());
        tvName.setOnClickListener(v -> ChatStarter2.openChatDetails(this, getChatTarget(this), isGroupChat(this), isBroadcast, isEncrypted));
        refreshToolbar(this);

        // The view models and the supporting queries read the chat from these.
        ChatProperties.isGroupChat = isGroupChat(this);
        ChatProperties.isEncryptedChat = isEncrypted;
        ChatProperties.chatType = isEncrypted ? 1 : 0;
        Target.target = getChatTarget(this);
        ChatWindowViewModel viewModel = new ViewModelProvider(this, new ChatWindowViewModelFactory(MessageType.REGULAR, getChatTarget(this), isGroupChat(this), isSmsChat, isEncrypted)).get(ChatWindowViewModel.class);
        chatAdapter = new JetPackChatAdapter(isEncrypted, MessageType.REGULAR, null);
        rvMessages.setAdapter(chatAdapter);
        // A row swiped either way is quoted (ChatWindowEvent.QuickMessageSelectionAndQuote).
        new ItemTouchHelper(new SwipeToQuoteCallback((JetPackChatAdapter) chatAdapter)).attachToRecyclerView(rvMessages);
        ChatWindowKTHelper.checkFlow(viewModel, this, new ChatWindowActivity$20(this));
        // The chat's texts, types and OCIDs, in the list's order, for the search.
        viewModel.getAllMessageContents().observe(this, new ChatWindowLiveDataObserver(this, 3));
        viewModel.getAllMimeType().observe(this, new ChatWindowLiveDataObserver(this, 4));
        viewModel.getAllOCID().observe(this, new ChatWindowLiveDataObserver(this, 7));
        if (!isGroupChat(this)) {
            viewModel.getLiveSubscriberInfo().observe(this, new ChatWindowLiveDataObserver(this, 0));
        } else {
            viewModel.groupLiveData(groupId).observe(this, new ChatWindowLiveDataObserver(this, 9));
        }
        viewModel.getProfilePictureOfChatWindow().observe(this, new ChatWindowLiveDataObserver(this, 1));
        MessageSearch.getInstance().initialize(findViewById(R.id.searchToolbar));
        findViewById(R.id.ivSearch).setOnClickListener(v -> handler.post(new ChatWindowActivity4Runnable(new SearchResultCallback(this), 3)));
        findViewById(R.id.ivStar).setOnClickListener(v -> Executor.ex(() -> starSelectedMessages(this)));
        findViewById(R.id.ivDelete).setOnClickListener(v -> Executor.ex(() -> deleteSelectedMessages(this)));
        findViewById(R.id.tvCopy).setOnClickListener(v -> copySelectedMessages(this));
        findViewById(R.id.tvForward).setOnClickListener(v -> forwardSelectedMessages(this));

        chatWindowEditTextManager = new ChatWindowEditTextManager(this, findViewById(R.id.etMessage), isGroupChat(this));
        findViewById(R.id.ivSend).setOnClickListener(v -> sendTextMessage());
        findViewById(R.id.ivAttachment).setOnClickListener(v -> showAttachmentDialog(this));
    }

    /**
     * The attachment dialog: a picked image or document and a camera photo go to the chat as file
     * messages, a location through the location screen, a contact through the contact sender.
     * Audio recording is not in the build; its row stays hidden.
     */
    public static void showAttachmentDialog(ChatWindowActivity activity) {
        ChatAttachmentDialogBinding binding = ChatAttachmentDialogBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        binding.openGallery.setOnClickListener(v -> {
            dialog.dismiss();
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_GALLERY);
        });
        binding.sendDocument.setOnClickListener(v -> {
            dialog.dismiss();
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), PICK_DOCUMENT);
        });
        binding.openCamera.setOnClickListener(v -> {
            dialog.dismiss();
            PermissionManager.CameraPermissionHelper.with(activity).request(activity, new PermissionCallback2() {
                @Override
                public void onGranted() {
                    takePhoto(activity);
                }

                @Override
                public void onDenied() {
                    Toast.makeText(activity, com.alaap.app.R.string.cannotOpenCameraWithoutPermission, Toast.LENGTH_SHORT).show();
                }
            });
        });
        // The location screen and the contact sender send to the chat ChatRefresher holds.
        binding.sendLocation.setOnClickListener(v -> {
            dialog.dismiss();
            Executor.ex(() -> {
                selectChatForSending(activity);
                Gui.get().run(() -> activity.startActivity(new Intent(activity, LocationSendActivity.class)));
            });
        });
        binding.sendContact.setOnClickListener(v -> {
            dialog.dismiss();
            ContactPickerActivity.startPickerWithExceptList(activity, ContactType.ALL, new ArrayList<>(), false, (numbers, contacts) -> Executor.ex(() -> {
                selectChatForSending(activity);
                for (String number : numbers) {
                    ContactSender.sendContact(number);
                }
            }));
        });
        dialog.show();
    }

    /** Opens the platform's camera to take a photo into the captured-media folder. */
    public static void takePhoto(ChatWindowActivity activity) {
        activity.capturedPhoto = new File(ProfilePicUploadDownloadHelper.getCapturedMediaDirectory(activity), System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", activity.capturedPhoto);
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), TAKE_PHOTO);
    }

    /** A picked image or document is copied into the app's send folder and sent; so is the photo the camera took. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == TAKE_PHOTO && capturedPhoto != null) {
            File photo = capturedPhoto;
            Executor.ex(() -> sendAttachment(this, photo));
        } else if ((requestCode == PICK_GALLERY || requestCode == PICK_DOCUMENT) && data != null && data.getData() != null) {
            onContentCommitted(this, data.getData());
        }
    }

    public static void sendAttachment(ChatWindowActivity activity, File file) {
        CustomizableSender.sendFileMessageWithCaption(file.getAbsolutePath(), file.getName(), "", getChatTarget(activity), isGroupChat(activity), activity.isEncrypted);
    }

    /** Makes this chat the one ChatRefresher sends to, with the settings CustomizableSender gives each send. */
    public static void selectChatForSending(ChatWindowActivity activity) {
        Group group = isGroupChat(activity) ? GroupRepo.get().getGroupById(activity.groupId) : null;
        ForwardCallback callback = ChatRefresher.getInstance().obtainCallback();
        callback.setEncrypted(activity.isEncrypted && (group == null || group.isEncryptedGroup));
        callback.isGroup = isGroupChat(activity);
        callback.isBroadcast = false;
        callback.target = getChatTarget(activity);
        callback.group = group;
        callback.apply();
    }

    /** Sends what the input holds (mentions as their "@(number)" cores) to the chat and empties the input. */
    private void sendTextMessage() {
        String text = chatWindowEditTextManager.getCoreString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        if (isSmsChat) {
            CustomizableSender.sendSMS(text, getChatTarget(this), isGroupChat(this));
        } else if (MessageQuoteInfo.isInQuoteMode) {
            // A reply goes with its quote to this chat (i_2 25), and the quote bar closes here and now: the
            // sender's GuiAction 12 clears the quote on its own, and a later ExitQuoteMode would find nothing to close.
            String quoted = MessageQuoteInfo.quoteMessageOriginatorCallId;
            Executor.ex(() -> {
                selectChatForSending(this);
                new i_2(ChatRefresher.getInstance(), 25, quoted, text).run();
            });
            eventListener.onChatWindowEvent(ChatWindowEvent.ExitQuoteMode);
        } else {
            CustomizableSender.sendMessage(text, getChatTarget(this), isGroupChat(this), isEncrypted);
        }
        ((EditText) findViewById(R.id.etMessage)).setText("");
        wasMessageSend = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MessageSelection.attachListener(this);
        ChatWindowEventHook.setListener(eventListener);
        ((BaseApplication) getApplication()).getCallEventHook().addListener(callEventListener);
        // The call status bar shows the running call's status and duration while one is active.
        boolean hasActiveCall = AbsCallStates.callStates != null && AbsCallStates.callStates.getHasActiveCall();
        handler.post(new ChatWindowActivity2Runnable(new CallStatusCallback(this), hasActiveCall ? 1 : 0));
    }

    @Override
    protected void onPause() {
        ChatWindowEventHook.removeListener(eventListener);
        ((BaseApplication) getApplication()).getCallEventHook().removeListener(callEventListener);
        super.onPause();
    }

    /** A long press starts the selection: the action bar shows while any message is selected. */
    @Override
    public void onSelectOrDeselect(boolean areAllItemsSelected) {
        // A quote selects its message off the main thread.
        runOnUiThread(() -> {
            findViewById(R.id.selectionBar).setVisibility(MessageSelection.isInSelectionMode ? View.VISIBLE : View.GONE);
            chatAdapter.notifyDataSetChanged();
        });
    }

    /** Stars the selected messages (unstars them when all are starred already): the important-messages screen lists them. */
    public static void starSelectedMessages(ChatWindowActivity activity) {
        List<Message> selected = new ArrayList<>(MessageSelection.getAll());
        boolean allImportant = true;
        for (Message message : selected) {
            allImportant &= message.isImportantMessage;
        }
        for (Message message : selected) {
            message.isImportantMessage = !allImportant;
            MessageRepo.get().updateMessage(message);
        }
        Gui.get().run(() -> MessageSelection.exitSelection(true));
    }

    public static void deleteSelectedMessages(ChatWindowActivity activity) {
        for (Message message : new ArrayList<>(MessageSelection.getAll())) {
            MessageRepo.get().deleteMessageByCallID(message.callerId);
        }
        Gui.get().run(() -> MessageSelection.exitSelection(true));
    }

    /** The selected texts, one a line, go to the clipboard. */
    public static void copySelectedMessages(ChatWindowActivity activity) {
        List<String> texts = new ArrayList<>();
        for (Message message : MessageSelection.getAll()) {
            texts.add(message.content);
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("message", TextUtils.join("\n", texts)));
        Toast.makeText(activity, com.alaap.app.R.string.copied, Toast.LENGTH_SHORT).show();
        MessageSelection.exitSelection(true);
    }

    /** The chat picker in forward mode sends the selection to the chats picked there, and ends the selection. */
    public static void forwardSelectedMessages(ChatWindowActivity activity) {
        activity.startActivity(new Intent(activity, ShareFromExternalAppActivity.class).putExtra("isPickingForForword", true));
    }

    /** Search results highlight the found message; the list scrolls to a highlighted message and redraws it. */
    private final ChatWindowEventListener eventListener = new ChatWindowEventListener() {
        @Override
        public void onChatWindowEvent(ChatWindowEvent event) {
            // The quote bar's close and a sent reply leave quote mode, as ChatWindowActivity$4 does.
            if (event == ChatWindowEvent.ExitQuoteMode && MessageQuoteInfo.isInQuoteMode) {
                exitQuoteMode(ChatWindowActivity.this);
                MessageQuoteInfo.clear();
                smoothScrollToPosition(ChatWindowActivity.this, 0);
            }
        }

        @Override
        public void onChatWindowEvent(ChatWindowEvent event, String extra) {
            if (event == ChatWindowEvent.Search) {
                handler.post(new ChatWindowActivity4Runnable(new SearchResultCallback(ChatWindowActivity.this), 0));
            }
        }

        @Override
        public void onChatWindowEvent(ChatWindowEvent event, Message message) {
            // A swiped row (SwipeToQuoteCallback) is quoted when it may be, as ChatWindowActivity$4 does; else a toast says it may not.
            if (event == ChatWindowEvent.QuickMessageSelectionAndQuote) {
                MessageSelection.exitSelection();
                Executor.ex(() -> {
                    MessageSelection.addOrRemove(MessageRepo.get().getMessageByCallId(message.callerId));
                    if (!isQuoteRestricted(ChatWindowActivity.this) && !isInputDisabled(ChatWindowActivity.this)
                            && !MessageSelection.containsSMS() && !MessageSelection.hasConfide()
                            && MessageSelection.doesNotHaveAlreadyDeletedMessage()) {
                        enterQuoteMode(ChatWindowActivity.this);
                    } else {
                        handler.post(new ChatWindowActivity4Runnable(new SearchResultCallback(ChatWindowActivity.this), 1));
                    }
                    MessageSelection.exitSelection();
                });
            }
        }

        @Override
        public void onChatWindowEvent(ChatWindowEvent event, int eventData) {
            if (event == ChatWindowEvent.Highlight && eventData >= 0) {
                scrollToAdapterPosition(ChatWindowActivity.this, eventData);
                chatAdapter.notifyItemChanged(eventData);
            } else if (event == ChatWindowEvent.UnHighlight && eventData >= 0) {
                chatAdapter.notifyItemChanged(eventData);
            }
        }
    };

    public void handleBackOption() {
        finish();
    }

    public void readWriteStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }

    /** first: the first visible adapter position, second: the last. */
    public Pair<Integer, Integer> getCurrentlyViewPosition() {
        LinearLayoutManager manager = (LinearLayoutManager) rvMessages.getLayoutManager();
        return new Pair<>(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition());
    }

    /** first: the first completely visible adapter position, second: the last. */
    public Pair<Integer, Integer> getCurrentCompletelyViewPosition() {
        LinearLayoutManager manager = (LinearLayoutManager) rvMessages.getLayoutManager();
        return new Pair<>(manager.findFirstCompletelyVisibleItemPosition(), manager.findLastCompletelyVisibleItemPosition());
    }

    public static View getCallStatusLayout(ChatWindowActivity activity) {
        return activity.callStatusLayout;
    }

    public static TextView getCallStatusTextView(ChatWindowActivity activity) {
        return activity.callStatusTextView;
    }

    public static TextView getSmsRateView(ChatWindowActivity activity) {
        return activity.smsRateView;
    }

    public static String getOcidToHighlight(ChatWindowActivity activity) {
        return activity.ocidToHighlight;
    }

    public static String getChatTarget(ChatWindowActivity activity) {
        return isGroupChat(activity) ? activity.groupId : activity.number;
    }

    public static String getGroupId(ChatWindowActivity activity) {
        return activity.groupId;
    }

    public static boolean isGroupChat(ChatWindowActivity activity) {
        return !TextUtils.isEmpty(activity.groupId);
    }

    /** Shows the group's name, or the contact's name for the number (the number when it has none). */
    public static void refreshToolbar(ChatWindowActivity activity) {
        Executor.ex(() -> {
            String name = isGroupChat(activity) ? GroupRepo.get().getGroupName(activity.groupId) : ContactRepo.get().getNameByNumber(activity.number);
            String shown = TextUtils.isEmpty(name) ? getChatTarget(activity) : name;
            Gui.get().run(() -> activity.tvName.setText(shown));
        });
    }

    public static void smoothScrollToPosition(ChatWindowActivity activity, int position) {
        activity.rvMessages.smoothScrollToPosition(position);
    }

    public static void scrollToAdapterPosition(ChatWindowActivity activity, int position) {
        activity.rvMessages.scrollToPosition(position);
    }

    public static void postAction(ChatWindowActivity activity, Runnable action) {
        activity.handler.post(action);
    }

    public static void enterSearchMode(ChatWindowActivity activity) {
        MessageSearch.getInstance().enterSearchMode();
    }

    /** The selected message is quoted: the quote bar above the input shows it, and the next text sent replies to it. */
    public static void enterQuoteMode(ChatWindowActivity activity) {
        MessageQuoteInfo.quoteMessageOriginatorCallId = MessageSelection.getAll().get(0).ocid;
        MessageQuoteInfo.isInQuoteMode = true;
        Gui.get().run(() -> activity.getSupportFragmentManager().beginTransaction().replace(R.id.quoteHolder, new MessageQuoteFragment()).commit());
    }

    public static void exitQuoteMode(ChatWindowActivity activity) {
        Fragment quote = activity.getSupportFragmentManager().findFragmentById(R.id.quoteHolder);
        if (quote != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(quote).commit();
        }
    }

    /** Nothing in the tree names the restriction; an SMS chat's text goes as an SMS (CustomizableSender.sendSMS), which carries no quote. */
    public static boolean isQuoteRestricted(ChatWindowActivity activity) {
        return activity.isSmsChat;
    }

    /** Nothing in the tree disables the input; this reads the input field as it stands. */
    public static boolean isInputDisabled(ChatWindowActivity activity) {
        return !activity.findViewById(R.id.etMessage).isEnabled();
    }

    public static void onCallStatusClosed(ChatWindowActivity activity) {
        // Nothing in the tree shows more work here: ChatWindowActivity$2 and hideCallStatusView call it
        // after they hide the bar and clear its text themselves, and no other view names the bar.
    }

    /** Once a page is in: the message the chat was opened at is highlighted (the list goes to it), else the list goes to the start, as ChatWindowActivity$21 does for the future messages. */
    public static void onMessagesSubmitted(ChatWindowActivity activity) {
        if (activity.chatAdapter.getItemCount() != 0) {
            Delayer.get().runInGUIAfter(() -> {
                if (getOcidToHighlight(activity) != null) {
                    MessageHighlighter.highLight(getOcidToHighlight(activity));
                } else if (activity.rvMessages != null) {
                    ScrollHelper.scrollToPosition(0, activity.rvMessages);
                }
            }, 100L);
        }
    }

    /**
     * Content for the chat (an image the keyboard commits, ui.CallbackAdapter's onCommitContent; a
     * picked image or document) is copied into the app's send folder and sent as a file message,
     * under its own name (the provider's display name, which the message carries as its original
     * file name), in a folder of its own named by the time, so a later pick of that name leaves it be.
     */
    public static void onContentCommitted(ChatWindowActivity activity, Uri uri) {
        Executor.ex(() -> {
            String name = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? Util.getFileNameFromUri(activity, uri) : uri.getLastPathSegment();
            File file = new File(ProfilePicUploadDownloadHelper.getsendImageFileDirectory(), System.currentTimeMillis() + File.separator + FileUtil.sanitizeFileName(name));
            if (FileUtil.copyFile(activity, uri, file)) {
                sendAttachment(activity, file);
            }
        });
    }

    public static boolean onMessageTouch(ChatWindowActivity activity, View view, MotionEvent event) {
        // Nothing in the tree shows what this did: its only caller, ChatTouchListener kind 0, hands it
        // a view and a touch of no named view, and nothing builds that listener; the rows take their
        // own clicks and long presses.
        return false;
    }

    public static boolean onChatTouch(ChatWindowActivity activity, View view, MotionEvent event) {
        // Nothing in the tree shows what this did: ChatTouchListener's other kinds hand it a view and a
        // touch of no named view, and nothing builds that listener.
        return false;
    }

    public static void handleMessageAction(ChatWindowActivity activity, Message message) {
        // Nothing in the tree shows what this did: ChatMessageRunnable kind 0 hands it a Message of no
        // named event, and nothing builds that runnable (ChatWindowActivity$4's message events,
        // selection and resend, go through ChatWindowMessageRunnable instead).
    }

    public static void handleMessageUpdate(ChatWindowActivity activity, Message message) {
        // Nothing in the tree shows what this did: ChatMessageRunnable's other kinds hand it a Message
        // of no named event, and nothing builds that runnable.
    }

    /** The toolbar's presence row: online, busy … or when the peer was last seen. */
    public static void onSubscriberChanged(ChatWindowActivity activity, Subscriber subscriber) {
        SubscriberUtil.updateLastSeenText(subscriber, activity.findViewById(R.id.tvLastOnline), activity.findViewById(R.id.presenceLayout), activity.findViewById(R.id.ivPresenceState));
    }

    /** The toolbar's picture: the contact's photo or the group's image (getProfilePictureOfChatWindow), else the name's letters. */
    public static void onStringChanged(ChatWindowActivity activity, String value) {
        ImageUtil.setImageButTextImageOnException(value, activity.findViewById(R.id.ivProfilePicture), activity.tvName.getText().toString());
    }

    public static void onIntegerChanged(ChatWindowActivity activity, Integer value) {
        // Nothing in the tree shows what this showed: ChatWindowLiveDataObserver kind 2 hands it an
        // Integer; the view model's only Integer LiveData is getFutureMessagesCounter (the chat's
        // messages to send later), and the window's later-messages list and whatever showed its count
        // are not in the tree (futureChatAdapter is never set).
    }

    public static void onListChanged3(ChatWindowActivity activity, List list) {
        MessageMemory.getInstance().setAllMessageContents(list);
    }

    public static void onListChanged4(ChatWindowActivity activity, List list) {
        MessageMemory.getInstance().setAllMimeTypeList(list);
    }

    public static void onListChanged7(ChatWindowActivity activity, List list) {
        MessageMemory.getInstance().setAllOCIDList(list);
    }

    public static void onBurnTimerChanged(ChatWindowActivity activity, BurnTimer burnTimer) {
        // Nothing in the tree shows what this did: ChatWindowLiveDataObserver kind 5 hands it the chat's
        // BurnTimer (ChatWindowSupportingViewModel.getLiveBurnData); no view of the window names a
        // burn timer, and BurnHookNew burns the due messages on its own.
    }

    public static void onConnectionStateChanged(ChatWindowActivity activity, WebSocketSignallingManager.WebSocketConnectionState state) {
        // Nothing in the tree shows what this showed: ChatWindowLiveDataObserver kind 6 hands it the IM
        // socket's state (DialerService.wssState), and no view or string of the window names it.
    }

    public static void onBooleanChanged(ChatWindowActivity activity, Boolean value) {
        // Nothing in the tree shows which flag this was or what it did: ChatWindowLiveDataObserver kind
        // 8 hands it a Boolean, and the view model has three (getIsBurnMessageEnabled, isNumberBlocked,
        // isUserIsSubscriber).
    }

    /** A group renamed (in its details or by another member) shows its new name. */
    public static void onGroupChanged(ChatWindowActivity activity, Group group) {
        if (group != null && !TextUtils.isEmpty(group.groupName)) {
            activity.tvName.setText(group.groupName);
        }
    }

    // ChatWindowListObserver's three kinds get a list and no window. Nothing in the tree shows which
    // list each was or what it did: the view model's unobserved lists are getUnDecryptedMessages and
    // getPendingSms, the supporting one's getAlreadyShouldBeBurntMessages, and SIPProvider sends the
    // pending SMS and BurnHookNew burns the due messages on their own.
    public static void onListUpdated0(List list) {
    }

    public static void onListUpdated1(List list) {
    }

    public static void onDefaultListUpdated(List list) {
    }

    public static void onListDialogClick(ChatWindowActivity activity, ArrayList items, DialogInterface dialog, int which) {
        // Nothing in the tree shows what this list dialog was: its only caller, ChatWindowOptionClickListener
        // option 0, hands it an ArrayList of items and the chosen row, and nothing builds that listener.
    }

    public static void onCheckBoxDialogClick(ChatWindowActivity activity, CheckBox checkBox, DialogInterface dialog, int which) {
        // Nothing in the tree shows what this dialog was: ChatWindowOptionClickListener option 1 hands
        // it a CheckBox of no named layout, and nothing builds that listener.
    }

    // ChatWindowGroupRunnable's three kinds hand the window a helper_chat.Group (name, picture file,
    // members), and nothing builds that runnable. Nothing in the tree shows what each kind did; the
    // window shows the group's name (refreshToolbar, onGroupChanged) and picture (onStringChanged).
    public static void runGroupAction0(ChatWindowActivity activity, com.solnetro.base.other.helper_chat.Group group) {
    }

    public static void runGroupAction1(ChatWindowActivity activity, com.solnetro.base.other.helper_chat.Group group) {
    }

    public static void runDefaultGroupAction(ChatWindowActivity activity, com.solnetro.base.other.helper_chat.Group group) {
    }

    // ChatWindowIntRunnable's kinds hand the window an int, ChatWindowStringRunnable's a String, and
    // ChatWindowActionRunnable's nothing; nothing builds these runnables, and nothing in the tree shows
    // what any kind did.
    public static void runIntAction0(ChatWindowActivity activity, int value) {
    }

    public static void runDefaultIntAction(ChatWindowActivity activity, int value) {
    }

    public static void runStringAction0(ChatWindowActivity activity, String text) {
    }

    public static void runStringAction1(ChatWindowActivity activity, String text) {
    }

    public static void runDefaultStringAction(ChatWindowActivity activity, String text) {
    }

    public static void runAction0(ChatWindowActivity activity) {
    }

    public static void runAction1(ChatWindowActivity activity) {
    }

    public static void runAction2(ChatWindowActivity activity) {
    }

    public static void runAction3(ChatWindowActivity activity) {
    }

    public static void runAction4(ChatWindowActivity activity) {
    }

    public static void runAction5(ChatWindowActivity activity) {
    }

    public static void runAction6(ChatWindowActivity activity) {
    }

    public static void runAction7(ChatWindowActivity activity) {
    }

    public static void runAction8(ChatWindowActivity activity) {
    }

    public static void runAction9(ChatWindowActivity activity) {
    }

    public static void runAction10(ChatWindowActivity activity) {
    }

    public static void runAction11(ChatWindowActivity activity) {
    }

    public static void runAction12(ChatWindowActivity activity) {
    }

    public static void runAction13(ChatWindowActivity activity) {
    }

    public static void runAction14(ChatWindowActivity activity) {
    }

    public static void runAction15(ChatWindowActivity activity) {
    }

    public static void runAction16(ChatWindowActivity activity) {
    }

    public static void runAction17(ChatWindowActivity activity) {
    }

    public static void runDefaultAction(ChatWindowActivity activity) {
    }

    /** The call status bar: ChatWindowActivity2Runnable hides it, updates its text or ends the call. */
    public static final class CallStatusCallback {
        private final ChatWindowActivity activity;

        public CallStatusCallback(ChatWindowActivity activity) {
            this.activity = activity;
        }

        public static void hideCallStatusView(CallStatusCallback callback) {
            callback.activity.callStatusLayout.setVisibility(View.GONE);
            onCallStatusClosed(callback.activity);
        }

        public static void updateCallStatusText(CallStatusCallback callback) {
            callback.activity.callStatusLayout.setVisibility(View.VISIBLE);
            callback.activity.callStatusTextView.setText(AbsCallStates.callStates.getGetCallStatusAndDurationText());
        }

        public static void endCallAndHide(CallStatusCallback callback) {
            if (AbsCallStates.callStates != null) {
                AbsCallStates.callStates.destroyCallStateNow();
            }
            callback.activity.callStatusTextView.setText("");
            hideCallStatusView(callback);
        }
    }

    /** The message lists: ChatWindowActivity20Runnable scrolls to the newest or shows the regular list. */
    public static final class MessageScrollCallback {
        private final ChatWindowActivity activity;

        public MessageScrollCallback(ChatWindowActivity activity) {
            this.activity = activity;
        }

        public static void scrollToTopMessages(MessageScrollCallback callback) {
            callback.activity.rvMessages.scrollToPosition(0);
        }

        public static void showRegularMessages(MessageScrollCallback callback) {
            callback.activity.rvFutureMessages.setVisibility(View.GONE);
            callback.activity.rvMessages.setVisibility(View.VISIBLE);
        }
    }

    /** Search results: the targets of ChatWindowActivity4Runnable. */
    public static final class SearchResultCallback {
        private final ChatWindowActivity activity;

        public SearchResultCallback(ChatWindowActivity activity) {
            this.activity = activity;
        }

        public static void highlightSearchResult(SearchResultCallback callback) {
            callback.activity.chatAdapter.notifyDataSetChanged();
            MessageHighlighter.highLight(MessageSearch.getInstance().getOcidOfFirstSearchResult());
        }

        /** A message that cannot be quoted (ChatWindowActivity$4's QuickMessageSelectionAndQuote) says so. */
        public static void showQuoteError(SearchResultCallback callback) {
            Toast.makeText(callback.activity, com.alaap.app.R.string.this_message_can_not_be_quoted, Toast.LENGTH_SHORT).show();
        }

        public static void scrollToFirstMessage(SearchResultCallback callback) {
            callback.activity.rvMessages.scrollToPosition(0);
        }

        public static void openChatSearch(SearchResultCallback callback) {
            enterSearchMode(callback.activity);
        }

        public static void refreshChatAdapter(SearchResultCallback callback) {
            callback.activity.chatAdapter.notifyDataSetChanged();
        }
    }
}
