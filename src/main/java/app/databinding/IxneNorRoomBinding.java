/*
 * Abstract data-binding base for a layout built from header texts and icons, six nested
 * CardDividerBinding avatars, a search field, a SwipeRefreshLayout with a RecyclerView, a
 * ShimmerFrameLayout and a FloatingIxneNorNotification. A subclass maps the views and passes all
 * twenty-three in, and the constructor stores twenty-one of them in final fields. setViewModel is
 * abstract, so attaching a RoomViewModel is left to the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.refactor.ixnenor.FloatingIxneNorNotification;
import com.selrevel.refactor.ixnenor.listroom.RoomViewModel;

public abstract class IxneNorRoomBinding extends ViewDataBinding {

    /**
     * This field is null until assigned, because the constructor never sets it.
     */
    public RoomViewModel viewModel;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    /**
     * This is a ConstraintLayout Group, which changes the visibility of all the views it
     * references together.
     */
    public final Group groupView;
    /**
     * Each avatar field holds a nested CardDividerBinding rather than a View, so the views inside
     * it are reached through that binding.
     */
    public final CardDividerBinding avatarFirst;
    public final CardDividerBinding avatarSecond;
    public final ImageView badgeImage;
    public final ImageView coverImage;
    public final TextView statusText;
    public final CardDividerBinding avatarThird;
    public final SwipeRefreshLayout refreshLayout;
    public final FloatingIxneNorNotification voiceNotification;
    public final RecyclerView recyclerView;
    public final EditText searchInput;
    public final ImageView menuIcon;
    public final CardDividerBinding avatarFourth;
    public final ShimmerFrameLayout shimmerLayout;
    public final CardDividerBinding avatarFifth;
    public final CardDividerBinding avatarSixth;
    public final TextView emptyText;

    /**
     * toolbar and headerLayout are accepted but dropped. The six CardDividerBinding parameters are
     * interleaved with plain views, so which avatar field gets which binding depends only on its
     * position in the call.
     */
    public IxneNorRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView iconImage,
                                     TextView titleText,
                                     TextView subtitleText,
                                     TextView countText,
                                     Toolbar toolbar,
                                     Group groupView,
                                     CardDividerBinding avatarFirst,
                                     CardDividerBinding avatarSecond,
                                     ImageView badgeImage,
                                     ImageView coverImage,
                                     TextView statusText,
                                     CardDividerBinding avatarThird,
                                     SwipeRefreshLayout refreshLayout,
                                     FloatingIxneNorNotification voiceNotification,
                                     RecyclerView recyclerView,
                                     EditText searchInput,
                                     ImageView menuIcon,
                                     ConstraintLayout headerLayout,
                                     CardDividerBinding avatarFourth,
                                     ShimmerFrameLayout shimmerLayout,
                                     CardDividerBinding avatarFifth,
                                     CardDividerBinding avatarSixth,
                                     TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.groupView = groupView;
        this.avatarFirst = avatarFirst;
        this.avatarSecond = avatarSecond;
        this.badgeImage = badgeImage;
        this.coverImage = coverImage;
        this.statusText = statusText;
        this.avatarThird = avatarThird;
        this.refreshLayout = refreshLayout;
        this.voiceNotification = voiceNotification;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.menuIcon = menuIcon;
        this.avatarFourth = avatarFourth;
        this.shimmerLayout = shimmerLayout;
        this.avatarFifth = avatarFifth;
        this.avatarSixth = avatarSixth;
        this.emptyText = emptyText;
    }

    /**
     * Abstract here; the concrete binding decides how a RoomViewModel is stored and bound.
     */
    public abstract void setViewModel(RoomViewModel viewModel);
}
