/*
 * Holds typed references to the blocked-users screen views: a root ConstraintLayout, a
 * RecyclerView list and a search EditText. All three are final and set once in the constructor. A
 * concrete subclass supplies setViewModel, which links a BlockedUsersViewModel to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.selrevel.blockedusers.BlockedUsersViewModel;

public abstract class BlockedUsersBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView blockedUsersList;

    @NonNull
    public final EditText searchInput;

    /**
     * Arguments are matched by position, so views must be passed in the declared order. Only
     * rootLayout, blockedUsersList and searchInput are kept as fields.
     */
    public BlockedUsersBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull ConstraintLayout rootLayout,
        @NonNull RecyclerView blockedUsersList,
        @NonNull EditText searchInput,
        @NonNull TextView titleText
    ) {
        super(bindingComponent, root, fieldId);
        this.rootLayout = rootLayout;
        this.blockedUsersList = blockedUsersList;
        this.searchInput = searchInput;
    }

    public abstract void setViewModel(@Nullable BlockedUsersViewModel viewModel);


}
