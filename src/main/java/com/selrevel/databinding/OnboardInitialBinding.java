/*
 * Wraps the inflated onboard_initial layout so callers get typed, non-null references to its views
 * instead of looking each one up themselves. inflate builds the view tree and hands it to bind.
 * bind looks up every required id under the root in a fixed order, stops at the first absent one
 * and reports its resource name; otherwise it passes all the views to the private constructor. The
 * root itself doubles as the container field, and the toolbar id is wrapped in its own
 * SelrevelCompleteToolbarBinding rather than kept as a raw view. Every field is final, so one
 * binding describes one view tree for its whole life.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class OnboardInitialBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as the public container
   * field, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView backgroundWelcome;

  @NonNull
  public final TextView begin;

  @NonNull
  public final ConstraintLayout beginButton;

  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ImageView close;

  /**
   * Not looked up by id: bind casts the root view itself to ConstraintLayout, so this field and
   * getRoot() return the same instance.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  /**
   * dotStep1 through dotStep8 are eight separate required ImageViews; bind checks each one, so
   * removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView dotStep1;

  @NonNull
  public final ImageView dotStep2;

  @NonNull
  public final ImageView dotStep3;

  @NonNull
  public final ImageView dotStep4;

  @NonNull
  public final ImageView dotStep5;

  @NonNull
  public final ImageView dotStep6;

  @NonNull
  public final ImageView dotStep7;

  @NonNull
  public final ImageView dotStep8;

  /**
   * Typed as plain View, so bind applies no cast and accepts any view class carrying this id;
   * titleSpace below works the same way.
   */
  @NonNull
  public final View dotsSpace;

  /**
   * The ten Guideline fields are required like every other view; bind casts each lookup to
   * Guideline, so the layout must declare them as that class or the cast throws
   * ClassCastException.
   */
  @NonNull
  public final Guideline guidelineCreate;

  @NonNull
  public final Guideline guidelineDiscover;

  @NonNull
  public final Guideline guidelineDm;

  @NonNull
  public final Guideline guidelineDv;

  @NonNull
  public final Guideline guidelineInitial;

  @NonNull
  public final Guideline guidelineLoves;

  @NonNull
  public final Guideline guidelineNavbar;

  @NonNull
  public final Guideline guidelineRevenue;

  @NonNull
  public final Guideline guidelineToolbar;

  @NonNull
  public final Guideline guidelineWelcome;

  @NonNull
  public final TextView imNotInterested;

  @NonNull
  public final TextView later;

  /**
   * The only LinearLayout in this binding; bind casts its lookup to that class, so changing the
   * view's class in the layout means changing this field's type too.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView maybeLater;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView notInterested;

  @NonNull
  public final ImageView placeholderCreate;

  @NonNull
  public final ImageView placeholderDiscover;

  @NonNull
  public final ImageView placeholderDm;

  @NonNull
  public final ImageView placeholderLoves;

  @NonNull
  public final ImageView placeholderProfile;

  @NonNull
  public final ImageView placeholderRevenue;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleSpace;

  @NonNull
  public final TextView titleUsername;

  @NonNull
  public final TextView titleWelcome;

  /**
   * Holds a nested binding for the toolbar layout, not a View; bind finds the view with the
   * toolbar id and then hands it to SelrevelCompleteToolbarBinding.bind.
   */
  @NonNull
  public final SelrevelCompleteToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout welcome;

  @NonNull
  public final TextView welcomeDescription;

  /**
   * Private so only bind can create instances, which means every field has already passed bind's
   * null check by the time a binding exists.
   */
  private OnboardInitialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ImageView backgroundWelcome, @NonNull TextView begin,
      @NonNull ConstraintLayout beginButton, @NonNull ConstraintLayout bubble,
      @NonNull ImageView close, @NonNull ConstraintLayout container, @NonNull TextView description,
      @NonNull ImageView dotStep1, @NonNull ImageView dotStep2, @NonNull ImageView dotStep3,
      @NonNull ImageView dotStep4, @NonNull ImageView dotStep5, @NonNull ImageView dotStep6,
      @NonNull ImageView dotStep7, @NonNull ImageView dotStep8, @NonNull View dotsSpace,
      @NonNull Guideline guidelineCreate, @NonNull Guideline guidelineDiscover,
      @NonNull Guideline guidelineDm, @NonNull Guideline guidelineDv,
      @NonNull Guideline guidelineInitial, @NonNull Guideline guidelineLoves,
      @NonNull Guideline guidelineNavbar, @NonNull Guideline guidelineRevenue,
      @NonNull Guideline guidelineToolbar, @NonNull Guideline guidelineWelcome,
      @NonNull TextView imNotInterested, @NonNull TextView later,
      @NonNull LinearLayout linearLayout3, @NonNull TextView maybeLater, @NonNull TextView next,
      @NonNull TextView notInterested, @NonNull ImageView placeholderCreate,
      @NonNull ImageView placeholderDiscover, @NonNull ImageView placeholderDm,
      @NonNull ImageView placeholderLoves, @NonNull ImageView placeholderProfile,
      @NonNull ImageView placeholderRevenue, @NonNull TextView title, @NonNull View titleSpace,
      @NonNull TextView titleUsername, @NonNull TextView titleWelcome,
      @NonNull SelrevelCompleteToolbarBinding toolbar, @NonNull ConstraintLayout welcome,
      @NonNull TextView welcomeDescription) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundWelcome = backgroundWelcome;
    this.begin = begin;
    this.beginButton = beginButton;
    this.bubble = bubble;
    this.close = close;
    this.container = container;
    this.description = description;
    this.dotStep1 = dotStep1;
    this.dotStep2 = dotStep2;
    this.dotStep3 = dotStep3;
    this.dotStep4 = dotStep4;
    this.dotStep5 = dotStep5;
    this.dotStep6 = dotStep6;
    this.dotStep7 = dotStep7;
    this.dotStep8 = dotStep8;
    this.dotsSpace = dotsSpace;
    this.guidelineCreate = guidelineCreate;
    this.guidelineDiscover = guidelineDiscover;
    this.guidelineDm = guidelineDm;
    this.guidelineDv = guidelineDv;
    this.guidelineInitial = guidelineInitial;
    this.guidelineLoves = guidelineLoves;
    this.guidelineNavbar = guidelineNavbar;
    this.guidelineRevenue = guidelineRevenue;
    this.guidelineToolbar = guidelineToolbar;
    this.guidelineWelcome = guidelineWelcome;
    this.imNotInterested = imNotInterested;
    this.later = later;
    this.linearLayout3 = linearLayout3;
    this.maybeLater = maybeLater;
    this.next = next;
    this.notInterested = notInterested;
    this.placeholderCreate = placeholderCreate;
    this.placeholderDiscover = placeholderDiscover;
    this.placeholderDm = placeholderDm;
    this.placeholderLoves = placeholderLoves;
    this.placeholderProfile = placeholderProfile;
    this.placeholderRevenue = placeholderRevenue;
    this.title = title;
    this.titleSpace = titleSpace;
    this.titleUsername = titleUsername;
    this.titleWelcome = titleWelcome;
    this.toolbar = toolbar;
    this.welcome = welcome;
    this.welcomeDescription = welcomeDescription;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the view a caller adds to a window
   * or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; with a null parent the inflater has no
   * parent to take layout params from, and the caller must add the root somewhere itself.
   */
  @NonNull
  public static OnboardInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params during inflation and the inflater returns the layout root rather than the
   * parent. Attaching is then done by addView below. When attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static OnboardInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboard_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown while
    // the inflated root is already attached to the parent.
    return bind(root);
  }

  /**
   * Casts rootView to ConstraintLayout, so it must be the root of this layout. A view of another
   * class fails with ClassCastException; a view of the right class that lacks an id fails with
   * NullPointerException naming the first absent id.
   */
  @NonNull
  public static OnboardInitialBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Labeled block: each failed lookup breaks out to the error reporting after it, while a full
    // pass returns from inside, so the code after the block runs only on a missing view. id is
    // written before each lookup so it always names the view that failed.
    missingId: {
      id = R.id.background;
      // Each lookup is cast to the field's declared class; a view with this id but of another
      // class throws ClassCastException instead of taking the missing-id path.
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_welcome;
      ImageView backgroundWelcome = (ImageView) ViewBindings.findChildViewById(rootView, R.id.background_welcome);
      if (backgroundWelcome == null) {
        break missingId;
      }

      id = R.id.begin;
      TextView begin = (TextView) ViewBindings.findChildViewById(rootView, R.id.begin);
      if (begin == null) {
        break missingId;
      }

      id = R.id.begin_button;
      ConstraintLayout beginButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.begin_button);
      if (beginButton == null) {
        break missingId;
      }

      id = R.id.bubble;
      ConstraintLayout bubble = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bubble);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      // The root is used directly for container, so no id is set and no null check is made here; a
      // later break still reports the id of the lookup that failed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.dot_step_1;
      ImageView dotStep1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dot_step_1);
      if (dotStep1 == null) {
        break missingId;
      }

      id = R.id.dot_step_2;
      ImageView dotStep2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dot_step_2);
      if (dotStep2 == null) {
        break missingId;
      }

      id = R.id.dot_step_3;
      ImageView dotStep3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dot_step_3);
      if (dotStep3 == null) {
        break missingId;
      }

      id = R.id.dot_step_4;
      ImageView dotStep4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dot_step_4);
      if (dotStep4 == null) {
        break missingId;
      }

      id = R.id.dot_step_5;
      ImageView dotStep5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dot_step_5);
      if (dotStep5 == null) {
        break missingId;
      }

      id = R.id.dot_step_6;
      ImageView dotStep6 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dot_step_6);
      if (dotStep6 == null) {
        break missingId;
      }

      id = R.id.dot_step_7;
      ImageView dotStep7 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dot_step_7);
      if (dotStep7 == null) {
        break missingId;
      }

      id = R.id.dot_step_8;
      ImageView dotStep8 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dot_step_8);
      if (dotStep8 == null) {
        break missingId;
      }

      id = R.id.dots_space;
      // No cast here because dotsSpace is declared as View.
      View dotsSpace = ViewBindings.findChildViewById(rootView, R.id.dots_space);
      if (dotsSpace == null) {
        break missingId;
      }

      id = R.id.guideline_create;
      Guideline guidelineCreate = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_create);
      if (guidelineCreate == null) {
        break missingId;
      }

      id = R.id.guideline_discover;
      Guideline guidelineDiscover = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_discover);
      if (guidelineDiscover == null) {
        break missingId;
      }

      id = R.id.guideline_dm;
      Guideline guidelineDm = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_dm);
      if (guidelineDm == null) {
        break missingId;
      }

      id = R.id.guideline_dv;
      Guideline guidelineDv = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_dv);
      if (guidelineDv == null) {
        break missingId;
      }

      id = R.id.guideline_initial;
      Guideline guidelineInitial = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_initial);
      if (guidelineInitial == null) {
        break missingId;
      }

      id = R.id.guideline_loves;
      Guideline guidelineLoves = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_loves);
      if (guidelineLoves == null) {
        break missingId;
      }

      id = R.id.guideline_navbar;
      Guideline guidelineNavbar = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_navbar);
      if (guidelineNavbar == null) {
        break missingId;
      }

      id = R.id.guideline_revenue;
      Guideline guidelineRevenue = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_revenue);
      if (guidelineRevenue == null) {
        break missingId;
      }

      id = R.id.guideline_toolbar;
      Guideline guidelineToolbar = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_toolbar);
      if (guidelineToolbar == null) {
        break missingId;
      }

      id = R.id.guideline_welcome;
      Guideline guidelineWelcome = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_welcome);
      if (guidelineWelcome == null) {
        break missingId;
      }

      id = R.id.im_not_interested;
      TextView imNotInterested = (TextView) ViewBindings.findChildViewById(rootView, R.id.im_not_interested);
      if (imNotInterested == null) {
        break missingId;
      }

      id = R.id.later;
      TextView later = (TextView) ViewBindings.findChildViewById(rootView, R.id.later);
      if (later == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout3);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.maybe_later;
      TextView maybeLater = (TextView) ViewBindings.findChildViewById(rootView, R.id.maybe_later);
      if (maybeLater == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = (TextView) ViewBindings.findChildViewById(rootView, R.id.next);
      if (next == null) {
        break missingId;
      }

      id = R.id.not_interested;
      TextView notInterested = (TextView) ViewBindings.findChildViewById(rootView, R.id.not_interested);
      if (notInterested == null) {
        break missingId;
      }

      id = R.id.placeholder_create;
      ImageView placeholderCreate = (ImageView) ViewBindings.findChildViewById(rootView, R.id.placeholder_create);
      if (placeholderCreate == null) {
        break missingId;
      }

      id = R.id.placeholder_discover;
      ImageView placeholderDiscover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.placeholder_discover);
      if (placeholderDiscover == null) {
        break missingId;
      }

      id = R.id.placeholder_dm;
      ImageView placeholderDm = (ImageView) ViewBindings.findChildViewById(rootView, R.id.placeholder_dm);
      if (placeholderDm == null) {
        break missingId;
      }

      id = R.id.placeholder_loves;
      ImageView placeholderLoves = (ImageView) ViewBindings.findChildViewById(rootView, R.id.placeholder_loves);
      if (placeholderLoves == null) {
        break missingId;
      }

      id = R.id.placeholder_profile;
      ImageView placeholderProfile = (ImageView) ViewBindings.findChildViewById(rootView, R.id.placeholder_profile);
      if (placeholderProfile == null) {
        break missingId;
      }

      id = R.id.placeholder_revenue;
      ImageView placeholderRevenue = (ImageView) ViewBindings.findChildViewById(rootView, R.id.placeholder_revenue);
      if (placeholderRevenue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_space;
      View titleSpace = ViewBindings.findChildViewById(rootView, R.id.title_space);
      if (titleSpace == null) {
        break missingId;
      }

      id = R.id.title_username;
      TextView titleUsername = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_username);
      if (titleUsername == null) {
        break missingId;
      }

      id = R.id.title_welcome;
      TextView titleWelcome = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_welcome);
      if (titleWelcome == null) {
        break missingId;
      }

      // Found as a plain View with no cast, because the field stores a binding built from it, not
      // the view itself.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the welcome lookups below, so anything this nested bind throws surfaces before
      // a missing welcome or welcome_description id could be reported.
      SelrevelCompleteToolbarBinding binding_toolbar = SelrevelCompleteToolbarBinding.bind(toolbar);

      id = R.id.welcome;
      ConstraintLayout welcome = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.welcome);
      if (welcome == null) {
        break missingId;
      }

      id = R.id.welcome_description;
      TextView welcomeDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.welcome_description);
      if (welcomeDescription == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as container, and the toolbar slot receives the nested binding rather than the raw
      // view.
      return new OnboardInitialBinding((ConstraintLayout) rootView, background, backgroundWelcome,
          begin, beginButton, bubble, close, container, description, dotStep1, dotStep2, dotStep3,
          dotStep4, dotStep5, dotStep6, dotStep7, dotStep8, dotsSpace, guidelineCreate,
          guidelineDiscover, guidelineDm, guidelineDv, guidelineInitial, guidelineLoves,
          guidelineNavbar, guidelineRevenue, guidelineToolbar, guidelineWelcome, imNotInterested,
          later, linearLayout3, maybeLater, next, notInterested, placeholderCreate,
          placeholderDiscover, placeholderDm, placeholderLoves, placeholderProfile,
          placeholderRevenue, title, titleSpace, titleUsername, titleWelcome, binding_toolbar,
          welcome, welcomeDescription);
    }
    // Only reached through a break, with id holding the failed lookup. For example, if the close
    // lookup returns null, id is R.id.close and the message becomes "Missing required view
    // with ID: " followed by that id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout lacking a required view fails at bind time
    // instead of on later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
