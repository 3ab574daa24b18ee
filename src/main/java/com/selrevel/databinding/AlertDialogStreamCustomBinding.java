/*
 * Holds the alert_dialog_stream_custom layout's root LinearLayout and its one required TextView.
 * Inflation is always detached, with an optional manual addView, and then goes through bind. bind
 * throws a NullPointerException naming the id when the text view is absent.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class AlertDialogStreamCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogDescription;

  private AlertDialogStreamCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogDescription) {
    this.rootView = rootView;
    this.dialogDescription = dialogDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static AlertDialogStreamCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogStreamCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.alert_dialog_stream_custom, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogStreamCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure always names dialogDescription.
      id = R.id.dialogDescription;
      TextView dialogDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new AlertDialogStreamCustomBinding((LinearLayout) rootView, dialogDescription);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
