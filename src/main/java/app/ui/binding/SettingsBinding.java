/*
 * Declares the binding for a settings screen made of nine SettingsItemView rows plus two
 * variables, settingsListener typed HelpEmailSender and settingsAction typed DeviceInfoViewModel.
 * The constructor stores the rows in parameter order, first through ninth. Both setters are
 * abstract and accept null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.other.SettingsItemView;

import support.DeviceInfoViewModel;
import support.HelpEmailSender;

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * The row fields are named only by position; which setting each shows is decided by the
     * layout, not by this class.
     */
    @NonNull
    public final SettingsItemView firstItem;

    @NonNull
    public final SettingsItemView secondItem;

    @NonNull
    public final SettingsItemView thirdItem;

    @NonNull
    public final SettingsItemView fourthItem;

    @NonNull
    public final SettingsItemView fifthItem;

    @NonNull
    public final SettingsItemView sixthItem;

    @NonNull
    public final SettingsItemView seventhItem;

    @NonNull
    public final SettingsItemView eighthItem;

    @NonNull
    public final SettingsItemView ninthItem;

    // variables
    @Nullable
    public HelpEmailSender settingsListener;
    public DeviceInfoViewModel settingsAction;

    public SettingsBinding(@Nullable Object bindingComponent, @NonNull View root,
            @NonNull SettingsItemView firstItem,
            @NonNull SettingsItemView secondItem,
            @NonNull SettingsItemView thirdItem,
            @NonNull SettingsItemView fourthItem,
            @NonNull SettingsItemView fifthItem,
            @NonNull SettingsItemView sixthItem,
            @NonNull SettingsItemView seventhItem,
            @NonNull SettingsItemView eighthItem,
            @NonNull SettingsItemView ninthItem) {
        // 1 observable local field is tracked for this layout.
        super(bindingComponent, root, 1);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
        this.eighthItem = eighthItem;
        this.ninthItem = ninthItem;
    }


    public abstract void setSettingsListener(@Nullable HelpEmailSender settingsListener);

    public abstract void setSettingsAction(@Nullable DeviceInfoViewModel settingsAction);
}
