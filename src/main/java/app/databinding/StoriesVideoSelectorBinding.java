/*
 * Abstract binding for a story video picker. It exposes a divider, a videos RecyclerView, an
 * empty-state layout, a sort Spinner and a selected-item text, and declares an abstract setter for
 * the StoriesVideoSelectorViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.stories.edit.StoriesVideoSelectorViewModel;

public abstract class StoriesVideoSelectorBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RecyclerView videosList;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final Spinner sortSpinner;

    @NonNull
    public final TextView selectedText;

    /**
     * Fields are filled by position rather than by parameter name. Two Guidelines (rootLayout,
     * loadingBar) and the ProgressBar loadingBar1 are dropped.
     */
    public StoriesVideoSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerView, RecyclerView videosList, Guideline rootLayout, Guideline loadingBar,
            ProgressBar loadingBar1, ConstraintLayout sortSpinner, Spinner selectedText,
            TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.videosList = videosList;
        // emptyLayout takes the ConstraintLayout parameter named sortSpinner, the sortSpinner
        // field takes the Spinner parameter named selectedText, and selectedText takes the
        // TextView parameter named emptyText; in each case the types match the field.
        this.emptyLayout = sortSpinner;
        this.sortSpinner = selectedText;
        this.selectedText = emptyText;
    }
    public abstract void setStoriesVideoSelectorViewModel(@Nullable StoriesVideoSelectorViewModel storiesVideoSelectorViewModel);
}
