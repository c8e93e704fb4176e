/*
 * Binds a top-up confirmation screen: eight LiveData strings from the view model fill eight text
 * views, and two buttons send clicks to the navigator. All state sits in one dirtyFlags bit set.
 * Bits 0x1 to 0x80 mark a changed LiveData, 0x100 a new navigator, 0x200 a new view model and
 * 0x400 a full invalidate. Setters and LiveData observers set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads only the LiveData that
 * the bits cover, and updates only the matching views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import viewbinding.IncludedLayoutBinding;

import callback.ClickCallback;
import callback.ClickListener;

import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ConfirmButtonHandler;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ConfirmListener;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.TopUpConfirmViewModel;

public final class TopUpConfirmBinding2 extends TopUpConfirmBinding implements ClickCallback {

    /**
     * Starts at -1, so the binding is pending as soon as it exists. The constructor's final
     * invalidateAll replaces this value with 0x400.
     */
    public long dirtyFlags = -1L;
    /**
     * Both listeners are created in the constructor, with id 1 for back and id 2 for confirm.
     * _internalCallbackOnClick switches on these ids.
     */
    public final ClickListener backClickListener;
    public final ClickListener confirmClickListener;

    private static Object[] mapViews(View view) {
        // Twelve slots, 0 through 11. The private constructor casts them to the root, two buttons,
        // eight text views and an included layout.
        return ViewDataBinding.mapBindings(null, view, 12, null, null);
    }

    public TopUpConfirmBinding2(View view) {
        // Views are mapped once and handed to the constructor below
        this(view, mapViews(view));
    }

    private TopUpConfirmBinding2(View view, Object[] objects) {
        // Buttons come from slots 9 and 10 and text views from slots 1 through 8. If a layout
        // change moves a view, these indices and casts must move with it.
        super(null, view,
                (MaterialButton) objects[9],
                (MaterialButton) objects[10],
                (TextView) objects[2],
                (TextView) objects[6],
                (TextView) objects[8],
                (TextView) objects[7],
                (TextView) objects[3],
                (TextView) objects[1],
                (TextView) objects[4],
                (TextView) objects[5]);

        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);

        // Slot 11 can be null, so IncludedLayoutBinding.bind runs only when that view exists.
        Object obj5 = objects[11];
        if (obj5 != null) {
            IncludedLayoutBinding.bind((View) obj5);
        }

        ((LinearLayout) objects[0]).setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.amountText.setTag(null);
        this.feeText.setTag(null);
        this.totalText.setTag(null);
        this.balanceText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);

        setRootTag(view);

        // The listeners must exist before invalidateAll, because the first pass attaches them
        // under the 0x400 bit.
        this.confirmClickListener = new ClickListener(this, 2);
        this.backClickListener   = new ClickListener(this, 1);

        invalidateAll();
    }

    // ---------------------------------------------------------------------------------------------
    // Click callbacks
    // ---------------------------------------------------------------------------------------------

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        // When the navigator is null, a click does nothing. Both branches cast the navigator to
        // ConfirmButtonHandler, so it must be one. Id 1 runs the activity's back-press handling.
        if (viewId == 1) {
            ConfirmListener listener = this.navigator;
            if (listener != null) {
                ConfirmButtonHandler handler = (ConfirmButtonHandler) listener;
                handler.activity.getOnBackPressedDispatcher().onBackPressed();
            }
        } else if (viewId == 2) {
            ConfirmListener listener = this.navigator;
            if (listener != null) {
                ((ConfirmButtonHandler) listener).onConfirmButtonClick();
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Executes bindings when data changes
    // ---------------------------------------------------------------------------------------------

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared inside the lock. A change that arrives during this
            // pass therefore sets fresh bits and triggers another pass instead of being lost.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Each value stays null unless its LiveData is read below. A view receives null when its
        // bit is set but the view model, the LiveData or its value is null.
        String operatorName       = null;
        String amountText         = null;
        String mobile             = null;
        String orgCost            = null;
        String countryName        = null;
        String balanceText        = null;
        String topupType          = null;
        String remainingBalance   = null;

        TopUpConfirmViewModel vm = this.viewModel;

        // 0x6ff combines the eight LiveData bits with 0x200 and 0x400. For example, a pass with
        // only 0x100 set gives 0x100 & 0x6ff = 0, so no text is read or written.
        boolean usingViewModelLiveData =
                (localDirtyFlags & 0x6ffL) != 0L;

        if (usingViewModelLiveData) {
            // Each mask is 0x600 plus one LiveData bit. The value is re-read when the view model
            // is replaced, on a full invalidate, or when only that LiveData changed. For example,
            // when operatorName changes it sets 0x1, and 0x1 & 0x601 is non-zero, so only this
            // read and the dateText update run.
            if ((localDirtyFlags & 0x601L) != 0L) {
                androidx.lifecycle.LiveData liveData = vm != null ? vm.operatorName : null;
                // The index must match the onFieldChange case that sets 0x1. Passing null when
                // there is no view model drops the old observer.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    operatorName = (String) liveData.getValue();
                }
            }
            if ((localDirtyFlags & 0x602L) != 0L) {
                androidx.lifecycle.LiveData liveData = vm != null ? vm.remainingBalanceText : null;
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    remainingBalance = (String) liveData.getValue();
                }
            }
            if ((localDirtyFlags & 0x604L) != 0L) {
                androidx.lifecycle.LiveData liveData = vm != null ? vm.topupType : null;
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    topupType = (String) liveData.getValue();
                }
            }
            if ((localDirtyFlags & 0x608L) != 0L) {
                androidx.lifecycle.LiveData liveData = vm != null ? vm.balanceText : null;
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    balanceText = (String) liveData.getValue();
                }
            }
            if ((localDirtyFlags & 0x610L) != 0L) {
                androidx.lifecycle.LiveData liveData = vm != null ? vm.orgCostText : null;
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    orgCost = (String) liveData.getValue();
                }
            }
            if ((localDirtyFlags & 0x620L) != 0L) {
                androidx.lifecycle.LiveData liveData = vm != null ? vm.mobile : null;
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    mobile = (String) liveData.getValue();
                }
            }
            if ((localDirtyFlags & 0x640L) != 0L) {
                androidx.lifecycle.LiveData liveData = vm != null ? vm.countryName : null;
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    countryName = (String) liveData.getValue();
                }
            }
            if ((localDirtyFlags & 0x680L) != 0L) {
                androidx.lifecycle.LiveData liveData = vm != null ? vm.amountText : null;
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    amountText = (String) liveData.getValue();
                }
            }
        }

        // Click listeners are attached only on a full invalidate, which the constructor triggers
        // once.
        if ((localDirtyFlags & 0x400L) != 0L) {
            this.positiveButton.setOnClickListener(this.backClickListener);
            this.negativeButton.setOnClickListener(this.confirmClickListener);
        }

        // Each view is written under the same mask as the value it shows, so its value was just
        // read. Check these masks, not the field names, to see what a view shows: titleText shows
        // amountText and dateText shows operatorName.
        if ((localDirtyFlags & 0x680L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, amountText);
        }
        if ((localDirtyFlags & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, balanceText);
        }
        if ((localDirtyFlags & 0x602L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, remainingBalance);
        }
        if ((localDirtyFlags & 0x610L) != 0L) {
            TextViewBindingAdapter.setText(this.feeText, orgCost);
        }
        if ((localDirtyFlags & 0x640L) != 0L) {
            TextViewBindingAdapter.setText(this.totalText, countryName);
        }
        if ((localDirtyFlags & 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.balanceText, mobile);
        }
        if ((localDirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, operatorName);
        }
        if ((localDirtyFlags & 0x604L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, topupType);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Invalidation & dirty flag checks
    // ---------------------------------------------------------------------------------------------

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x400 alone covers every LiveData read and the
            // listeners, so no pending bit that it replaces is needed.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // LiveData change observers
    // ---------------------------------------------------------------------------------------------

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // Each registration index from 0 to 7 sets bit 1 << index. For example, index 4 sets 0x10,
        // which drives the orgCostText read and feeText. Only fieldId 0 counts as a change, and an
        // index above 7 returns false.
        boolean changed = true;
        switch (index) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;
            default:
                return false;
        }
        return changed;
    }

    // ---------------------------------------------------------------------------------------------
    // Variable setters
    // ---------------------------------------------------------------------------------------------

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable ids 32 and 39 are handled here. Returning false for any other id tells the
        // caller that this binding has no such variable.
        if (32 == variableId) {
            setNavigator((ConfirmListener) value);
        } else if (39 == variableId) {
            setViewModel((TopUpConfirmViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setNavigator(ConfirmListener value) {
        this.navigator = value;
        synchronized (this) {
            // 0x100 lies outside every mask that executeBindings tests, so no view changes. The
            // new navigator takes effect because the click callback reads the field at click time.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(TopUpConfirmViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            // 0x200 is in every LiveData mask, so the next pass re-reads and re-registers all
            // eight values from the new view model.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
