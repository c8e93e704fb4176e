/*
 * Binds one call-log row to a CallLogItem view model. The constructor maps the row's views once,
 * passes most of them to RowBinding, keeps four more in its own fields, and schedules a first
 * bind. setViewModel and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock and copies the model's
 * fields into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.calllog2.CallLogItem;

import com.alaap.app.R;

public final class RecordingItemBinding extends RowBinding {

  /**
   * Maps view IDs to their slots in the 17-element array built by mapViews; the five IDs here fill
   * slots 12 to 16.
   */
  public static final SparseIntArray viewIndices = new SparseIntArray();
  // Bit 0: view model changed; bit 1: full invalidation.
  public long dirtyFlags;
  public final LinearLayout itemContainer;
  public final TextView titleText;
  public final TextView subtitleText;
  public final ImageView iconView;

  static {
    viewIndices.put(R.id.progress, 12);
    viewIndices.put(R.id.mailRecording, 13);
    viewIndices.put(R.id.delete, 14);
    viewIndices.put(R.id.recordFileDuration, 15);
    viewIndices.put(R.id.seekBar, 16);
  }

  public RecordingItemBinding(final View root) {
    this(root, mapViews(root));
  }

  // Views are mapped once and shared by the superclass and this class.
  private RecordingItemBinding(final View root, final Object[] views) {
    // Views are chosen by slot position: slot 0 is the root container, and slots 12 to 16 are the
    // ID-mapped views.
    super(null, root, (LinearLayout) views[0],
        (ImageView) views[6], (TextView) views[2],
        (ImageView) views[14], (TextView) views[7],
        (ImageView) views[13], (LinearLayout) views[11],
        (ImageView) views[9], (ProgressBar) views[12],
        (TextView) views[15], (SeekBar) views[16],
        (ImageView) views[10], (TextView) views[8]);
    // All bits stay set until invalidateAll below narrows them to the full-invalidation bit.
    dirtyFlags = -1L;
    // Tags read during mapping are cleared once each view is held in a field.
    container.setTag(null);
    avatar.setTag(null);
    title.setTag(null);
    subtitle.setTag(null);
    itemContainer = (LinearLayout) views[1];
    itemContainer.setTag(null);
    titleText = (TextView) views[3];
    titleText.setTag(null);
    subtitleText = (TextView) views[4];
    subtitleText.setTag(null);
    iconView = (ImageView) views[5];
    iconView.setTag(null);
    actionRow.setTag(null);
    actionIcon.setTag(null);
    thumbnail.setTag(null);
    caption.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private static Object[] mapViews(final View root) {
    return ViewDataBinding.mapBindings(null, root, 17, null, viewIndices);
  }

  @Override
  public void executeBindings() {
    // The flags are copied and zeroed under the lock, so a setViewModel call during this pass
    // leaves fresh bits for the next pass.
    final long dirty;
    synchronized (this) {
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    // The model is read once into a local, so every view in this pass sees the same model.
    final CallLogItem vm = viewModel;
    final String dateText, timeText, statusLabel;
    final String durationText, typeLabel;
    final int contactAvatarRes;
    final int playIcon;
    final int duplicateVisibility;
    final int hasRecording;
    // Either dirty bit triggers a bind. For example, after setViewModel alone dirty is 1, and 1 &
    // 3 is nonzero.
    if ((dirty & 3L) != 0L && vm != null) {
      dateText = vm.dateKey;
      contactAvatarRes = vm.iconRes;
      timeText = vm.timeText;
      playIcon = vm.playIconRes;
      duplicateVisibility = vm.duplicateVisibility;
      durationText = vm.durationText;
      hasRecording = vm.recordingVisibility;
      typeLabel = vm.callLabel;
      statusLabel = vm.statusLabel;
    } else {
      dateText = null;
      contactAvatarRes = 0;
      timeText = null;
      playIcon = 0;
      duplicateVisibility = 0;
      durationText = null;
      hasRecording = 0;
      typeLabel = null;
      statusLabel = null;
    }
    if ((dirty & 3L) != 0L) {
      avatar.setImageResource(contactAvatarRes);
      TextViewBindingAdapter.setText(title, dateText);
      TextViewBindingAdapter.setText(subtitle, durationText);
      itemContainer.setVisibility(duplicateVisibility);
      TextViewBindingAdapter.setText(titleText, statusLabel);
      TextViewBindingAdapter.setText(subtitleText, timeText);
      // The same recording visibility drives this icon, the action row, the action icon and the
      // thumbnail.
      iconView.setVisibility(hasRecording);
      actionRow.setVisibility(hasRecording);
      actionIcon.setImageResource(playIcon);
      actionIcon.setVisibility(hasRecording);
      thumbnail.setVisibility(hasRecording);
      TextViewBindingAdapter.setText(caption, typeLabel);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Only variable id 30 is accepted; any other id leaves the binding unchanged and returns
    // false.
    if (30 == variableId) {
      setViewModel((CallLogItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(final CallLogItem viewModel) {
    // The field is assigned before the flag is set, so a pass started by the rebind reads the new
    // model.
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    // Listeners are told about property id 30, the same id that setVariable accepts.
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // No observable fields are tracked, so field changes never cause a rebind.
    return false;
  }
}
