package options;

import androidx.fragment.app.Fragment;

import app.ui.sheet.BottomSheetFragment;

/**
 * The options sheet the settings screen opens for its fragment (shown only when
 * AppHelper.showOptionsDialog is set).
 */
public class OptionsDialogFragment extends BottomSheetFragment {

    public final Fragment fragment;

    public OptionsDialogFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
