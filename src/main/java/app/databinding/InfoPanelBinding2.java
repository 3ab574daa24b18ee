package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * DataBinding class; none of the views is kept in a field.
 */
public abstract class InfoPanelBinding2 extends ViewDataBinding {

    //region Constructor
    /**
     * Creates the binding for the given views.
     *
     * @param root              The binding component.
     * @param rootView          The root view.
     * @param idx               The local field count.
     * @param todayLabel        The TextView for the TodayLabel.
     * @param progressContainer The ConstraintLayout for the ProgressContainer.
     * @param timeContainer     The ConstraintLayout for the TimeContainer.
     * @param timeText          The TextView for the TimeText.
     * @param increaseIcon      The ImageView for the IncreaseIcon.
     * @param decreaseIcon      The ImageView for the DecreaseIcon.
     * @param seekLabel         The TextView for the SeekLabel.
     * @param seekGuide         The Guideline for the SeekGuide.
     * @param infoIcon          The ImageView for the InfoIcon.
     * @param growthIndicator   The ImageView for the GrowthIndicator.
     * @param reactionLayout    The ConstraintLayout for the ReactionLayout.
     * @param reactionIcon      The ImageView for the ReactionIcon.
     * @param dailyIcon         The ImageView for the DailyIcon.
     * @param reactionContainer The ConstraintLayout for the ReactionContainer.
     * @param rateIcon          The ImageView for the RateIcon.
     * @param dailyLabel        The TextView for the DailyLabel.
     * @param rateContainer     The ConstraintLayout for the RateContainer.
     * @param rateText          The TextView for the RateText.
     * @param dailyText         The TextView for the DailyText.
     * @param footerText        The TextView for the FooterText.
     */
    public InfoPanelBinding2(@Nullable Object root, @NonNull View rootView, int idx, @Nullable TextView todayLabel, @Nullable ConstraintLayout progressContainer, @Nullable ConstraintLayout timeContainer, @Nullable TextView timeText, @Nullable ImageView increaseIcon, @Nullable ImageView decreaseIcon, @Nullable TextView seekLabel, @Nullable Guideline seekGuide, @Nullable ImageView infoIcon, @Nullable ImageView growthIndicator, @Nullable ConstraintLayout reactionLayout, @Nullable ImageView reactionIcon, @Nullable ImageView dailyIcon, @Nullable ConstraintLayout reactionContainer, @Nullable ImageView rateIcon, @Nullable TextView dailyLabel, @Nullable ConstraintLayout rateContainer, @Nullable TextView rateText, @Nullable TextView dailyText, @Nullable TextView footerText) {
        // All twenty views, from todayLabel to footerText, are accepted and then discarded. The
        // binding keeps only what ViewDataBinding itself holds, such as the root view, so code
        // that needs one of these views has to look it up under the root. Every view parameter is
        // nullable and unused, so passing null for any of them changes nothing here. idx is the
        // local field count and goes on unchanged.
        super(root, rootView, idx);
    }
    //endregion
}
