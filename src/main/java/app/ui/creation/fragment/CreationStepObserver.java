package app.ui.creation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationStep;
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity;

/**
 * Maps each creation step to a screen title or to leaving the flow. DONE jumps to the landing
 * container and DONE_EDIT returns the result to the caller.
 */
public final class CreationStepObserver implements Observer<GalreBexCreationStep> {

    public final GalreBexCreationActivity activity;

    @Override public final void onChanged(GalreBexCreationStep step) {
        TextView titleView;
        int titleRes;
        GalreBexCreationActivity activity = this.activity;
        // A null step matches no case.
        if (step == null) {
            return;
        }
        switch (step) {
            // The type choice, the video choice and the YouTube link share the generic title.
            case SELECT_PLUS_TYPE:
            case SELECT_VIDEO:
            case YT_LINK:
                activity.getBinding().subtitleView.setText(R.string.fb_plus_title);
                return;
            case PREVIEW:
                titleRes = R.string.fb_plus_preview_title;
                titleView = activity.getBinding().subtitleView;
                break;
            case COVER:
                titleRes = R.string.fb_plus_cover_title;
                titleView = activity.getBinding().subtitleView;
                break;
            case PUBLISH:
                // Publishing clears the title so the previous step's text does not remain.
                activity.getBinding().subtitleView.setText("");
                return;
            case SELECT_SERIES:
                titleRes = R.string.fb_plus_select_serie_title;
                titleView = activity.getBinding().subtitleView;
                break;
            case CREATE_SERIES:
                titleRes = R.string.fb_plus_create_serie_title;
                titleView = activity.getBinding().subtitleView;
                break;
            case DONE:
                activity.getNavController().navigate(R.id.action_global_landingContainer, null, null, null);
                return;
            case DONE_EDIT:
                Intent intent = new Intent();
                String title = activity.getViewModel().episodeTitle.getValue();
                String description = activity.getViewModel().description.getValue();
                intent.putExtra("title", title);
                intent.putExtra("description", description);
                // The caller gets the current title and description, and either may be null if it
                // was never set.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            default:
                Log.d(GalreBexCreationActivity.Companion.getTAG(), "Unknown step: " + step.name());
                return;
        }
        // Only the cases that break reach here, so titleRes and titleView are always assigned.
        titleView.setText(titleRes);
    }

    public CreationStepObserver(GalreBexCreationActivity activity) {
        this.activity = activity;
    }
}
