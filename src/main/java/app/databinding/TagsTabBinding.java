/*
 * Abstract binding for a tags tab: a root ConstraintLayout, an empty text, a VeilRecyclerFrameView
 * list and a SwipeRefreshLayout. It has a public TagsTabViewModel field and an abstract setter for
 * it, and a static inflate that builds an instance from the fragment_tags_tab layout.
 */
package app.databinding;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.discover.tagstab.TagsTabViewModel;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class TagsTabBinding extends ViewDataBinding {

    public static final int DEFAULT_PAGE = 0;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final VeilRecyclerFrameView tagsList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Public and non-final, so it can be set directly as well as through setTagsTabViewModel.
     */
    @Nullable
    public TagsTabViewModel tagsTabViewModel;

    public TagsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, TextView emptyText, VeilRecyclerFrameView tagsList,
            SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.tagsList = tagsList;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setTagsTabViewModel(@Nullable TagsTabViewModel tagsTabViewModel);

    /**
     * Inflates with a null parent, attachToParent false and a null binding component. The root
     * therefore comes back detached, with its layout parameters unresolved, and must be added to a
     * container by the caller. The generic result of inflateInternal is cast to TagsTabBinding at
     * this return.
     */
    public static TagsTabBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.selrevel.R.layout.fragment_tags_tab, null, false, null);
    }
}
