/*
 * View binding of fragment_upcoming_room (the upcoming-room picker): its toolbar, the rooms list
 * and the create-room button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;
import com.selrevel.ui.toolbar.ToolbarComponent;

/**
 * Holds the three views found once in bind, so callers reach them as fields instead of searching
 * the view tree again.
 */
public final class FragmentUpcomingRoomBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ToolbarComponent toolbar;

  public final RecyclerView roomsList;

  public final Button createRoomButton;

  private FragmentUpcomingRoomBinding(LinearLayout rootView, ToolbarComponent toolbar,
      RecyclerView roomsList, Button createRoomButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.roomsList = roomsList;
    this.createRoomButton = createRoomButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentUpcomingRoomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false and the root is added by hand, so the
    // layout params still come from parent; asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_upcoming_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUpcomingRoomBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the first view that was not found; when all three are found, the block returns and
    // the code after it never runs.
    missingId: {
      id = R.id.toolbar;
      ToolbarComponent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.rooms_list;
      RecyclerView roomsList = ViewBindings.findChildViewById(rootView, id);
      if (roomsList == null) {
        break missingId;
      }
      id = R.id.create_room_button;
      Button createRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (createRoomButton == null) {
        break missingId;
      }
      // The cast expects the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentUpcomingRoomBinding((LinearLayout) rootView, toolbar, roomsList, createRoomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
