/*
 * Holds the views of the discover list details layout: a title, the header, content and footer
 * sections, and the recycler list. Of the twelve views the constructor receives, it stores these
 * five; the swipe refresh container and the remaining text views are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Represents the Discover list details.
 */
public abstract class DiscoverListBinding extends ViewDataBinding {
  public final TextView title;
  public final ConstraintLayout header;
  public final ConstraintLayout content;
  public final ConstraintLayout footer;
  public final RecyclerView list;

  public DiscoverListBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      TextView title,
      ConstraintLayout header,
      ConstraintLayout content,
      ConstraintLayout footer,
      SwipeRefreshLayout refresh,
      RecyclerView list,
      TextView numOfFbPlus,
      TextView titleAttach,
      TextView attach,
      TextView subscribe,
      TextView attachToDiscover,
      TextView memberOnly) {
    // Only bindingComponent, root and localFieldCount reach the base class; the view arguments go
    // only into fields.
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    this.header = header;
    this.content = content;
    this.footer = footer;
    this.list = list;
  }
}
