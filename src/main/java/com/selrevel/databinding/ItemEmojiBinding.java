/*
 * Exposes the single TextView of the item_emoji layout as emojiContainer. Inflating and binding
 * both go through the inherited inflateInternal and three-argument bind with R.layout.item_emoji,
 * and each result is cast to this abstract type. The shorter overloads pass a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ItemEmojiBinding extends ViewDataBinding {

  @NonNull
  public final TextView emojiContainer;

  /**
   * The subclass passes the root TextView here.
   */
  public ItemEmojiBinding(Object component, View view, int localFieldCount,
      TextView emojiContainer) {
    super(component, view, localFieldCount);
    this.emojiContainer = emojiContainer;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // The null matches only the (inflater, Object component) overload, so this inflates without a
    // parent or attachment.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemEmojiBinding) inflateInternal(inflater, R.layout.item_emoji, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemEmojiBinding) inflateInternal(inflater, R.layout.item_emoji, null, false, component);
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View view) {
    // Delegates with a null component; the deprecated overload then reverses the order to
    // component, view.
    return bind(view, null);
  }

  @Deprecated
  public static ItemEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEmojiBinding)bind(component, view, R.layout.item_emoji);
  }
}
