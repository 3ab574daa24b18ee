/*
 * Holds typed references to every view of the profile_information_section layout and offers static
 * entry points that either inflate that layout or bind an already inflated view tree to it. The
 * non-deprecated bind and inflate overloads pass a null binding component to the deprecated ones.
 * Those hand R.layout.profile_information_section to ViewDataBinding and cast the returned binding
 * back to this type. The constructor receives each view already located and stores it in a final
 * field, so the references are fixed once the binding exists. ProfileInformationSectionBindingImpl
 * is the subclass that finds the views and calls it.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

/**
 * Abstract: ProfileInformationSectionBindingImpl locates the views and supplies them to the
 * constructor, while callers work only through the fields and static factories declared here.
 */
public abstract class ProfileInformationSectionBinding extends ViewDataBinding {

  /**
   * Filled from slot 5 of the array ProfileInformationSectionBindingImpl reads, the slot its id
   * table pairs with R.id.border_live.
   */
  public final ImageView borderLive;

  public final ImageView borderProfile;

  public final ImageView buttonFollow;

  public final ConstraintLayout buttonFollowers;

  public final ConstraintLayout buttonFollowing;

  public final ConstraintLayout buttonPost;

  public final ImageView buttonSubscribe;

  public final ConstraintLayout buttonSubscribers;

  public final ImageView buttonUnfollow;

  public final ImageView buttonUnlockUser;

  public final ConstraintLayout clBioContainer;

  public final ConstraintLayout clBlockedProfile;

  public final ConstraintLayout clForeignProfile;

  public final ConstraintLayout clInformationHeaderContainer;

  public final ConstraintLayout clLiveBadge;

  public final ConstraintLayout clOwnOptionsProfile;

  public final ConstraintLayout constrainHeader;

  /**
   * The only view taken from slot 0, which has no entry in the subclass's id table; the subclass
   * also clears this view's tag during construction.
   */
  public final ConstraintLayout containerContent;

  public final CardView cvLiveBadge;

  /**
   * A ConstraintLayout Group, so visibility set on it is applied to all the views it references;
   * it comes from slot 32 of the subclass's array.
   */
  public final Group gFollow;

  public final Group gSubscribe;

  public final Group gUnfollow;

  public final Group gUnlockUser;

  /**
   * A ConstraintLayout Guideline, an invisible reference line that other views are constrained to
   * rather than a visible widget; read from slot 31.
   */
  public final Guideline glMediumVertical;

  public final ImageView imageCover;

  public final ImageView imageProfile;

  public final ImageView imageVerifiedOrInvestor;

  public final ImageView ivAddMorePeopleBackground;

  public final ImageView ivAddMorePeopleIcon;

  public final ImageView ivEditProfileBackground;

  public final ImageView ivShareProfileBackground;

  public final ImageView optionsSelection;

  /**
   * Typed as RelativeLayout, the only one in this binding; the subclass's cast of slot 52 throws
   * ClassCastException if the layout declares another type for status_button_container.
   */
  public final RelativeLayout statusButtonContainer;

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

  public final TextView textUnlockUser;

  public final TextView textWebsite;

  public final TextView tvEditProfileTitle;

  public final TextView tvFake;

  public final TextView tvLiveBadgeTitle;

  public final TextView tvShareProfileTitle;

  public final TextView unblockUser;

  public final TextView userNameBio;

  public final TextView userNotFound;

  /**
   * Parameters arrive positionally from ProfileInformationSectionBindingImpl, which reads each one
   * from the slot its id was given; _localFieldCount goes to ViewDataBinding unchanged, and that
   * subclass always passes 0.
   */
  public ProfileInformationSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView borderLive, ImageView borderProfile,
      ImageView buttonFollow, ConstraintLayout buttonFollowers,
      ConstraintLayout buttonFollowing, ConstraintLayout buttonPost, ImageView buttonSubscribe,
      ConstraintLayout buttonSubscribers, ImageView buttonUnfollow, ImageView buttonUnlockUser,
      ConstraintLayout clBioContainer, ConstraintLayout clBlockedProfile,
      ConstraintLayout clForeignProfile, ConstraintLayout clInformationHeaderContainer,
      ConstraintLayout clLiveBadge, ConstraintLayout clOwnOptionsProfile,
      ConstraintLayout constrainHeader, ConstraintLayout containerContent, CardView cvLiveBadge,
      Group gFollow, Group gSubscribe, Group gUnfollow, Group gUnlockUser,
      Guideline glMediumVertical, ImageView imageCover, ImageView imageProfile,
      ImageView imageVerifiedOrInvestor, ImageView ivAddMorePeopleBackground,
      ImageView ivAddMorePeopleIcon, ImageView ivEditProfileBackground,
      ImageView ivShareProfileBackground, ImageView optionsSelection,
      RelativeLayout statusButtonContainer, TextView textBio, TextView textCategory,
      TextView textFollow, TextView textFollowers, TextView textFollowersTitle,
      TextView textFollowing, TextView textFollowingTitle, TextView textPost,
      TextView textPostTitle, TextView textSubscribe, TextView textSubscribers,
      TextView textSubscribersTitle, TextView textUnfollow, TextView textUnlockUser,
      TextView textWebsite, TextView tvEditProfileTitle, TextView tvFake, TextView tvLiveBadgeTitle,
      TextView tvShareProfileTitle, TextView unblockUser, TextView userNameBio,
      TextView userNotFound) {
    // Java requires ViewDataBinding's constructor to run before any field assignment, so during that
    // call every view field here is still null.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments mirror the parameter list one for one. Many neighbours share a type, for
    // instance the run of TextViews from textBio to userNotFound, so a swapped argument in the
    // subclass compiles and casts fine yet puts a view in the wrong field.
    this.borderLive = borderLive;
    this.borderProfile = borderProfile;
    this.buttonFollow = buttonFollow;
    this.buttonFollowers = buttonFollowers;
    this.buttonFollowing = buttonFollowing;
    this.buttonPost = buttonPost;
    this.buttonSubscribe = buttonSubscribe;
    this.buttonSubscribers = buttonSubscribers;
    this.buttonUnfollow = buttonUnfollow;
    this.buttonUnlockUser = buttonUnlockUser;
    this.clBioContainer = clBioContainer;
    this.clBlockedProfile = clBlockedProfile;
    this.clForeignProfile = clForeignProfile;
    this.clInformationHeaderContainer = clInformationHeaderContainer;
    this.clLiveBadge = clLiveBadge;
    this.clOwnOptionsProfile = clOwnOptionsProfile;
    this.constrainHeader = constrainHeader;
    this.containerContent = containerContent;
    this.cvLiveBadge = cvLiveBadge;
    this.gFollow = gFollow;
    this.gSubscribe = gSubscribe;
    this.gUnfollow = gUnfollow;
    this.gUnlockUser = gUnlockUser;
    this.glMediumVertical = glMediumVertical;
    this.imageCover = imageCover;
    this.imageProfile = imageProfile;
    this.imageVerifiedOrInvestor = imageVerifiedOrInvestor;
    this.ivAddMorePeopleBackground = ivAddMorePeopleBackground;
    this.ivAddMorePeopleIcon = ivAddMorePeopleIcon;
    this.ivEditProfileBackground = ivEditProfileBackground;
    this.ivShareProfileBackground = ivShareProfileBackground;
    this.optionsSelection = optionsSelection;
    this.statusButtonContainer = statusButtonContainer;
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
    this.textUnlockUser = textUnlockUser;
    this.textWebsite = textWebsite;
    this.tvEditProfileTitle = tvEditProfileTitle;
    this.tvFake = tvFake;
    this.tvLiveBadgeTitle = tvLiveBadgeTitle;
    this.tvShareProfileTitle = tvShareProfileTitle;
    this.unblockUser = unblockUser;
    this.userNameBio = userNameBio;
    this.userNotFound = userNotFound;
  }

  /**
   * Form for callers without a binding component: it forwards null to the two-argument bind, which
   * does the actual lookup.
   */
  public static ProfileInformationSectionBinding bind(View view) {
    return bind(view, null);
  }

  /**
   * Forwards to the four-argument inflate with a null binding component; root and attachToRoot
   * pass through unchanged.
   */
  public static ProfileInformationSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Hands the view and the layout id to ViewDataBinding.bind; the cast throws ClassCastException if
   * the binding returned is not a ProfileInformationSectionBinding.
   */
  @Deprecated
  public static ProfileInformationSectionBinding bind(View view,
      Object bindingComponent) {
    return (ProfileInformationSectionBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.profile_information_section);
  }

  /**
   * Inflates through ViewDataBinding.inflateInternal with the given parent; the three-argument inflate
   * ends here with a null component.
   */
  @Deprecated
  public static ProfileInformationSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ProfileInformationSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.profile_information_section, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent by way of the two-argument overload, which passes a null root and
   * false for attachToRoot, so nothing is attached to a container here.
   */
  public static ProfileInformationSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Same inflateInternal call as the four-argument inflate, but with root fixed to null and
   * attachToRoot to false.
   */
  @Deprecated
  public static ProfileInformationSectionBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ProfileInformationSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.profile_information_section, null, false, bindingComponent);
  }
}
