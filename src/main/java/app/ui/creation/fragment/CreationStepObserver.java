package app.ui.creation.fragment;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import app.helpers.common.AppHelpers;

import com.selrevel.R;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationStep;
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity;

/**
 * Maps each creation step to a screen title or to leaving the flow. Step 7 jumps to the landing
 * container and step 8 returns the result to the caller.
 */
public final class CreationStepObserver implements Observer {

    public final GalreBexCreationActivity activity;

    @Override public final void onChanged(Object t) {
        TextView titleView;
        int titleRes;
        GalreBexCreationActivity activity = this.activity;
        GalreBexCreationStep step = (GalreBexCreationStep) t;
        GalreBexCreationActivity companion = GalreBexCreationActivity.Companion;
        a0.l.b.f.i(activity, "this$0");
        // Case labels come from the activity's step mapping table, indexed by ordinal, not from
        // the ordinal itself. A null step becomes -1, which matches no case.
        switch (step == null ? -1
                : GalreBexCreationActivity.WhenMappings.$SwitchMap$com$selrevel$refactor$fanbasepluscreation$GalreBexCreationStep[step.ordinal()]) {
            // Steps 1, 9 and 10 share the generic title.
            case 1:
            case 9:
            case 10:
                activity.getBinding().titleText.setText(R.string.fb_plus_title);
                return;
            case 2:
                titleRes = R.string.fb_plus_preview_title;
                titleView = activity.getBinding().titleText;
                break;
            case 3:
                titleRes = R.string.fb_plus_cover_title;
                titleView = activity.getBinding().titleText;
                break;
            case 4:
                // Step 4 clears the title so the previous step's text does not remain.
                activity.getBinding().titleText.setText("");
                return;
            case 5:
                titleRes = R.string.fb_plus_select_serie_title;
                titleView = activity.getBinding().titleText;
                break;
            case 6:
                titleRes = R.string.fb_plus_create_serie_title;
                titleView = activity.getBinding().titleText;
                break;
            case 7:
                NavController navController = activity.navController;
                // Without a nav controller this branch never returns normally.
                if (navController != null) {
                    navController.navigate(R.id.action_global_landingContainer, null, null, null);
                    return;
                } else {
                    a0.l.b.f.p("navHost");
                    throw null;
                }
            case 8:
                Intent intent = new Intent();
                String title = activity.getViewModel().title.getValue();
                String description = activity.getViewModel().description.getValue();
                intent.putExtra("title", title);
                intent.putExtra("description", description);
                // -1 is RESULT_OK. The caller gets the current title and description, and either
                // may be null if it was never set.
                activity.setResult(-1, intent);
                activity.finish();
                return;
            default:
                StringBuilder builder = AppHelpers.newStringBuilder("Unknown step: ");
                builder.append(step.name());
                Log.d(GalreBexCreationActivity.TAG, builder.toString());
                return;
        }
        // Only the cases that break reach here, so titleRes and titleView are always assigned.
        titleView.setText(titleRes);
    }

    public CreationStepObserver(GalreBexCreationActivity activity) {
        this.activity = activity;
    }
}
