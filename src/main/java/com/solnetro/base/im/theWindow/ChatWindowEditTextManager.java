/*
 * Keeps a chat input box in sync with member mentions. The constructor's text watcher opens a
 * member picker when a lone '@' is typed in a group chat and filters it as the user keeps typing.
 * On a pick, it swaps the '@' and the filter for a display token. Each token is stored in
 * mentionStringMap against its "@(number)" core form, which getCoreString swaps back in for
 * sending, and getMentionText turns raw core forms found in the text into tokens. The watcher and
 * the show/hide methods share the picker's open flag, filter text and start caret, and a static
 * debug dialog offers canned command strings that are written into the box.
 */
package com.solnetro.base.im.theWindow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.utils.image.imageListDialog.ImageListAdapter;
import com.solnetro.base.apputil.utils.image.imageListDialog.ImageListItem;
import com.solnetro.base.im.theWindow.mention.GroupMemberMentionFragment;
import com.solnetro.base.other.helper_chat.MentionIndex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import formatter.TextFormatter;
import timber.log.Timber;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ChatWindowEditTextManager {
    /**
     * Maps each display token to its "@(number)" core form; entries are only removed all at once
     * when the text becomes empty, so a token deleted by hand stays in the map.
     */
    private final HashMap<String, String> mentionStringMap = new HashMap<>();
    private static final char RECORD_SEPARATOR = '\0';
    /**
     * Both separators are the same character, so tokens differ only by the run length taken from
     * nextMentionCount.
     */
    private static final char UNIT_SEPARATOR = '\0';
    /**
     * True while the picker is meant to be on screen; it decides whether a text change opens the
     * picker or only refreshes its filter.
     */
    private boolean isShown = false;
    private String filterText = "";
    /**
     * Caret index just after the '@' that opened the picker; the filter is the text from here to
     * the caret.
     */
    private int searchStringStart = 0;
    /**
     * Separator run length for the next token; it grows by one per token so two mentions of the
     * same name still get different map keys, and resets to 1 when the text is emptied.
     */
    private int nextMentionCount = 1;
    private final EditText editText;
    /**
     * Static, so one debug dialog is shared by every instance, and a text change in any instance's
     * box dismisses it.
     */
    private static Dialog dialog;
    public ChatWindowActivity chatWindowActivity;

    public ChatWindowEditTextManager(ChatWindowActivity chatWindowActivity, EditText editText, boolean isGroupText) {
        this.editText = editText;
        this.chatWindowActivity = chatWindowActivity;
            editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) return;
                // Clearing the box also forgets all recorded tokens and restarts the separator
                // count.
                if (s.toString().length() == 0) {
                    nextMentionCount = 1;
                    mentionStringMap.clear();
                    hideMentionMemberPickerFragment();
                    return;
                }

                // Only warns; the text is not cut and the rest of this handler still runs. The
                // dialog cannot be cancelled, so only OK closes it.
                if (editText.length() >= 10000 + 1) {
                    new AlertDialog.Builder(chatWindowActivity)
                            .setMessage(String.format(Supplier.getString(R.string.warning_edit_text), 10000))
                            .setPositiveButton(Supplier.getString(R.string.ok), (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                            })
                            .setCancelable(false)
                            .show();
                }
                // Raw core forms, such as pasted text, are turned into display tokens. setText
                // re-enters this handler, so it is skipped when nothing changed; each pass still
                // calls mentionName and advances nextMentionCount.
                if (editText.getText().toString().contains("@(")) {
                    String mentionText = getMentionText(editText.getText().toString());
                    Timber.d("mentionText: %s", mentionText);
                    if (!mentionText.equals(s.toString())) {
                        editText.setText(mentionText);
                    }
                }

                // The picker opens only for a single inserted '@' in a group chat that stands
                // alone, with whitespace or the text start before it and whitespace or the text
                // end after it. Typing '@' at the end of "hi " gives start 3, a space before and
                // nothing after, so it opens; in "hi@" it does not.
                boolean startMentioningMember = isGroupText &&
                        start < s.toString().length() &&
                        s.toString().charAt(start) == '@' &&
                        count == 1;
                if (start > 0)
                    startMentioningMember = startMentioningMember &&
                            Character.isWhitespace(s.toString().charAt(start - 1));
                if (start < s.toString().length() - 1)
                    startMentioningMember = startMentioningMember &&
                            Character.isWhitespace(s.toString().charAt(start + 1));

                if (startMentioningMember) {
                    // The listener is set on the shared fragment and captures this event's start,
                    // the index of the '@'.
                    GroupMemberMentionFragment.getFragment().setMemberClickListener(member -> {
                        String currentString = editText.getText().toString();

                        // The filter is the text typed after the '@', starting at the caret
                        // position saved when the picker opened. Only that span is dropped.
                        String filterString = currentString.substring(searchStringStart, searchStringStart + filterText.length());
                        // Worked example: text "hi @jo" with start 3, searchStringStart 4 and
                        // filter "jo" gives stringToAppend "hi @", prefix "hi " and an empty tail.
                        // The result is "hi " plus the token and a space, with the caret after
                        // that space.
                        String stringToAppend = currentString.substring(0, searchStringStart) + currentString.substring(searchStringStart + filterString.length());
                        String prefix = stringToAppend.substring(0, start);


                        String namePart = mentionName(member.getName());
                        Timber.d("Chat mention name part: " + namePart + " " + namePart.length());
                        String corePart = "@(" + member.getProcessedNumber() + ")";
                        // The token is keyed to the member's core form so getCoreString can
                        // restore it before sending.
                        mentionStringMap.put(namePart, corePart);
                        stringToAppend = stringToAppend.length() > (start + 1) ? stringToAppend.substring(start + 1) : "";//@ removed, not added back
                        editText.setText(prefix + namePart + " " + stringToAppend);
                        editText.setSelection(start + namePart.length() + 1);

                        hideMentionMemberPickerFragment();
                    });
                    filterText = "";
                    // Read while the caret sits after the newly typed '@', so the filter starts
                    // right after it.
                    searchStringStart = editText.getSelectionStart();
                    showMentionMemberPickerFragment();

                } else if (isShown) {
                    // Moving the caret before the filter start, for example by deleting the '@',
                    // closes the picker and returns early, skipping the debug dialog dismissal.
                    if (searchStringStart <= editText.getSelectionStart()) {
                        filterText = s.toString().
                                substring(searchStringStart, editText.getSelectionStart());
                        showMentionMemberPickerFragment();
                    } else {
                        hideMentionMemberPickerFragment();
                        return;
                    }
                }
                if (dialog != null)
                    dialog.dismiss();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Builds the debug dialog entries; each title is a command string that setupDialog writes into
     * the box, paired with an icon.
     */
    private ArrayList<ImageListItem> generateItemsForDebugWindow() {
        ArrayList<ImageListItem> imageListItems = new ArrayList<>();
        imageListItems.add(new ImageListItem("#send100text", R.drawable.ic_message));
        imageListItems.add(new ImageListItem("#send100textdelayed", R.drawable.ic_message));

        imageListItems.add(new ImageListItem("#send100files", R.drawable.ic_file));
        imageListItems.add(new ImageListItem("#send100filesdelayed", R.drawable.ic_file));

        imageListItems.add(new ImageListItem("#send100images", com.solnetro.base.im.R.drawable.ic_image));
        imageListItems.add(new ImageListItem("#send100imagesdelayed", com.solnetro.base.im.R.drawable.ic_image));

        imageListItems.add(new ImageListItem("#send100dyn", R.drawable.camera_normal));
        imageListItems.add(new ImageListItem("#send100dyndelayed", R.drawable.camera_normal));

        imageListItems.add(new ImageListItem("#send100link", com.solnetro.base.im.R.drawable.ic_link_chat));
        imageListItems.add(new ImageListItem("#send100linkdelayed", com.solnetro.base.im.R.drawable.ic_link_chat));

        imageListItems.add(new ImageListItem("#send100random", R.drawable.ic_request_location));
        imageListItems.add(new ImageListItem("#send100randomdelayed", R.drawable.ic_request_location));

        imageListItems.add(new ImageListItem("#send100long", com.solnetro.base.im.R.drawable.ic_old_phone));
        imageListItems.add(new ImageListItem("#send100longdelayed", com.solnetro.base.im.R.drawable.ic_old_phone));

        imageListItems.add(new ImageListItem("#createGroups", R.drawable.ic_new_group));
        imageListItems.add(new ImageListItem("#leaveAllGroups", R.drawable.ic_clear_chats));

        imageListItems.add(new ImageListItem("#sendHiToAll", com.solnetro.base.im.R.drawable.ic_warn_yellow));

        imageListItems.add(new ImageListItem("#insertCallLogs", R.drawable.ic_call_log_active));

        imageListItems.add(new ImageListItem("#insertMessages", R.drawable.ic_sms));

        imageListItems.add(new ImageListItem("#rapidUpdateContacts", R.drawable.ic_add_contact));

        imageListItems.add(new ImageListItem("#deleteMessagesAndPairs", R.drawable.ic_clear_chats));
        return imageListItems;
    }
    private void hideDebugDialog() {
        if(dialog != null) {
            dialog.dismiss();
        }
    }
    /**
     * Builds a fresh Material list dialog from the debug entries and returns it without storing it
     * in the static field. Picking an entry replaces the text with its title plus a space and puts
     * the caret at the end, which runs the text watcher; the negative button only dismisses.
     */
    private Dialog setupDialog(ChatWindowActivity chatWindowActivity) {

        Dialog dialog;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.chatWindowActivity, R.style.MaterialAlertDialogTheme);

        ArrayList<ImageListItem> imageListItems = new ArrayList<>(generateItemsForDebugWindow());
        ImageListAdapter gridAdapter = new ImageListAdapter(chatWindowActivity, imageListItems, true);

        builder.setTitle("Debug");
        builder.setAdapter(gridAdapter, (dialog1, which) -> {
            editText.setText(imageListItems.get(which).title + " ");
            editText.setSelection(imageListItems.get(which).title.length() + 1);
            dialog1.dismiss();
        });
        builder.setNegativeButton(Supplier.getString(R.string.no), (dialog12, which) -> dialog12.dismiss());
        dialog = builder.create();
        return dialog;
    }

    /**
     * Shows the stored static dialog; nothing happens while it is null.
     */
    private void showDebugDialog() {
        if(dialog != null) {
            dialog.show();
        }
    }

    /**
     * Replaces each display token with its core form to get the text to send. Keys carry distinct
     * separator runs, so repeated names still map to their own members.
     */
    public String getCoreString() {
        String coreString = editText.getText().toString();

        for (Map.Entry<String, String> entry : mentionStringMap.entrySet()) {
            coreString = coreString.replace(entry.getKey(), entry.getValue());
        }
        return coreString;
    }

    /**
     * Finds every "@(", optional minus, digits, ")" form, such as "@(123)" or "@(-45)". For each,
     * it records a display token built from TextFormatter.getDisplayName of the digits and returns
     * the text with all forms replaced. Matches are found in the unchanged input, so their indices
     * are shifted by the running offset before replacing in the rebuilt copy.
     */
    public String getMentionText(String textToFormat) {
        MentionIndex mentionIndex;
        MentionIndex replacedIndex;
        StringBuilder stringBuilder;
        String quotesReplacedText = textToFormat;
        String corePart;
        String namePart;
        int replaceCount = 0;

        Pattern pattern = Pattern.compile("@\\([-]?[0-9]+\\)");
        Matcher matcher = pattern.matcher(textToFormat);
        while (matcher.find()) {
            mentionIndex = new MentionIndex();
            mentionIndex.start = matcher.start();
            mentionIndex.end = matcher.end();

            corePart = textToFormat.substring(mentionIndex.start, mentionIndex.end);
            Timber.d("corePart %s", corePart);
            namePart = mentionName(TextFormatter.getDisplayName(
                    textToFormat.substring(mentionIndex.start + 2, mentionIndex.end - 1)));
            Timber.d("namePart %s", namePart);
            mentionStringMap.put(namePart, corePart);
            stringBuilder = new StringBuilder(quotesReplacedText);
            stringBuilder.replace(mentionIndex.start + replaceCount, mentionIndex.end + replaceCount, namePart);
            quotesReplacedText = stringBuilder.toString();

            replacedIndex = new MentionIndex();
            replacedIndex.start = mentionIndex.start + replaceCount;
            replacedIndex.end = replacedIndex.start + namePart.length();

            // Tracks how far later matches have moved in the rebuilt string. If "@(123)" (6 chars)
            // becomes a 3-char display text, the offset is -3, so a match at index 10 of the input is
            // replaced at index 7.
            replaceCount = replaceCount + namePart.length() - corePart.length();
        }
        return quotesReplacedText;
    }

    /**
     * Wraps the name as "@", n separators, the name, then n separators, where n is
     * nextMentionCount before the call; the first call adds 3 characters to the name and the
     * second adds 5. Each call advances the count, so even a discarded result changes state.
     */
    private String mentionName(String name) {
        char[] startSeparator = new char[nextMentionCount];
        char[] endSeparator = new char[nextMentionCount];
        Arrays.fill(startSeparator, RECORD_SEPARATOR);
        Arrays.fill(endSeparator, UNIT_SEPARATOR);
        nextMentionCount += 1;
        return "@" + new String(startSeparator) + name + new String(endSeparator);
    }

    /**
     * Resets the filter and open flag first, so later text changes stop filtering even if no
     * fragment is found; removal is by the shared "MentionFragment" tag.
     */
    public void hideMentionMemberPickerFragment() {
        filterText = "";
        isShown = false;
        //hide fragment
        Fragment mentionFragment = chatWindowActivity.getSupportFragmentManager().findFragmentByTag("MentionFragment");
        if (mentionFragment != null) {
            FragmentManager ft = chatWindowActivity.getSupportFragmentManager();
            FragmentTransaction transaction = ft.beginTransaction();
            transaction.remove(mentionFragment); //it is a fragment class object
            transaction.commit();
        }
    }

    /**
     * The first call puts the shared fragment into floatingFragmentHolder under the tag; later
     * calls while open only pass the current filter.
     */
    public void showMentionMemberPickerFragment() {
        if (isShown) {
            updateMentionMemberPickerFragment(filterText);
        } else {
            isShown = true;
            //show fragment
            FragmentManager supportFragmentManager = chatWindowActivity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(com.solnetro.base.im.R.id.floatingFragmentHolder, GroupMemberMentionFragment.getFragment(), "MentionFragment");
            transaction.commit();
        }
    }

    /**
     * Finds the picker by tag; while none is found, for example before an asynchronous commit has
     * run, the filter is not applied.
     */
    public void updateMentionMemberPickerFragment(String filterText) {
        Fragment mentionFragment = chatWindowActivity.getSupportFragmentManager().findFragmentByTag("MentionFragment");
        if (mentionFragment != null) {
            ((GroupMemberMentionFragment) mentionFragment).updateMemberList(filterText);
        }
    }
}
