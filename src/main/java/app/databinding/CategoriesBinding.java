/*
 * Base type for the account-categories screen binding. inflate builds an instance from
 * R.layout.activity_account_categories through the data binding library. The constructor keeps the
 * root layout, action button and categories list as fields, and subclasses supply setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.norveza.ui.CategoriesAdapter;
import com.selrevel.R;
import com.selrevel.refactor.norveza.CategoriesViewModel;

public abstract class CategoriesBinding extends ViewDataBinding {
    public static final int NONE;
    /**
     * Public and mutable, and nothing in this class sets or reads it, so whoever creates the
     * binding decides its value.
     */
    public CategoriesAdapter mAdapter;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RecyclerView categoriesList;

    static {
        NONE = 0;
    }

    public CategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, Button actionButton
        , Guideline businessEndGuideline, Guideline businessGuideline
        , Guideline dialogEndguideline, Guideline dialogStartGuideline
        , Guideline endGuideline, Guideline parentBottomGuideline
        , Guideline startGuideLine, RecyclerView categoriesList
        , TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.categoriesList = categoriesList;
    }
    public abstract void setViewModel(@Nullable CategoriesViewModel viewModel);

    /**
     * The parent is null and attachToParent is false, so the inflated root is not added to any
     * view group and the caller must attach it. The last null argument means no binding component
     * is supplied.
     */
    public static CategoriesBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_categories, null, false, null);
    }

}
