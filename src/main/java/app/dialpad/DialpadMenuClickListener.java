/*
 * Runs the dialer popup's Copy and Paste actions on the fragment's number field. A mode fixed at
 * construction picks the action: 0 copies and any other value pastes. Copy reads the selection
 * straight from the view and writes it to the clipboard. Paste reads the primary clip and writes
 * the new text and cursor back through the view model's searchText and cursorPosition with
 * postValue, so the field updates on a later main-thread pass, not immediately. Both paths dismiss
 * the popup.
 */
package app.dialpad;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;

import timber.log.Timber;

/**
 * Click listener for the Copy (mode 0) and Paste menu items in the dialer popup.
 */
public final class DialpadMenuClickListener implements View.OnClickListener {

    public final int mode;
    public final DialpadFragment fragment;
    public final PopupWindow popup;

    public DialpadMenuClickListener(DialpadFragment fragment, PopupWindow popup, int mode) {
        this.mode     = mode;
        this.fragment = fragment;
        this.popup    = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: { // Copy
                // selectedText stays "" when the field is empty, and that empty string is what
                // gets copied.
                CharSequence selectedText = "";
                int selectionStart = fragment.numberView.getSelectionStart();
                int selectionEnd   = fragment.numberView.getSelectionEnd();
                // A collapsed selection (just a cursor) copies nothing and shows no toast, but the
                // popup still closes.
                if (selectionEnd != selectionStart) {
                    try {
                        String src = (fragment.numberView.getText() != null) ? fragment.numberView.getText().toString() : "";
                        if (!src.isEmpty()) {
                            // Start and end are used as the view reports them; "5551234" with a
                            // selection of 3..7 copies "1234".
                            selectedText = src.substring(selectionStart, selectionEnd);
                        }
                        Util.copyToClipboard(fragment.requireActivity(), "Copied Text", (String) selectedText);
                        fragment.toastShort(R.string.text_copied_to_clipboard);
                    } catch (Exception e) {
                        // Any failure is only logged as a warning; no toast is shown.
                        Timber.w(e);
                    }
                }
                popup.dismiss();
                return;
            }
            default: { // Paste
                try {
                    ClipData primaryClip = ((ClipboardManager) fragment.requireContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
                    // With nothing on the clipboard the popup closes without the "pasted" toast.
                    if (primaryClip == null) {
                        popup.dismiss();
                        return;
                    }
                    // Only the first clip item is used; an item whose getText() is null throws
                    // here and lands in the catch below.
                    String pasted = primaryClip.getItemAt(0).getText().toString();
                    int selectionStart = fragment.numberView.getSelectionStart();
                    int selectionEnd   = fragment.numberView.getSelectionEnd();
                    int length = (fragment.numberView.getText() != null) ? fragment.numberView.getText().length() : 0;
                    // A selection spanning the whole text replaces everything and puts the cursor
                    // at the end. This includes an empty field, where start, end and length are
                    // all 0.
                    if (selectionEnd - selectionStart == length) {
                        fragment.viewModel.searchText.postValue(pasted);
                        fragment.viewModel.cursorPosition.postValue(pasted.length());
                    } else {
                        // Replace the selection with the pasted text
                        CharSequence current = fragment.numberView.getText().subSequence(0, length);
                        // The pasted text is spliced in place of the selection: "12345" with
                        // selection 1..3 and "9" pasted gives "1945" with the cursor at 2. A plain
                        // cursor (start equal to end) inserts at that point.
                        StringBuilder builder = new StringBuilder().append(current, 0, selectionStart).append(pasted)
                                .append(current, selectionEnd, length);
                        fragment.viewModel.searchText.postValue(builder.toString());
                        fragment.viewModel.cursorPosition.postValue(selectionStart + pasted.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                popup.dismiss();
                // The toast follows the dismissal on every path that gets past the empty-clipboard
                // check.
                fragment.toastShort(R.string.text_pasted);
                return;
            }
        }
    }
}
