/*
 * Abstract binding for a profile header: followers, following and posts sections plus an outer
 * stats container, each a ConstraintLayout, together with avatar and badge images and name and bio
 * texts. It only holds final view references for the code that fills them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileStatsBinding extends ViewDataBinding {

    /**
     * The three section layouts are separate fields, so a caller can attach a click handler or
     * change visibility for each section on its own.
     */
    @NonNull
    public final ConstraintLayout followersLayout;

    @NonNull
    public final ConstraintLayout followingLayout;

    @NonNull
    public final ConstraintLayout postsLayout;

    @NonNull
    public final ConstraintLayout statsLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView bioText;

    /**
     * Ten view arguments come in and eight are stored; the LinearLayoutCompat containerLayout and
     * the TextView countText are dropped, so any count text in this layout is not reachable
     * through the binding.
     */
    public ProfileStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout followersLayout, ConstraintLayout followingLayout,
            ConstraintLayout postsLayout, ConstraintLayout statsLayout,
            LinearLayoutCompat containerLayout, ImageView avatarImage, ImageView badgeImage,
            TextView nameText, TextView bioText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followersLayout = followersLayout;
        this.followingLayout = followingLayout;
        this.postsLayout = postsLayout;
        this.statsLayout = statsLayout;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.bioText = bioText;
    }
}
