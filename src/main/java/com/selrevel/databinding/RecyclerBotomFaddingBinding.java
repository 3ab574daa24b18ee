/*
 * Wraps the recycler_botom_fadding layout, whose only exposed view is its ConstraintLayout root.
 * inflate always inflates the layout detached and adds it to the parent afterwards only when
 * asked. bind checks the view for null and casts it.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrevel.R;

public final class RecyclerBotomFaddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RecyclerBotomFaddingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBotomFaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBotomFaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the returned root is
    // always the layout itself. attachToParent set with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.recycler_botom_fadding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBotomFaddingBinding bind(@NonNull View rootView) {
    // The explicit check still matters despite @NonNull, because Java callers can pass null. A
    // view that is not a ConstraintLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerBotomFaddingBinding((ConstraintLayout) rootView);
  }
}
