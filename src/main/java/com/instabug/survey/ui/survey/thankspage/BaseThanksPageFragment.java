/*
 * Builds the thank-you page shown after a survey. onCreate creates a ThanksPagePresenter for this
 * view, and initViews reads the view back through the presenter's weak reference to pick title and
 * subtitle text by survey type. It then tints the title and image with the primary color, shows or
 * hides the powered-by badge by the white-labeling state, and prepares staggered entrance
 * animations. It also reads the host activity's button position to set the image margin, and takes
 * the survey from the "key_survey" argument via getSurvey.
 */
package com.instabug.survey.ui.survey.thankspage;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.library.Feature;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.selrevel.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.ButtonPosition;
import com.instabug.survey.ui.SurveyActivity;

import java.lang.ref.WeakReference;

import app.core.FeatureFlags;
import app.core.settings.SettingsManager;
import app.ui.presenter.BasePresenter;
import app.ui.presenter.Presenter;
import app.capture.util.SdkUtils;
import app.media2.AppUtils;
import app.media2.CoreUtils;
import survey.prefs.ReviewConfig;
import sdk.core.survey.ui.SurveyPresenter;
import app.sdk.survey.ui.pages.thanks.ThanksLayoutListener;
import app.sdk.survey.ui.pages.thanks.ThanksPagePresenter;
import app.sdk.survey.ui.pages.thanks.ThanksPageView;
import survey.db.HiltUtils;
import androidx.appcompat.content.res.AppCompatResources;

public abstract class BaseThanksPageFragment extends InstabugBaseFragment implements ThanksPageView {

    public static final int DEFAULT_VALUE = 0;
    public ImageView thanksImage;
    public TextView titleView;
    public TextView subtitleView;
    public LinearLayout pbiContainer;

    @Override
    public String getLocalizedString(int i) {
        // Resolves strings in the locale set in the SDK settings, which may differ from the device
        // locale.
        return AppUtils.getLocalizedString(SettingsManager.getInstance().getInstabugLocale(getContext()), i, getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before the views exist, so initViews can read it.
        presenter = new ThanksPagePresenter(this);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        thanksImage = (ImageView) findViewById(R.id.instabug_img_thanks);
        titleView = (TextView) findViewById(R.id.txt_thanks_title);
        subtitleView = (TextView) findViewById(R.id.txtSubTitle);

        // If any of the three views is missing, nothing else on the page is set up, including
        // colors, badge and animations.
        if (titleView == null || thanksImage == null || subtitleView == null) {
            return;
        }

        BasePresenter titlePresenter = (ThanksPagePresenter) presenter;
        String thanksSubTitle = "";
        // With no presenter or survey, the title falls back to the default resource string.
        if (titlePresenter == null || getSurvey() == null) {
            titleView.setText(R.string.instabug_custom_survey_thanks_title);
        } else {
            Survey survey = getSurvey();
            ThanksPageView thanksView = (ThanksPageView) titlePresenter.viewRef.get();
            String thanksTitle;
            if (thanksView != null && survey != null) {
                // Type 0 uses the survey's title, with null shown as empty text; type 1 uses it as
                // is, so null leaves the layout's text; type 2 uses the localized store-rating
                // title unless a custom text override is set for that key; any other type, or a
                // cleared view reference, shows empty text.
                int type = survey.type;
                if (type == 0) {
                    thanksTitle = survey.getThanksTitle();
                    if (thanksTitle == null) {
                        thanksTitle = "";
                    }
                } else if (type == 1) {
                    thanksTitle = survey.getThanksTitle();
                } else if (type == 2) {
                    String defaultTitle = thanksView.getLocalizedString(R.string.instabug_store_rating_survey_thanks_title);
                    thanksTitle = CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_TITLE, defaultTitle);
                } else {
                    thanksTitle = "";
                }
            } else {
                thanksTitle = "";
            }
            if (thanksTitle != null && titleView != null) {
                titleView.setText(thanksTitle);
            }
        }

        // Looked up before the powered-by step below, since showPoweredBy needs this container.
        pbiContainer = (LinearLayout) findViewById(R.id.instabug_pbi_container);
        ReviewConfig.update();

        BasePresenter subtitlePresenter = (ThanksPagePresenter) presenter;
        if (subtitlePresenter == null || getSurvey() == null) {
            subtitleView.setText(R.string.instabug_custom_survey_thanks_subtitle);
        } else {
            Survey survey = getSurvey();
            ThanksPageView thanksView = (ThanksPageView) subtitlePresenter.viewRef.get();
            if (thanksView != null && survey != null) {
                // The subtitle follows the same type rules, starting from empty text: a null type
                // 1 subtitle leaves the layout's text, and unknown types show empty text.
                int type = survey.type;
                if (type == 0) {
                    String surveySubTitle = survey.getThanksSubtitle();
                    if (surveySubTitle != null) {
                        thanksSubTitle = surveySubTitle;
                    }
                } else if (type == 1) {
                    thanksSubTitle = survey.getThanksSubtitle();
                } else if (type == 2) {
                    String defaultSubTitle = thanksView.getLocalizedString(R.string.instabug_store_rating_survey_thanks_subtitle);
                    thanksSubTitle = CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_SUBTITLE, defaultSubTitle);
                }
            }
            if (thanksSubTitle != null && subtitleView != null) {
                subtitleView.setText(thanksSubTitle);
            }
        }

        // The primary color tints the title text and the image, and the background drawable below
        // is tinted as well.
        int featureColror = FeatureFlags.getPrimaryColor();

        titleView.setTextColor(featureColror);
        thanksImage.setColorFilter(featureColror);

        Drawable backgroundDrawable;
        if (getContext() != null) {
            backgroundDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ibg_survey_ic_thanks_background);
            if (backgroundDrawable != null) {
                SdkUtils.tintDrawable(backgroundDrawable);
                thanksImage.setBackgroundDrawable(backgroundDrawable);
            }
        }

        if (presenter != null) {
            WeakReference viewRef = ((ThanksPagePresenter) presenter).viewRef;
            if (viewRef != null) {
                ThanksPageView view1 = (ThanksPageView) viewRef.get();
                if (view1 != null) {
                    Feature.State featureState = FeatureFlags.getFeatureState(Feature.WHITE_LABELING);
                    // Only an ENABLED white-labeling state hides the badge; any other state shows
                    // it.
                    if (featureState == Feature.State.ENABLED) {
                        view1.hidePoweredBy();
                    } else {
                        view1.showPoweredBy();
                    }
                }
            }
        }

        if (getContext() != null) {
            Animation scaleAnim = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fade_in_scale);
            Animation flyAnim = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
            Animation pbiFlyAnim = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);

            // The scale animation has no offset, flyAnim starts after 300 ms and pbiFlyAnim after
            // 400 ms, so the parts appear one after another.
            flyAnim.setStartOffset(300);
            pbiFlyAnim.setStartOffset(400);
            if (titleView != null) {
                ViewTreeObserver observer = titleView.getViewTreeObserver();
                ThanksLayoutListener layoutListener = new ThanksLayoutListener(this, scaleAnim, flyAnim, pbiFlyAnim);
                // The animations are handed to a global layout listener on the title, so they are
                // handled once the view tree has been laid out.
                observer.addOnGlobalLayoutListener(layoutListener);
            }
        }

        SurveyActivity surveyActivity;

        ButtonPosition pos;

        if (getActivity() != null) {
            // Assumes the host is a SurveyActivity and its presenter is a SurveyPresenter.
            // Otherwise ClassCastException.
            surveyActivity = (SurveyActivity) getActivity();
            Presenter surveyActivityPresenter = surveyActivity.presenter;
            // A null activity presenter counts as PRIMARY.
            pos = surveyActivityPresenter != null
                    ? ((SurveyPresenter) surveyActivityPresenter).buttonPosition
                    : ButtonPosition.PRIMARY;

            if (pos != null && thanksImage != null) {
                // The position is read a second time by the same rule; only PRIMARY adds a
                // 16-pixel bottom margin under the image, and a null position from the presenter
                // skips this block.
                surveyActivity = (SurveyActivity) getActivity();
                Presenter surveyActivityPresenter2 = surveyActivity.presenter;
                pos = surveyActivityPresenter2 != null
                        ? ((SurveyPresenter) surveyActivityPresenter2).buttonPosition
                        : ButtonPosition.PRIMARY;

                if (pos == ButtonPosition.PRIMARY) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) thanksImage.getLayoutParams();
                    lp.setMargins(0, 0, 0, 16);
                    thanksImage.setLayoutParams(lp);
                }

            }
        }
    }

    public final Survey getSurvey() {
        if (getArguments() != null) {
            // Reads the survey afresh from the "key_survey" argument on each call; null when there
            // are no arguments.
            return (Survey) getArguments().getSerializable("key_survey");
        }
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_fragment_thanks_dialog;
    }

    @Override
    public void showPoweredBy() {
        if (getContext() == null || pbiContainer == null) {
            return;
        }
        // Needs both a context and the container looked up in initViews.
        HiltUtils.addPoweredByView(getContext(), pbiContainer);
    }

    @Override
    public void hidePoweredBy() {
        if (getView() == null) {
            return;
        }
        // Removes the badge from the fragment's root view, if one exists.
        HiltUtils.removePoweredByView(getView());
    }
}
