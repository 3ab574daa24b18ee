/*
 * Abstract data binding for a search layout. It keeps the root layout, a RecyclerView, the search
 * EditText and an AppCompatButton, and has no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * searchView is stored as searchInput and searchButton as actionButton; rootLayout and list keep
   * their names.
   */
  public SearchListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView list, EditText searchView,
      AppCompatButton searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.list = list;
    this.searchInput = searchView;
    this.actionButton = searchButton;
  }
}
