/*
 * Binds the selrevel_toolbar_activity layout: a ConstraintLayout root holding two ViewStubs, one
 * for content and one for a toolbar. inflate creates the view tree without attaching it, adds it
 * to the parent when asked, then passes it to bind, which finds each stub by id and builds the
 * binding. The binding keeps references to the stubs themselves, not to whatever they later
 * inflate.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class SelrevelToolbarActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStub contentStub;

  @NonNull
  public final ViewStub toolbarStub;

  private SelrevelToolbarActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub contentStub, @NonNull ViewStub toolbarStub) {
    this.rootView = rootView;
    this.contentStub = contentStub;
    this.toolbarStub = toolbarStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelrevelToolbarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelrevelToolbarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent for layout parameters; addView below
    // does the attaching and needs a non-null parent then.
    View root = inflater.inflate(R.layout.selrevel_toolbar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelrevelToolbarActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set, for the error message.
    int id;
    // Lookups run in order, so when both stubs are absent the error names content_stub, the first
    // one tried.
    missingId: {
      id = R.id.content_stub;
      ViewStub contentStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (contentStub == null) {
        break missingId;
      }

      id = R.id.toolbar_stub;
      ViewStub toolbarStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (toolbarStub == null) {
        break missingId;
      }

      return new SelrevelToolbarActivityBinding((ConstraintLayout) rootView, contentStub, toolbarStub);
    }
    // Reached only when a lookup returned null; turns the numeric id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
