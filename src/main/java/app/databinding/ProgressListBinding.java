/*
 * Abstract binding for a list screen with a loading state: a root ConstraintLayout, a Group for
 * the loading views, an empty-state text and a RecyclerView. It stores only final view references.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {

    public static final int DEFAULT_COUNT = 0;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView itemsList;

    /**
     * Four of seven view arguments are kept. messageText, messageText1 and the ProgressBar passed
     * as messageText2 are dropped, so the spinner is reachable only through loadingGroup.
     */
    public ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView messageText, ConstraintLayout rootLayout, TextView messageText1,
            Group loadingGroup, ProgressBar messageText2, TextView emptyText, RecyclerView itemsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.loadingGroup = loadingGroup;
        this.emptyText = emptyText;
        this.itemsList = itemsList;
    }
}
