package support;

import app.ui.sheet.BottomSheetFragment;

/**
 * The support sheet the settings screen opens from its support row (shown only when
 * AppHelper.showSupportDialog is set).
 */
public class SupportDialogFragment extends BottomSheetFragment {
}
