/*
 * Binds the DID info screen's views to LiveData sources on a DidInfoViewModel, and sends four
 * clicks to the activity held by the presenter. A change in a LiveData source arrives through
 * onFieldChange, which sets that source's bit in dirtyFlags. setViewModel, setPresenter and
 * invalidateAll set their own bits and request a rebind. executeBindings then takes the flags
 * under the lock, reads only the sources whose bits are set, and writes only the views that depend
 * on them. The constructor must run first: it caches the views from the mapped array, builds the
 * click listeners and calls invalidateAll, so the first pass touches every view and registers
 * every source.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.text.HtmlCompat;
import callback.ClickCallback;
import callback.ClickListener;
import viewbinding.IncludedLayoutBinding;
import app.ui.widgets.ViewVisibilityUtils;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.ui.feature.did.info.ActivityHolder;
import com.elvalio.itelmobiledialer.ui.feature.did.info.DIDInfoActivity;
import com.elvalio.itelmobiledialer.ui.feature.did.info.DidInfoViewModel;

/**
 * Implements ClickCallback so that the four ClickListener objects built in the constructor can all
 * call one method, _internalCallbackOnClick, each passing its own id.
 */
public final class DidInfoBindingImpl extends DidInfoBinding implements ClickCallback {

   /**
    * Maps a view id to its slot in the array that mapBindings fills. Only vLoading is added, at
    * slot 29, the last of the 30 slots the public constructor asks for.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * Bits 0 to 21 mark the 22 LiveData sources, in the order of their registration ids. Bit 22
    * (0x400000) is the presenter, bit 23 (0x800000) is the view model and bit 24 (0x1000000) is a
    * full rebind. It starts at -1 (all bits set) until the constructor's invalidateAll call
    * replaces it.
    */
   public long dirtyFlags = -1L;

   /**
    * Slot 10. Shows the expiry date label.
    */
   public final TextView titleView;

   /**
    * Slot 12. Visible when the success, error or visible flag is true.
    */
   public final TextView monthlyCostView;

   /**
    * Slot 13. Always set to the opposite visibility of monthlyCostView.
    */
   public final TextView yearlyCostView;

   /**
    * Slot 20. Its clicks go to callback id 2, the three-month purchase.
    */
   public final MaterialButton quarterlyButton;

   /**
    * Slot 24. Its clicks go to callback id 3, the twelve-month purchase.
    */
   public final MaterialButton yearlyButton;

   /**
    * Slot 27. Shown or hidden by the view model's isEnabled value.
    */
   public final TextView restrictionView;

   /**
    * Slot 7. Hidden while loading.
    */
   public final LinearLayout monthlyContainer;

   /**
    * Slot 8. Takes its text from the status label and its text color from the status icon color.
    */
   public final TextView descriptionView;

   /**
    * Slot 9. Shares its loading visibility rule with monthlyContainer.
    */
   public final LinearLayout quarterlyContainer;

   /**
    * Callback id 1, attached to actionButton. Starts the one-month purchase.
    */
   public final ClickListener monthlyListener;

   /**
    * Callback id 2. Starts the three-month purchase.
    */
   public final ClickListener quarterlyListener;

   /**
    * Callback id 3. Starts the twelve-month purchase.
    */
   public final ClickListener yearlyListener;

   /**
    * Callback id 4, attached to nameText. Shows the restriction message.
    */
   public final ClickListener restrictionListener;

   static {
      // Runs once when the class loads, before any instance can call mapBindings with this table.
      sViewsWithIds.put(R.id.vLoading, 29);
   }

   /**
    * Collects the root and its 30 descendant slots into one array, then passes it to the private
    * constructor, which casts each slot to its view type.
    */
   public DidInfoBindingImpl(final View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 30, null, DidInfoBindingImpl.sViewsWithIds));
   }

   private DidInfoBindingImpl(final View view, final Object[] array) {
      // The superclass receives 18 views in a fixed slot order. A change to the layout that shifts
      // slots breaks these casts with a ClassCastException.
      super(null, view, (MaterialButton)array[16], (TextView)array[3], (ImageView)array[4], (TextView)array[2], (TextView)array[11], (ImageView)array[1], (TextView)array[17], (TextView)array[15], (LinearLayout)array[14], (TextView)array[21], (LinearLayout)array[18], (TextView)array[19], (TextView)array[5], (ImageView)array[6], (TextView)array[26], (TextView)array[25], (LinearLayout)array[22], (TextView)array[23]);
      final LinearLayout vLoading = (LinearLayout) array[29];
      // Clearing each tag removes the marker that mapBindings relies on to find bound views. This
      // leaves the tags free once the views have been collected.
      super.actionButton.setTag((Object)null);
      super.numberText.setTag((Object)null);
      super.iconImage.setTag((Object)null);
      super.labelText.setTag((Object)null);
      super.valueText.setTag((Object)null);
      super.secondIconImage.setTag((Object)null);
      // Slot 28 can be null, so the included layout is bound only when it is present.
      Object o = array[28];
      if (o != null) {
         IncludedLayoutBinding.bind((View)o);
      }
      ((LinearLayout)array[0]).setTag((Object)null);
      // Each field that this class owns is stored and then has its tag cleared, in the same way as
      // the superclass views above.
      this.titleView = (TextView) array[10];
      this.titleView.setTag((Object)null);
      this.monthlyCostView = (TextView) array[12];
      this.monthlyCostView.setTag((Object)null);
      this.yearlyCostView = (TextView) array[13];
      this.yearlyCostView.setTag((Object)null);
      this.quarterlyButton = (MaterialButton) array[20];
      this.quarterlyButton.setTag((Object)null);
      this.yearlyButton = (MaterialButton) array[24];
      this.yearlyButton.setTag((Object)null);
      this.restrictionView = (TextView) array[27];
      this.restrictionView.setTag((Object)null);
      this.monthlyContainer = (LinearLayout) array[7];
      this.monthlyContainer.setTag((Object)null);
      this.descriptionView = (TextView) array[8];
      this.descriptionView.setTag((Object)null);
      this.quarterlyContainer = (LinearLayout) array[9];
      this.quarterlyContainer.setTag((Object)null);
      super.statusText.setTag((Object)null);
      super.detailText.setTag((Object)null);
      super.detailsLayout.setTag((Object)null);
      super.expiryText.setTag((Object)null);
      super.callLayout.setTag((Object)null);
      super.rentalText.setTag((Object)null);
      super.priceText.setTag((Object)null);
      super.shareIcon.setTag((Object)null);
      super.nameText.setTag((Object)null);
      super.planText.setTag((Object)null);
      super.footerLayout.setTag((Object)null);
      super.noteText.setTag((Object)null);
      // Tags the root with this binding so the binding can be looked up again from the view.
      this.setRootTag(view);
      // The second argument is the id that _internalCallbackOnClick switches on. Changing it here
      // without changing the switch would send the click to the wrong purchase term.
      this.monthlyListener = new ClickListener(this, 1);
      this.quarterlyListener = new ClickListener(this, 2);
      this.yearlyListener = new ClickListener(this, 3);
      this.restrictionListener = new ClickListener(this, 4);
      // Sets only the full-rebind bit. Every mask in executeBindings includes 0x1000000, so the
      // first pass reads all sources and sets every view, including the click listeners.
      this.invalidateAll();
   }

   @Override
   public final void _internalCallbackOnClick(final int callbackId, final View view) {
      if (callbackId != 1) {
         if (callbackId != 2) {
            if (callbackId != 3) {
               // Id 4 shows the restriction message. Each CRLF pair becomes <br> before the HTML
               // is parsed, because the parser ignores plain line breaks. Flag 0 parses in legacy
               // mode, and String.valueOf then drops the styling spans, so alert receives plain
               // text.
               if (callbackId == 4) {
                  final ActivityHolder presenter = super.presenter;
                  if (presenter != null) {
                     final DIDInfoActivity activity = presenter.activity;
                     activity.alert(String.valueOf(HtmlCompat.fromHtml(("" + activity.didInfo.getRestrictionMsg()).replace("\r\n", "<br>"), 0)));
                  }
               }
            }
            else {
               // Id 3 confirms a twelve-month purchase at the activity's yearlyRate.
               final ActivityHolder presenter2 = super.presenter;
               if (presenter2 != null) {
                  final DIDInfoActivity activity2 = presenter2.activity;
                  final Number yearlySubCost = activity2.yearlyRate;
                  // Throws a NullPointerException naming yearlySubCost if the rate is null. This
                  // stops the click before any confirmation is shown.
                  Intrinsics.checkNotNullExpressionValue(yearlySubCost, "yearlySubCost");
                  activity2.showPurchaseConfirmation(12, yearlySubCost.doubleValue());
               }
            }
         }
         else {
            // Id 2 confirms a three-month purchase at quarterlyRate.
            final ActivityHolder presenter3 = super.presenter;
            if (presenter3 != null) {
               final DIDInfoActivity activity3 = presenter3.activity;
               final Number quarterlySubCost = activity3.quarterlyRate;
               // Throws a NullPointerException naming quarterlySubCost if the rate is null.
               Intrinsics.checkNotNullExpressionValue(quarterlySubCost, "quarterlySubCost");
               activity3.showPurchaseConfirmation(3, quarterlySubCost.doubleValue());
            }
         }
      }
      else {
         // Id 1 confirms a one-month purchase at monthlyRate.
         final ActivityHolder presenter4 = super.presenter;
         if (presenter4 != null) {
            final DIDInfoActivity activity4 = presenter4.activity;
            final Number monthlySubCost = activity4.monthlyRate;
            // Throws a NullPointerException naming monthlySubCost if the rate is null, before
            // doubleValue could fail.
            Intrinsics.checkNotNullExpressionValue(monthlySubCost, "monthlySubCost");
            activity4.showPurchaseConfirmation(1, monthlySubCost.doubleValue());
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Taking and clearing the flags under the lock means a change that arrives during the pass
      // sets fresh bits for the next pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      final DidInfoViewModel viewModel = super.viewModel;
      LiveData errorLiveData = null;
      boolean notLoading;
      Boolean errorValue;
      String forwardingSetupCostLabel;
      String localCostLabel;
      String monthlyCostLabel;
      String forwardingCostLabel;
      int statusTextColor;
      Drawable iconDrawable;
      String localSetupCostLabel;
      String setupCostLabel;
      String label;
      String expiryDateText;
      boolean restrictionVisible;
      Boolean visibleValue;
      int flagResource;
      int priceTextColor;
      boolean isBuying;
      String expiryDateLabel;
      Drawable shareIconDrawable;
      int iconColor;
      String statusLabel;
      LiveData visibleLiveData;
      boolean isError;
      boolean isVisible;
      boolean isSuccess;
      boolean isLoading;
      // 0x1BFFFFF covers bits 0 to 21, 23 and 24 but not bit 22. A pass started only by
      // setPresenter therefore skips every LiveData read and uses the default values.
      if ((dirtyFlags & 0x1BFFFFFL) != 0L) {
         // Each block below follows one pattern. Its mask is the source's own bit plus the
         // view-model bit and the full-rebind bit, so the source is re-read when it changes, when
         // the view model is replaced, or on invalidateAll.
         if ((dirtyFlags & 0x1800001L) != 0L) {
            LiveData iconDrawableData;
            if (viewModel != null) {
               iconDrawableData = viewModel.getStatusIcon();
            } else {
               iconDrawableData = null;
            }
            // Registers this binding as the observer of the source under id 0, so that later
            // changes reach onFieldChange as case 0. Passing null when the view model is null
            // drops the earlier registration.
            this.updateLiveDataRegistration(0, iconDrawableData);
            if (iconDrawableData != null) {
               iconDrawable = (Drawable) iconDrawableData.getValue();
            } else {
               iconDrawable = null;
            }
         } else {
            iconDrawable = null;
         }
         if ((dirtyFlags & 0x1800002L) != 0L) {
            LiveData monthlyCostLabelData;
            if (viewModel != null) {
               monthlyCostLabelData = viewModel.monthlyCostLabel;
            } else {
               monthlyCostLabelData = null;
            }
            this.updateLiveDataRegistration(1, monthlyCostLabelData);
            if (monthlyCostLabelData != null) {
               monthlyCostLabel = (String) monthlyCostLabelData.getValue();
            } else {
               monthlyCostLabel = null;
            }
         } else {
            monthlyCostLabel = null;
         }
         if ((dirtyFlags & 0x1800004L) != 0L) {
            LiveData iconColorData;
            if (viewModel != null) {
               iconColorData = viewModel.getStatusIconColor();
            } else {
               iconColorData = null;
            }
            this.updateLiveDataRegistration(2, iconColorData);
            // safeUnbox turns a null Integer into 0, so a source with no value yet gives color 0
            // instead of throwing.
            iconColor = ViewDataBinding.safeUnbox(iconColorData != null ? (Integer) iconColorData.getValue() : null);
         } else {
            iconColor = 0;
         }
         if ((dirtyFlags & 0x1800008L) != 0L) {
            LiveData expiryDateLabelData;
            if (viewModel != null) {
               expiryDateLabelData = viewModel.getExpiryDateLabel();
            } else {
               expiryDateLabelData = null;
            }
            this.updateLiveDataRegistration(3, expiryDateLabelData);
            if (expiryDateLabelData != null) {
               expiryDateLabel = (String) expiryDateLabelData.getValue();
            } else {
               expiryDateLabel = null;
            }
         } else {
            expiryDateLabel = null;
         }
         if ((dirtyFlags & 0x1800010L) != 0L) {
            LiveData loadingData;
            if (viewModel != null) {
               loadingData = viewModel.isLoading;
            } else {
               loadingData = null;
            }
            this.updateLiveDataRegistration(4, loadingData);
            // A null or missing loading value unboxes to false, so the screen acts as not loading.
            isLoading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            // notLoading is kept apart from isLoading because the containers use the inverse of
            // the visibility that the detail texts use.
            notLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!isLoading));
         } else {
            isLoading = false;
            notLoading = false;
         }
         if ((dirtyFlags & 0x1800020L) != 0L) {
            LiveData priceTextColorData;
            if (viewModel != null) {
               priceTextColorData = viewModel.getStatusText();
            } else {
               priceTextColorData = null;
            }
            this.updateLiveDataRegistration(5, priceTextColorData);
            // The value of getStatusText is cast to Integer and applied later as priceText's text
            // color. If the source holds another type, the cast throws.
            priceTextColor = ViewDataBinding.safeUnbox(priceTextColorData != null ? (Integer) priceTextColorData.getValue() : null);
         } else {
            priceTextColor = 0;
         }
         if ((dirtyFlags & 0x1800040L) != 0L) {
            LiveData localCostLabelData;
            if (viewModel != null) {
               localCostLabelData = viewModel.localCostLabel;
            } else {
               localCostLabelData = null;
            }
            this.updateLiveDataRegistration(6, localCostLabelData);
            if (localCostLabelData != null) {
               localCostLabel = (String) localCostLabelData.getValue();
            } else {
               localCostLabel = null;
            }
         } else {
            localCostLabel = null;
         }
         if ((dirtyFlags & 0x1800080L) != 0L) {
            LiveData shareIconData;
            if (viewModel != null) {
               shareIconData = viewModel.getActionIcon();
            } else {
               shareIconData = null;
            }
            this.updateLiveDataRegistration(7, shareIconData);
            if (shareIconData != null) {
               shareIconDrawable = (Drawable) shareIconData.getValue();
            } else {
               shareIconDrawable = null;
            }
         } else {
            shareIconDrawable = null;
         }
         if ((dirtyFlags & 0x1800100L) != 0L) {
            LiveData forwardingCostLabelData;
            if (viewModel != null) {
               forwardingCostLabelData = viewModel.forwardingCostLabel;
            } else {
               forwardingCostLabelData = null;
            }
            this.updateLiveDataRegistration(8, forwardingCostLabelData);
            if (forwardingCostLabelData != null) {
               forwardingCostLabel = (String) forwardingCostLabelData.getValue();
            } else {
               forwardingCostLabel = null;
            }
         } else {
            forwardingCostLabel = null;
         }
         if ((dirtyFlags & 0x1800200L) != 0L) {
            LiveData statusTextColorData;
            if (viewModel != null) {
               statusTextColorData = viewModel.getStatusTextColor();
            } else {
               statusTextColorData = null;
            }
            this.updateLiveDataRegistration(9, statusTextColorData);
            statusTextColor = ViewDataBinding.safeUnbox(statusTextColorData != null ? (Integer) statusTextColorData.getValue() : null);
         } else {
            statusTextColor = 0;
         }
         if ((dirtyFlags & 0x1800400L) != 0L) {
            LiveData statusLabelData;
            if (viewModel != null) {
               statusLabelData = viewModel.getStatusLabel();
            } else {
               statusLabelData = null;
            }
            this.updateLiveDataRegistration(10, statusLabelData);
            if (statusLabelData != null) {
               statusLabel = (String) statusLabelData.getValue();
            } else {
               statusLabel = null;
            }
         } else {
            statusLabel = null;
         }
         if ((dirtyFlags & 0x1800800L) != 0L) {
            if (viewModel != null) {
               // errorLiveData and errorValue are kept outside this block so the short-circuit
               // re-read below can reuse them when the error block did not run.
               errorLiveData = viewModel.isError;
            } else {
               errorLiveData = null;
            }
            this.updateLiveDataRegistration(11, errorLiveData);
            if (errorLiveData != null) {
               errorValue = (Boolean) errorLiveData.getValue();
            } else {
               errorValue = null;
            }
            // Kept for both callLayout's visibility and the success-or-error expression.
            isError = ViewDataBinding.safeUnbox(errorValue);
         } else {
            errorValue = null;
            errorLiveData = null;
            isError = false;
         }
         if ((dirtyFlags & 0x1801000L) != 0L) {
            LiveData flagResourceData;
            if (viewModel != null) {
               flagResourceData = viewModel.getEmptyValue();
            } else {
               flagResourceData = null;
            }
            this.updateLiveDataRegistration(12, flagResourceData);
            // Used as an image resource id for secondIconImage. A null value gives 0.
            flagResource = ViewDataBinding.safeUnbox(flagResourceData != null ? (Integer) flagResourceData.getValue() : null);
         } else {
            flagResource = 0;
         }
         // 0x1806800 includes the error (bit 11), success (bit 13) and visible (bit 14) sources. A
         // change to any of them re-evaluates the whole expression success || error || visible.
         final long successFlags = dirtyFlags & 0x1806800L;
         if (successFlags != 0L) {
            LiveData successData;
            if (viewModel != null) {
               successData = viewModel.isSuccess;
            } else {
               successData = null;
            }
            this.updateLiveDataRegistration(13, successData);
            isSuccess = ViewDataBinding.safeUnbox(successData != null ? (Boolean) successData.getValue() : null);
            if (successFlags != 0L) {
               // Extra bits mark which parts of the short-circuit expression still need evaluating
               if (isSuccess) {
                  // When isSuccess is true, the rest of the expression is not needed, so isError
                  // is not re-read below.
                  dirtyFlags |= 0x10000000L;
               } else {
                  // Bit 27 asks for isError to be read below even if its own block was skipped.
                  // For example, if only bit 13 changed and success is false, the error block did
                  // not run, so isError would otherwise still be false.
                  dirtyFlags |= 0x8000000L;
               }
            }
         } else {
            isSuccess = false;
         }
         if ((dirtyFlags & 0x1804000L) != 0L) {
            if (viewModel != null) {
               visibleLiveData = viewModel.isVisible;
            } else {
               visibleLiveData = null;
            }
            this.updateLiveDataRegistration(14, visibleLiveData);
            if (visibleLiveData != null) {
               visibleValue = (Boolean) visibleLiveData.getValue();
            } else {
               visibleValue = null;
            }
            // Also used directly for footerLayout's visibility.
            isVisible = ViewDataBinding.safeUnbox(visibleValue);
         } else {
            visibleLiveData = null;
            visibleValue = null;
            isVisible = false;
         }
         if ((dirtyFlags & 0x1808000L) != 0L) {
            LiveData localSetupCostLabelData;
            if (viewModel != null) {
               localSetupCostLabelData = viewModel.localSetupCostLabel;
            } else {
               localSetupCostLabelData = null;
            }
            this.updateLiveDataRegistration(15, localSetupCostLabelData);
            if (localSetupCostLabelData != null) {
               localSetupCostLabel = (String) localSetupCostLabelData.getValue();
            } else {
               localSetupCostLabel = null;
            }
         } else {
            localSetupCostLabel = null;
         }
         if ((dirtyFlags & 0x1810000L) != 0L) {
            LiveData setupCostLabelData;
            if (viewModel != null) {
               setupCostLabelData = viewModel.setupCostLabel;
            } else {
               setupCostLabelData = null;
            }
            this.updateLiveDataRegistration(16, setupCostLabelData);
            if (setupCostLabelData != null) {
               setupCostLabel = (String) setupCostLabelData.getValue();
            } else {
               setupCostLabel = null;
            }
         } else {
            setupCostLabel = null;
         }
         if ((dirtyFlags & 0x1820000L) != 0L) {
            LiveData buyingData;
            if (viewModel != null) {
               buyingData = viewModel.isBuying();
            } else {
               buyingData = null;
            }
            this.updateLiveDataRegistration(17, buyingData);
            // Controls nameText's visibility, so the restriction click target exists only while
            // this value is true.
            isBuying = ViewDataBinding.safeUnbox(buyingData != null ? (Boolean) buyingData.getValue() : null);
         } else {
            isBuying = false;
         }
         if ((dirtyFlags & 0x1840000L) != 0L) {
            LiveData labelData;
            if (viewModel != null) {
               labelData = viewModel.numberText;
            } else {
               labelData = null;
            }
            this.updateLiveDataRegistration(18, labelData);
            if (labelData != null) {
               label = (String) labelData.getValue();
            } else {
               label = null;
            }
         } else {
            label = null;
         }
         if ((dirtyFlags & 0x1880000L) != 0L) {
            LiveData expiryDateTextData;
            if (viewModel != null) {
               expiryDateTextData = viewModel.getExpiryDateText();
            } else {
               expiryDateTextData = null;
            }
            this.updateLiveDataRegistration(19, expiryDateTextData);
            if (expiryDateTextData != null) {
               expiryDateText = (String) expiryDateTextData.getValue();
            } else {
               expiryDateText = null;
            }
         } else {
            expiryDateText = null;
         }
         if ((dirtyFlags & 0x1900000L) != 0L) {
            LiveData forwardingSetupCostLabelData;
            if (viewModel != null) {
               forwardingSetupCostLabelData = viewModel.forwardingSetupCostLabel;
            } else {
               forwardingSetupCostLabelData = null;
            }
            this.updateLiveDataRegistration(20, forwardingSetupCostLabelData);
            if (forwardingSetupCostLabelData != null) {
               forwardingSetupCostLabel = (String) forwardingSetupCostLabelData.getValue();
            } else {
               forwardingSetupCostLabel = null;
            }
         } else {
            forwardingSetupCostLabel = null;
         }
         if ((dirtyFlags & 0x1A00000L) != 0L) {
            LiveData restrictionVisibleData;
            if (viewModel != null) {
               restrictionVisibleData = viewModel.isEnabled;
            } else {
               restrictionVisibleData = null;
            }
            this.updateLiveDataRegistration(21, restrictionVisibleData);
            // A null value unboxes to false, which hides restrictionView.
            restrictionVisible = ViewDataBinding.safeUnbox(restrictionVisibleData != null ? (Boolean) restrictionVisibleData.getValue() : null);
         } else {
            restrictionVisible = false;
         }
      } else {
         // None of the sources, nor the view model or full-rebind bit, was dirty. Every value
         // keeps its default, and none of the matching view writes below will run.
         expiryDateLabel = null;
         expiryDateText = null;
         shareIconDrawable = null;
         statusLabel = null;
         label = null;
         visibleValue = null;
         errorValue = null;
         visibleLiveData = null;
         monthlyCostLabel = null;
         setupCostLabel = null;
         forwardingCostLabel = null;
         forwardingSetupCostLabel = null;
         iconDrawable = null;
         localCostLabel = null;
         localSetupCostLabel = null;
         restrictionVisible = false;
         isSuccess = false;
         flagResource = 0;
         statusTextColor = 0;
         iconColor = 0;
         isLoading = false;
         notLoading = false;
         isBuying = false;
         priceTextColor = 0;
         isError = false;
         isVisible = false;
      }
      // Second half of the short-circuit. The source is registered again under id 11, which leaves
      // the same single observer in place. If there is no view model, the errorLiveData kept from
      // above is used, and a null source falls back to errorValue.
      if ((dirtyFlags & 0x8000000L) != 0L) {
         LiveData errorData;
         if (viewModel != null) {
            errorData = viewModel.isError;
         } else {
            errorData = errorLiveData;
         }
         this.updateLiveDataRegistration(11, errorData);
         isError = ViewDataBinding.safeUnbox(errorData != null ? (Boolean) errorData.getValue() : errorValue);
      }
      // Trace: success false and error true give true, so bit 26 is set and isVisible is not
      // re-read. Success false and error false give false, so bit 25 is set and the visible source
      // decides.
      final long successOrErrorFlags = dirtyFlags & 0x1806800L;
      boolean successOrError;
      if (successOrErrorFlags != 0L) {
         if (isSuccess) {
            successOrError = true;
         } else {
            successOrError = isError;
         }
         if (successOrErrorFlags != 0L) {
            if (successOrError) {
               dirtyFlags |= 0x4000000L;
            } else {
               dirtyFlags |= 0x2000000L;
            }
         }
      } else {
         successOrError = false;
      }
      // Bit 25 is set only when both success and error are false. In that case isVisible must be
      // current, even if its own block was skipped because only bit 11 or bit 13 changed.
      if ((dirtyFlags & 0x2000000L) != 0L) {
         if (viewModel != null) {
            visibleLiveData = viewModel.isVisible;
         }
         this.updateLiveDataRegistration(14, visibleLiveData);
         // A null source falls back to visibleValue from the block above. That value is also null
         // when the block was skipped, so safeUnbox gives false.
         isVisible = ViewDataBinding.safeUnbox(visibleLiveData != null ? (Boolean) visibleLiveData.getValue() : visibleValue);
      }
      // Uses the same mask as the expression so that the two cost views change together.
      final long costViewFlags = dirtyFlags & 0x1806800L;
      boolean showYearlyCost;
      boolean showMonthlyCost;
      if (costViewFlags != 0L) {
         if (successOrError) {
            showMonthlyCost = true;
         } else {
            showMonthlyCost = isVisible;
         }
         // The two cost views never show together. For example, success false, error false and
         // visible false hide monthlyCostView and show yearlyCostView.
         showYearlyCost = !showMonthlyCost;
      } else {
         showMonthlyCost = false;
         showYearlyCost = false;
      }
      // Listeners are attached only on a full rebind. A new view model or presenter does not
      // replace them, because the callbacks read the presenter only when clicked.
      if ((dirtyFlags & 0x1000000L) != 0L) {
         super.actionButton.setOnClickListener(monthlyListener);
         quarterlyButton.setOnClickListener(quarterlyListener);
         yearlyButton.setOnClickListener(yearlyListener);
         super.nameText.setOnClickListener(restrictionListener);
      }
      if ((dirtyFlags & 0x1800200L) != 0L) {
         // Every write below is guarded by the same mask that produced its value, so a view is
         // never set from a default that was not computed in this pass.
         numberText.setTextColor(statusTextColor);
      }
      if ((dirtyFlags & 0x1800080L) != 0L) {
         iconImage.setImageDrawable(shareIconDrawable);
      }
      if ((0x1840000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(labelText, label);
      }
      if ((0x1880000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(valueText, expiryDateText);
      }
      if ((dirtyFlags & 0x1801000L) != 0L) {
         final ImageView secondIconImage = super.secondIconImage;
         // Resolves the noflag drawable against the view's own context and passes it to ImageUtil
         // together with flagResource as the fallback image.
         ImageUtil.setImageButDefaultOnException(secondIconImage, flagResource, AppCompatResources.getDrawable(secondIconImage.getContext(), R.drawable.noflag));
      }
      if ((dirtyFlags & 0x1800008L) != 0L) {
         TextViewBindingAdapter.setText(titleView, expiryDateLabel);
      }
      if (costViewFlags != 0L) {
         // setVisibleOrGone is used for every visibility change, so a hidden view takes no space
         // in the layout.
         ViewVisibilityUtils.setVisibleOrGone(monthlyCostView, showMonthlyCost);
         ViewVisibilityUtils.setVisibleOrGone(yearlyCostView, showYearlyCost);
      }
      if ((0x1A00000L & dirtyFlags) != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(restrictionView, restrictionVisible);
      }
      if ((dirtyFlags & 0x1800010L) != 0L) {
         // While loading, the two purchase containers are hidden, and the detail, rental and note
         // texts are shown. When loading ends, this reverses.
         ViewVisibilityUtils.setVisibleOrGone(monthlyContainer, notLoading);
         ViewVisibilityUtils.setVisibleOrGone(quarterlyContainer, notLoading);
         ViewVisibilityUtils.setVisibleOrGone(detailText, isLoading);
         ViewVisibilityUtils.setVisibleOrGone(rentalText, isLoading);
         ViewVisibilityUtils.setVisibleOrGone(noteText, isLoading);
      }
      if ((dirtyFlags & 0x1800400L) != 0L) {
         TextViewBindingAdapter.setText(descriptionView, statusLabel);
      }
      if ((dirtyFlags & 0x1800004L) != 0L) {
         // Guarded by bit 2, not by the status label bit, so a color change alone does not reset
         // the text.
         descriptionView.setTextColor(iconColor);
      }
      if ((dirtyFlags & 0x1800002L) != 0L) {
         TextViewBindingAdapter.setText(statusText, monthlyCostLabel);
      }
      if ((dirtyFlags & 0x1810000L) != 0L) {
         TextViewBindingAdapter.setText(detailText, setupCostLabel);
      }
      if ((0x1802000L & dirtyFlags) != 0L) {
         // 0x1802000 is the success bit alone plus the view-model and full bits, so detailsLayout
         // follows isSuccess directly and not the combined expression.
         ViewVisibilityUtils.setVisibleOrGone(detailsLayout, isSuccess);
      }
      if ((dirtyFlags & 0x1800100L) != 0L) {
         TextViewBindingAdapter.setText(expiryText, forwardingCostLabel);
      }
      if ((dirtyFlags & 0x1800800L) != 0L) {
         // callLayout follows isError from its own block. The short-circuit re-read can also
         // refresh isError, but this write runs only under the error mask.
         ViewVisibilityUtils.setVisibleOrGone(callLayout, isError);
      }
      if ((0x1900000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(rentalText, forwardingSetupCostLabel);
      }
      if ((dirtyFlags & 0x1800020L) != 0L) {
         priceText.setTextColor(priceTextColor);
      }
      if ((dirtyFlags & 0x1800001L) != 0L) {
         shareIcon.setImageDrawable(iconDrawable);
      }
      if ((0x1820000L & dirtyFlags) != 0L) {
         // Hiding nameText also removes the only way to reach callback id 4.
         ViewVisibilityUtils.setVisibleOrGone(super.nameText, isBuying);
      }
      if ((dirtyFlags & 0x1800040L) != 0L) {
         TextViewBindingAdapter.setText(planText, localCostLabel);
      }
      if ((dirtyFlags & 0x1804000L) != 0L) {
         // footerLayout follows isVisible alone, whether it came from its own block or from the
         // re-read at bit 25.
         ViewVisibilityUtils.setVisibleOrGone(footerLayout, isVisible);
      }
      if ((dirtyFlags & 0x1808000L) != 0L) {
         TextViewBindingAdapter.setText(noteText, localSetupCostLabel);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 0x1000000L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      boolean changed = true;
      switch (localFieldId) {
         // Every registered source must be a MutableLiveData, or this cast throws. The same holds
         // in every case.
         case 0: {
            final MutableLiveData liveData = (MutableLiveData) object;
            // Only field id 0, a change to the whole value, marks the source dirty. Any other id
            // returns false and no rebind is scheduled.
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x1L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 1: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x2L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 2: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x4L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 3: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x8L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 4: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x10L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 5: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x20L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 6: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x40L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 7: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x80L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 8: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x100L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 9: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x200L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 10: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x400L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 11: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  // The error source sets bit 11, which falls in 0x1806800, so it also
                  // re-evaluates both cost views and not only callLayout.
                  this.dirtyFlags |= 0x800L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 12: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x1000L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 13: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  // The success source sets bit 13. This re-evaluates both detailsLayout and the
                  // cost-view expression.
                  this.dirtyFlags |= 0x2000L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 14: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  // The visible source sets bit 14. This updates footerLayout and re-evaluates the
                  // cost-view expression.
                  this.dirtyFlags |= 0x4000L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 15: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x8000L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 16: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x10000L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 17: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x20000L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 18: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x40000L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 19: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x80000L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 20: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x100000L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 21: {
            final MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  // Bit 21 is the highest source bit. It is matched in executeBindings by
                  // 0x1A00000, its own bit plus the view-model and full bits.
                  this.dirtyFlags |= 0x200000L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         default: {
            // Ids outside 0 to 21 have no registration here, so they are ignored.
            return false;
         }
      }
   }

   @Override
   public final void setPresenter(final ActivityHolder presenter) {
      super.presenter = presenter;
      synchronized (this) {
         this.dirtyFlags |= 0x400000L;
      }
      this.notifyPropertyChanged(0x20);
      super.requestRebind();
   }

   @Override
   public final boolean setVariable(final int variableId, final Object variable) {
      if (0x20 == variableId) {
         this.setPresenter((ActivityHolder)variable);
      } else {
         if (0x27 != variableId) {
            return false;
         }
         this.setViewModel((DidInfoViewModel)variable);
      }
      return true;
   }

   @Override
   public final void setViewModel(final DidInfoViewModel viewModel) {
      super.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 0x800000L;
      }
      // Uses the same id that setVariable routes to this method, so observers of the binding see
      // the change under that id.
      this.notifyPropertyChanged(0x27);
      super.requestRebind();
   }
}
