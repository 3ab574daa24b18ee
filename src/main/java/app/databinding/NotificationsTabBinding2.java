/*
 * Exposes the empty, loading and content layouts of a notifications tab, plus its list and a retry
 * button. It also carries a NotificationsTabViewModel and a NotificationsCallback. Both are plain
 * public fields; the abstract setters are left for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.notifications.tab.NotificationsCallback;

import com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabViewModel;

public abstract class NotificationsTabBinding2 extends ViewDataBinding {

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView notificationList;

  public NotificationsTabViewModel viewModel;

  /**
   * Not final and not assigned in this class, so it is null until something sets it.
   */
  public NotificationsCallback presenter;

  /**
   * Several ConstraintLayout parameters sit close together, so position alone decides which
   * becomes emptyLayout, loadingLayout or contentLayout; a swap still compiles.
   */
  public NotificationsTabBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, ConstraintLayout emptyLayout, ImageView emptyImage,
      ConstraintLayout loadingLayout, ConstraintLayout contentLayout, ConstraintLayout errorLayout,
      ProgressBar progressBar, RecyclerView notificationList, TextView progressText,
      TextView emptyText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.contentLayout = contentLayout;
    this.notificationList = notificationList;
  }

  public abstract void setViewModel(@Nullable NotificationsTabViewModel viewModel);

  public abstract void setPresenter(@Nullable NotificationsCallback presenter);

}
