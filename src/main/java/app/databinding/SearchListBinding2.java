/*
 * Abstract binding for a searchable list that exposes an icon, the list's ConstraintLayout, a
 * RecyclerView and a search EditText as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout listLayout;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final EditText searchInput;

    /**
     * Four of six view arguments are stored; titleText and the Toolbar named navLabel are dropped,
     * so neither can be reached through this binding.
     */
    public SearchListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, TextView titleText, ConstraintLayout listLayout, Toolbar navLabel,
            RecyclerView itemsList, EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.listLayout = listLayout;
        this.itemsList = itemsList;
        this.searchInput = searchInput;
    }
}
