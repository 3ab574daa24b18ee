package com.instabug.library.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.core.settings.SettingsManager;
import app.media2.AppUtils;
import app.ui.presenter.Presenter;

/**
 * Base of the SDK's screens: inflates the layout a subclass names, keeps its root view, hands it to
 * initViews, looks views up in it and gives strings in the locale chosen for the SDK.
 */
public abstract class InstabugBaseFragment extends Fragment {
    public Presenter presenter;
    public View rootView;

    public abstract int getLayout();

    /** A base class's own view setup, run on the inflated layout before initViews. */
    public void onViewCreated2(View view, Bundle savedInstanceState) {
    }

    /** Finds the views and sets them up; called once the layout is inflated. */
    public void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayout(), container, false);
        onViewCreated2(rootView, savedInstanceState);
        initViews(rootView, savedInstanceState);
        return rootView;
    }

    /** A view of this screen's layout, or null before it is inflated. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    public String getLocalizedString(int resId) {
        return AppUtils.getLocalizedString(SettingsManager.getInstance().getInstabugLocale(getContext()), resId, getContext());
    }

    /** Screen: closes the activity that hosts this screen. */
    public void finish2() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
