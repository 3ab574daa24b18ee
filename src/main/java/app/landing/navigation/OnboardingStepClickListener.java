/*
 * Toggles an onboarding step's custom view between its step text and a close prompt on each click.
 * The close icon's tag records the current mode. While the tag holds ic_close, a click swaps in
 * the close title and description, a back icon and a dark tint, and shows the later and
 * not-interested buttons in place of next. Otherwise a click restores the step: close icon, no
 * tint, only next visible, and the title and description chosen by the controller's current
 * onboarding step.
 */
package app.landing.navigation;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevel.R;

public final class OnboardingStepClickListener implements View.OnClickListener {
    public final View view;
    public final LandingScreen controller;

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        LandingScreen controller = this.controller;
        // A tag that was never set reads as null, which differs from ic_close, so the first click
        // on an untagged view takes the restore branch instead of showing the prompt.
        Object tag = ((ImageView) view.findViewById(R.id.close)).getTag();
        Integer closeIcon = R.drawable.ic_close;
        // The close icon's tag tells whether the step text or the close prompt is shown
        if (closeIcon.equals(tag)) {
            ((TextView) view.findViewById(R.id.title))
                    .setText(controller.activity.getString(R.string.onboarding_close));
            ((TextView) view.findViewById(R.id.description))
                    .setText(controller.activity.getString(R.string.onboarding_close_description));
            ((ImageView) view.findViewById(R.id.close)).setImageResource(R.drawable.ic_onboarding_back);
            ((ImageView) view.findViewById(R.id.close)).setTag(Integer.valueOf(R.drawable.ic_onboarding_back));
            ((ImageView) view.findViewById(R.id.background)).setColorFilter(Color.argb(250, 33, 33, 33));
            // In prompt mode the later and not-interested choices replace next; the restore branch
            // reverses all three.
            view.findViewById(R.id.later).setVisibility(View.VISIBLE);
            view.findViewById(R.id.not_interested).setVisibility(View.VISIBLE);
            view.findViewById(R.id.next).setVisibility(View.GONE);
        } else {
            ((ImageView) view.findViewById(R.id.close)).setImageResource(R.drawable.ic_close);
            ((ImageView) view.findViewById(R.id.close)).setTag(closeIcon);
            ((ImageView) view.findViewById(R.id.background)).clearColorFilter();
            view.findViewById(R.id.later).setVisibility(View.GONE);
            view.findViewById(R.id.not_interested).setVisibility(View.GONE);
            view.findViewById(R.id.next).setVisibility(View.VISIBLE);

            int descriptionRes;
            // Steps 1 to 8 each set a title and pick a description; for example, step 3 shows
            // onboarding_loves with onboarding_loves_description.
            switch (controller.getOnboardingStep()) {
                case 1:
                    ((TextView) view.findViewById(R.id.title))
                            .setText(controller.activity.getString(R.string.onboarding_misabex));
                    descriptionRes = R.string.onboarding_misabex_description;
                    break;
                case 2:
                    ((TextView) view.findViewById(R.id.title))
                            .setText(controller.activity.getString(R.string.onboarding_dv));
                    descriptionRes = R.string.onboarding_dv_description;
                    break;
                case 3:
                    ((TextView) view.findViewById(R.id.title))
                            .setText(controller.activity.getString(R.string.onboarding_loves));
                    descriptionRes = R.string.onboarding_loves_description;
                    break;
                case 4:
                    ((TextView) view.findViewById(R.id.title))
                            .setText(controller.activity.getString(R.string.onboarding_dm));
                    descriptionRes = R.string.onboarding_dm_description;
                    break;
                case 5:
                    ((TextView) view.findViewById(R.id.title))
                            .setText(controller.activity.getString(R.string.onboarding_profile));
                    descriptionRes = R.string.onboarding_profile_description;
                    break;
                case 6:
                    ((TextView) view.findViewById(R.id.title))
                            .setText(controller.activity.getString(R.string.onboarding_revenue));
                    descriptionRes = R.string.onboarding_revenue_description;
                    break;
                case 7:
                    ((TextView) view.findViewById(R.id.title))
                            .setText(controller.activity.getString(R.string.onboarding_create));
                    descriptionRes = R.string.onboarding_create_description;
                    break;
                case 8:
                    ((TextView) view.findViewById(R.id.title))
                            .setText(controller.activity.getString(R.string.onboarding_discover));
                    descriptionRes = R.string.onboarding_discover_description;
                    break;
                default:
                    // Any other step number returns here, after the icon, tint and buttons have
                    // been reset, and leaves the title and description as they were.
                    return;
            }
            ((TextView) view.findViewById(R.id.description))
                    .setText(controller.activity.getString(descriptionRes));
        }
    }

    public OnboardingStepClickListener(View view, LandingScreen controller) {
        this.view = view;
        this.controller = controller;
    }
}
