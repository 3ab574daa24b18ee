/*
 * Keeps three views of a list screen: the root ConstraintLayout, a divider and a footer. Its
 * constructor takes fifteen view arguments covering buttons, lists, inputs and a group. It passes
 * the binding component, root view and observed-field count to ViewDataBinding and stores only
 * those three; the other twelve reach no field of this class.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding2 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final View footerView;

    /**
     * dividerView and footerView are both plain View, so swapping them at a call site compiles but
     * binds each field to the other view.
     */
    public ListScreenBinding2(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatButton createPlaylistButton, final ConstraintLayout headerLayout, final ConstraintLayout listLayout, final ConstraintLayout rootLayout, final Group emptyView, final AppCompatImageButton backButton, final AppCompatImageButton shareButton, final RecyclerView list, final RecyclerView playlistList, final EditText searchInput, final TextView titleText, final EditText playlistInput, final AppCompatTextView itemCountText, final View dividerView, final View footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.footerView = footerView;
    }
}
