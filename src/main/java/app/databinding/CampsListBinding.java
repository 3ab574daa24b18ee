/*
 * Abstract data-binding holder for a list screen. It keeps the list, search field, refresh layout,
 * shimmer placeholder and six included sub-layout bindings as public fields. The vm field holds a
 * CampsViewModel, and setVm, which a concrete subclass implements, is the entry point for
 * supplying one. The included bindings are named first to sixth in the order the constructor
 * receives them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.refactor.ixnenor.camp.list.CampsViewModel;
import com.selrevel.ui.toolbar.ToolbarComponent;

public abstract class CampsListBinding extends ViewDataBinding {
    /**
     * The constructor does not set this field, so it stays null until something assigns it.
     */
    public CampsViewModel vm;
    public final RecyclerView recyclerView;
    public final TextView firstText;
    public final TextView secondText;
    public final ConstraintLayout contentLayout;
    public final IncludedLayoutBinding firstInclude;
    public final IncludedLayoutBinding secondInclude;
    public final IncludedLayoutBinding thirdInclude;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final EditText editText;
    public final ImageView imageView;
    public final IncludedLayoutBinding fourthInclude;
    public final ShimmerFrameLayout shimmerLayout;
    public final IncludedLayoutBinding fifthInclude;
    public final IncludedLayoutBinding sixthInclude;

    public CampsListBinding(Object obj, View view, int i, RecyclerView recyclerView, TextView textView, TextView textView2, ConstraintLayout constraintLayout, IncludedLayoutBinding includedLayoutBinding, IncludedLayoutBinding includedLayoutBinding2, ImageView imageView, IncludedLayoutBinding includedLayoutBinding3, SwipeRefreshLayout swipeRefreshLayout, EditText editText, ImageView imageView2, ConstraintLayout constraintLayout2, IncludedLayoutBinding includedLayoutBinding4, ShimmerFrameLayout shimmerFrameLayout, TextView textView3, IncludedLayoutBinding includedLayoutBinding5, TextView textView4, ToolbarComponent toolbarComponent, IncludedLayoutBinding includedLayoutBinding6) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.firstText = textView;
        this.secondText = textView2;
        this.contentLayout = constraintLayout;
        // The six included bindings map one-to-one, in argument order, to firstInclude through
        // sixthInclude; other arguments sit between them.
        this.firstInclude = includedLayoutBinding;
        this.secondInclude = includedLayoutBinding2;
        this.thirdInclude = includedLayoutBinding3;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.editText = editText;
        // This holds the second ImageView argument, imageView2. The first ImageView,
        // constraintLayout2, textView3, textView4 and the ToolbarComponent are not stored.
        this.imageView = imageView2;
        this.fourthInclude = includedLayoutBinding4;
        this.shimmerLayout = shimmerFrameLayout;
        this.fifthInclude = includedLayoutBinding5;
        // includedLayoutBinding6 comes after the ToolbarComponent in the argument list but is
        // still kept, as sixthInclude.
        this.sixthInclude = includedLayoutBinding6;
    }

    public abstract void setVm(CampsViewModel campsViewModel);
}
