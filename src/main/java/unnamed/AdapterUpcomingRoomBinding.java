/*
 * View binding of adapter_upcoming_room (one row of the upcoming-room picker): the room's title,
 * its next date and the check mark of the selected row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class AdapterUpcomingRoomBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView title;

  public final TextView date;

  public final ImageView check;

  private AdapterUpcomingRoomBinding(LinearLayout rootView, TextView title, TextView date,
      ImageView check) {
    this.rootView = rootView;
    this.title = title;
    this.date = date;
    this.check = check;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToParent false and the root is then added by hand. This way
   * bind always gets the row's own root. With attachToParent true, parent must not be null.
   */
  public static AdapterUpcomingRoomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_upcoming_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up title, date and check in that order and stops at the first one that is absent. At
   * that point id still holds the missing view's id, which then names it in the exception.
   */
  public static AdapterUpcomingRoomBinding bind(View rootView) {
    int id;
    // Leaving this block by break skips the return. So falling out of it always means a required
    // view was missing.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }
      // The cast expects the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new AdapterUpcomingRoomBinding((LinearLayout) rootView, title, date, check);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
