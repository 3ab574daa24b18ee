package com.instabug.featuresrequest.ui.featuredetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.featuresrequest.models.Comment;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.addcomment.AddCommentFragment;
import com.instabug.featuresrequest.ui.custom.ButtonType;
import com.instabug.featuresrequest.ui.custom.CustomToolbarFragment;
import com.selrevel.R;

import java.util.List;

import sdk.internal.featuresrequest.ui.custom.ToolbarButton;
import sdk.internal.featuresrequest.ui.featuredetails.FeatureDetailsPresenter;

/** One feature request: its text, votes and comments, with a button to add a comment. */
public class FeatureDetailsFragment extends CustomToolbarFragment {

    public FeatureRequest feature;
    public FeatureDetailsPresenter presenter;

    public TextView titleView;
    public TextView descriptionView;
    public TextView countsView;
    public LinearLayout commentsView;

    public static FeatureDetailsFragment newInstance(FeatureRequest feature) {
        FeatureDetailsFragment fragment = new FeatureDetailsFragment();
        fragment.feature = feature;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ib_fr_feature_details_fragment;
    }

    @Override
    public String getScreenTitle() {
        return getLocalizedString(R.string.feature_requests_details);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.ib_fr_details_title);
        descriptionView = view.findViewById(R.id.ib_fr_details_description);
        countsView = view.findViewById(R.id.ib_fr_details_counts);
        commentsView = view.findViewById(R.id.ib_fr_details_comments);
        presenter = new FeatureDetailsPresenter(this);
        if (feature != null) {
            bindFeature(feature);
            presenter.loadComments(feature.id);
        }
    }

    public void bindFeature(FeatureRequest feature) {
        this.feature = feature;
        if (titleView == null) return;
        titleView.setText(feature.title);
        descriptionView.setText(feature.description);
        countsView.setText(getString(R.string.feature_requests_counts, feature.likesCount,
                getResources().getQuantityString(R.plurals.feature_request_comments_count, feature.commentsCount, feature.commentsCount)));
    }

    public void showComments(List<Comment> comments) {
        if (!isAdded() || commentsView == null) return;
        commentsView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Comment comment : comments) {
            View row = inflater.inflate(R.layout.ib_fr_comment_item, commentsView, false);
            ((TextView) row.findViewById(R.id.ib_fr_comment_name)).setText(comment.name);
            ((TextView) row.findViewById(R.id.ib_fr_comment_body)).setText(comment.body);
            commentsView.addView(row);
        }
    }

    @Override
    public ToolbarButton createBackButton() {
        return new ToolbarButton(R.drawable.ibg_core_ic_close, R.string.close, v -> {
            if (getActivity() != null) getActivity().onBackPressed();
        }, ButtonType.ICON);
    }

    @Override
    public void addToolbarButtons() {
        toolbarButtons.add(new ToolbarButton(-1, R.string.feature_requests_add_comment, this, ButtonType.TEXT));
    }

    /** The add-comment button: opens the comment form for this feature. */
    @Override
    public void onClick(View v) {
        if (feature == null || !(getActivity() instanceof FeaturesRequestActivity)) return;
        AddCommentFragment form = new AddCommentFragment();
        Bundle args = new Bundle();
        args.putLong("featureId", feature.id);
        form.setArguments(args);
        ((FeaturesRequestActivity) getActivity()).showFragment(form);
    }
}
