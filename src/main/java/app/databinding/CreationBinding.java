/*
 * Abstract data-binding holder for a screen with a toolbar, a title and a subtitle text view, and
 * a fragment container. It keeps the two text views in final fields and carries two mutable,
 * nullable binding values, an item and a view model, whose setters concrete subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.ui.creation.fragment.CreatorProfileModel;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;

public abstract class CreationBinding extends ViewDataBinding {

    public static final int bindingIndex = 0;

    /**
     * Public and non-final, so it can also be assigned directly; it stays null until something
     * sets it.
     */
    @Nullable
    public CreatorProfileModel item;

    @Nullable
    public GalreBexCreationViewModel viewModel;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    public CreationBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, TextView titleView, TextView subtitleView, FragmentContainerView container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable CreatorProfileModel item);

    public abstract void setViewModel(@Nullable GalreBexCreationViewModel viewModel);
}
