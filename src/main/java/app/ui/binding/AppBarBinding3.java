/*
 * Holds the views of a layout with an app bar, a toolbar and a content area for data binding, and
 * tracks no observed fields. The three constructors differ only in the types and order of their
 * parameters. Only content is final, and every constructor sets it.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding3 extends ViewDataBinding {

  public Object appBar;

  public final View content;

  public Object toolbar;

  /**
   * The parameters run content, appBar, toolbar, while the last constructor takes appBar first, so
   * argument order has to match the constructor chosen.
   */
  public AppBarBinding3(Object _bindingComponent, View _root, View content, View appBar, View toolbar) {
    super(_bindingComponent, _root, 0);
    this.content = content;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  /**
   * Only content is set here, so appBar and toolbar stay null for bindings built this way.
   */
  public AppBarBinding3(Object _bindingComponent, View _root, ViewGroup content) {
    super(_bindingComponent, _root, 0);
    this.content = content;
  }

  public AppBarBinding3(Object _bindingComponent, View _root, AppBarLayout appBar, FrameLayout content, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.content = content;
    this.toolbar = toolbar;
  }

}
