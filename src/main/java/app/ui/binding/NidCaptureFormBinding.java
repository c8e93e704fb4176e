/*
 * Abstract binding for a form layout with a title, six icons, a NumberView, a list, a table and
 * two included sub-bindings, each exposed as a final field. The three presenter fields hold a
 * DialpadViewModel, a ContactAdapter and a DialNumberHandler, and each has an abstract setter that
 * concrete subclasses must implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialpad.ContactAdapter;
import app.dialpad.DialNumberHandler;
import app.dialpad.DialpadViewModel;

import com.elvalio.itelmobiledialer.customview.NumberView;

public abstract class NidCaptureFormBinding extends ViewDataBinding {

    public final TextView titleText;

    public final ConstraintLayout rootLayout;

    /**
     * Included layouts are exposed as their own bindings rather than plain views, so their child
     * views are reached through these objects.
     */
    public final EmptyStateBinding headerView;

    public final ImageView backIcon;

    public final ImageView closeIcon;

    public final ImageView infoIcon;

    public final ImageView helpIcon;

    public final ImageView shareIcon;

    public final NumberView amountView;

    public final ProfileSummaryBinding footerView;

    public final RecyclerView itemList;

    public final TableLayout detailsTable;
    public DialpadViewModel headerPresenter;
    public ContactAdapter listPresenter;
    public DialNumberHandler footerPresenter;

    public NidCaptureFormBinding(Object _bindingComponent, View _root, TextView titleText, ConstraintLayout rootLayout, EmptyStateBinding headerView, ImageView backIcon, ImageView closeIcon, ImageView infoIcon, ImageView helpIcon, ImageView shareIcon, NumberView amountView, ProfileSummaryBinding footerView, RecyclerView itemList, TableLayout detailsTable) {
        // The superclass sizes its table of observed local fields from this nine, so a subclass
        // must register observables only under ids 0 to 8.
        super(_bindingComponent, _root, 9);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.infoIcon = infoIcon;
        this.helpIcon = helpIcon;
        this.shareIcon = shareIcon;
        this.amountView = amountView;
        this.footerView = footerView;
        this.itemList = itemList;
        this.detailsTable = detailsTable;
    }

    public abstract void setListPresenter(ContactAdapter listPresenter);

    public abstract void setFooterPresenter(DialNumberHandler footerPresenter);

    public abstract void setHeaderPresenter(DialpadViewModel headerPresenter);
}
