/*
 * Abstract data-binding base exposing a RecyclerView, two ConstraintLayouts and two plain Views as
 * final fields. It also carries a mutable UserPostTag holder and declares an abstract setViewModel
 * that each subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.posts.UserPostTag;
import com.selrevel.refactor.selrevel.profile.userpost.UserPostViewModel;

public abstract class UserPostBinding extends ViewDataBinding {
  /**
   * Not final and not set by the constructor, so it stays null until a caller assigns it.
   */
  public UserPostTag bindingHolder;

  public final View clEmptiesStates;

  public final View clShimmerProfilePost;

  public final ConstraintLayout headerLayout;

  public final RecyclerView recycler;

  public final ConstraintLayout rootLayout;

  public UserPostBinding(Object _bindingComponent, View _root, int _localFieldCount, View clEmptiesStates,
      View clShimmerProfilePost, ConstraintLayout headerLayout, RecyclerView recycler, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmptiesStates = clEmptiesStates;
    this.clShimmerProfilePost = clShimmerProfilePost;
    this.headerLayout = headerLayout;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
  }

  /**
   * This base keeps no view model field, so storing the model and binding it to the views is left
   * to each subclass.
   */
  public abstract void setViewModel(UserPostViewModel viewModel);
}
