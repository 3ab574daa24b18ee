/*
 * Builds a survey screen's header: a close button drawn as a material menu arrow and a step
 * progress bar tinted with the primary color. initViews looks up both views first; every later
 * method returns early or does nothing when its view was not found. updateProgress animates the
 * bar toward the current step, and updateCloseButtonVisibility decides, from the survey type and
 * question position, whether the close button slides in, slides out or switches visibility without
 * animation.
 */
package com.instabug.survey.ui.survey;

import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.instabug.library.ui.custom.MaterialMenuDrawable;
import com.selrevel.R;
import com.instabug.survey.models.Survey;

import app.core.FeatureFlags;
import app.media2.CoreUtils;

public class SurveyHeaderFragment extends SurveyFragment {

    public ImageView closeButton;
    public ProgressBar progressBar;

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        closeButton = (ImageView) findViewById(R.id.instabug_ic_survey_close);
        if (closeButton != null && getActivity() != null) {
            // Initializing the close button with a material menu icon
            final MaterialMenuDrawable materialMenu =
                    new MaterialMenuDrawable(getActivity(), ContextCompat.getColor(getActivity(), android.R.color.white),
                            MaterialMenuDrawable.Stroke.THIN);
            closeButton.setImageDrawable(materialMenu.getCurrent());
            closeButton.setOnClickListener(this);
            // When the close button is being initialized, it must be hidden, then it will animate from off-screen
            // to be visible
            closeButton.setVisibility(View.INVISIBLE);

            // Setting the flag alone does not repaint; invalidateSelf makes the drawable redraw
            // with RTL applied.
            if (CoreUtils.isRtl(getActivity())) {
                materialMenu.rtlEnabled = true;
                materialMenu.invalidateSelf();
            }
            // Changing the state of the close button to an arrow
            materialMenu.setIconState(MaterialMenuDrawable.IconState.ARROW);
        }

        progressBar = (ProgressBar) findViewById(R.id.survey_step_progressbar);
        if (progressBar != null) {
            final LayerDrawable progressBarLayerDrawable =
                    (LayerDrawable) progressBar.getProgressDrawable();
            // The background layer is replaced with a light drawable before the progress layer is
            // tinted, and the modified drawable is set back on the bar afterwards.
            progressBarLayerDrawable
                    .setDrawableByLayerId(android.R.id.background, getResources()
                            .getDrawable(R.drawable.ibg_survey_progressbar_background_light));
            // setting the primary color of the progress part (layer 1) in the progress bar layer drawable
            progressBarLayerDrawable.getDrawable(1).setColorFilter(FeatureFlags.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
            progressBar.setProgressDrawable(progressBarLayerDrawable);
        }
    }

    @Override
    public boolean isCloseButtonEnabled() {
        return true;
    }

    public final void animateCloseButton(int closeButtonVisibility) {
        if (closeButton == null) {
            return;
        }

        // Showing only animates when the button is not already visible, so repeated show requests
        // do not replay the slide.
        if (closeButtonVisibility == View.VISIBLE
                && closeButton.getVisibility() != View.VISIBLE) {
            // In case of the close button is not already visible, and there's a request to be
            // shown, animate the close button in.
            AnimationSet slideRightAnimationSet = new AnimationSet(true);

            // Slides from 30 pixels left of its start to the current translationX while fading in
            // over a shorter 200 ms; fillAfter keeps the end state once the animation finishes.
            TranslateAnimation animation = new TranslateAnimation(-30,
                    closeButton.getTranslationX(), 0, 0);
            animation.setDuration(300);
            animation.setFillAfter(true);
            slideRightAnimationSet.addAnimation(animation);

            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(200);
            alphaAnimation.setFillAfter(true);
            slideRightAnimationSet.addAnimation(alphaAnimation);

            closeButton.startAnimation(slideRightAnimationSet);
            // Visibility is set right after the animation starts, so the view is visible while the
            // set plays.
            closeButton.setVisibility(View.VISIBLE);
        } else if (closeButtonVisibility != View.VISIBLE) {
            AnimationSet slideLeftAnimationSet = new AnimationSet(true);
            TranslateAnimation animation = new TranslateAnimation(closeButton.getTranslationX(),
                    -30, 0, 0);
            animation.setDuration(300);
            // The translation does not fill after, so the 30 pixel offset is dropped at the end,
            // while the alpha fill keeps the button transparent.
            animation.setFillAfter(false);
            slideLeftAnimationSet.addAnimation(animation);

            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(200);
            alphaAnimation.setFillAfter(true);
            slideLeftAnimationSet.addAnimation(alphaAnimation);

            closeButton.startAnimation(slideLeftAnimationSet);
            closeButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showCloseButton() {
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideCloseButton() {
        // Hiding goes through the slide-out animation, whereas showCloseButton only switches
        // visibility.
        animateCloseButton(View.INVISIBLE);
    }

    @Override
    public void setProgressBarVisibility(int progressbarVisibility) {
        if (progressBar == null) {
            return;
        }

        progressBar.setVisibility(progressbarVisibility);
    }

    @Override
    public int getAccentColor() {
        return FeatureFlags.getPrimaryColor();
    }

    @Override
    public void updateProgress(int newStep, int questionsCount) {
        if (progressBar == null) {
            return;
        }

        // Scaling by 100 gives the animator room for smooth intermediate values; with 5 questions
        // the max is 500, and newStep 1 targets 200, or 40 percent, so newStep is treated as
        // zero-based and step 0 already shows 100.
        progressBar.setMax(questionsCount * 100);
        final ObjectAnimator objectAnimator = ObjectAnimator
                .ofInt(progressBar, "progress", progressBar.getProgress(), (newStep + 1) * 100);
        objectAnimator.setDuration(200);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
    }

    @Override
    public void updateCloseButtonVisibility(final int newStep, Survey survey) {
        super.updateCloseButtonVisibility(newStep, survey);

        if (closeButton == null) {
            return;
        }

        // For NPS surveys the last question hides the button with animation, the first hides it
        // instantly, and any middle question slides it in; other surveys show it instantly after
        // the first question and animate it out on the first.
        if (survey.isNpsSurvey()) {
            if (isLastQuestion()) {
                animateCloseButton(View.INVISIBLE);
            } else if (isFirstQuestion()) {
                closeButton.setVisibility(View.INVISIBLE);
            } else {
                animateCloseButton(View.VISIBLE);
            }
        } else {
            if (!isFirstQuestion()) {
                isLastQuestion();
                closeButton.setVisibility(View.VISIBLE);
            } else {
                animateCloseButton(View.INVISIBLE);
            }
        }
    }
}
