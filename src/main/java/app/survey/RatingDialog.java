/*
 * Builds and shows a full-screen, non-cancelable rating dialog from a layout resource. It fills in
 * the question and button texts and wires the yes, no and close views to a SurveyActionListener.
 * The caller sets the fields before show, which reads them once. The activity is held weakly, so
 * show does nothing once it has been collected or while it is finishing. Every view lookup is
 * optional: a missing view skips its styling, text or listener.
 */
package app.survey;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.instabug.library.Feature;
import com.selrevel.R;

import java.lang.ref.WeakReference;

import app.core.FeatureFlags;
import survey.db.HiltUtils;

public class RatingDialog {
    /**
     * Weak, so this object does not keep the activity alive.
     */
    public final WeakReference<Activity> activityRef;
    /**
     * May be null; the button listeners check it before forwarding.
     */
    public SurveyActionListener actionListener;
    /**
     * Layout that show inflates; only the views found in it by id get styled and wired.
     */
    public int layoutResId;
    public String negativeText;
    public String positiveText;
    public String questionText;

    public void show() {
        final Activity activity = this.activityRef.get();
        if (activity != null) {
            int layout = this.layoutResId;
            String question = this.questionText;
            String positive = this.positiveText;
            String negative = this.negativeText;
            SurveyActionListener surveyActionListener = this.actionListener;
            if (!activity.isFinishing()) {
                // The translucent no-title theme gives the dialog no frame. Because
                // setCancelable(false) blocks back and outside taps, only the yes and no handlers
                // call dismiss.
                final AlertDialog dialog = new AlertDialog.Builder(activity, android.R.style.Theme_Translucent_NoTitleBar).create();
                View inflate = activity.getLayoutInflater().inflate(layout, null);
                dialog.setView(inflate);
                dialog.setCancelable(false);
                TextView textView = (TextView) inflate.findViewById(R.id.instabug_text_view_question);
                Button button = (Button) inflate.findViewById(R.id.ib_survey_btn_yes);
                Button button2 = (Button) inflate.findViewById(R.id.ib_survey_btn_no);
                AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.ib_survey_custom_dialog_illustration);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.survey_partial_close_btn);
                // The fixed colors and illustration are applied only when both buttons and the
                // image exist, so a layout missing any of them keeps its own styling.
                if (!(button == null || button2 == null || appCompatImageView == null)) {
                    button.setTextColor(Color.WHITE);
                    button2.setTextColor(Color.BLACK);
                    button.setBackgroundColor(Color.BLACK);
                    button2.setBackgroundResource(R.drawable.ib_survey_bg_apprating_negative);
                    appCompatImageView.setImageResource(R.drawable.ib_ic_survey_apprating_light);
                }
                // A null text keeps whatever the layout defines for that view.
                if (!(textView == null || question == null)) {
                    textView.setText(question);
                }
                if (!(button == null || positive == null)) {
                    button.setText(positive);
                }
                if (!(button2 == null || negative == null)) {
                    button2.setText(negative);
                }
                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.survey_partial_close_btn);
                if (imageView2 != null) {
                    imageView2.setOnClickListener(new ActivityFinishListener(activity));
                }
                // Both button listeners get the dialog so they can dismiss it before forwarding to
                // surveyActionListener.
                YesButtonListener yesListener = new YesButtonListener(dialog, surveyActionListener);
                if (button != null) {
                    button.setOnClickListener(yesListener);
                }
                NoButtonListener noListener = new NoButtonListener(dialog, surveyActionListener);
                if (button2 != null) {
                    button2.setOnClickListener(noListener);
                }
                CloseButtonListener closeListener = new CloseButtonListener(surveyActionListener);
                if (imageView != null) {
                    imageView.setOnClickListener(closeListener);
                }
                // With white labeling enabled the powered-by view is removed; otherwise it is
                // added to the container. Layouts without the container skip both.
                if (inflate.findViewById(R.id.instabug_pbi_container) != null) {
                    if (FeatureFlags.getFeatureState(Feature.WHITE_LABELING) == Feature.State.ENABLED) {
                        HiltUtils.removePoweredByView(inflate);
                    } else {
                        HiltUtils.addPoweredByView(activity, (ViewGroup) inflate.findViewById(R.id.instabug_pbi_container));
                    }
                }
                dialog.show();
            }
        }
    }

    public RatingDialog(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
