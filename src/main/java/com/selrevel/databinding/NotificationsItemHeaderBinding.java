/*
 * Gives typed access to notifications_item_header, a ConstraintLayout root with a single status
 * text view. inflate builds the view and delegates to bind, which looks up that one child and
 * throws if it is absent.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class NotificationsItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNotifStatusHeaderText;

  private NotificationsItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNotifStatusHeaderText) {
    this.rootView = rootView;
    this.tvNotifStatusHeaderText = tvNotifStatusHeaderText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static NotificationsItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();}

  @NonNull
  public static NotificationsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the header root, and adding it to the parent
    // happens only on request.
    View root = inflater.inflate(R.layout.notifications_item_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsItemHeaderBinding bind(@NonNull View rootView) {
    // With only one required child, a plain if replaces the labeled block used for multi-view
    // layouts.
    int id = R.id.tv_notif_status_header_text;
    TextView tvNotifStatusHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvNotifStatusHeaderText == null) {
        // This resolves the id to its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
    // after the child was found.
    return new NotificationsItemHeaderBinding((ConstraintLayout) rootView, tvNotifStatusHeaderText
      );
  }
}
