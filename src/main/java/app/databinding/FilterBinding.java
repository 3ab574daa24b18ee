/*
 * Holds the filter list and root ConstraintLayout of a filter layout, along with a public slot for
 * a FBPlusVideoFilterViewModel. The constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding and stores two of its six view arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.ui.fanbasepluscreation.videofilter.FBPlusVideoFilterViewModel;

public abstract class FilterBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns this field; the abstract setViewModel is the declared entry
     * point for a view model.
     */
    public FBPlusVideoFilterViewModel viewModel;
    public final RecyclerView filterList;
    public final ConstraintLayout rootLayout;

    public FilterBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView title, final RecyclerView filterList, final ImageView rootLayout, final TextView eventVotingDate, final TextView eventVotingText, final ConstraintLayout rootLayout_1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterList = filterList;
        // This field is fed from rootLayout_1, the ConstraintLayout argument. The parameter named
        // rootLayout is an ImageView and is not kept.
        this.rootLayout = rootLayout_1;
    }

    public abstract void setViewModel(FBPlusVideoFilterViewModel viewModel);
}
