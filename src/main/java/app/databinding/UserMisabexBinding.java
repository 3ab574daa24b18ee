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
    public final View clEmptiesStates;

    public final View clShimmerProfilePost;

    public final RecyclerView recyclerList;

    public UserMisabexViewModel viewModel;

    public UserPostTag itemModel;

    public UserMisabexBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View clEmptiesStates, View clShimmerProfilePost, RecyclerView recyclerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clEmptiesStates = clEmptiesStates;
        this.clShimmerProfilePost = clShimmerProfilePost;
        this.recyclerList = recyclerList;
    }

    /**
     * Subclasses decide how the view model reaches the views. This class never assigns viewModel
     * itself.
     */
    public abstract void bindViewModel(UserMisabexViewModel viewModel);
}
