/*
 * Lists feature requests fetched from FeatureRequestsService as inflated rows in a LinearLayout,
 * with one text view that shows loading, empty or error states. Each row's vote toggles
 * optimistically and is rolled back on server error; tapping the row or the add button opens
 * another screen over this one through FeaturesRequestActivity.showFragment. Service callbacks hop
 * to the main thread, and showFeatures and showError return early once the fragment is no longer
 * added. Failures show an InstaToast, kept in toast.
 */
package com.instabug.featuresrequest.ui.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.featuredetails.FeatureDetailsFragment;
import com.instabug.featuresrequest.ui.newfeature.NewFeatureFragment;
import com.instabug.library.networkv2.RequestResponse;
import com.selrevel.R;

import java.util.List;

import app.sdk.core.network.request.Request2;
import sdk.internal.featuresrequest.network.service.FeatureRequestsService;
import sdk.internal.featuresrequest.ui.custom.ToolbarButton;
import snackbar.DeferredRefreshRunnable;
import snackbar.Snackbar2;
import threading.BackgroundExecutor;

/**
 * The feature requests from the server, each with its votes and comments; a vote toggles the
 * user's vote, a row opens the feature's details, the add button the form for a new one. A
 * failed call says so in a toast.
 */
public class FeatureRequestsFragment extends CustomToolbarFragment {

    /**
     * Holds one inflated row per feature; it is rebuilt from scratch on each successful load.
     */
    public LinearLayout listView;
    /**
     * Shared by the loading, empty and error messages; only its text and visibility change.
     */
    public TextView emptyView;
    /** The last error toast: the toast queue holds one that waits behind another only weakly. */
    public Snackbar2 toast;

    @Override
    public int getLayoutId() {
        return R.layout.ib_fr_features_list_fragment;
    }

    @Override
    public String getScreenTitle() {
        return getLocalizedString(R.string.feature_requests_title);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        listView = view.findViewById(R.id.ib_fr_features_list);
        emptyView = view.findViewById(R.id.ib_fr_features_empty);
        // Posted so it runs once the view is attached, after onCreateView has returned the root.
        view.post(new DeferredRefreshRunnable(this));
    }

    @Override
    public ToolbarButton createBackButton() {
        // Passes this fragment as listener, so tapping back lands in onClick and finishes the
        // activity.
        return new ToolbarButton(R.drawable.ibg_core_ic_close, R.string.close, this, ButtonType.ICON);
    }

    @Override
    public void addToolbarButtons() {
        // An icon of -1 with the TEXT type shows the label; the lambda keeps this button out of
        // onClick.
        toolbarButtons.add(new ToolbarButton(-1, R.string.add_feature, v -> openNewFeature(), ButtonType.TEXT));
    }

    public void openNewFeature() {
        if (getActivity() instanceof FeaturesRequestActivity) {
            ((FeaturesRequestActivity) getActivity()).showFragment(new NewFeatureFragment());
        }
    }

    @Override
    public void onClick(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Loads the list again; showLoading says so meanwhile, clearList empties it first. */
    public void refresh(boolean showLoading, boolean clearList) {
        // Rows are cleared only on request, so a quiet refresh keeps the old list until the new
        // one arrives.
        if (clearList) {
            listView.removeAllViews();
        }
        if (showLoading) {
            emptyView.setText(R.string.feature_requests_loading);
            emptyView.setVisibility(View.VISIBLE);
        }
        FeatureRequestsService.getInstance().getFeatures(new Request2.RequestCallback<List<FeatureRequest>, Throwable>() {
            @Override
            public void onSuccess(List<FeatureRequest> features) {
                // The service callback may run off the main thread, so view work is posted back to
                // it.
                BackgroundExecutor.runOnMainThread(() -> showFeatures(features));
            }

            @Override
            public void onError(Throwable error) {
                BackgroundExecutor.runOnMainThread(() -> showError(R.string.feature_requests_error));
            }
        });
    }

    public void showFeatures(List<FeatureRequest> features) {
        // Skips results that arrive once the fragment is no longer added.
        if (!isAdded()) return;
        listView.removeAllViews();
        emptyView.setText(R.string.feature_requests_empty);
        // The empty message shows only for a zero-length list; otherwise the rows replace it.
        emptyView.setVisibility(features.isEmpty() ? View.VISIBLE : View.GONE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final FeatureRequest feature : features) {
            View row = inflater.inflate(R.layout.ib_fr_feature_item, listView, false);
            ((TextView) row.findViewById(R.id.ib_fr_feature_title)).setText(feature.title);
            ((TextView) row.findViewById(R.id.ib_fr_feature_comments)).setText(
                    getResources().getQuantityString(R.plurals.feature_request_comments_count, feature.commentsCount, feature.commentsCount));
            final TextView vote = row.findViewById(R.id.ib_fr_feature_vote);
            bindVote(vote, feature);
            vote.setOnClickListener(v -> vote(vote, feature));
            row.setOnClickListener(v -> openDetails(feature));
            listView.addView(row);
        }
    }

    public void bindVote(TextView vote, FeatureRequest feature) {
        vote.setText(String.valueOf(feature.likesCount));
        vote.setSelected(feature.isLiked);
    }

    /** Toggles the user's vote at once; if the server refuses, it goes back and a toast says so. */
    public void vote(final TextView vote, final FeatureRequest feature) {
        // Local state flips before the server answers: with 5 likes and not liked, the row shows 6
        // and selected at once.
        final boolean like = !feature.isLiked;
        feature.isLiked = like;
        feature.likesCount += like ? 1 : -1;
        bindVote(vote, feature);
        FeatureRequestsService.getInstance().vote(feature.id, like, new Request2.RequestCallback<RequestResponse, Throwable>() {
            @Override
            public void onSuccess(RequestResponse response) {
            }

            @Override
            public void onError(Throwable error) {
                BackgroundExecutor.runOnMainThread(() -> {
                    // Reverts using the captured like, not the current field: 6 liked goes back to
                    // 5 unliked.
                    feature.isLiked = !like;
                    feature.likesCount += like ? -1 : 1;
                    bindVote(vote, feature);
                    showError(R.string.feature_requests_vote_error);
                });
            }
        });
    }

    public void openDetails(FeatureRequest feature) {
        if (getActivity() instanceof FeaturesRequestActivity) {
            ((FeaturesRequestActivity) getActivity()).showFragment(FeatureDetailsFragment.newInstance(feature));
        }
    }

    public void showError(int message) {
        if (!isAdded() || getActivity() == null) return;
        // The error text shows in place of the list only when no rows exist; with rows on screen
        // it stays hidden and only the toast reports.
        emptyView.setVisibility(listView.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        emptyView.setText(message);
        // -1 asks the queue for a short toast; the returned toast is kept in the toast field.
        toast = InstaToast.show((ViewGroup) getActivity().findViewById(R.id.ib_fr_root), getString(message), -1);
    }
}
