/*
 * Binds one rate-list row to a RateListSingleItem: a header, a country flag and name, three rate
 * texts, up and down arrows, a progress bar and the rate area. The constructor maps fifteen slots,
 * passes ten views to the base class and keeps the rate holder itself. setVariable stores the item
 * and marks it dirty. executeBindings reads each getter once and pushes the values into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.solnetro.base.data.api.rates.RateListSingleItem;

public final class RateListItemBinding extends RateListItemBaseBinding {

    /**
     * Slots 12 to 14 are found by view id; the other slots are tagged views.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.countryInfoHolder, 12);
        VIEW_ID_MAP.put(R.id.ivExpandCollapseIcon, 13);
        VIEW_ID_MAP.put(R.id.imMessage, 14);
    }

    public final View rateHolder;
    public long mDirtyFlags = -1L;

    public RateListItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 15, null, VIEW_ID_MAP));
    }

    private RateListItemBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[6], (ImageView) bindings[5],
                (TextView) bindings[1], (ImageView) bindings[2], (ProgressBar) bindings[4],
                (LinearLayout) bindings[7], (TextView) bindings[3], (TextView) bindings[10],
                (TextView) bindings[9], (TextView) bindings[8]);
        final LinearLayout countryInfoHolder = (LinearLayout) bindings[12];
        final ImageView messageIcon = (ImageView) bindings[14];
        final ImageView expandCollapseIcon = (ImageView) bindings[13];
        this.upArrowView.setTag(null);
        this.downArrowView.setTag(null);
        this.headerTextView.setTag(null);
        this.countryFlagView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // The super call does not receive slot 11, so it is kept here; it shares its visibility
        // with ratesLayout.
        this.rateHolder = ((View) bindings[11]);
        this.rateHolder.setTag(null);
        this.progressBarView.setTag(null);
        this.ratesLayout.setTag(null);
        this.countryNameView.setTag(null);
        this.smnRateView.setTag(null);
        this.mobilePhoneRateView.setTag(null);
        this.landPhoneRateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        RateListSingleItem viewModel = this.rateListItem;
        // Defaults used when there is no item: visibilities of 0, which equals View.VISIBLE, null
        // texts and a flag resource of 0.
        int visibilityInt = 0;
        String rateText = null;
        String smnRateInt = null;
        int progressBarVisibility = 0;
        int downArrowVisibility = 0;
        int headerVisibility = 0;
        int upArrowVisibility = 0;
        int countryRes = 0;
        String headerText = null;
        String countryName = null;
        String smnRate = null;

        // Mask 3 covers bit 1 from setVariable and bit 2 from invalidateAll. The item is read only
        // when one of those is set and the item is non-null.
        if (((dirtyFlags & 3) != 0) && (viewModel != null)) {
            visibilityInt = viewModel.getProgressingViewVisibility();
            downArrowVisibility = viewModel.getDownArrowVisibility();

            // rateText holds the mobile rate, smnRateInt the smn rate, progressBarVisibility the
            // rate-holder visibility and smnRate the land rate; the setters below rely on this
            // pairing.
            rateText = viewModel.getMobilePhoneRate();
            smnRateInt = viewModel.getSmnRate();
            progressBarVisibility = viewModel.getRateHolderVisibility();
            upArrowVisibility = viewModel.getUpArrowVisibility();
            headerText = viewModel.getHeaderText();
            countryRes = viewModel.getCountryFlagDrawable();
            countryName = viewModel.getCountryName();
            smnRate = viewModel.getLandPhoneRate();
            headerVisibility = viewModel.getHeaderTextVisibility();
        }
        if ((dirtyFlags & 3) != 0) {
            this.upArrowView.setVisibility(upArrowVisibility);
            this.downArrowView.setVisibility(downArrowVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, headerText);
            this.headerTextView.setVisibility(headerVisibility);
            this.countryFlagView.setImageResource(countryRes);
            // The item's rate-holder visibility drives both rateHolder and ratesLayout, while
            // progressBarView follows the progressing-view visibility.
            this.rateHolder.setVisibility(progressBarVisibility);
            this.progressBarView.setVisibility(visibilityInt);
            this.ratesLayout.setVisibility(progressBarVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryNameView, countryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smnRateView, smnRateInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobilePhoneRateView, rateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.landPhoneRateView, smnRate);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            // For example, setVariable(36, item) stores the item, sets bit 1 and requests a
            // rebind. The next executeBindings sees 1 & 3 != 0 and refreshes every view; any other
            // id returns false.
            this.rateListItem = (RateListSingleItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the item reach the views only after
        // setVariable or invalidateAll.
        return false;
    }

}
