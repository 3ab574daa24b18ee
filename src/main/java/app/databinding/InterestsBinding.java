/*
 * Abstract data-binding base for an interests layout: it keeps the list layout and the progress
 * bar, and leaves attaching an InterestsViewModel to a subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.ixnenor.interests.InterestsViewModel;

public abstract class InterestsBinding extends ViewDataBinding {

    public InterestsViewModel viewModel;
    public final LinearLayout listLayout;
    public final ProgressBar progressBar;

    /**
     * toolbar, titleText and emptyText are accepted but not stored, and viewModel is left null by
     * this constructor.
     */
    public InterestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Toolbar toolbar,
                               TextView titleText,
                               LinearLayout listLayout,
                               TextView emptyText,
                               ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(InterestsViewModel viewModel);
}
