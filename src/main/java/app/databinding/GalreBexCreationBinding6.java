/*
 * Abstract data binding base that keeps a ConstraintLayout and a RecyclerView from its constructor
 * and holds a GalreBexCreationViewModel that the subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;

public abstract class GalreBexCreationBinding6 extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    public final ConstraintLayout rootContainer;
    public final RecyclerView planList;
    // variables
    public GalreBexCreationViewModel viewModel;

    public GalreBexCreationBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack
        , ConstraintLayout mainContainer
        , RecyclerView rvPlans
        , TextView conditionsLink
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootContainer takes mainContainer and planList takes rvPlans.
        this.rootContainer = (ConstraintLayout) mainContainer;
        this.planList = (RecyclerView) rvPlans;
    }
    public abstract void setViewModel(GalreBexCreationViewModel viewModel);
}
