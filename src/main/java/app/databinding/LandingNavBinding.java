/*
 * Binds the landing screen. The layout hosts a navigation fragment container, a bottom navigation
 * bar, a floating notification view and an included settings header binding. Views are fixed at
 * construction. Two model references stay as public mutable fields, and three abstract setters
 * leave assignment to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.di2.AccountViewModel;
import app.landing.LandingStore.OnboardingCallback;

import com.selrevel.refactor.ixnenor.FloatingIxneNorNotification;
import com.selrevel.ui.landing.viewmodel.LandingViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class LandingNavBinding extends ViewDataBinding {
    public static final int UNSET = 0;

    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final FragmentContainerView navHostContainer;
    @NonNull public final BottomNavigationView bottomNavigation;
    @NonNull public final FloatingIxneNorNotification ixneNorNotification;
    /**
     * A nested binding for an included layout, so its views are reached through it rather than
     * directly on this class.
     */
    @NonNull public final SettingsBinding headerBinding;

    public AccountViewModel accountViewModel;
    /**
     * Holds an OnboardingCallback despite its name; setVoiceCommandModel takes the same type.
     */
    public OnboardingCallback voiceCommandModel;

    public LandingNavBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull FragmentContainerView navHostContainer,
                                @NonNull BottomNavigationView bottomNavigation,
                                @NonNull FloatingIxneNorNotification ixneNorNotification,
                                @NonNull SettingsBinding headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.navHostContainer = navHostContainer;
        this.bottomNavigation = bottomNavigation;
        this.ixneNorNotification = ixneNorNotification;
        this.headerBinding = headerBinding;
    }

    /**
     * No field in this class holds a LandingViewModel, unlike the other two setters, which have
     * matching public fields.
     */
    public abstract void setLandingViewModel(@Nullable LandingViewModel vm);
    public abstract void setAccountViewModel(@Nullable AccountViewModel vm);

    public abstract void setVoiceCommandModel(@Nullable OnboardingCallback model);
}
