/*
 * Declares an abstract data binding that holds three SettingsItemView rows and a bindable action
 * handler set through setHandler.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.activity.settings_chats.ChatSettingsActionHandler;
import com.elvalio.itelmobiledialer.ui.other.SettingsItemView;

public abstract class SettingsChatsBinding extends ViewDataBinding {

    @NonNull
    public final SettingsItemView backgroundSettingsLinearLayout;
    @NonNull
    public final SettingsItemView item;
    @NonNull
    public final SettingsItemView smartReplyServiceActivationLinearLayout;
    @Bindable
    public ChatSettingsActionHandler mHandler;

    public SettingsChatsBinding(Object obj, View root,
                                   SettingsItemView backgroundSettingsLinearLayout,
                                   SettingsItemView item,
                                   SettingsItemView smartReplyServiceActivationLinearLayout) {
        // Passes zero local fields, so this base observes nothing. The three rows are stored
        // exactly as given, and their annotations require them to be non-null.
        super(obj, root, 0);
        this.backgroundSettingsLinearLayout = backgroundSettingsLinearLayout;
        this.item = item;
        this.smartReplyServiceActivationLinearLayout = smartReplyServiceActivationLinearLayout;
    }

    /**
     * Concrete subclasses must implement this setter; the handler field is bindable, so the
     * generated code can react to it.
     */
    public abstract void setHandler(@Nullable ChatSettingsActionHandler Handler);
}
