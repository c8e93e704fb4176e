package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.activity.settings_chats.DialpadViewModel;
import com.elvalio.itelmobiledialer.ui.other.SettingsItemView;

/**
 * Base for the chat settings binding, with three settings rows and a bindable handler. A local
 * field count of 0 means nothing is observed. Subclasses implement setHandler.
 */
public abstract class SettingsChatsBinding extends ViewDataBinding {

    @NonNull
    public final SettingsItemView firstItem;
    @NonNull
    public final SettingsItemView secondItem;
    @NonNull
    public final SettingsItemView thirdItem;
    @Bindable
    public DialpadViewModel mHandler;

    public SettingsChatsBinding(Object obj, View root,
                                   SettingsItemView firstItem,
                                   SettingsItemView secondItem,
                                   SettingsItemView thirdItem) {
        super(obj, root, 0);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

    public abstract void setHandler(@Nullable DialpadViewModel Handler);
}
