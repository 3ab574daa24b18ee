/*
 * Binds the user tab fragment layout and exposes its root layout, a title TextView, a
 * VeilRecyclerFrameView list and a SwipeRefreshLayout. It also carries a nullable UserTabViewModel
 * set through an abstract setter. The static inflate method inflates R.layout.fragment_user_tab
 * and returns the binding that data binding creates for it.
 */
package app.databinding;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.discover.usertab.UserTabViewModel;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class UserTabBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final VeilRecyclerFrameView loadingList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Nullable
    public UserTabViewModel viewModel;

    /**
     * Only four of the ten view arguments are kept. arrowImage, headerLayout, excitedImage,
     * subtitleText, listTitleText and backButton are not.
     */
    public UserTabBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull ImageView arrowImage,
        @NonNull ConstraintLayout rootLayout,
        @NonNull ConstraintLayout headerLayout,
        @NonNull ImageView excitedImage,
        @NonNull TextView subtitleText,
        @NonNull TextView titleText,
        @NonNull TextView listTitleText,
        @NonNull VeilRecyclerFrameView loadingList,
        @NonNull SwipeRefreshLayout refreshLayout,
        @NonNull TextView backButton
    ) {
        super(bindingComponent, root, fieldId);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.loadingList = loadingList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable UserTabViewModel viewModel);



    /**
     * Passes a null parent and false for attach, so the root is not added to any view group and
     * its layout_ attributes are not resolved against a parent. The generic result is cast to
     * UserTabBinding without a check.
     */
    public static UserTabBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.selrevel.R.layout.fragment_user_tab, null, false, null);
    }
}
