/*
 * Binds a referral screen. It shows the invite count and amount from the view model's live data,
 * toggles views on loading and on report visibility, and fills a list from an adapter held in live
 * data. A click on the share button starts a referral-URL request through the listener's view
 * model. Setters and five change handlers OR bits into dirtyFlags. executeBindings clears them,
 * then re-reads and re-registers only the live data whose bits are set and updates the matching
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.IncludedLayoutBinding;
import callback.ClickCallback;
import callback.ClickListener;
import app.ui.widgets.ViewVisibilityUtils;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.api.referral.ReferralAPI;
import com.elvalio.itelmobiledialer.ui.feature.referral.ReferralActivity;
import com.elvalio.itelmobiledialer.ui.feature.referral.ReferralHistoryAdapter;
import com.elvalio.itelmobiledialer.ui.feature.referral.ReferralUrlListener;
import com.elvalio.itelmobiledialer.ui.feature.referral.ReferralView;
import com.elvalio.itelmobiledialer.ui.feature.referral.ReferralViewModel;

public final class ReferralBindingImpl extends ReferralBindingBase implements ClickCallback {

    /**
     * Bits: 1 total invited, 2 refer amount, 4 loading, 8 report visibility, 16 history adapter,
     * 32 listener, 128 view model, 256 full invalidate.
     */
    public long dirtyFlags;
    public final LinearLayout contactsLayout;
    public final LinearLayout inviteLayout;
    public final LinearLayout shareLayout;
    public final TextView referralCodeText;
    public final ClickListener inviteCallback;

    public ReferralBindingImpl(View view) {
        // Fourteen slots indexed by binding tag, with no view-id map, so every bound view must
        // carry a tag.
        this(view, ViewDataBinding.mapBindings(null, view, 14, null, null));
    }

    private ReferralBindingImpl(View view, Object[] objArr) {
        // The base class receives eight views from slots 11, 10, 8, 9, 2, 6, 7 and 12. Slots 1, 3,
        // 4 and 5 are kept as fields here, slot 13 is an included layout and slot 0 the root.
        super(null, view,
                (MaterialButton) objArr[11],
                (LinearLayout) objArr[10],
                (LinearLayout) objArr[8],
                (RecyclerView) objArr[9],
                (TextView) objArr[2],
                (TextView) objArr[6],
                (TextView) objArr[7],
                (FrameLayout) objArr[12]);

        dirtyFlags = -1;

        shareButton.setTag(null);
        rewardsLayout.setTag(null);

        Object obj = objArr[13];
        if (obj != null) {
            IncludedLayoutBinding.bind((View) obj);
        }

        ((LinearLayout) objArr[0]).setTag(null);
        shareLayout = (LinearLayout) objArr[1];
        shareLayout.setTag(null);
        inviteLayout = (LinearLayout) objArr[3];
        inviteLayout.setTag(null);
        contactsLayout = (LinearLayout) objArr[4];
        contactsLayout.setTag(null);
        referralCodeText = (TextView) objArr[5];
        referralCodeText.setTag(null);
        referralLayout.setTag(null);
        referralList.setTag(null);
        codeText.setTag(null);
        statusText.setTag(null);
        rewardText.setTag(null);
        container.setTag(null);
        setRootTag(view);

        // The only click callback, id 1, is attached to shareButton. _internalCallbackOnClick does
        // not check the id.
        inviteCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 256 is part of every mask in executeBindings (415, 385, 386, 388, 392, 400), so
            // an invalidate refreshes all live data and attaches the click listener.
            dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Ids 32 and 39 store the listener and view model. Any other id returns false.
        if (32 == i) {
            setListener((ReferralView) obj);
            return true;
        } else if (15 == i) {
            // The value is cast but not stored, so a non-adapter throws ClassCastException. The
            // list's adapter comes from the view model's live data in executeBindings.
            ReferralHistoryAdapter adapter = (ReferralHistoryAdapter) obj;
            return true;
        } else if (39 != i) {
            return false;
        } else {
            setViewModel((ReferralViewModel) obj);
            return true;
        }
    }

    @Override
    public final void setListener(ReferralView referralView) {
        listener = referralView;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(ReferralViewModel referralViewModel) {
        viewModel = referralViewModel;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field ids 0 to 4 are the updateLiveDataRegistration slots in executeBindings, and each
        // handler sets the dirty bit of the same rank (1, 2, 4, 8, 16).
        if (i == 0) {
            return onChangeViewModelTotalInvited((androidx.lifecycle.MutableLiveData) obj, i2);
        } else if (i == 1) {
            return onChangeViewModelReferAmount((androidx.lifecycle.MutableLiveData) obj, i2);
        } else if (i == 2) {
            return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData) obj, i2);
        } else if (i == 3) {
            return onChangeViewModelVisibleViewOnCallApiForDetailedReportResponse((androidx.lifecycle.MutableLiveData) obj, i2);
        } else if (i != 4) {
            return false;
        } else {
            return onChangeViewModelDetailedReportAdapter((androidx.lifecycle.MutableLiveData) obj, i2);
        }
    }

    /**
     * Only change id 0 marks the bit; any other id returns false without dirtying. The four
     * handlers below follow the same pattern.
     */
    private boolean onChangeViewModelTotalInvited(androidx.lifecycle.MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelReferAmount(androidx.lifecycle.MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelVisibleViewOnCallApiForDetailedReportResponse(androidx.lifecycle.MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelDetailedReportAdapter(androidx.lifecycle.MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // A null listener makes the click do nothing. Otherwise the listener is cast to
        // ReferralActivity and its own view model is used.
        ReferralView referralView = listener;
        if (referralView != null) {
            ReferralViewModel viewModel = ((ReferralActivity) referralView).viewModel;
            viewModel.referrals = null;
            // Clearing referrals and setting loading to true come before the request is sent. When
            // the activity's view model is the bound one, the loading observer sets bit 4, which
            // hides shareButton and shows rewardsLayout.
            viewModel.loading.setValue(Boolean.TRUE);
            // The request takes the app name and invitation text from string resources. Its result
            // goes to a ReferralUrlListener holding the same view model.
            ReferralAPI.getInstance(Supplier.getString(R.string.app_name), Supplier.getString(R.string.invitationText)).callApiForReferUrl(new ReferralUrlListener(viewModel));
        }
    }

    @Override
    public final void executeBindings() {
        String totalInvitedText;
        String referAmountText;
        boolean loading;
        boolean notLoading;
        boolean reportVisible;
        boolean reportHidden;
        ReferralHistoryAdapter adapter;
        long flags;

        synchronized (this) {
            // The snapshot is cleared under the lock so changes raised during this pass schedule
            // the next one.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        ReferralViewModel viewModel = this.viewModel;
        // 415 is 1|2|4|8|16|128|256. Bit 32 is absent, so replacing only the listener updates
        // nothing.
        if ((415 & flags) != 0) {
            if ((flags & 385) != 0) {
                // The value held by totalInvited is itself cast to MutableLiveData, and that inner
                // live data is what gets registered at slot 0 and read.
                LiveData<?> totalInvited = viewModel != null ? (androidx.lifecycle.MutableLiveData) viewModel.totalInvited.getValue() : null;
                updateLiveDataRegistration(0, totalInvited);
                Integer count;
                if (totalInvited != null) {
                    count = (Integer) totalInvited.getValue();
                } else {
                    count = null;
                }
                if (count != null) {
                    // A count of 3 becomes "3". A null count leaves the text null.
                    totalInvitedText = count.toString();
                } else {
                    totalInvitedText = null;
                }
            } else {
                totalInvitedText = null;
            }

            if ((flags & 386) != 0) {
                LiveData<?> referAmount;
                if (viewModel != null) {
                    referAmount = (androidx.lifecycle.MutableLiveData) viewModel.referAmount.getValue();
                } else {
                    referAmount = null;
                }

                updateLiveDataRegistration(1, referAmount);
                if (referAmount != null) {
                    referAmountText = (String) referAmount.getValue();
                } else {
                    referAmountText = null;
                }
            } else {
                referAmountText = null;
            }

            if ((flags & 388) != 0) {
                LiveData<?> loadingData = viewModel != null ? viewModel.loading : null;
                updateLiveDataRegistration(2, loadingData);
                // safeUnbox turns a null value into false, so missing loading data counts as not
                // loading. notLoading is then true and shareButton is made visible.
                loading = safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                notLoading = safeUnbox(Boolean.valueOf(!loading));
            } else {
                loading = false;
                notLoading = false;
            }

            if ((flags & 392) != 0) {
                LiveData<?> reportVisibility = viewModel != null ? (androidx.lifecycle.MutableLiveData) viewModel.visibleViewOnCallApiForDetailedReportResponse.getValue() : null;
                updateLiveDataRegistration(3, reportVisibility);
                // As with loading, a null visibility value unboxes to false, leaving reportHidden
                // true.
                reportVisible = safeUnbox(reportVisibility != null ? (Boolean) reportVisibility.getValue() : null);
                reportHidden = safeUnbox(Boolean.valueOf(!reportVisible));
            } else {
                reportVisible = false;
                reportHidden = false;
            }

            if ((flags & 400) != 0) {
                LiveData<?> detailedReportAdapter;
                if (viewModel != null) {
                    detailedReportAdapter = (androidx.lifecycle.MutableLiveData) viewModel.detailedReportAdapter.getValue();
                } else {
                    detailedReportAdapter = null;
                }

                updateLiveDataRegistration(4, detailedReportAdapter);
                if (detailedReportAdapter != null) {
                    adapter = (ReferralHistoryAdapter) detailedReportAdapter.getValue();
                } else {
                    adapter = null;
                }
            } else {
                adapter = null;
            }
        } else {
            reportHidden = false;
            referAmountText = null;
            notLoading = false;
            loading = false;
            reportVisible = false;
            adapter = null;
            totalInvitedText = null;
        }

        // The click listener is set only on a full invalidate, since inviteCallback never changes.
        if ((flags & 256) != 0) {
            shareButton.setOnClickListener(inviteCallback);
        }

        if ((flags & 388) != 0) {
            // With loading true, shareButton gets false and rewardsLayout gets true. With loading
            // false the two swap.
            ViewVisibilityUtils.setVisibleOrGone(shareButton, notLoading);
            ViewVisibilityUtils.setVisibleOrGone(rewardsLayout, loading);
        }

        if ((flags & 392) != 0) {
            // With reportVisible true, every view in this block gets false except container, which
            // gets true. referralLayout and container use setVisibleOrGone, the rest
            // setVisibleOrInvisible.
            ViewVisibilityUtils.setVisibleOrInvisible(shareLayout, reportHidden);
            ViewVisibilityUtils.setVisibleOrInvisible(inviteLayout, reportHidden);
            ViewVisibilityUtils.setVisibleOrInvisible(contactsLayout, reportHidden);
            ViewVisibilityUtils.setVisibleOrGone(referralLayout, reportHidden);
            ViewVisibilityUtils.setVisibleOrInvisible(statusText, reportHidden);
            ViewVisibilityUtils.setVisibleOrInvisible(rewardText, reportHidden);
            ViewVisibilityUtils.setVisibleOrGone(container, reportVisible);
        }

        if ((flags & 386) != 0) {
            // The same refer-amount text goes to both referralCodeText and statusText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(referralCodeText, referAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, referAmountText);
        }

        if ((flags & 400) != 0) {
            // Passing null when the adapter live data or its value is missing leaves the list with
            // no adapter.
            referralList.setAdapter(adapter);
        }

        if ((flags & 385) != 0) {
            // The total-invited text is written to codeText whenever bit 1, 128 or 256 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(codeText, totalInvitedText);
        }
    }
}
