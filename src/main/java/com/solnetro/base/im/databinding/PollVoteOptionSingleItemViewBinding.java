/*
 * Exposes the four views of one poll vote option row and the static methods that build this
 * binding: a cast-vote icon, an option label, a progress bar and an undo icon. The inflate and
 * bind overloads without a component first initialize DataBindingUtil's static state. They then
 * forward with a null component to the deprecated overloads, which inflate or bind
 * R.layout.poll_vote_option_single_item_view. No variable or setter is declared, so callers set
 * labels, progress and click handling on the fields themselves.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;

public abstract class PollVoteOptionSingleItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView castVote;

  @NonNull
  public final TextView option;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView undo;

  /**
   * View fields are final and are filled with views the subclass found; _localFieldCount is handed
   * to ViewDataBinding unchanged.
   */
  public PollVoteOptionSingleItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView castVote, TextView option, ProgressBar progress,
      ImageView undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castVote = castVote;
    this.option = option;
    this.progress = progress;
    this.undo = undo;
  }

  @NonNull
  public static PollVoteOptionSingleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touch DataBindingUtil so its static state is initialized
    DataBindingUtil.getDefaultComponent();
    // root provides layout parameters for the inflated row, and attachToRoot decides whether the
    // row is added to root immediately.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PollVoteOptionSingleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Touch DataBindingUtil so its static state is initialized
    DataBindingUtil.getDefaultComponent();
    // The two-argument overload inflates with no parent and does not attach.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PollVoteOptionSingleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path ends here with this row's layout id.
    return ViewDataBinding.<PollVoteOptionSingleItemViewBinding>inflateInternal(inflater, R.layout.poll_vote_option_single_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PollVoteOptionSingleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PollVoteOptionSingleItemViewBinding>inflateInternal(inflater, R.layout.poll_vote_option_single_item_view, null, false, component);
  }

  public static PollVoteOptionSingleItemViewBinding bind(@NonNull View view) {
    // Touch DataBindingUtil so its static state is initialized
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PollVoteOptionSingleItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of this layout; the base bind result is cast to this abstract type.
    return (PollVoteOptionSingleItemViewBinding)bind(component, view, R.layout.poll_vote_option_single_item_view);
  }
}
