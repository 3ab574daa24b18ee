package com.instabug.survey.ui.survey.starrating;

/** The full survey's page for a star-rating question. */
public class StarRatingFragment extends BaseStarRatingFragment {
}
