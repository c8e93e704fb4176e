/*
 * Abstract binding for a call log row that exposes thirteen views from the layout and holds a
 * CallLogItem that subclasses set through setViewModel. It passes zero local fields to
 * ViewDataBinding, so this class observes no data itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.calllog2.CallLogItem;

public abstract class RowBinding extends ViewDataBinding {

  public CallLogItem viewModel;

  public final LinearLayout container;

  public final ImageView avatar;

  public final TextView title;

  public final ImageView badge;

  public final TextView subtitle;

  public final ImageView arrow;

  public final LinearLayout actionRow;

  public final ImageView actionIcon;

  public final ProgressBar progressBar;

  public final TextView amount;

  public final SeekBar seekBar;

  public final ImageView thumbnail;

  public final TextView caption;

  /**
   * The view arguments are positional, and several share a type (ImageView, TextView,
   * LinearLayout), so a wrong order still compiles but fills the wrong fields.
   */
  public RowBinding(Object _bindingComponent, View _root, LinearLayout container, ImageView avatar, TextView title,
      ImageView badge, TextView subtitle, ImageView arrow, LinearLayout actionRow, ImageView actionIcon, ProgressBar progressBar,
      TextView amount, SeekBar seekBar, ImageView thumbnail, TextView caption) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.avatar = avatar;
    this.title = title;
    this.badge = badge;
    this.subtitle = subtitle;
    this.arrow = arrow;
    this.actionRow = actionRow;
    this.actionIcon = actionIcon;
    this.progressBar = progressBar;
    this.amount = amount;
    this.seekBar = seekBar;
    this.thumbnail = thumbnail;
    this.caption = caption;
  }

  /**
   * Subclasses implement this setter; this class only declares the viewModel field.
   */
  public abstract void setViewModel(CallLogItem viewModel);
}
