/*
 * Abstract data-binding base that exposes all 59 view arguments of the profile screen as public
 * final fields, plus a ProfileViewModel variable. A concrete subclass passes the views
 * positionally. The constructor forwards the component, root and observed-field count to
 * ViewDataBinding and assigns each view to the field of the same name, so none is dropped.
 * profileToolbar is a nested binding rather than a view, so its views are reached through it.
 * setViewModel is left to the subclass, and mViewModel starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.refactor.profile.ProfileViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the profile screen (fragment_profile). Fields are named after the layout ids,
 * in the slot order ProfileBinding2 passes them; contentLayout and rootLayout are the two tagged
 * views without an id. profileToolbar is the included profile_toolbar.
 */
abstract public class ProfileBinding extends ViewDataBinding {
    // views
    public final AppBarLayout appbar;
    /**
     * Apart from contentLayout and rootLayout, arguments and fields run in case-sensitive
     * alphabetical order of their names, which is why bStream comes before borderLive.
     */
    public final AppCompatButton bStream;
    public final ImageView borderLive;
    public final ImageView borderProfile;
    public final LinearLayout bottomSheet;
    public final ImageView buttonFollow;
    /**
     * buttonFollowers, buttonFollowing, buttonPost and buttonSubscribers are ConstraintLayouts,
     * while buttonFollow, buttonSubscribe and buttonUnfollow are ImageViews, so a button name
     * alone does not tell which type a field has.
     */
    public final ConstraintLayout buttonFollowers;
    public final ConstraintLayout buttonFollowing;
    public final ConstraintLayout buttonPost;
    public final ImageView buttonSubscribe;
    public final ConstraintLayout buttonSubscribers;
    public final ImageView buttonUnfollow;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout constrainHeader;
    public final LinearLayout constrainStatistics;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout containerContent;
    public final CoordinatorLayout coordinatorComments;
    public final ImageView greyLine1;
    public final ImageView greyLine2;
    /**
     * The four Guidelines fill slots 22 to 25. Being the only Guidelines, they cannot be confused
     * with other view types, but any two of them can be swapped without a compile error.
     */
    public final Guideline guidelineStatistics25;
    public final Guideline guidelineStatistics75;
    public final Guideline guidelineUserNotFoundEnd;
    public final Guideline guidelineUserNotFoundStart;
    /**
     * Slots 26 to 30 are five ImageViews in a row, imageCover through liveSticker, so the compiler
     * cannot catch a shift within that run.
     */
    public final ImageView imageCover;
    public final ImageView imageProfile;
    public final ImageView imageVerifiedOrInvestor;
    public final ImageView ivShareToDm;
    public final ImageView liveSticker;
    public final TextView livestreamButton;
    public final LinearLayoutCompat llLineGrey;
    public final CoordinatorLayout mainContent;
    public final ConstraintLayout options;
    public final ImageView optionsSelection;
    public final RecyclerView posts;
    public final TextView profileTitle;
    /**
     * Slot 38 takes a ToolbarHeaderBinding2, a binding object rather than a View, and the
     * toolbar's views are reached through that binding.
     */
    public final ToolbarHeaderBinding2 profileToolbar;
    public final RelativeLayout statusButtonContainer;
    public final TextView storyButton;
    public final TabLayout tabLayout;
    /**
     * Slots 42 to 58, textBio through userNotFound, are seventeen TextViews in a row, the longest
     * run of one type. storyButton in slot 40 is also a TextView.
     */
    public final TextView textBio;
    public final TextView textCategory;
    public final TextView textFollow;
    public final TextView textFollowers;
    public final TextView textFollowersTitle;
    public final TextView textFollowing;
    public final TextView textFollowingTitle;
    public final TextView textPost;
    public final TextView textPostTitle;
    public final TextView textSubscribe;
    public final TextView textSubscribers;
    public final TextView textSubscribersTitle;
    public final TextView textUnfollow;
    public final TextView textWebsite;
    public final TextView unblockUser;
    public final TextView userNameBio;
    public final TextView userNotFound;
    /**
     * viewPager is the 59th and last view argument.
     */
    public final ViewPager2 viewPager;
    // variables
    public ProfileViewModel mViewModel;

    /**
     * Each of the 59 view arguments is stored, so every view passed in stays reachable from this
     * binding.
     */
    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar, AppCompatButton bStream, ImageView borderLive, ImageView borderProfile, LinearLayout bottomSheet, ImageView buttonFollow, ConstraintLayout buttonFollowers, ConstraintLayout buttonFollowing, ConstraintLayout buttonPost, ImageView buttonSubscribe, ConstraintLayout buttonSubscribers, ImageView buttonUnfollow, CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout, ConstraintLayout constrainHeader, LinearLayout constrainStatistics, ConstraintLayout rootLayout, ConstraintLayout containerContent, CoordinatorLayout coordinatorComments, ImageView greyLine1, ImageView greyLine2, Guideline guidelineStatistics25, Guideline guidelineStatistics75, Guideline guidelineUserNotFoundEnd, Guideline guidelineUserNotFoundStart, ImageView imageCover, ImageView imageProfile, ImageView imageVerifiedOrInvestor, ImageView ivShareToDm, ImageView liveSticker, TextView livestreamButton, LinearLayoutCompat llLineGrey, CoordinatorLayout mainContent, ConstraintLayout options, ImageView optionsSelection, RecyclerView posts, TextView profileTitle, ToolbarHeaderBinding2 profileToolbar, RelativeLayout statusButtonContainer, TextView storyButton, TabLayout tabLayout, TextView textBio, TextView textCategory, TextView textFollow, TextView textFollowers, TextView textFollowersTitle, TextView textFollowing, TextView textFollowingTitle, TextView textPost, TextView textPostTitle, TextView textSubscribe, TextView textSubscribers, TextView textSubscribersTitle, TextView textUnfollow, TextView textWebsite, TextView unblockUser, TextView userNameBio, TextView userNotFound, ViewPager2 viewPager
    ) {
        // Runs first, as Java requires; ViewDataBinding keeps the binding component and root view
        // before any field here is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Every assignment copies the parameter of the same name, so fields and arguments line up
        // one to one.
        this.appbar = appbar;
        this.bStream = bStream;
        this.borderLive = borderLive;
        this.borderProfile = borderProfile;
        this.bottomSheet = bottomSheet;
        this.buttonFollow = buttonFollow;
        this.buttonFollowers = buttonFollowers;
        this.buttonFollowing = buttonFollowing;
        this.buttonPost = buttonPost;
        this.buttonSubscribe = buttonSubscribe;
        this.buttonSubscribers = buttonSubscribers;
        this.buttonUnfollow = buttonUnfollow;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.constrainHeader = constrainHeader;
        this.constrainStatistics = constrainStatistics;
        this.rootLayout = rootLayout;
        this.containerContent = containerContent;
        this.coordinatorComments = coordinatorComments;
        this.greyLine1 = greyLine1;
        this.greyLine2 = greyLine2;
        this.guidelineStatistics25 = guidelineStatistics25;
        this.guidelineStatistics75 = guidelineStatistics75;
        this.guidelineUserNotFoundEnd = guidelineUserNotFoundEnd;
        this.guidelineUserNotFoundStart = guidelineUserNotFoundStart;
        this.imageCover = imageCover;
        this.imageProfile = imageProfile;
        this.imageVerifiedOrInvestor = imageVerifiedOrInvestor;
        this.ivShareToDm = ivShareToDm;
        this.liveSticker = liveSticker;
        this.livestreamButton = livestreamButton;
        this.llLineGrey = llLineGrey;
        this.mainContent = mainContent;
        this.options = options;
        this.optionsSelection = optionsSelection;
        this.posts = posts;
        this.profileTitle = profileTitle;
        // Stores the nested binding object. Because the field is final, a null passed here leaves
        // profileToolbar null for the life of this binding.
        this.profileToolbar = profileToolbar;
        this.statusButtonContainer = statusButtonContainer;
        this.storyButton = storyButton;
        this.tabLayout = tabLayout;
        this.textBio = textBio;
        this.textCategory = textCategory;
        this.textFollow = textFollow;
        this.textFollowers = textFollowers;
        this.textFollowersTitle = textFollowersTitle;
        this.textFollowing = textFollowing;
        this.textFollowingTitle = textFollowingTitle;
        this.textPost = textPost;
        this.textPostTitle = textPostTitle;
        this.textSubscribe = textSubscribe;
        this.textSubscribers = textSubscribers;
        this.textSubscribersTitle = textSubscribersTitle;
        this.textUnfollow = textUnfollow;
        this.textWebsite = textWebsite;
        this.unblockUser = unblockUser;
        this.userNameBio = userNameBio;
        this.userNotFound = userNotFound;
        this.viewPager = viewPager;
    }

    public static final int sNoFlags = 0;
    /**
     * Left to the concrete subclass; this type never assigns mViewModel itself.
     */
    public abstract void setViewModel(ProfileViewModel viewModel);
}
