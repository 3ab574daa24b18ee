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
 * Base binding for the profile screen. Many fields take their view from a parameter with a
 * different name.
 */
abstract public class ProfileBinding extends ViewDataBinding {
    // views
    public final AppBarLayout appBar;
    public final ImageView avatarImage;
    public final ImageView coverImage;
    public final LinearLayout infoLayout;
    public final ImageView badgeImage;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout menuLayout;
    public final ImageView iconOne;
    public final ConstraintLayout rowLayout;
    public final ImageView iconTwo;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final ImageView iconSix;
    public final ImageView iconSeven;
    public final TextView nameText;
    public final LinearLayoutCompat tabButtonRow;
    public final CoordinatorLayout coordinator;
    public final ImageView iconEight;
    public final RecyclerView postList;
    /**
     * A nested layout binding filled from tabButtonOne, not a plain view.
     */
    public final ToolbarHeaderBinding headerBinding;
    public final RelativeLayout relativeContainer;
    public final TextView handleText;
    public final TabLayout tabLayout;
    public final TextView countOne;
    public final TextView countTwo;
    public final TextView countThree;
    public final TextView countFour;
    public final TextView countFive;
    public final TextView countSix;
    public final TextView countSeven;
    public final TextView countEight;
    public final TextView countNine;
    public final TextView countTen;
    public final TextView countEleven;
    public final TextView countTwelve;
    public final TextView countThirteen;
    public final ViewPager2 pager;
    // variables
    public ProfileViewModel mViewModel;

    /**
     * Arguments are positional and long runs share a type (ImageView, ConstraintLayout, TextView).
     * A reordered call compiles but binds the wrong views. Only some arguments are kept in fields.
     */
    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, AppCompatButton buttonFollow, ImageView imagePhoto, ImageView imageSubtract, LinearLayout followLayout, ImageView iconVerified, ConstraintLayout toolbar, ConstraintLayout toolbarLayout, ConstraintLayout toolbarLayout2, ImageView imageIconX, ConstraintLayout followersConstraint, ImageView mediaIcon, CollapsingToolbarLayout collapsingToolbar, ConstraintLayout monthlyListeningConstraint, ConstraintLayout mViewMonthlyListeningSlabMobile, LinearLayout primaryInfoContainer, ConstraintLayout peopleConstraint, ConstraintLayout share, CoordinatorLayout coordinatorLayout2, ImageView muted, ImageView photo, Guideline glOne, Guideline gl3, Guideline gl4, Guideline guideline4, ImageView backArrow, ImageView settings, ImageView iconFive, ImageView iconSix, ImageView iconSeven, TextView showName, LinearLayoutCompat tabButtonContainer, CoordinatorLayout coordinatorLayout, ConstraintLayout tabTwo, ImageView tabImageOne, RecyclerView rvMedia, TextView mediaLabel, ToolbarHeaderBinding tabButtonOne, RelativeLayout rlInfo, TextView handle, TabLayout tabThree, TextView audioText, TextView uploadsText, TextView collaborationsText, TextView playsText, TextView noMedia, TextView uploadsRowText, TextView layout3text3, TextView collaborationsRowText, TextView layout4text3, TextView songRowText, TextView albumRowText, TextView layout5text3, TextView appearancesText, TextView playlistRowText, TextView trackRowText, TextView mediaRowText, TextView countThirteen, ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        // avatarImage comes from imagePhoto, coverImage from imageSubtract, infoLayout from
        // followLayout and badgeImage from iconVerified.
        this.avatarImage = imagePhoto;
        this.coverImage = imageSubtract;
        this.infoLayout = followLayout;
        this.badgeImage = iconVerified;
        // headerLayout comes from toolbar and menuLayout from toolbarLayout, not from
        // toolbarLayout2.
        this.headerLayout = toolbar;
        this.menuLayout = toolbarLayout;
        this.iconOne = imageIconX;
        this.rowLayout = followersConstraint;
        this.iconTwo = mediaIcon;
        // leftLayout comes from monthlyListeningConstraint and rightLayout from peopleConstraint.
        this.leftLayout = monthlyListeningConstraint;
        this.rightLayout = peopleConstraint;
        // iconThree comes from backArrow and iconFour from settings.
        this.iconThree = backArrow;
        this.iconFour = settings;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.nameText = showName;
        this.tabButtonRow = tabButtonContainer;
        // coordinator comes from coordinatorLayout, not coordinatorLayout2.
        this.coordinator = coordinatorLayout;
        this.iconEight = tabImageOne;
        this.postList = rvMedia;
        this.headerBinding = tabButtonOne;
        this.relativeContainer = rlInfo;
        this.handleText = handle;
        // tabLayout comes from tabThree.
        this.tabLayout = tabThree;
        // countOne to countFour come from audioText, uploadsText, collaborationsText and
        // playsText.
        this.countOne = audioText;
        this.countTwo = uploadsText;
        this.countThree = collaborationsText;
        this.countFour = playsText;
        // countFive to countTwelve come, in order, from uploadsRowText, collaborationsRowText,
        // songRowText, albumRowText, appearancesText, playlistRowText, trackRowText and
        // mediaRowText. The arguments between them go to no field.
        this.countFive = uploadsRowText;
        this.countSix = collaborationsRowText;
        this.countSeven = songRowText;
        this.countEight = albumRowText;
        this.countNine = appearancesText;
        this.countTen = playlistRowText;
        this.countEleven = trackRowText;
        this.countTwelve = mediaRowText;
        this.countThirteen = countThirteen;
        this.pager = pager;
    }

    public static final int sNoFlags = 0;
    /**
     * mViewModel stays null until a subclass assigns it.
     */
    public abstract void setViewModel(ProfileViewModel viewModel);
}
