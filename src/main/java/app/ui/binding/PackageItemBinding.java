/*
 * Binds one package row. It copies a PackageItem's currency value, name and validity period into
 * three text views, and shows or hides two buttons from the subscribed and loading flags. Clicks
 * on those buttons come back through _internalCallbackOnClick. Each setter stores its value, ORs
 * one bit into dirtyFlags and requests a rebind; executeBindings later snapshots and clears the
 * bits and updates only the views tied to them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.signup.PackageDialogClickListener;
import app.ui.widgets.ViewVisibilityUtils;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.data.api.roaming.PackageItem;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageActivity2;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageListener;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageListenerImpl;

import callback.ClickHandler;
import callback.ClickListener;
import ui.settings.notification.GenericDismissListener;

public final class PackageItemBinding
        extends BasePackageItemBinding
        implements ClickHandler {

    // variables and constants
    public long dirtyFlags = -1L;

    // listeners
    public final ClickListener clickListener;
    public final ClickListener secondClickListener;

    // sparse arrays
    public static final SparseIntArray logoIds = new SparseIntArray();

    static {
        // Maps the view with id logo to slot 6 of the array returned by mapBindings; the private
        // constructor casts that slot to ImageView.
        logoIds.put(R.id.logo, 6);
    }

    public PackageItemBinding(View root) {
        // mapBindings walks root and fills a 7-slot array, one slot per view; the private
        // constructor picks the views out by index.
        this(root, mapBindings(null, root, 7, null, logoIds));
    }

    private PackageItemBinding(View root, Object[] bindings) {
        // Slots 5 and 4 are passed as the two MaterialButtons, 6 as the ImageView and 2, 1 and 3
        // as the TextViews, in the superclass constructor's order. Slot 0 is the root
        // ConstraintLayout, whose tag is only cleared below.
        super(null, root,
                (MaterialButton) bindings[5],
                (MaterialButton) bindings[4],
                (ImageView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]);

        // views
        subscribeButton.setTag(null);
        cancelButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // mapBindings has already read these views' tags, so they are cleared here.
        validityView.setTag(null);
        priceView.setTag(null);
        detailView.setTag(null);

        // Stores this binding as a tag on root so it can be looked up from the view.
        setRootTag(root);

        // Each ClickListener's number is the sourceId that _internalCallbackOnClick switches on: 2
        // for clickListener, which opens the purchase dialog, and 1 for secondClickListener, which
        // opens the gift dialog or the balance alert.
        clickListener = new ClickListener(this, 2);
        secondClickListener = new ClickListener(this, 1);
        // Replaces the initial -1 with 16. Every mask in executeBindings includes 16, so the first
        // pass fills all views and attaches both listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // The flags are read and zeroed under the same lock the setters take. A setter that runs
        // during the rest of this pass therefore sets a fresh bit and schedules another pass, so
        // its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // variables
        PackageItem packageItem1 = packageItem;
        // Locals give the pass one consistent snapshot even if a setter changes a field meanwhile.
        boolean loading1 = loading;
        boolean subscribed1 = subscribed;

        String validityStr = null;
        String packageName = null;
        String packageDetail = null;

        // Bit 1 (setPackageItem) or bit 16 (invalidateAll) rebuilds the texts; with a null
        // packageItem all three strings stay null and the views get null text.
        if ((dirtyFlags & 0x11L) != 0L) {
            if (packageItem1 != null) {
                // packageName receives the client-currency value and validityStr the package name;
                // the setText calls below show which view each one reaches.
                packageName = packageItem1.getPackageValueInClientCurrency();
                packageDetail = packageItem1.getValidityPeriodStr();
                validityStr = packageItem1.getPackageName();
            }
        }

        // Attached only on a full invalidation; the listener fields are final and need setting
        // just once.
        if ((dirtyFlags & 0x10L) != 0L) {
            subscribeButton.setOnClickListener(clickListener);
            cancelButton.setOnClickListener(secondClickListener);
        }

        // Example: setSubscribed sets bit 8, and 8 & 0x18 is nonzero while 8 & 0x12 and 8 & 0x11
        // are zero, so only subscribeButton's visibility is updated in that pass.
        if ((dirtyFlags & 0x18L) != 0L) {
            ViewVisibilityUtils.setVisibleOrGone(subscribeButton, subscribed1);
        }

        // cancelButton's visibility follows loading, which setLoading marks with bit 2.
        if ((dirtyFlags & 0x12L) != 0L) {
            ViewVisibilityUtils.setVisibleOrGone(cancelButton, loading1);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // validityView shows the client-currency value, priceView the package name and
            // detailView the validity period string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(validityView, packageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceView, validityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(detailView, packageDetail);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // sourceId is the number the firing ClickListener was built with; any other value reaches
        // the empty default and does nothing.
        switch (sourceId) {
            case 1: {
                // package and handler
                PackageItem packageItem = this.packageItem;
                PackageListener listener = this.handler;

                // With no handler set, the click does nothing.
                if (listener != null) {
                    // The handler is cast to reach its viewModel and activity, so a
                    // PackageListener that is not a PackageListenerImpl makes this click throw
                    // ClassCastException.
                    PackageListenerImpl listenerImpl = (PackageListenerImpl) listener;
                    // Balance and total value arrive as strings; Double.parseDouble throws
                    // NumberFormatException on a non-numeric string and NullPointerException on
                    // null.
                    double balance = Double.parseDouble(listenerImpl.viewModel.balanceAmount);
                    String totalPackageValue = packageItem.getTotalPackageValue();
                    double packageValue = Double.parseDouble(totalPackageValue);
                    PackageActivity2 activity = listenerImpl.activity;

                    // Example: a balance of "12.50" against a total of "10" gives 12.5 >= 10, so
                    // the receiver-number dialog opens; a balance of "9.99" shows the
                    // insufficient-balance alert. Equal amounts pass.
                    if (balance >= packageValue) {
                        // match parent width, wrap content height
                        ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                        // Left and right margins come from standard_24 and the top margin from
                        // standard_16, all as pixels; the bottom margin is 0.
                        params.setMargins(activity.getResources().getDimensionPixelSize(R.dimen.standard_24),
                                activity.getResources().getDimensionPixelSize(R.dimen.standard_16),
                                activity.getResources().getDimensionPixelSize(R.dimen.standard_24), 0);
                        EditText input = new EditText(activity);
                        input.setLayoutParams(params);
                        // numeric input
                        input.setInputType(2);
                        input.setBackgroundResource(R.drawable.edit_text_background);
                        input.setSingleLine();
                        // The FrameLayout is the parent the LayoutParams above were built for, and
                        // it becomes the dialog's custom view.
                        ViewGroup container = new FrameLayout(activity);
                        container.addView(input);

                        // setCancelable(false) stops back presses and outside touches from closing
                        // the dialog, so only its buttons end it. Continue hands the input,
                        // activity, handler and package to PackageDialogClickListener.
                        DialogFactory.getDialogBuilder(activity)
                                .setView(container)
                                .setTitle(activity.getString(R.string.enterReceiverNumber))
                                .setMessage(activity.getString(R.string.enter_gift_number))
                                .setPositiveButton(activity.getString(R.string.continue_button),
                                        new PackageDialogClickListener(input, activity, listenerImpl, packageItem, 1))
                                .setNegativeButton(activity.getString(R.string.cancel), new GenericDismissListener(11))
                                .setCancelable(false)
                                .create().show();
                    } else {
                        String title = activity.getResources().getString(R.string.error_title);
                        String message = activity.getResources().getString(R.string.insufficient_bal_for_package);
                        activity.alert(title, message);
                    }
                }
                break;
            }
            case 2: {
                // handler and package
                PackageItem packageItem = this.packageItem;
                PackageListener listener = this.handler;

                // No balance check happens on this path; the package goes straight to the purchase
                // dialog.
                if (listener != null) {
                    ((PackageListenerImpl) listener).showPurchaseDialog(packageItem);
                }
            }
            break;
            default: {
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void setHandler(@Nullable PackageListener handler) {
        this.handler = handler;

        synchronized (this) {
            // Bit 4 is matched by no mask in executeBindings, so setting a handler updates no
            // view; the handler is read only when a button is clicked.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);

        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        final boolean variableSet;
        // Ids map as 35 packageItem, 29 loading, 4 handler and 23 subscribed; any other id returns
        // false. Boolean values are unboxed, so null for 29 or 23 throws NullPointerException.
        if (35 == variableId) {
            setPackageItem((PackageItem) variable);
            variableSet = true;
        } else if (29 == variableId) {
            setLoading((Boolean) variable);
            variableSet = true;
        } else if (4 == variableId) {
            setHandler((PackageListener) variable);
            variableSet = true;
        } else if (23 == variableId) {
            setSubscribed((Boolean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLoading(boolean subscribed) {
        // The value goes into loading and sets bit 2, which drives cancelButton.
        this.loading = subscribed;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // 29 is the same id that setVariable maps to loading; setSubscribed and setPackageItem
        // likewise notify with their setVariable ids.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setSubscribed(boolean subscribed) {
        // Stored in subscribed; it drives subscribeButton.
        this.subscribed = subscribed;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setPackageItem(PackageItem packageList) {
        this.packageItem = packageList;
        synchronized (this) {
            // Bit 1 makes the next executeBindings rewrite all three text views.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
}
