/*
 * Gives typed access to seven views of the discover search layout: the avatar, container, title,
 * result list, swipe refresh, text input and status label. The constructor takes twelve views and
 * stores only these seven. The header, close icon, filter frame, load-more label and second title
 * are dropped, so this binding cannot reach them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Represents the Discover search layout.
 */
public abstract class DiscoverSearchBinding2 extends ViewDataBinding {
  public final ImageView avatar;
  public final ConstraintLayout container;
  public final TextView title;
  public final RecyclerView list;
  public final SwipeRefreshLayout refresh;
  /**
   * The search text field. Nothing in this class attaches listeners to it.
   */
  public final EditText input;
  public final TextView status;

  public DiscoverSearchBinding2(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ImageView avatar,
      ConstraintLayout container,
      ConstraintLayout header,
      TextView title,
      AppCompatImageView close,
      RecyclerView list,
      SwipeRefreshLayout refresh,
      EditText input,
      FrameLayout filter,
      TextView loadMore,
      TextView title2,
      TextView status) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.container = container;
    // Bound to the title argument; title2 is not stored.
    this.title = title;
    this.list = list;
    this.refresh = refresh;
    this.input = input;
    this.status = status;
  }
}
