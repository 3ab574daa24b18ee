/*
 * Exposes the root layout and the RecyclerView of a subscribers screen. setViewModel is left
 * abstract for a subclass to connect a SubscribersAndSubscriptionsViewModel.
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

import com.selrevel.refactor.subscribers.SubscribersAndSubscriptionsViewModel;

public abstract class SubscribersBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView subscribersList;

    /**
     * titleText comes first, before rootLayout. titleText and toolbar are not stored; only the
     * root layout and the list become fields.
     */
    public SubscribersBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull TextView titleText,
        @NonNull ConstraintLayout rootLayout,
        @NonNull Toolbar toolbar,
        @NonNull RecyclerView subscribersList
    ) {
        super(bindingComponent, root, fieldId);
        this.rootLayout = rootLayout;
        this.subscribersList = subscribersList;
    }

    /**
     * No viewModel field is declared here, so whatever the subclass keeps is its own. Null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable SubscribersAndSubscriptionsViewModel viewModel);


}
