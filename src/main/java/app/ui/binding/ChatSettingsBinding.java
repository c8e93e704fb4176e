/*
 * Binds a chat settings screen. The constructor collects views from the layout and creates five
 * ClickListener instances, each with its own source id. executeBindings attaches those listeners
 * and sets row visibility from FeatureFlags2. Every click arrives in _internalCallbackOnClick,
 * which switches on the source id and, through mHandler cast to ChatSettingsActivity, opens a
 * settings screen or shows a dialog. invalidateAll sets bit 4 of dirtyFlags and setHandler sets
 * bit 1. Only bit 4 drives executeBindings, so a new handler takes effect at the next click
 * without any rebind.
 */
package app.ui.binding;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.state.FeatureFlags2;

import viewbinding.IncludedLayoutBinding;
import app.ui.widgets.ViewVisibilityUtils;

import com.alaap.app.R;
import com.solnetro.base.apputil.DialogButtonListener;
import com.elvalio.itelmobiledialer.base.BaseWithoutCredentialActivity;
import com.elvalio.itelmobiledialer.ui.activity.settings_chats.ChatSettingsActionHandler;
import com.elvalio.itelmobiledialer.ui.activity.settings_chats.ChatSettingsActivity;
import com.elvalio.itelmobiledialer.ui.activity.settings_chats.ChatSettingsDialogListener;
import com.elvalio.itelmobiledialer.ui.activity.settings_chats.ChatSettingsViewModel;
import com.elvalio.itelmobiledialer.ui.activity.settings_smart_reply.SmartReplySettingActivity;
import com.elvalio.itelmobiledialer.ui.other.SettingsItemView;
import com.elvalio.itelmobiledialer.ui2.backup.ChatBackupSettingsActivity;

import callback.ClickHandler;
import callback.ClickListener;

public final class ChatSettingsBinding extends SettingsChatsBinding implements ClickHandler {

    /**
     * Bit set of pending changes: 1 for a new handler, 4 for a full rebind. Zero means nothing is
     * pending.
     */
    public long dirtyFlags;
    public final SettingsItemView item4;
    public final SettingsItemView item5;
    public final ClickListener listener;
    public final ClickListener listener_1;
    public final ClickListener listener_2;
    public final ClickListener listener_3;
    public final ClickListener listener_4;

    public ChatSettingsBinding(View root) {
        // Seven tagged slots are read. Slot 0 is the root LinearLayout, and slots 2 and 3 become
        // item4 and item5.
        this(root, mapBindings(null, root, 7, null, null));
    }

    private ChatSettingsBinding(View root, Object[] bindings) {
        super(null, root, (SettingsItemView) bindings[4], (SettingsItemView) bindings[5], (SettingsItemView) bindings[1]);
        // The -1 start is overwritten by invalidateAll at the end of this constructor, which
        // leaves only bit 4 set.
        dirtyFlags = -1L;
        item.setTag(null);
        // Slot 6 can be null. It is passed to IncludedLayoutBinding.bind only when present.
        Object old = bindings[6];
        if (old != null) {
            IncludedLayoutBinding.bind((View) old);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        item4 = (SettingsItemView) bindings[2];
        item4.setTag(null);
        item5 = (SettingsItemView) bindings[3];
        item5.setTag(null);
        smartReplyServiceActivationLinearLayout.setTag(null);
        backgroundSettingsLinearLayout.setTag(null);
        setRootTag(root);
        // Source ids route clicks: 1 background, 2 clear chats on item4, 3 chat backup on item5, 4
        // text size on item, 5 smart reply. For example, tapping item5 fires listener_1 with id 3,
        // which opens ChatBackupSettingsActivity.
        listener = new ClickListener(this, 5);
        listener_1 = new ClickListener(this, 3);
        listener_2 = new ClickListener(this, 4);
        listener_3 = new ClickListener(this, 1);
        listener_4 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View v) {
        // Ids outside 1 to 5 fall through every branch and do nothing. Each branch also does
        // nothing while mHandler is null, as before setHandler has run.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId == 5) {
                            ChatSettingsActionHandler handler = mHandler;
                            if (handler != null) {
                                // The handler must be a ChatSettingsActivity; any other
                                // ChatSettingsActionHandler makes this cast throw
                                // ClassCastException.
                                ChatSettingsActivity activity = (ChatSettingsActivity) handler;
                                activity.startSpecificActivity(SmartReplySettingActivity.class);
                            }
                        }
                    } else {
                        ChatSettingsActionHandler handler = mHandler;
                        if (handler != null) {
                            ChatSettingsActivity activity = (ChatSettingsActivity) handler;
                            // Shows the chat_text_size_option strings as a list;
                            // ChatSettingsDialogListener, built with argument 1, receives the
                            // chosen entry.
                            activity.getDialogBuilder().setItems(activity.getResources().getStringArray(R.array.chat_text_size_option), new ChatSettingsDialogListener(activity, 1)).create().show();
                        }
                    }
                } else {
                    ChatSettingsActionHandler handler = mHandler;
                    if (handler != null) {
                        ChatSettingsActivity activity = (ChatSettingsActivity) handler;
                        activity.startSpecificActivity(ChatBackupSettingsActivity.class);
                    }
                }
            } else {
                ChatSettingsActionHandler handler = mHandler;
                if (handler != null) {
                    ChatSettingsActivity activity = (ChatSettingsActivity) handler;
                    // Asks for confirmation before clearing all chats. Only the positive button
                    // carries ChatSettingsDialogListener, here with argument 0, so choosing the
                    // negative button never reaches it.
                    activity.getDialogBuilder().setTitle(activity.getString(R.string.confirm)).setMessage(activity.getString(R.string.areYouSureToClearAllChats)).setPositiveButton(activity.getString(R.string.ok), new ChatSettingsDialogListener(activity, 0)).setNegativeButton(activity.getString(R.string.neverMind), new DialogButtonListener(28)).create().show();
                }
            }
        } else {
            ChatSettingsActionHandler handler = mHandler;
            if (handler != null) {
                BaseWithoutCredentialActivity activity = (ChatSettingsActivity) handler;
                Intent intent = new Intent();
                // The background screen is named by a class-name string, so it is resolved only
                // when the Intent is started.
                activity.startSpecificActivity(intent.setClassName(activity, "com.solnetro.base.im.chatBackground.ChatBackgroundActivity"));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change made while bindings run
            // sets a fresh bit and schedules another pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Listeners and visibility are set only on a full rebind. The FeatureFlags2 values are read once at
        // that point, so later changes show only after invalidateAll.
        if ((dirty & 4) != 0) {
            item.setOnClickListener(listener_2);
            ViewVisibilityUtils.setVisibleOrGone(item, FeatureFlags2.enableChatTextSize);
            item4.setOnClickListener(listener_4);
            ViewVisibilityUtils.setVisibleOrGone(item4, FeatureFlags2.enableClearChats);
            item5.setOnClickListener(listener_1);
            ViewVisibilityUtils.setVisibleOrGone(item5, FeatureFlags2.enableChatBackup);
            smartReplyServiceActivationLinearLayout.setOnClickListener(listener);
            ViewVisibilityUtils.setVisibleOrGone(smartReplyServiceActivationLinearLayout, FeatureFlags2.enableSmartReply);
            backgroundSettingsLinearLayout.setOnClickListener(listener_3);
            ViewVisibilityUtils.setVisibleOrGone(backgroundSettingsLinearLayout, FeatureFlags2.enableChatBackground);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter or invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since a full rebind covers everything a pending handler
            // bit would.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int fieldChangeFlags) {
        // No observable fields are tracked here, so field change notices never trigger a rebind.
        return false;
    }

    @Override
    public final void setHandler(ChatSettingsActionHandler Handler) {
        mHandler = Handler;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int resultIndex, Object moshiInstance) {
        if (32 == resultIndex) {
            // Returns true for ids 32 and 39 and false for any other, so the caller learns whether
            // this layout has that variable.
            setHandler((ChatSettingsActionHandler) moshiInstance);
        } else if (39 == resultIndex) {
            // Id 39 is only cast, so a value of another type still fails with ClassCastException.
            ChatSettingsViewModel ChatSettingsViewModel = (ChatSettingsViewModel) moshiInstance;
        } else {
            return false;
        }
        return true;
    }
}
