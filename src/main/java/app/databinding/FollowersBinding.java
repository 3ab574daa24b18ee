/*
 * Abstract binding for a followers screen that exposes an empty-state layout and the followers
 * list as final fields. The ViewModel reaches the layout only through the abstract setter, which a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.followers.FollowersViewModel;

public abstract class FollowersBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final RecyclerView followersList;

    /**
     * Only emptyLayout and followersList are stored; emptyText and the Toolbar named emptyText1
     * are accepted and dropped.
     */
    public FollowersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView emptyText, ConstraintLayout emptyLayout, Toolbar emptyText1,
            RecyclerView followersList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.followersList = followersList;
    }
    public abstract void setFollowersViewModel(@Nullable FollowersViewModel followersViewModel);
}
