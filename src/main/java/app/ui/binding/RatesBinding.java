/*
 * Binds a rates layout to a RatesViewModel by observing its five LiveData values and writing them
 * into text views, a progress bar and a holder's visibility. setPresenter or invalidateAll marks
 * the binding dirty, and executeBindings then re-registers each LiveData it reads. Each later
 * LiveData change comes back through onFieldChange, which sets only that value's bit, so the next
 * pass touches only its views. Bits 0x1 to 0x10 belong to loadingMessage, landlineRate,
 * ratesLoaded, mobileRate and smsRate, 0x20 to the presenter and 0x40 to full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.widgets.ViewVisibilityUtils;

import com.alaap.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.elvalio.itelmobiledialer.ui.feature.rates.RatesViewModel;

public final class RatesBinding extends RateItemBinding {

  /**
   * Slots 7 and 8 of the bindings array come from this map by layout id; the constructor reads
   * slots 0 to 6 separately.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.rateHolder, 7);
    viewIdMap.put(R.id.ivFlag, 8);
  }

  /**
   * Starts at -1, so every bit is dirty until the constructor's invalidateAll sets it to 0x40.
   */
  public long mDirtyFlags = -1L;

  public final TextView titleText3;

  public final TextView subtitleText;

  public final LinearLayout rateHolder;

  public final TextView valueText;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x40 appears in every mask that executeBindings tests, so a full invalidation refreshes
      // every view.
      mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only id 41, the presenter, is accepted; every other id returns false.
        if (41 == variableId) {
            setPresenter((RatesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setPresenter(RatesViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // 0x20 is also in every mask, so a new presenter refreshes all views and moves all
            // five LiveData registrations to its fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index that executeBindings gave updateLiveDataRegistration for the same
    // LiveData; ids outside 0 to 4 are ignored.
    switch (localFieldId) {
        case 0 :
            return onChangePresenterLoadingMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
            return onChangePresenterLandlineRate((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2 :
            return onChangePresenterRatesLoaded((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 3 :
            return onChangePresenterMobileRate((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 4 :
            return onChangePresenterSmsRate((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
    return false;
  }
  private boolean onChangePresenterLoadingMessage(androidx.lifecycle.MutableLiveData PresenterLoadingMessage, int fieldId) {
    // fieldId 0 means the LiveData value itself changed; any other field id is not tracked and
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterLandlineRate(androidx.lifecycle.MutableLiveData PresenterLandlineRate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterRatesLoaded(androidx.lifecycle.MutableLiveData PresenterRatesLoaded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMobileRate(androidx.lifecycle.MutableLiveData PresenterMobileRate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterSmsRate(androidx.lifecycle.MutableLiveData PresenterSmsRate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

    public RatesBinding(View _root) {
        // 9 is the array size, which covers slots 0 to 8.
        this(_root, mapBindings(null, _root, 9, null, viewIdMap));
    }

  private RatesBinding(View _root, Object[] bindings) {
    // progressBar and titleText, used later in this class, are passed to the base class from slots
    // 2 and 1, and the flag image from slot 8.
    super(null, _root
        , (ShapeableImageView) bindings[8]
        , (ProgressBar) bindings[2]
        , (TextView) bindings[1]
        );
    LinearLayout container = (LinearLayout) bindings[0];
    container.setTag(null);
    this.titleText3 = (TextView) bindings[3];
    this.titleText3.setTag(null);
    this.subtitleText = (TextView) bindings[4];
    this.subtitleText.setTag(null);
    this.rateHolder = (LinearLayout) bindings[5];
    this.rateHolder.setTag(null);
    this.valueText = (TextView) bindings[6];
    this.valueText.setTag(null);
    this.progressBar.setTag(null);
    this.titleText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      RatesViewModel presenter = this.presenter;
      String presenterLandlineRateGetValue = null;
      String presenterMobileRateGetValue = null;
      String presenterLoadingMessageGetValue = null;
      String presenterSmsRateGetValue = null;
      // visibility of the progress bar: shown while the rates are not loaded
      boolean presenterRatesLoadedGetValue = false;
      boolean presenterGetDebugEnabled = false;

      // 0x7f is the union of all seven bits, so this block runs whenever anything is dirty. For
      // example, a new mobileRate value sets only 0x8; of the masks below only 0x68 matches, so
      // only mobileRate is re-read and subtitleText updated.
      if ((dirtyFlags & 0x7fL) != 0) {
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.lifecycle.LiveData presenterLoadingMessage = null;
            if (presenter != null) {
                presenterLoadingMessage = presenter.loadingMessage;
            }
            // Passing null here drops the previous registration for slot 0, and the text stays
            // null.
            updateLiveDataRegistration(0, presenterLoadingMessage);
            if (presenterLoadingMessage != null) {
                presenterLoadingMessageGetValue = (String) presenterLoadingMessage.getValue();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.lifecycle.LiveData presenterLandlineRate = null;
            if (presenter != null) {
                presenterLandlineRate = presenter.landlineRate;
            }
            updateLiveDataRegistration(1, presenterLandlineRate);
            if (presenterLandlineRate != null) {
                presenterLandlineRateGetValue = (String) presenterLandlineRate.getValue();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.lifecycle.LiveData presenterRatesLoaded = null;
            if (presenter != null) {
                presenterRatesLoaded = presenter.ratesLoaded;
            }
            updateLiveDataRegistration(2, presenterRatesLoaded);
            // A null presenter, LiveData or value unboxes to false and is negated to true, so the
            // progress bar is visible.
            presenterRatesLoadedGetValue = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(
                    presenterRatesLoaded != null ? (Boolean) presenterRatesLoaded.getValue() : null)));
        }
        if ((dirtyFlags & 0x60L) != 0 && presenter != null) {
            // debugEnabled is a plain field, not LiveData, so it is read only when the presenter
            // changes or everything is invalidated; later changes to it do not trigger a rebind on
            // their own.
            presenterGetDebugEnabled = presenter.debugEnabled;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.lifecycle.LiveData presenterMobileRate = null;
            if (presenter != null) {
                presenterMobileRate = presenter.mobileRate;
            }
            updateLiveDataRegistration(3, presenterMobileRate);
            if (presenterMobileRate != null) {
                presenterMobileRateGetValue = (String) presenterMobileRate.getValue();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.lifecycle.LiveData presenterSmsRate = null;
            if (presenter != null) {
                presenterSmsRate = presenter.smsRate;
            }
            updateLiveDataRegistration(4, presenterSmsRate);
            if (presenterSmsRate != null) {
                presenterSmsRateGetValue = (String) presenterSmsRate.getValue();
            }
        }
    }
    // Each view update uses the same mask as the read that produced its value, so a view is never
    // written with a value this pass did not read.
    if ((dirtyFlags & 0x62L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText3, presenterLandlineRateGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, presenterMobileRateGetValue);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // rateHolder is visible only when debugEnabled is true, and it is gone whenever the
        // presenter is null.
        ViewVisibilityUtils.setVisibleOrGone(this.rateHolder, presenterGetDebugEnabled);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, presenterSmsRateGetValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        ViewVisibilityUtils.setVisibleOrGone(this.progressBar, presenterRatesLoadedGetValue);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, presenterLoadingMessageGetValue);
    }
  }
}
