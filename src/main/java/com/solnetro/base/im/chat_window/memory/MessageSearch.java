package com.solnetro.base.im.chat_window.memory;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.im.R;
import com.solnetro.base.other.helper_chat.ChatWindowEventHook;
import com.solnetro.base.util.KeyBoard;
import com.elvalio.itelmobiledialer.types.ChatWindowEvent;

/**
 * currentSelectedPosition is an index into the MessageMemory lists, with -1 meaning no current
 * result.
 */
public class MessageSearch {
    private static MessageSearch messageSearch = new MessageSearch();
    private String searchKey;
    private Driver driver;
    int currentSelectedPosition = -1;

    private MessageSearch() {
        this.driver = new Driver();
    }

    public String getSearchKey() {
        return this.searchKey;
    }

    public static MessageSearch getInstance() {
        if (messageSearch == null) {
            messageSearch = new MessageSearch();
        }

        return messageSearch;
    }


    /**
     * initialize must run first, because the Driver's toolbar, field and handler are set only
     * there.
     */
    public void enterSearchMode() {
        this.currentSelectedPosition = -1;
        this.driver.enterSearchMode();
    }

    public void exitSearchMode() {
        this.currentSelectedPosition = -1;
        this.driver.exitSearchMode();
    }

    /**
     * Restarts from the top. Matching is a case-insensitive substring test, and only Text or Link
     * messages count. Returns null when nothing matches.
     */
    public String getOcidOfFirstSearchResult() {
        this.currentSelectedPosition = -1;
        if (this.getSearchKey() == null || this.getSearchKey().length() < 1) {
            return null;
        }
        for (int i = 0; i < MessageMemory.getInstance().getAllMessageContents().size(); i++) {
            if (MessageMemory.getInstance().getAllMessageContents().get(i).toLowerCase().contains(this.searchKey.toLowerCase())) {

                if (MessageMemory.getInstance().getAllMimeTypeList().get(i) == MimeType.Text || MessageMemory.getInstance().getAllMimeTypeList().get(i) == MimeType.Link) {
                    currentSelectedPosition = i;
                    break;
                }

            }
        }

        if (currentSelectedPosition == -1) {
            return null;
        }

        return MessageMemory.getInstance().getAllOCIDList().get(currentSelectedPosition);
    }

    /**
     * If no later match exists, the selection stays where it was and the same OCID is returned
     * again.
     */
    public String getOcidOfNextSearchResult() {
        if (currentSelectedPosition == -1) {
            return getOcidOfFirstSearchResult();
        }
        if (this.getSearchKey().length() < 1) {
            return null;
        }
        for (int i = currentSelectedPosition + 1; i < MessageMemory.getInstance().getAllMessageContents().size(); i++) {
            if (MessageMemory.getInstance().getAllMessageContents().get(i).toLowerCase().contains(this.searchKey.toLowerCase())) {

                if (MessageMemory.getInstance().getAllMimeTypeList().get(i) == MimeType.Text || MessageMemory.getInstance().getAllMimeTypeList().get(i) == MimeType.Link) {
                    currentSelectedPosition = i;
                    break;
                }

            }
        }
        return MessageMemory.getInstance().getAllOCIDList().get(currentSelectedPosition);

    }

    /**
     * Searches backwards from the current selection. If no earlier match exists, the selection
     * stays where it was and the same OCID is returned again.
     */
    public String getOcidOfPreviousSearchResult() {
        if (currentSelectedPosition == -1) {
            return getOcidOfFirstSearchResult();
        }
        if (this.getSearchKey().length() < 1) {
            return null;
        }
        for (int i = currentSelectedPosition - 1; i >= 0; i--) {
            if (MessageMemory.getInstance().getAllMessageContents().get(i).toLowerCase().contains(this.searchKey.toLowerCase())) {

                if (MessageMemory.getInstance().getAllMimeTypeList().get(i) == MimeType.Text || MessageMemory.getInstance().getAllMimeTypeList().get(i) == MimeType.Link) {
                    currentSelectedPosition = i;
                    break;
                }

            }
        }
        return MessageMemory.getInstance().getAllOCIDList().get(currentSelectedPosition);
    }


    public void initialize(View searchToolBar) {
        this.driver.initialize(searchToolBar);
    }

    public boolean isInSearchMode() {
        return this.driver.isInSearchMode;
    }

    public class Driver {

        private Handler handler;
        private View searchToolbar;
        private EditText etSearch;
        private boolean isInSearchMode = false;

        private Driver() {
        }


        void showSearchField() {
            this.etSearch.requestFocus();
            this.etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            this.etSearch.setSingleLine(true);
            this.etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
            this.isInSearchMode = true;
            KeyBoard.showKeyBoard(this.etSearch);
        }


        /**
         * The search field is focused 100 ms after the toolbar becomes visible. This runs on the
         * main looper through MessageActionTask's default branch, which calls showSearchField.
         */
        public void enterSearchMode() {
            this.searchToolbar.setVisibility(View.VISIBLE);
            this.handler.postDelayed(new MessageActionTask(this, 3), 100);

        }


        /**
         * Clearing the text fires the watcher. So if a non-empty key was set, a Search event with
         * an empty query is dispatched.
         */
        public void exitSearchMode() {
            this.handler.removeCallbacksAndMessages(null);
            this.searchToolbar.setVisibility(View.GONE);
            this.isInSearchMode = false;
            this.etSearch.setText("");
            KeyBoard.hideKeyBoard(etSearch);
        }

        public void initialize(View searchToolbar) {
            this.searchToolbar = searchToolbar;
            this.etSearch = (EditText) searchToolbar.findViewById(R.id.etSearch);
            this.handler = new Handler(Looper.getMainLooper());
            this.etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // A Search event is dispatched only when the text differs from the stored key.
                    // This stops repeated events for the same query.
                    String query = editable.toString();

                    if (!query.equals(getSearchKey())) {
                        searchKey = query;
                        ChatWindowEventHook.dispatchEvent(ChatWindowEvent.Search, getSearchKey());
                    }

                }
            });
        }
    }
}
