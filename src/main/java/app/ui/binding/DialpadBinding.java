/*
 * Binds the dialpad layout to three variables: a DialpadViewModel as header presenter, a
 * DialNumberHandler as footer presenter and a ContactAdapter as list presenter. Clicks, long
 * clicks and text changes in the layout come back through numbered callback ids, and each handler
 * reads footerPresenter when it fires. Setters and LiveData changes set bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the object lock and
 * updates only the views whose bits are set, finishing with the two included child bindings. The
 * constructor wires every view and listener before invalidateAll schedules the first full pass.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.camera.camera2.internal.i_2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.dialpad.ContactAdapter;
import app.dialpad.DialNumberHandler;
import app.dialpad.DialpadMenuClickListener;
import app.dialpad.DialpadViewModel;
import app.ui.widgets.ViewVisibilityUtils;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.IncludedLayoutBinding;

import com.alaap.app.R;
import com.google.android.material.datepicker.t_2;
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.util.NativeContactUtil;
import com.elvalio.itelmobiledialer.customview.NumberView;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;

import callback.CallbackFieldListener;
import callback.CallbackRowListener;
import callback.CallbackTextListener;
import callback.ClickHandler;
import callback.ClickListener;
import callback.LongClickListener;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class DialpadBinding extends NidCaptureFormBinding implements ClickHandler, CallbackTextListener, CallbackFieldListener {
    /**
     * Describes the two layouts included under slot 1, the root ConstraintLayout:
     * rate_and_talktime fills slot 26 and empty_list_layout fills slot 27 of the 30-slot array
     * that mapBindings returns.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag: keyPadHolder goes to slot 28 and tableLayout
     * to slot 29.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Passed to setTextWatcher as the text-attribute-changed listener of amountView.
     */
    public final TextInputListener boundCallbacks;
    /**
     * Pending-update bits, guarded by synchronized(this). Bits 2, 8, 16, 32, 64, 128 and 256 mark
     * the contactName, searchText, contactsVisible, cursorPosition, hintText, rateLoading and
     * flagResId LiveData. Bits 512, 1024 and 2048 mark the footer, list and header presenters, and
     * 4096 forces every binding to run.
     */
    public long dirtyFlags;
    /**
     * Each listener carries the id that _internalCallbackOnClick or onLongClick switches on, and
     * that id alone decides the action. For example, selectAllListener has id 1, which adds the
     * number to contacts.
     */
    public final ClickListener hideListener;
    public final LongClickListener numberLongClickListener;
    public final ClickListener backspaceListener;
    public final CallbackRowListener rowListener;
    public final ClickListener callListener;
    public final ClickListener pasteListener;
    public final LongClickListener clearListener;
    public final ClickListener selectAllListener;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Index 1 is the parent slot. The layout names, slot indices and layout ids must stay in
        // the same order.
        sIncludes.setIncludes(1, new String[]{"rate_and_talktime", "empty_list_layout"}, new int[]{26, 27}, new int[]{R.layout.rate_and_talktime, R.layout.empty_list_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.keyPadHolder, 28);
        sViewsWithIds.put(R.id.tableLayout, 29);
    }

    /**
     * mapBindings walks the view tree once and returns a 30-entry array indexed by slot. The
     * private constructor casts each entry to its view type.
     */
    public DialpadBinding(View view) {
        this(view, mapBindings(null, view, 30, sIncludes, sViewsWithIds));
    }

    private DialpadBinding(View view, Object[] objArr) {
        // The slot order in this call must match the super constructor's parameters. Slots 27 and
        // 26 hold the included child bindings and slot 29 holds the keypad TableLayout.
        super(null, view, (TextView) objArr[6], (ConstraintLayout) objArr[1], (EmptyStateBinding) objArr[27], (ImageView) objArr[3], (ImageView) objArr[5], (ImageView) objArr[12], (ImageView) objArr[11], (ImageView) objArr[13], (NumberView) objArr[4], (ProfileSummaryBinding) objArr[26], (RecyclerView) objArr[2], (TableLayout) objArr[29]);
        this.boundCallbacks = new TextInputListener(this);
        // -1 marks every bit until invalidateAll at the end of the constructor replaces it with
        // 4096.
        this.dirtyFlags = -1;
        LinearLayout keyPadHolder = (LinearLayout) objArr[28];
        // Bound views carry tags that mapBindings uses to place them in slots, and each tag is
        // cleared once its view is captured.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        // Registering the included binding as contained ties its rebinds to this binding.
        setContainedBinding(this.headerView);
        this.backIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.infoIcon.setTag(null);
        this.helpIcon.setTag(null);
        this.shareIcon.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        ((TableRow) objArr[10]).setTag(null);
        // Slots 14 to 25 hold twelve views, handled in groups of three after each TableRow slot.
        // Each non-null view is bound with IncludedLayoutBinding, and a null slot is skipped.
        View view3 = (View) objArr[23];
        if (view3 != null) {
            IncludedLayoutBinding.bind(view3);
        }
        view3 = (View) objArr[24];
        if (view3 != null) {
            IncludedLayoutBinding.bind(view3);
        }
        view3 = (View) objArr[25];
        if (view3 != null) {
            IncludedLayoutBinding.bind(view3);
        }
        ((TableRow) objArr[7]).setTag(null);
        view3 = (View) objArr[14];
        if (view3 != null) {
            IncludedLayoutBinding.bind(view3);
        }
        view3 = (View) objArr[15];
        if (view3 != null) {
            IncludedLayoutBinding.bind(view3);
        }
        view3 = (View) objArr[16];
        if (view3 != null) {
            IncludedLayoutBinding.bind(view3);
        }
        ((TableRow) objArr[8]).setTag(null);
        view3 = (View) objArr[17];
        if (view3 != null) {
            IncludedLayoutBinding.bind(view3);
        }
        view3 = (View) objArr[18];
        if (view3 != null) {
            IncludedLayoutBinding.bind(view3);
        }
        view3 = (View) objArr[19];
        if (view3 != null) {
            IncludedLayoutBinding.bind(view3);
        }
        ((TableRow) objArr[9]).setTag(null);
        view3 = (View) objArr[20];
        if (view3 != null) {
            IncludedLayoutBinding.bind(view3);
        }
        view3 = (View) objArr[21];
        if (view3 != null) {
            IncludedLayoutBinding.bind(view3);
        }
        view3 = (View) objArr[22];
        if (view3 != null) {
            IncludedLayoutBinding.bind(view3);
        }
        this.amountView.setTag(null);
        setContainedBinding(this.footerView);
        this.itemList.setTag(null);
        setRootTag(view);
        // Click ids: 1 adds to contacts, 4 deletes before the cursor, 6 goes back, 7 calls
        // dialNumber and 8 validates and dials. Long-click ids: 2 opens the number popup and 5
        // clears the field. Text-change id: 3.
        this.hideListener = new ClickListener(this, 6);
        this.numberLongClickListener = new LongClickListener(this, 2);
        this.backspaceListener = new ClickListener(this, 7);
        this.rowListener = new CallbackRowListener(this, 3);
        this.callListener = new ClickListener(this, 8);
        this.pasteListener = new ClickListener(this, 4);
        this.clearListener = new LongClickListener(this, 5);
        this.selectAllListener = new ClickListener(this, 1);
        // Sets bit 4096, so the first executeBindings runs every branch, including the one-time
        // listener wiring.
        invalidateAll();
    }

    /**
     * Every case does nothing when footerPresenter is null.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        switch (i) {
            case 1:
                // Passes the view model's current search text and the fragment's activity to
                // NativeContactUtil.addToContact. requireActivity throws if the fragment is not
                // attached.
                DialNumberHandler dialNumberHandler = this.footerPresenter;
                if (dialNumberHandler != null) {
                    NativeContactUtil.addToContact(dialNumberHandler.fragment.requireActivity(), (String) dialNumberHandler.viewModel.searchText.getValue());
                }
                return;
            // Deletes the character before the cursor. Example: text 12345 with the cursor at 3
            // becomes 1245 with the cursor at 2. With the cursor at 5, the end, it becomes 1234
            // with the cursor at the end. With the cursor at 0 nothing changes.
            case 4:
                DialNumberHandler dialNumberHandler2 = this.footerPresenter;
                if (dialNumberHandler2 == null) {
                    return;
                }
                NumberView numberView = dialNumberHandler2.fragment.numberView;
                // A null text counts as empty.
                String obj = numberView.getText() == null ? "" : numberView.getText().toString();
                int length = obj.length();
                int selectionStart = numberView.getSelectionStart();
                if (selectionStart > 0) {
                    if (selectionStart < length) {
                        numberView.setText(obj.substring(0, selectionStart - 1) + obj.substring(selectionStart, length));
                        numberView.setSelection(selectionStart - 1);
                        return;
                    }
                    numberView.setText(obj.substring(0, length - 1));
                    numberView.setSelection(numberView.length());
                    return;
                }
                return;
            // Breaks out of the switch to the hide code after it. Every other case returns, so
            // only id 6 reaches that code.
            case 6:
                break;
            case 7:
                // Delegates straight to the handler's dialNumber().
                DialNumberHandler dialNumberHandler3 = this.footerPresenter;
                if (dialNumberHandler3 != null) {
                    dialNumberHandler3.dialNumber();
                    return;
                }
                return;
            case 8:
                // Validates the search text before dialing. A null value is treated as empty, and
                // empty text only shows the enter_number toast.
                DialNumberHandler dialNumberHandler4 = this.footerPresenter;
                if (dialNumberHandler4 != null) {
                    DialpadViewModel dialpadViewModel = dialNumberHandler4.viewModel;
                    String str = (String) dialpadViewModel.searchText.getValue();
                    if (str == null) {
                        str = "";
                    }
                    if (TextUtils.isEmpty(str)) {
                        dialNumberHandler4.fragment.toastShort(R.string.enter_number);
                        return;
                    }
                    // A *22*...*1# code with more than the suffix after the prefix is not dialed
                    if (StringsKt.startsWith(str, "*22*", false) && StringsKt.endsWith(str, "*1#", false)) {
                        // Example: *22*5*1# leaves 5*1#, which is 4 characters, so the method
                        // returns with no toast. *22**1# leaves *1# and goes on to validation.
                        String str3 = str.substring(4);
                        if (str3.length() > 3) {
                            return;
                        }
                    }
                    // Text that isValidDialNumber rejects, or whose translateNumber result equals
                    // getUserName(), gets the sorryInvalidNumber toast instead.
                    if (dialpadViewModel.isValidDialNumber(str) && !Intrinsics.areEqual(PhoneNumberUtil.translateNumber(str), dialpadViewModel.getUserName())) {
                        // The number is translated again with the user's country code. The
                        // translated form, the fragment and the raw text go into the task handed
                        // to Executor.ex.
                        String str2 = PhoneNumberUtil.translateNumber(str, dialpadViewModel.getUserCountryCode());
                        Executor.ex(new i_2(str2, 15, dialNumberHandler4.fragment, str));
                        return;
                    }
                    dialNumberHandler4.fragment.toastShort(dialNumberHandler4.fragment.getString(R.string.sorryInvalidNumber));
                    return;
                }
                return;
            default:
                return;
        }
        // Reached only from id 6. It logs, then asks the activity's OnBackPressedDispatcher to
        // handle a back press.
        DialNumberHandler dialNumberHandler5 = this.footerPresenter;
        if (dialNumberHandler5 != null) {
            Timber.Forest.d("Dialpad Hide");
            dialNumberHandler5.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Ignores the callback id and the start, before and count arguments; only the new text is
     * used.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int i, CharSequence charSequence, int i2, int i3, int i4) {
        DialNumberHandler dialNumberHandler = this.footerPresenter;
        if (dialNumberHandler != null) {
            DialpadViewModel dialpadViewModel = dialNumberHandler.viewModel;
            String obj = charSequence.toString();
            // Keeps only digits, +, * and #. For example, typing 12-34 a# yields 1234#.
            obj = new Regex("[^\\d+*#]").replace(obj, "");
            // Writes back only when filtering removed something, and puts cursorPosition at the
            // end of the filtered text, for example 5 for 1234#.
            if (!Intrinsics.areEqual(obj, charSequence.toString())) {
                dialpadViewModel.searchText.setValue(obj);
                dialpadViewModel.cursorPosition.setValue(obj.length());
            }
            // The contact name is set when a non-empty name is found; otherwise it is cleared.
            // The typed text is read: the view model takes it only after this callback.
            String nameByNumber = ContactRepo.get().getNameByNumber(obj);
            if (nameByNumber != null && nameByNumber.length() != 0) {
                dialpadViewModel.contactName.setValue(nameByNumber);
            } else {
                dialpadViewModel.contactName.setValue("");
            }
        }
    }

    /**
     * Returns true only when it handled the event: id 2 or id 5 with a non-null footerPresenter.
     * Any other case returns false.
     */
    @Override
    public final boolean onLongClick(int i) {
        boolean z = true;
        if (i == 2) {
            DialNumberHandler dialNumberHandler = this.footerPresenter;
            if (dialNumberHandler != null) {
                DialpadFragment dialpadFragment = dialNumberHandler.fragment;
                Timber.i("nvNumber onLongClick called");
                // The popup anchors to amountView of the fragment's own binding.
                View view = dialpadFragment.binding.amountView;
                Context requireContext = dialpadFragment.requireContext();
                PopupWindow popupWindow = new PopupWindow(requireContext);
                popupWindow.setBackgroundDrawable(null);
                View tooltipView = dialpadFragment.getLayoutInflater().inflate(R.layout.tooltip_layout, null);
                // -2 is WRAP_CONTENT for both popup dimensions.
                popupWindow.setHeight(-2);
                popupWindow.setWidth(-2);
                popupWindow.setFocusable(true);
                popupWindow.setContentView(tooltipView);
                // The elevation is 32 pixels, 8 times 4, and is not scaled by screen density.
                popupWindow.setElevation(8.0f * 4.0f);
                int[] iArr = new int[2];
                view.getLocationOnScreen(iArr);
                Rect rect = new Rect(iArr[0], iArr[1], iArr[0] + view.getWidth(), iArr[1] + view.getHeight());
                // Measured before showing so that its width can centre it horizontally on the
                // anchor.
                tooltipView.measure(-2, -2);
                int measuredWidth = tooltipView.getMeasuredWidth();
                // x centres the tooltip on the anchor. y is rect.bottom minus (height/2 - 16dp),
                // which is the anchor's vertical centre plus 16dp. Example: top 100, height 60 and
                // density 2 give 160 - (30 - 32) = 162. Gravity 0 measures x and y from the top
                // left.
                popupWindow.showAtLocation(view, 0, rect.centerX() - (measuredWidth / 2), rect.bottom - ((rect.height() / 2) - ((int) (16.0f * dialpadFragment.getResources().getDisplayMetrics().density))));
                // The copy and paste buttons share DialpadMenuClickListener, told apart by the
                // last argument 0 or 1, and each gets the popup.
                tooltipView.findViewById(R.id.copy_button).setOnClickListener(new DialpadMenuClickListener(dialpadFragment, popupWindow, 0));
                tooltipView.findViewById(R.id.paste_button).setOnClickListener(new DialpadMenuClickListener(dialpadFragment, popupWindow, 1));
                tooltipView.findViewById(R.id.select_all_button).setOnClickListener(new t_2(dialpadFragment, 7));
            } else {
                z = false;
            }
        } else if (i == 5) {
            // Id 5 clears the fragment's number field.
            DialNumberHandler dialNumberHandler2 = this.footerPresenter;
            if (dialNumberHandler2 != null) {
                dialNumberHandler2.fragment.numberView.setText((CharSequence) "");
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void executeBindings() {
        long j;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Variables are read once into locals, so a presenter swapped during the pass takes effect
        // on the next pass.
        ContactAdapter contactAdapter = this.listPresenter;
        DialpadViewModel dialpadViewModel = this.headerPresenter;
        int flagResId = 0;
        boolean rateEnabled;
        String contactName;
        String searchText;
        boolean hasNumber;
        boolean contactsVisible;
        int cursorPosition;
        String hintText;
        boolean rateLoading;
        boolean callClickable;
        // 6650 is the union of every header-dependent mask: bits 2, 8, 16, 32, 64, 128, 256, 2048
        // and 4096. When none of them is set, each derived value keeps its default.
        if ((j & 6650) != 0) {
            // rateEnabled is a plain field, not LiveData. It refreshes only on a header presenter
            // change (2048) or a full pass (4096); together these make 6144.
            rateEnabled = (j & 6144) != 0 && dialpadViewModel != null ? dialpadViewModel.rateEnabled : false;
            if ((j & 6146) != 0) {
                LiveData contactNameData = dialpadViewModel != null ? dialpadViewModel.contactName : null;
                // Points local observer 1 at the current LiveData, or at null when there is no
                // presenter. Later changes to it return through onFieldChange as bit 2.
                updateLiveDataRegistration(1, contactNameData);
                contactName = contactNameData != null ? (String) contactNameData.getValue() : null;
            } else {
                contactName = null;
            }
            if ((j & 6152) != 0) {
                LiveData searchTextData = dialpadViewModel != null ? dialpadViewModel.searchText : null;
                updateLiveDataRegistration(3, searchTextData);
                searchText = searchTextData != null ? (String) searchTextData.getValue() : null;
                // Example: 123 gives length 3, so hasNumber is true. Empty or null text gives
                // false.
                int length = searchText != null ? searchText.length() : 0;
                hasNumber = length > 0;
                callClickable = length >= 0;
            } else {
                hasNumber = false;
                callClickable = false;
                searchText = null;
            }
            if ((j & 6160) != 0) {
                LiveData contactsVisibleData = dialpadViewModel != null ? dialpadViewModel.contactsVisible : null;
                updateLiveDataRegistration(4, contactsVisibleData);
                // safeUnbox turns a null Boolean into false.
                contactsVisible = ViewDataBinding.safeUnbox(contactsVisibleData != null ? (Boolean) contactsVisibleData.getValue() : null);
            } else {
                contactsVisible = false;
            }
            if ((j & 6176) != 0) {
                LiveData cursorPositionData = dialpadViewModel != null ? dialpadViewModel.cursorPosition : null;
                updateLiveDataRegistration(5, cursorPositionData);
                // A null cursor position becomes 0.
                cursorPosition = ViewDataBinding.safeUnbox(cursorPositionData != null ? (Integer) cursorPositionData.getValue() : null);
            } else {
                cursorPosition = 0;
            }
            if ((j & 6208) != 0) {
                LiveData hintTextData = dialpadViewModel != null ? dialpadViewModel.hintText : null;
                updateLiveDataRegistration(6, hintTextData);
                hintText = hintTextData != null ? (String) hintTextData.getValue() : null;
            } else {
                hintText = null;
            }
            if ((j & 6272) != 0) {
                LiveData rateLoadingData = dialpadViewModel != null ? dialpadViewModel.rateLoading : null;
                updateLiveDataRegistration(7, rateLoadingData);
                rateLoading = ViewDataBinding.safeUnbox(rateLoadingData != null ? (Boolean) rateLoadingData.getValue() : null);
            } else {
                rateLoading = false;
            }
            if ((j & 6400) != 0) {
                LiveData flagResIdData = dialpadViewModel != null ? dialpadViewModel.flagResId : null;
                updateLiveDataRegistration(8, flagResIdData);
                flagResId = ViewDataBinding.safeUnbox(flagResIdData != null ? (Integer) flagResIdData.getValue() : null);
            }
        } else {
            flagResId = 0;
            callClickable = false;
            rateLoading = false;
            rateEnabled = false;
            contactsVisible = false;
            hasNumber = false;
            cursorPosition = 0;
            searchText = null;
            contactName = null;
            hintText = null;
        }
        if ((j & 6144) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.titleText, rateEnabled);
        }
        if ((j & 6146) != 0) {
            TextViewBindingAdapter.setText(this.titleText, contactName);
        }
        if ((j & 6208) != 0) {
            this.headerView.setEmptyDesc(hintText);
        }
        if ((j & 6400) != 0) {
            this.headerView.setEmptyImage(flagResId);
        }
        if ((j & 6160) != 0) {
            this.headerView.setVisible(contactsVisible);
        }
        // With no text, backIcon and closeIcon are hidden and unclickable. amountView always shows
        // the current search text.
        if ((j & 6152) != 0) {
            ViewVisibilityUtils.setVisibleOrInvisible(this.backIcon, hasNumber);
            this.backIcon.setOnClickListener(this.selectAllListener);
            this.backIcon.setClickable(hasNumber);
            this.closeIcon.setFocusable(hasNumber);
            ViewVisibilityUtils.setVisibleOrInvisible(this.closeIcon, hasNumber);
            this.closeIcon.setOnClickListener(this.pasteListener);
            this.closeIcon.setClickable(hasNumber);
            this.shareIcon.setOnClickListener(this.callListener);
            this.shareIcon.setClickable(callClickable);
            TextViewBindingAdapter.setText(this.amountView, searchText);
        }
        // Set only on a full pass, because these listeners and the text watcher are final fields.
        if ((j & 4096) != 0) {
            this.closeIcon.setOnLongClickListener(this.clearListener);
            this.infoIcon.setOnClickListener(this.backspaceListener);
            this.helpIcon.setOnClickListener(this.hideListener);
            this.amountView.setOnLongClickListener(this.numberLongClickListener);
            TextViewBindingAdapter.setTextWatcher(this.amountView, null, this.rowListener, null, this.boundCallbacks);
        }
        // Runs after amountView's text is set earlier in this pass, so the selection applies to
        // the new text.
        if ((j & 6176) != 0) {
            this.amountView.setSelection(cursorPosition);
        }
        if ((j & 6272) != 0) {
            this.footerView.setExpanded(rateLoading);
        }
        // 5120 is the list presenter bit (1024) plus the full-pass bit.
        if ((j & 5120) != 0) {
            this.itemList.setAdapter(contactAdapter);
        }
        // The child bindings run after this binding's own views, so they pick up the values set on
        // them above.
        executeBindingsOn(this.footerView);
        executeBindingsOn(this.headerView);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending when this binding's own flags are non-zero or either child binding still has
        // work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerView.hasPendingBindings()) {
            return true;
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because 4096 alone is part of every mask that
            // executeBindings tests.
            this.dirtyFlags = 4096;
        }
        this.footerView.invalidateAll();
        this.headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only whole-object notifications (field id 0) are handled; anything else returns false.
        // Local id n sets bit 1 << n. For example, id 3 (searchText) sets 8 and id 8 (flagResId)
        // sets 256.
        if (i2 != 0) {
            return false;
        }
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                } else if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                if (i != 7) {
                                    if (i != 8) {
                                        return false;
                                    }
                                    synchronized (this) {
                                        this.dirtyFlags |= 256;
                                    }
                                    return true;
                                }
                                synchronized (this) {
                                    this.dirtyFlags |= 128;
                                }
                                return true;
                            }
                            synchronized (this) {
                                this.dirtyFlags |= 64;
                            }
                            return true;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 32;
                        }
                        return true;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Sets bit 1024, announces property 1 and schedules a rebind. The adapter reaches itemList on
     * the next executeBindings.
     */
    @Override
    public final void setListPresenter(ContactAdapter contactAdapter) {
        this.listPresenter = contactAdapter;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Hands the same owner to both included bindings, so their LiveData observation follows it
     * too.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerView.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 32, 1 and 39 map to the footer, list and header setters; any other id returns false. A
     * value of the wrong type fails its cast.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z = true;
        if (32 == i) {
            setFooterPresenter((DialNumberHandler) obj);
        } else if (1 == i) {
            setListPresenter((ContactAdapter) obj);
        } else if (39 == i) {
            setHeaderPresenter((DialpadViewModel) obj);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * No mask in executeBindings tests bit 512. The callbacks read footerPresenter when they fire,
     * so they pick up a new handler without a rebind.
     */
    @Override
    public final void setFooterPresenter(DialNumberHandler dialNumberHandler) {
        this.footerPresenter = dialNumberHandler;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Bit 2048 makes the next pass re-read rateEnabled and re-register each view-model LiveData.
     */
    @Override
    public final void setHeaderPresenter(DialpadViewModel dialpadViewModel) {
        this.headerPresenter = dialpadViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
