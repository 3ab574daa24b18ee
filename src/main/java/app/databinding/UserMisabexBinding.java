package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.posts.UserPostTag;

import com.selrevel.refactor.selrevel.profile.userflickz.UserMisabexViewModel;

/**
 * Binds the user misabex list. The three view references are final, but viewModel and itemModel are
 * plain mutable fields that start as null.
 */
public abstract class UserMisabexBinding extends ViewDataBinding {
    public final View topDivider;

    public final View bottomDivider;

    public final RecyclerView recyclerList;

    public UserMisabexViewModel viewModel;

    public UserPostTag itemModel;

    public UserMisabexBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View topDivider, View bottomDivider, RecyclerView recyclerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.recyclerList = recyclerList;
    }

    /**
     * Subclasses decide how the view model reaches the views. This class never assigns viewModel
     * itself.
     */
    public abstract void bindViewModel(UserMisabexViewModel viewModel);
}
