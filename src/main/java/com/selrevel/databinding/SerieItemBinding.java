/*
 * Exposes five views of the serie_item layout and creates instances by inflating it or by binding
 * an existing view. The public inflate and bind overloads pass a null binding component to the
 * deprecated ones. Those hand R.layout.serie_item to ViewDataBinding and cast the result. The root
 * view itself has no public field, and serie is a child of the root, not the root.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class SerieItemBinding extends ViewDataBinding {
  public final TextView episodes;

  public final ImageView imageVerified;

  public final ImageView lineSeparator;

  public final ConstraintLayout serie;

  public final TextView title;

  public SerieItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView episodes, ImageView imageVerified, ImageView lineSeparator,
      ConstraintLayout serie, TextView title) {
    // The view fields are final and assigned right after the base constructor, in the same order
    // as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.episodes = episodes;
    this.imageVerified = imageVerified;
    this.lineSeparator = lineSeparator;
    this.serie = serie;
    this.title = title;
  }

  public static SerieItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // A null binding component is forwarded; only the four-argument overload names the layout for
    // this path.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SerieItemBinding inflate(LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null root and attachToRoot
    // false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static SerieItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // The cast throws ClassCastException if ViewDataBinding returns a binding of some other class for
    // this layout.
    return ((SerieItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.serie_item, root, attachToRoot, _bindingComponent));
  }

  @Deprecated
  public static SerieItemBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    return ((SerieItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.serie_item, null, false, _bindingComponent));
  }

  public static SerieItemBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static SerieItemBinding bind(View view, Object _bindingComponent) {
    // Binds a view already inflated from serie_item; the cast fails if ViewDataBinding yields another
    // binding class.
    return (SerieItemBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.serie_item);
  }
}
