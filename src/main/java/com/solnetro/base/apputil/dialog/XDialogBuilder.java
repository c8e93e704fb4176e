/*
 * Keeps AlertDialog.Builder's fluent API but swaps the standard dialog content for an inflated
 * custom layout. The title, message and button setters only record text and listeners in fields.
 * create() then takes one of two paths. If a list was set through setAdapter or setItems, it
 * forwards those fields to super. Otherwise it builds the dialog through super, inflates the
 * layout given to setView(int), fills tvTitle, tvMessage and the three button views, and wires
 * each shown button to a DialogButtonClickListener that calls back into this builder's handlers.
 */
package com.solnetro.base.apputil.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.elvalio.dialer.apputil.R;

public class XDialogBuilder extends AlertDialog.Builder {

  /**
   * Used by create() to inflate the custom layout.
   */
  private Context context;
  /**
   * Resolves string ids as soon as the int-id setters are called, not later in create().
   */
  private final Resources resources;
  private String message;
  /**
   * These texts are written into TextView buttons on the custom path even when null, and on the
   * list path they decide whether super adds a button at all.
   */
  private String negativeButtonText;
  private String positiveButtonText;
  private String neutralButtonText;
  /**
   * A null listener hides its button on the custom path even if text was set. On the list path,
   * super still gets the text with a null listener.
   */
  private DialogInterface.OnClickListener negativeButtonClickListener;
  private DialogInterface.OnClickListener positiveButtonClickListener;
  private DialogInterface.OnClickListener neutralButtonClickListener;
  /**
   * Stored as a plain String, so any styling in a CharSequence title is lost by the toString()
   * conversion in the setter.
   */
  private String title;
  /**
   * Becomes true on any setAdapter or setItems call and is never reset, so every later create() on
   * this builder takes the list path.
   */
  private boolean hasCustomAdapter = false;

  public XDialogBuilder(Context context) {
    super(context);
    this.context = context;
    resources = context.getResources();
  }

  /**
   * The theme goes to super, so it applies to the dialog that super.create() builds on both paths.
   */
  public XDialogBuilder(Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;
    resources = context.getResources();
  }

  // Entry points used by DialogButtonClickListener
  public static void invokeNeutralClick(XDialogBuilder builder, AlertDialog dialog, View v) {
    builder.handleNeutralClick(dialog, v);
  }

  public static void invokeNegativeClick(XDialogBuilder builder, AlertDialog dialog, View v) {
    builder.handleNegativeClick(dialog, v);
  }

  public static void invokePositiveClick(XDialogBuilder builder, AlertDialog dialog, View v) {
    builder.handlePositiveClick(dialog, v);
  }

  private void handlePositiveClick(AlertDialog dialog,
                                   View v) {
    // Reached only when the listener is non-null, because create() attaches a click handler only
    // then. This passes which = DialogInterface.BUTTON_POSITIVE, and the dialog is not
    // dismissed here, so the listener must dismiss it.
    positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
  }

  private void handleNegativeClick(AlertDialog dialog,
                                   View v) {
    // Passes which = DialogInterface.BUTTON_NEGATIVE.
    negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
  }

  private void handleNeutralClick(AlertDialog dialog,
                                  View v) {
    // Passes which = DialogInterface.BUTTON_NEUTRAL.
    neutralButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
  }

  @NonNull
  @Override
  public AlertDialog create() {
    // Lists set through setAdapter or setItems live only in super's parameters. Title, message and
    // buttons set through the overrides below are passed to super here on this path.
    if (hasCustomAdapter) {
      // Each value is forwarded only if a setter stored it. The overridden setters never reach
      // super on their own, so without this step a list dialog would have no title, message or
      // buttons.
      if (title != null) {
        super.setTitle(title);
      }
      if (message != null) {
        super.setMessage(message);
      }
      if (positiveButtonText != null) {
        super.setPositiveButton(positiveButtonText, positiveButtonClickListener);
      }
      if (negativeButtonText != null) {
        super.setNegativeButton(negativeButtonText, negativeButtonClickListener);
      }
      if (neutralButtonText != null) {
        super.setNeutralButton(neutralButtonText, neutralButtonClickListener);
      }
      return super.create();
    }
    // super builds the dialog so its theme, cancelable flag and listeners apply. layout must already be
    // set through setView(int), as DialogFactory does, because it starts at 0.
    AlertDialog dialog = super.create();
    /** start custom dialog **/
    View parent = LayoutInflater.from(context).inflate(layout, null);
    // getWindow() can return null; in that case the inset background is skipped and the default
    // window background stays.
    Window window = dialog.getWindow();
    if (window != null) {
      // InsetDrawable applies this inset in pixels on all four sides, so a transparent 50 px
      // margin surrounds the content and the layout's own background is what shows.
      int insetOffset = 50;
      Drawable background = new ColorDrawable(Color.TRANSPARENT);
      InsetDrawable insetDrawable = new InsetDrawable(background, insetOffset);
      window.setBackgroundDrawable(insetDrawable);
    }
    dialog.setView(parent);
    /* title */
    TextView tvTitle = parent.findViewById(R.id.tvTitle);
    if (tvTitle != null) {
      if (title != null) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
      } else {
        tvTitle.setVisibility(View.GONE);
      }
    }
    /* message */
    TextView tvMessage = parent.findViewById(R.id.tvMessage);
    if (tvMessage != null) {
      if (message != null) {
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(message);
      } else {
        tvMessage.setVisibility(View.GONE);
      }
    }
    /* positive button */
    View vPositiveButton = parent.findViewById(R.id.vPositiveButton);
    if (vPositiveButton != null) {
      // A button view that is not a TextView keeps its own content, and only its visibility and
      // click wiring change.
      if (vPositiveButton instanceof TextView) {
        ((TextView) vPositiveButton).setText(positiveButtonText);
      }
      if (positiveButtonClickListener != null) {
        vPositiveButton.setVisibility(View.VISIBLE);
        // Index 0 makes DialogButtonClickListener call invokePositiveClick; the indexes 1 and 2
        // below route to the negative and neutral handlers.
        vPositiveButton.setOnClickListener(new DialogButtonClickListener(this, dialog, 0));
      } else {
        vPositiveButton.setVisibility(View.GONE);
      }
    }
    /* negative button */
    View vNegativeButton = parent.findViewById(R.id.vNegativeButton);
    if (vNegativeButton != null) {
      if (vNegativeButton instanceof TextView) {
        ((TextView) vNegativeButton).setText(negativeButtonText);
      }
      if (negativeButtonClickListener != null) {
        vNegativeButton.setVisibility(View.VISIBLE);
        vNegativeButton.setOnClickListener(new DialogButtonClickListener(this, dialog, 1));
      } else {
        vNegativeButton.setVisibility(View.GONE);
      }
    }
    /* neutral button */
    View vNeutralButton = parent.findViewById(R.id.vNeutralButton);
    if (vNeutralButton != null) {
      if (vNeutralButton instanceof TextView) {
        ((TextView) vNeutralButton).setText(neutralButtonText);
      }
      if (neutralButtonClickListener != null) {
        vNeutralButton.setVisibility(View.VISIBLE);
        vNeutralButton.setOnClickListener(new DialogButtonClickListener(this, dialog, 2));
      } else {
        vNeutralButton.setVisibility(View.GONE);
      }
    }
    return dialog;
  }

  @NonNull
  @Override
  public AlertDialog.Builder setAdapter(
    ListAdapter adapter,
    DialogInterface.OnClickListener listener) {
    // super keeps the adapter and item listener, and create() uses them through super.create().
    hasCustomAdapter = true;
    super.setAdapter(adapter, listener);
    return this;
  }

  @NonNull
  @Override
  public AlertDialog.Builder setItems(CharSequence[] items,
                                    DialogInterface.OnClickListener listener) {
    hasCustomAdapter = true;
    super.setItems(items, listener);
    return this;
  }

  @NonNull
  @Override
  public AlertDialog.Builder setMessage(int messageId) {
    // Resolves the string immediately, so the id must be valid at call time, or getString throws
    // Resources.NotFoundException.
    this.message = resources.getString(messageId);
    return this;
  }

  @NonNull
  @Override
  public AlertDialog.Builder setNegativeButton(int textId,
                                             DialogInterface.OnClickListener listener) {
    // Text and listener are always set together, so a later call replaces both, even when the new
    // listener is null.
    this.negativeButtonText = resources.getString(textId);
    this.negativeButtonClickListener = listener;
    return this;
  }

  @NonNull
  @Override
  public AlertDialog.Builder setNeutralButton(int textId,
                                            DialogInterface.OnClickListener listener) {
    this.neutralButtonText = resources.getString(textId);
    this.neutralButtonClickListener = listener;
    return this;
  }

  @NonNull
  @Override
  public AlertDialog.Builder setPositiveButton(int textId,
                                             DialogInterface.OnClickListener listener) {
    this.positiveButtonText = resources.getString(textId);
    this.positiveButtonClickListener = listener;
    return this;
  }

  @NonNull
  @Override
  public AlertDialog.Builder setTitle(int titleId) {
    this.title = resources.getString(titleId);
    return this;
  }

  @NonNull
  @Override
  public AlertDialog.Builder setItems(int itemsId,
                                    DialogInterface.OnClickListener listener) {
    hasCustomAdapter = true;
    super.setItems(itemsId, listener);
    return this;
  }

  @NonNull
  @Override
  public AlertDialog.Builder setMessage(CharSequence message) {
    // message.toString() throws NullPointerException for a null message and drops any spans.
    this.message = message.toString();
    return this;
  }

  @NonNull
  @Override
  public AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
    // A null text throws NullPointerException here, so a non-null listener always comes with a
    // non-null text.
    this.negativeButtonText = text.toString();
    this.negativeButtonClickListener = listener;
    return this;
  }

  @NonNull
  @Override
  public AlertDialog.Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
    this.neutralButtonText = text.toString();
    this.neutralButtonClickListener = listener;
    return this;
  }

  @NonNull
  @Override
  public AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
    this.positiveButtonText = text.toString();
    this.positiveButtonClickListener = listener;
    return this;
  }

  @NonNull
  @Override
  public AlertDialog.Builder setTitle(CharSequence title) {
    this.title = title.toString();
    return this;
  }

  private int layout = 0;

  /**
   * It has the same signature as AlertDialog.Builder.setView(int) and therefore overrides it, so
   * the id is only stored and super never receives it, on either path.
   */
  public AlertDialog.Builder setView(int layout) {
    this.layout = layout;
    return this;
  }
}
