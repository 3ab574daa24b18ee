/*
 * Exposes the single TextView of the item_skin_tone layout as skinTone. All inflate overloads end
 * in the inherited inflateInternal with R.layout.item_skin_tone, and bind ends in the inherited
 * three-argument bind with that layout. Each result is cast to this abstract type, and the short
 * forms supply a null component.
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

public abstract class ItemSkinToneBinding extends ViewDataBinding {

  @NonNull
  public final TextView skinTone;

  /**
   * The subclass supplies the root TextView as skinTone.
   */
  public ItemSkinToneBinding(Object component, View view, int localFieldCount,
      TextView skinTone) {
    super(component, view, localFieldCount);
    this.skinTone = skinTone;
  }

  @NonNull
  public static ItemSkinToneBinding inflate(@NonNull LayoutInflater inflater) {
    // Null as the second argument selects the (inflater, Object component) overload: no parent,
    // not attached, null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemSkinToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ItemSkinToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemSkinToneBinding) inflateInternal(inflater, R.layout.item_skin_tone, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemSkinToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSkinToneBinding) inflateInternal(inflater, R.layout.item_skin_tone, null, false, component);
  }

  @NonNull
  public static ItemSkinToneBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemSkinToneBinding bind(@NonNull View view, @Nullable Object component) {
    // Component now goes first and view second, matching the inherited signature.
    return (ItemSkinToneBinding)bind(component, view, R.layout.item_skin_tone);
  }
}
