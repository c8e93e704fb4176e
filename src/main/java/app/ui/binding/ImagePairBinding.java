/*
 * Abstract binding that exposes a left and a right ImageView from one layout; it passes zero local
 * fields to ViewDataBinding, so it observes no data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding {

  public final ImageView leftImage;

  public final ImageView rightImage;

  public ImagePairBinding(Object _bindingComponent, View _root, ImageView leftImage, ImageView rightImage) {
    super(_bindingComponent, _root, 0);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

}
