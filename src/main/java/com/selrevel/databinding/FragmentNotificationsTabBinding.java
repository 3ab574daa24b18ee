/*
 * Declares the binding for one notifications tab: typed fields for its views, the handler and view
 * model it is bound to, and inflate and bind entry points tied to
 * R.layout.fragment_notifications_tab. The view fields split into an empty-state group (container,
 * image, title, message, button) and a list group (RecyclerView, progress bar, list container).
 * Subclasses implement setHandler and setViewModel to store into mHandler and mViewModel, and the
 * getters here read those fields back. The public inflate and bind overloads read
 * DataBindingUtil's mapper, then forward with a null component to the deprecated overloads that
 * call into ViewDataBinding.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabViewModel;

import unnamed.NotificationsTabHandler;

public abstract class FragmentNotificationsTabBinding extends ViewDataBinding {

  public final Button btnNotificationsEmptyStateButton;

  public final ConstraintLayout container;

  public final ImageView ivNotificationsEmptyStateImage;

  public final ConstraintLayout listNotifContainer;

  public final ConstraintLayout notifEmptyStateContainer;

  public final ConstraintLayout notificationsEmptyState;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerNotifications;

  public final TextView textNotifications;

  public final TextView tvNotificationsEmptyStateMessage;

  public final TextView tvNotificationsEmptyStateTitle;

  /**
   * Stays null until a subclass's setHandler stores a handler.
   */
  protected NotificationsTabHandler mHandler;

  /**
   * Stays null until setViewModel runs. The subclass reads it on every executeBindings to decide
   * which of the list and empty-state groups is visible.
   */
  protected NotificationsTabViewModel mViewModel;

  public FragmentNotificationsTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNotificationsEmptyStateButton, ConstraintLayout container,
      ImageView ivNotificationsEmptyStateImage, ConstraintLayout listNotifContainer,
      ConstraintLayout notifEmptyStateContainer, ConstraintLayout notificationsEmptyState,
      ProgressBar progressBar, RecyclerView recyclerNotifications, TextView textNotifications,
      TextView tvNotificationsEmptyStateMessage, TextView tvNotificationsEmptyStateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotificationsEmptyStateButton = btnNotificationsEmptyStateButton;
    this.container = container;
    this.ivNotificationsEmptyStateImage = ivNotificationsEmptyStateImage;
    this.listNotifContainer = listNotifContainer;
    this.notifEmptyStateContainer = notifEmptyStateContainer;
    this.notificationsEmptyState = notificationsEmptyState;
    this.progressBar = progressBar;
    this.recyclerNotifications = recyclerNotifications;
    this.textNotifications = textNotifications;
    this.tvNotificationsEmptyStateMessage = tvNotificationsEmptyStateMessage;
    this.tvNotificationsEmptyStateTitle = tvNotificationsEmptyStateTitle;
  }

  /**
   * Implementations must store the handler in mHandler so that getHandler and click handling see
   * it.
   */
  public abstract void setHandler(NotificationsTabHandler handler);

  public NotificationsTabHandler getHandler() {
    return mHandler;
  }

  /**
   * Implementations store into mViewModel and request a rebind, so visibility follows the new
   * model.
   */
  public abstract void setViewModel(NotificationsTabViewModel viewModel);

  public NotificationsTabViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentNotificationsTabBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Passes neither parent nor component, so the returned root is not attached to any view group.
   */
  public static FragmentNotificationsTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentNotificationsTabBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentNotificationsTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notifications_tab, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentNotificationsTabBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentNotificationsTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notifications_tab, null, false, component);
  }

  public static FragmentNotificationsTabBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentNotificationsTabBinding bind(View view,
      Object component) {
    // Casts whatever binding ViewDataBinding returns for view, so view must be the root of a
    // fragment_notifications_tab layout or the cast throws.
    return (FragmentNotificationsTabBinding)bind(component, view, R.layout.fragment_notifications_tab);
  }
}
