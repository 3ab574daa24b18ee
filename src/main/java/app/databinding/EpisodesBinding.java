/*
 * Binds a screen layout that holds a list, a search field and an included toolbar binding, and
 * offers a static factory that inflates R.layout.activity_episodes. Callers inflate the layout and
 * then hand over an EpisodesViewModel through the abstract setViewModel, which a concrete subclass
 * must implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.episodes.EpisodesViewModel;

public abstract class EpisodesBinding extends ViewDataBinding {

    public static final int viewModelId;
    public final ConstraintLayout rootLayout;
    public final RecyclerView itemList;
    public final EditText searchInput;
    public final ToolbarBinding3 headerBinding;

    /**
     * Of the three ConstraintLayout arguments, only the first is kept as rootLayout; rootLayout_1
     * and rootLayout_2 have no fields.
     */
    public EpisodesBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ConstraintLayout rootLayout, final RecyclerView itemList, final ConstraintLayout rootLayout_1, final EditText searchInput, final ConstraintLayout rootLayout_2, final ToolbarBinding3 headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.itemList = itemList
        ;
        this.searchInput = searchInput;
        this.headerBinding = headerBinding;
    }

    /**
     * The null parent and the false attach flag create the view tree detached, so layout params on
     * the layout's root are not resolved against any parent.
     */
    public static EpisodesBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_episodes, null, false, null);
    }

    public abstract void setViewModel(EpisodesViewModel viewModel);

    static {
        // Because this is set in the static block, 0 is not a compile-time constant and is not
        // inlined into callers.
        viewModelId = 0;
    }
}
