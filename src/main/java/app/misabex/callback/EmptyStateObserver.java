/*
 * Reacts to each new profile view-state string by choosing which of the shared handler's views are
 * shown: two empty-state containers, an extra view and the recycler view. It also fills the texts
 * of whichever container is shown, using the handler's callbacks. The handler supplies every view
 * and the callbacks, and any of them may be null; each access is null-checked, so a missing view
 * is skipped rather than failing. In empty-state-fragment mode a separate set of tab states is
 * handled and the method returns early. Otherwise, after the layout step, the second container's
 * button gets a retry or link click listener chosen from the state code.
 */
package app.misabex.callback;

import kotlin.jvm.internal.Intrinsics;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.model.ProfileViewStates;
import com.selrevel.refactor.selrevel.profile.handler.EmptiesStatesHandlerImp;

/**
 * Keeps one handler for its lifetime and calls its getters again on each change, so views set on
 * the handler between changes are picked up.
 */
public final class EmptyStateObserver implements Observer<Object> {
    /**
     * Source of every view, the callbacks and the text arguments used by onChanged and by the
     * listeners it creates.
     */
    public final EmptiesStatesHandlerImp handler;

    public EmptyStateObserver(EmptiesStatesHandlerImp emptiesStatesHandlerImp) {
        this.handler = emptiesStatesHandlerImp;
    }

    /**
     * Expects obj to be a String; any other type throws ClassCastException at the cast. In the
     * normal path a null value, or a string shorter than four characters, throws when its
     * fourth-last character is read, before any branch runs.
     */
    @Override
    public final void onChanged(Object obj) {
        ViewGroup recyclerView;
        TextView buttonView2;
        TextView descriptionView1;
        TextView titleView1;
        TextView descriptionView2;
        TextView titleView2;
        ProfileActions callbacks;
        View emptyStateContainer2;
        View emptyStateContainer1;
        View extraView;
        EmptiesStatesHandlerImp emptiesStatesHandlerImp = this.handler;
        String str = (String) obj;
        // Fragment mode handles only the four tab states below and returns before any button
        // listener is set; any other string leaves every view untouched.
        boolean isEmptyStateFragment = emptiesStatesHandlerImp.isEmptyStateFragment();
        if (isEmptyStateFragment) {
            // Foreign profile with no tabs: both containers are hidden and only the extra view is
            // shown.
            if (Intrinsics.areEqual(str, ProfileViewStates.FOREIGN_PROFILE_NONE_TABS_TO_SHOW.getValue())) {
                emptyStateContainer1 = emptiesStatesHandlerImp.getEmptyStateContainer1();
                if (emptyStateContainer1 != null) {
                    emptyStateContainer1.setVisibility(View.GONE);
                }
                emptyStateContainer2 = emptiesStatesHandlerImp.getEmptyStateContainer2();
                if (emptyStateContainer2 != null) {
                    emptyStateContainer2.setVisibility(View.GONE);
                }
                extraView = emptiesStatesHandlerImp.getExtraView();
                if (extraView != null) {
                    extraView.setVisibility(View.VISIBLE);
                }
                // The logo margin depends on the callbacks' span count; with no callbacks the
                // margin is not set at all, whereas the normal-path branches fall back to a span
                // count of 0.
                callbacks = emptiesStatesHandlerImp.getCallbacks();
                if (callbacks != null) {
                    int spanCount = callbacks.getSpanCount();
                    extraView = emptiesStatesHandlerImp.getExtraView();
                    if (extraView != null) {
                        // The logo is looked up inside the extra view, so a layout without
                        // iv_logo_empty_state3 just skips the margin.
                        ImageView imageView = (ImageView) extraView.findViewById(R.id.iv_logo_empty_state3);
                        if (imageView != null) {
                            emptiesStatesHandlerImp.setTopMargin(imageView, spanCount);
                        }
                    }
                }
            } else if (Intrinsics.areEqual(str, ProfileViewStates.OWN_PROFILE_NONE_TABS_TO_SHOW.getValue()) || Intrinsics.areEqual(str, ProfileViewStates.OWN_PROFILE_TABS_TO_SHOW.getValue()) || Intrinsics.areEqual(str, ProfileViewStates.FOREIGN_PROFILE_TABS_TO_SHOW.getValue())) {
                // Each of the other three tab states hides both containers and the extra view.
                emptyStateContainer1 = emptiesStatesHandlerImp.getEmptyStateContainer1();
                if (emptyStateContainer1 != null) {
                    emptyStateContainer1.setVisibility(View.GONE);
                }
                emptyStateContainer2 = emptiesStatesHandlerImp.getEmptyStateContainer2();
                if (emptyStateContainer2 != null) {
                    emptyStateContainer2.setVisibility(View.GONE);
                }
                extraView = emptiesStatesHandlerImp.getExtraView();
                if (extraView != null) {
                    extraView.setVisibility(View.GONE);
                }
            }
            // Returning here keeps the fragment path away from the fourth-last-character read and
            // from the button listener step.
            return;
        }
        // a '1' in the fourth character from the end of the state code selects the button's retry action
        boolean useRetryListener = str.charAt((str.length() - 1) - 3) == '1';
        // Normal path: states come in locked/unlocked pairs, and both states of a pair get the
        // same layout. The non-empty states show the list and hide both containers.
        if (Intrinsics.areEqual(str, ProfileViewStates.OWN_PROFILE_NO_EMPTY_NO_EXCLUSIVE_LOCKED.getValue()) || Intrinsics.areEqual(str, ProfileViewStates.OWN_PROFILE_NO_EMPTY_NO_EXCLUSIVE_UNLOCKED.getValue())) {
            emptyStateContainer2 = emptiesStatesHandlerImp.getEmptyStateContainer2();
            if (emptyStateContainer2 != null) {
                emptyStateContainer2.setVisibility(View.GONE);
            }
            emptyStateContainer1 = emptiesStatesHandlerImp.getEmptyStateContainer1();
            if (emptyStateContainer1 != null) {
                emptyStateContainer1.setVisibility(View.GONE);
            }
            recyclerView = emptiesStatesHandlerImp.getRecyclerView();
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else if (Intrinsics.areEqual(str, ProfileViewStates.OWN_PROFILE_NO_EMPTY_EXCLUSIVE_LOCKED.getValue()) || Intrinsics.areEqual(str, ProfileViewStates.OWN_PROFILE_NO_EMPTY_EXCLUSIVE_UNLOCKED.getValue())) {
            // Same layout as the pair above: list visible, both containers hidden.
            emptyStateContainer2 = emptiesStatesHandlerImp.getEmptyStateContainer2();
            if (emptyStateContainer2 != null) {
                emptyStateContainer2.setVisibility(View.GONE);
            }
            emptyStateContainer1 = emptiesStatesHandlerImp.getEmptyStateContainer1();
            if (emptyStateContainer1 != null) {
                emptyStateContainer1.setVisibility(View.GONE);
            }
            recyclerView = emptiesStatesHandlerImp.getRecyclerView();
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else if (Intrinsics.areEqual(str, ProfileViewStates.OWN_PROFILE_EMPTY_NO_EXCLUSIVE_LOCKED.getValue()) || Intrinsics.areEqual(str, ProfileViewStates.OWN_PROFILE_EMPTY_NO_EXCLUSIVE_UNLOCKED.getValue())) {
            // Own empty, non-exclusive: the first container's logo margin is set before the
            // container is made visible, using span count 0 when there are no callbacks.
            emptyStateContainer1 = emptiesStatesHandlerImp.getEmptyStateContainer1();
            if (emptyStateContainer1 != null) {
                ImageView imageView3 = (ImageView) emptyStateContainer1.findViewById(R.id.iv_logo_empty_state1);
                if (imageView3 != null) {
                    int spanCount;
                    callbacks = emptiesStatesHandlerImp.getCallbacks();
                    if (callbacks != null) {
                        spanCount = callbacks.getSpanCount();
                    } else {
                        spanCount = 0;
                    }
                    emptiesStatesHandlerImp.setTopMargin(imageView3, spanCount);
                }
            }
            emptyStateContainer2 = emptiesStatesHandlerImp.getEmptyStateContainer2();
            if (emptyStateContainer2 != null) {
                emptyStateContainer2.setVisibility(View.GONE);
            }
            emptyStateContainer1 = emptiesStatesHandlerImp.getEmptyStateContainer1();
            if (emptyStateContainer1 != null) {
                emptyStateContainer1.setVisibility(View.VISIBLE);
            }
            recyclerView = emptiesStatesHandlerImp.getRecyclerView();
            if (recyclerView != null) {
                // INVISIBLE rather than GONE keeps the list's space in the layout while the empty
                // state covers it.
                recyclerView.setVisibility(View.INVISIBLE);
            }
            titleView1 = emptiesStatesHandlerImp.getTitleView1();
            if (titleView1 != null) {
                callbacks = emptiesStatesHandlerImp.getCallbacks();
                // Texts come from the callbacks' string lookup; with no callbacks the text is set
                // to null, which a TextView shows as empty.
                titleView1.setText(callbacks != null ? callbacks.getString(R.string.empty_category_title) : null);
            }
            descriptionView1 = emptiesStatesHandlerImp.getDescriptionView1();
            if (descriptionView1 != null) {
                callbacks = emptiesStatesHandlerImp.getCallbacks();
                descriptionView1.setText(callbacks != null ? callbacks.getString(R.string.empty_category_message) : null);
            }
            descriptionView1 = emptiesStatesHandlerImp.getDescriptionView1();
            if (descriptionView1 != null) {
                // Only this branch sets the description's gravity, and no branch resets it, so it
                // stays centered for any later state that reuses this view.
                descriptionView1.setGravity(Gravity.CENTER);
            }
        } else if (Intrinsics.areEqual(str, ProfileViewStates.OWN_PROFILE_EMPTY_EXCLUSIVE_LOCKED.getValue()) || Intrinsics.areEqual(str, ProfileViewStates.OWN_PROFILE_EMPTY_EXCLUSIVE_UNLOCKED.getValue())) {
            // Own empty, exclusive: uses the second container, whose logo has its own id
            // (iv_logo_empty_state_2), and fills its title, description and button texts.
            emptyStateContainer2 = emptiesStatesHandlerImp.getEmptyStateContainer2();
            if (emptyStateContainer2 != null) {
                ImageView imageView4 = (ImageView) emptyStateContainer2.findViewById(R.id.iv_logo_empty_state_2);
                if (imageView4 != null) {
                    callbacks = emptiesStatesHandlerImp.getCallbacks();
                    emptiesStatesHandlerImp.setTopMargin(imageView4, callbacks != null ? callbacks.getSpanCount() : 0);
                }
            }
            emptyStateContainer2 = emptiesStatesHandlerImp.getEmptyStateContainer2();
            if (emptyStateContainer2 != null) {
                emptyStateContainer2.setVisibility(View.VISIBLE);
            }
            emptyStateContainer1 = emptiesStatesHandlerImp.getEmptyStateContainer1();
            if (emptyStateContainer1 != null) {
                emptyStateContainer1.setVisibility(View.GONE);
            }
            recyclerView = emptiesStatesHandlerImp.getRecyclerView();
            if (recyclerView != null) {
                recyclerView.setVisibility(View.INVISIBLE);
            }
            titleView2 = emptiesStatesHandlerImp.getTitleView2();
            if (titleView2 != null) {
                callbacks = emptiesStatesHandlerImp.getCallbacks();
                titleView2.setText(callbacks != null ? callbacks.getString(R.string.exclusive_profile_empty_state_owner_title) : null);
            }
            descriptionView2 = emptiesStatesHandlerImp.getDescriptionView2();
            if (descriptionView2 != null) {
                callbacks = emptiesStatesHandlerImp.getCallbacks();
                descriptionView2.setText(callbacks != null ? callbacks.getString(R.string.exclusive_profile_empty_state_owner_description) : null);
            }
            buttonView2 = emptiesStatesHandlerImp.getButtonView2();
            if (buttonView2 != null) {
                callbacks = emptiesStatesHandlerImp.getCallbacks();
                buttonView2.setText(callbacks != null ? callbacks.getString(R.string.exclusive_profile_empty_state_owner_link) : null);
            }
        } else if (Intrinsics.areEqual(str, ProfileViewStates.FOREIGN_PROFILE_EMPTY_NO_EXCLUSIVE_LOCKED.getValue()) || Intrinsics.areEqual(str, ProfileViewStates.FOREIGN_PROFILE_EMPTY_NO_EXCLUSIVE_UNLOCKED.getValue())) {
            // Foreign empty, non-exclusive: the first container is shown without setting its logo
            // margin, and the title is formatted with the handler's feature name.
            emptyStateContainer2 = emptiesStatesHandlerImp.getEmptyStateContainer2();
            if (emptyStateContainer2 != null) {
                emptyStateContainer2.setVisibility(View.GONE);
            }
            emptyStateContainer1 = emptiesStatesHandlerImp.getEmptyStateContainer1();
            if (emptyStateContainer1 != null) {
                emptyStateContainer1.setVisibility(View.VISIBLE);
            }
            recyclerView = emptiesStatesHandlerImp.getRecyclerView();
            if (recyclerView != null) {
                recyclerView.setVisibility(View.INVISIBLE);
            }
            titleView1 = emptiesStatesHandlerImp.getTitleView1();
            if (titleView1 != null) {
                callbacks = emptiesStatesHandlerImp.getCallbacks();
                titleView1.setText(callbacks != null ? callbacks.formatString(R.string.foreign_profile_empty_state_title, emptiesStatesHandlerImp.getFeatureName()) : null);
            }
            descriptionView1 = emptiesStatesHandlerImp.getDescriptionView1();
            if (descriptionView1 != null) {
                callbacks = emptiesStatesHandlerImp.getCallbacks();
                descriptionView1.setText(callbacks != null ? callbacks.getString(R.string.foreign_profile_empty_state_description) : null);
            }
        } else if (Intrinsics.areEqual(str, ProfileViewStates.FOREIGN_PROFILE_EMPTY_EXCLUSIVE_LOCKED.getValue()) || Intrinsics.areEqual(str, ProfileViewStates.FOREIGN_PROFILE_EMPTY_EXCLUSIVE_UNLOCKED.getValue())) {
            // Foreign empty, exclusive: the first container is reused with the exclusive star
            // drawable, and its description is formatted with the handler's user name.
            emptyStateContainer1 = emptiesStatesHandlerImp.getEmptyStateContainer1();
            if (emptyStateContainer1 != null) {
                ImageView imageView5 = (ImageView) emptyStateContainer1.findViewById(R.id.iv_logo_empty_state1);
                if (imageView5 != null) {
                    ProfileActions profileActions2 = emptiesStatesHandlerImp.getCallbacks();
                    emptiesStatesHandlerImp.setTopMargin(imageView5, profileActions2 != null ? profileActions2.getSpanCount() : 0);
                    // No branch resets this image, so any later state that shows the first
                    // container still displays the star drawable.
                    imageView5.setImageResource(R.drawable.ic_star_with_circle_exclusive_thick_line);
                }
            }
            emptyStateContainer2 = emptiesStatesHandlerImp.getEmptyStateContainer2();
            if (emptyStateContainer2 != null) {
                emptyStateContainer2.setVisibility(View.GONE);
            }
            emptyStateContainer1 = emptiesStatesHandlerImp.getEmptyStateContainer1();
            if (emptyStateContainer1 != null) {
                emptyStateContainer1.setVisibility(View.VISIBLE);
            }
            recyclerView = emptiesStatesHandlerImp.getRecyclerView();
            if (recyclerView != null) {
                recyclerView.setVisibility(View.INVISIBLE);
            }
            titleView1 = emptiesStatesHandlerImp.getTitleView1();
            if (titleView1 != null) {
                callbacks = emptiesStatesHandlerImp.getCallbacks();
                titleView1.setText(callbacks != null ? callbacks.getString(R.string.exclusive_profile_empty_state_premium_title) : null);
            }
            descriptionView1 = emptiesStatesHandlerImp.getDescriptionView1();
            if (descriptionView1 != null) {
                callbacks = emptiesStatesHandlerImp.getCallbacks();
                descriptionView1.setText(callbacks != null ? callbacks.formatString(R.string.exclusive_profile_empty_state_premium_description, emptiesStatesHandlerImp.getUserName()) : null);
            }
        } else if (Intrinsics.areEqual(str, ProfileViewStates.FOREIGN_PROFILE_NO_EMPTY_EXCLUSIVE_LOCKED.getValue())) {
            emptyStateContainer2 = emptiesStatesHandlerImp.getEmptyStateContainer2();
            if (emptyStateContainer2 != null) {
                ImageView imageView6 = (ImageView) emptyStateContainer2.findViewById(R.id.iv_logo_empty_state_2);
                if (imageView6 != null) {
                    callbacks = emptiesStatesHandlerImp.getCallbacks();
                    emptiesStatesHandlerImp.setTopMargin(imageView6, callbacks != null ? callbacks.getSpanCount() : 0);
                }
            }
            emptyStateContainer2 = emptiesStatesHandlerImp.getEmptyStateContainer2();
            if (emptyStateContainer2 != null) {
                emptyStateContainer2.setVisibility(View.VISIBLE);
            }
            emptyStateContainer1 = emptiesStatesHandlerImp.getEmptyStateContainer1();
            if (emptyStateContainer1 != null) {
                emptyStateContainer1.setVisibility(View.GONE);
            }
            recyclerView = emptiesStatesHandlerImp.getRecyclerView();
            if (recyclerView != null) {
                recyclerView.setVisibility(View.INVISIBLE);
            }
            titleView2 = emptiesStatesHandlerImp.getTitleView2();
            if (titleView2 != null) {
                callbacks = emptiesStatesHandlerImp.getCallbacks();
                titleView2.setText(callbacks != null ? callbacks.getString(R.string.exclusive_profile_empty_state_other_title) : null);
            }
            descriptionView2 = emptiesStatesHandlerImp.getDescriptionView2();
            if (descriptionView2 != null) {
                callbacks = emptiesStatesHandlerImp.getCallbacks();
                descriptionView2.setText(callbacks != null ? callbacks.formatString(R.string.exclusive_profile_empty_state_other_description, emptiesStatesHandlerImp.getFeatureName()) : null);
            }
            buttonView2 = emptiesStatesHandlerImp.getButtonView2();
            if (buttonView2 != null) {
                callbacks = emptiesStatesHandlerImp.getCallbacks();
                buttonView2.setText(callbacks != null ? callbacks.getString(R.string.exclusive_profile_empty_state_other_link) : null);
            }
        } else if (Intrinsics.areEqual(str, ProfileViewStates.FOREIGN_PROFILE_NO_EMPTY_EXCLUSIVE_UNLOCKED.getValue())) {
            // Unlocked shows the list and hides both containers, like the non-empty own-profile
            // states.
            emptyStateContainer2 = emptiesStatesHandlerImp.getEmptyStateContainer2();
            if (emptyStateContainer2 != null) {
                emptyStateContainer2.setVisibility(View.GONE);
            }
            emptyStateContainer1 = emptiesStatesHandlerImp.getEmptyStateContainer1();
            if (emptyStateContainer1 != null) {
                emptyStateContainer1.setVisibility(View.GONE);
            }
            recyclerView = emptiesStatesHandlerImp.getRecyclerView();
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else if (Intrinsics.areEqual(str, ProfileViewStates.FOREIGN_PROFILE_NO_EMPTY_NO_EXCLUSIVE_LOCKED.getValue()) || Intrinsics.areEqual(str, ProfileViewStates.FOREIGN_PROFILE_NO_EMPTY_NO_EXCLUSIVE_UNLOCKED.getValue())) {
            // A state that matches none of the branches leaves visibility and texts as they were,
            // but still reaches the listener step below.
            emptyStateContainer2 = emptiesStatesHandlerImp.getEmptyStateContainer2();
            if (emptyStateContainer2 != null) {
                emptyStateContainer2.setVisibility(View.GONE);
            }
            emptyStateContainer1 = emptiesStatesHandlerImp.getEmptyStateContainer1();
            if (emptyStateContainer1 != null) {
                emptyStateContainer1.setVisibility(View.GONE);
            }
            recyclerView = emptiesStatesHandlerImp.getRecyclerView();
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
        // Unless the state is exactly "0000", the second container's button gets a new listener on
        // every change, replacing the previous one; for "0000" the last listener stays. For
        // example, in a six-character code the character at index 2 decides: '1' gives the retry
        // listener, anything else the link listener.
        if (!Intrinsics.areEqual(str, "0000")) {
            buttonView2 = emptiesStatesHandlerImp.getButtonView2();
            if (buttonView2 != null) {
                // The listener is set even when the button's container is hidden. Both listener
                // types hold the same handler and read its callbacks only when clicked, so
                // callbacks set later are still used.
                buttonView2.setOnClickListener(useRetryListener ? new RetryClickListener(emptiesStatesHandlerImp) : new LinkClickListener(emptiesStatesHandlerImp));
            }
        }
    }
}
