/*
 * Abstract data binding base for a toolbar-topped layout, holding its toolbar, icons and
 * container. It also declares three variables that a subclass binds through setHandler,
 * setBadgeCount and setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import unnamed.ToolbarHandler;

public abstract class SettingsBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public final ImageView backIcon;
    public final ImageView searchIcon;
    public final ImageView menuIcon;
    public final ImageView actionIcon;

    public final ConstraintLayout settingsContainer;

    public final ImageView profileIcon;

    public SettingsBinding(Object bindingComponent, View view, int localFieldCount,
            Toolbar toolbar, ImageView backIcon, ImageView searchIcon, ImageView add,
            ImageView menuIcon, ConstraintLayout settingsContainer, ImageView iconImage,
            ImageView profileImage) {
        super(bindingComponent, view, localFieldCount);

        this.toolbar = toolbar;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.menuIcon = menuIcon;
        this.settingsContainer = settingsContainer;
        // profileIcon is set from iconImage and actionIcon from profileImage, so these two fields
        // follow position, not the argument names.
        this.profileIcon = iconImage;
        this.actionIcon = profileImage;
    }

    public abstract void setHandler(ToolbarHandler handler);

    public ToolbarHandler handler;

    /**
     * Takes a boxed Integer, so callers may pass null as well as a count.
     */
    public abstract void setBadgeCount(Integer badgeCount);

    public Integer badgeCount;

    public abstract void setTitle(String title);

    public String title;
}
