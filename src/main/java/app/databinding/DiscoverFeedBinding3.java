/*
 * Gives the discover feed screen typed access to its search input, chip row, tab strip and view
 * pager, plus a slot for a DiscoverViewModel. The constructor forwards the first three arguments
 * to ViewDataBinding and copies selected views into final fields. The view model field is public,
 * mutable and starts null, while setDiscoverViewModel is abstract, so a concrete subclass decides
 * how an assigned model reaches the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class DiscoverFeedBinding3 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout chipContainer;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ConstraintLayout feedContainer;
    @NonNull
    public final ConstraintLayout overlayLayout;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Nothing here links this pager to tabLayout; tabs follow pages only after a caller connects
     * them, for example with TabLayout.setupWithViewPager.
     */
    @NonNull
    public final ViewPager feedPager;

    /**
     * Plain public field, null until assigned; nothing in this class writes it.
     */
    public DiscoverViewModel discoverViewModel;

    /**
     * Fourteen views come in and seven are kept. The three TabItems, searchBar, bottomSection,
     * empty_title and misabexPanel exist only in the view tree.
     */
    public DiscoverFeedBinding3(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout chipContainer,
            @NonNull HorizontalScrollView searchBar,
            @NonNull EditText searchInput,
            @NonNull ConstraintLayout feedContainer,
            @NonNull ConstraintLayout contentWrapper,
            @NonNull ConstraintLayout bottomSection,
            @NonNull TabItem tabForYou,
            @NonNull TabItem tabTrending,
            @NonNull TabItem tabMisabex,
            @NonNull TabLayout tabLayout,
            @NonNull TextView empty_title,
            @NonNull RelativeLayout misabexPanel,
            @NonNull ViewPager feedPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.chipContainer = chipContainer;
        this.searchInput = searchInput;
        this.feedContainer = feedContainer;
        // The view passed as contentWrapper is the one exposed as overlayLayout.
        this.overlayLayout = contentWrapper;
        this.tabLayout = tabLayout;
        this.feedPager = feedPager;
    }

    /**
     * Accepts null, so clearing the model is a valid call; the concrete subclass supplies the
     * body.
     */
    public abstract void setDiscoverViewModel(@Nullable DiscoverViewModel discoverViewModel);

}
