/*
 * Builds a read-only list of the data attached to the current bug report and shows it in a
 * ListView. initViews reads the report State from the BugReportManager singleton, turns each
 * available field into a DisclaimerItem key/value pair, and hands the list to a DisclaimerAdapter;
 * item clicks go to a DisclaimerItemClickListener built with this fragment. While it is shown, the
 * fragment replaces the host's toolbar title and clears its options menu, and onDestroy puts the
 * saved title back. onAttach must run before initViews so that the host callbacks are already set.
 */
package com.instabug.bug.view.disclaimer;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ListView;

import com.instabug.library.Feature;
import com.selrevel.R;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.model.BaseReport;
import com.instabug.library.model.State;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.sdk.bug.AttachmentProcessor;
import sdk.core.bug.BugReportManager;
import sdk.core.bug.view.DirectVoiceServicePing;
import app.disclaimer.DisclaimerAdapter;
import app.disclaimer.DisclaimerItemClickListener;
import app.core.FeatureFlags;
import app.media2.CoreUtils;

/**
 * Lists the data collected for the current report.
 */
public class DisclaimerFragment extends InstabugBaseFragment {

    /**
     * Host activity used to read and set the toolbar title; onAttach sets it only when the
     * activity implements this type, and onDetach clears it.
     */
    public DirectVoiceServicePing reportCallbacks;
    public DisclaimerAdapter adapter;
    public ListView listView;
    /**
     * onAttach casts the host to Callbacks under the same condition as reportCallbacks.
     */
    public Callbacks disclaimerCallbacks;
    /**
     * Toolbar title saved before this fragment replaces it; it starts empty, so onDestroy restores
     * an empty title if none was saved.
     */
    public CharSequence reportText = "";

    public DisclaimerFragment() {
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_lyt_disclaimer;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        if (getActivity() != null) CoreUtils.hideKeyboardIfFocused(getActivity());
        if (getContext() != null) {
            Context context = getContext();
            // Without a context no adapter is made and the list view stays unbound; with a context
            // but no report or state, the adapter gets an empty list.
            ArrayList<DisclaimerItem> data = new ArrayList<>();
            BaseReport report = BugReportManager.getInstance().report;
            // Fields are added in a fixed, mostly alphabetical key order; most are skipped when
            // null, while device_rooted, duration, MEMORY, reported_at, STORAGE and wifi_state are
            // always added.
            if (report != null && report.state != null) {
                State state = report.state;
                if (state.appPackageName != null)
                    AttachmentProcessor.addToList(new DisclaimerItem("bundle_id", state.appPackageName), data);
                if (state.appVersion != null)
                    AttachmentProcessor.addToList(new DisclaimerItem("app_version", state.appVersion), data);
                // The battery text joins level and state, so level 80 and state "Charging" give
                // "80%, Charging"; only the state is null-checked.
                if (state.batteryState != null)
                    AttachmentProcessor.addToList(new DisclaimerItem("BATTERY",
                            state.batteryLevel + "%, " + state.batteryState), data);
                if (state.carrier != null)
                    AttachmentProcessor.addToList(new DisclaimerItem("carrier", state.carrier), data);
                // Console log, user steps and repro steps depend on feature flags, not on null
                // checks, so their getters are called whenever the flag is ENABLED.
                if (FeatureFlags.getFeatureState(Feature.CONSOLE_LOGS) == Feature.State.ENABLED) {
                    DisclaimerItem consoleLog = new DisclaimerItem("console_log",
                            state.getConsoleLog().toString());
                    // multiline marks items whose text may span several lines; every other item
                    // keeps the default false.
                    consoleLog.multiline = true;
                    AttachmentProcessor.addToList(consoleLog, data);
                }
                if (state.currentView != null)
                    AttachmentProcessor.addToList(new DisclaimerItem("current_view", state.currentView), data);
                if (state.screenDensity != null)
                    AttachmentProcessor.addToList(new DisclaimerItem("density", state.screenDensity), data);
                if (state.device != null)
                    AttachmentProcessor.addToList(new DisclaimerItem("device", state.device), data);
                AttachmentProcessor.addToList(new DisclaimerItem("device_rooted",
                        String.valueOf(state.isDeviceRooted)), data);
                AttachmentProcessor.addToList(new DisclaimerItem("duration", String.valueOf(state.duration)), data);
                if (state.userEmail != null)
                    AttachmentProcessor.addToList(new DisclaimerItem("email", state.userEmail), data);
                if (state.w != null) {
                    DisclaimerItem instabugLog = new DisclaimerItem("instabug_log",
                            state.w);
                    instabugLog.multiline = true;
                    AttachmentProcessor.addToList(instabugLog, data);
                }
                if (state.locale != null)
                    AttachmentProcessor.addToList(new DisclaimerItem("locale", state.locale), data);
                // Both numbers are divided by 1000 as floats, so usedMemory 2500 and totalMemory
                // 4000 give "2.5/4.0 GB".
                AttachmentProcessor.addToList(new DisclaimerItem("MEMORY", (float) state.usedMemory / (float) 1000 +
                        "/" + (float) state.totalMemory / (float) 1000 + " GB"), data);
                if (state.networkLogs != null) {
                    DisclaimerItem networkLog = new DisclaimerItem("network_log",
                            state.networkLogs);
                    networkLog.multiline = true;
                    AttachmentProcessor.addToList(networkLog, data);
                }
                if (state.screenOrientation != null)
                    AttachmentProcessor.addToList(new DisclaimerItem("orientation", state.screenOrientation), data);
                if (state.os != null)
                    AttachmentProcessor.addToList(new DisclaimerItem("os", state.os), data);
                AttachmentProcessor.addToList(new DisclaimerItem("reported_at", String.valueOf(state.reportedAt)), data);
                if (state.screenSize != null)
                    AttachmentProcessor.addToList(new DisclaimerItem("screen_size", state.screenSize), data);
                if (state.sdkVersion != null)
                    AttachmentProcessor.addToList(new DisclaimerItem("sdk_version", state.sdkVersion), data);
                // Storage uses the same formatting, so usedStorage 64000 and totalStorage 128000
                // give "64.0/128.0 GB".
                AttachmentProcessor.addToList(new DisclaimerItem("STORAGE", (float) state.usedStorage / (float) 1000 +
                        "/" + (float) state.totalStorage / (float) 1000 + " GB"), data);
                if (state.W != null) {
                    DisclaimerItem userAttributes = new DisclaimerItem("user_attributes",
                            new JSONObject(state.W).toString());
                    userAttributes.multiline = true;
                    AttachmentProcessor.addToList(userAttributes, data);
                }
                if (state.userData != null) {
                    DisclaimerItem userData = new DisclaimerItem("user_data", state.userData);
                    userData.multiline = true;
                    AttachmentProcessor.addToList(userData, data);
                }
                if (FeatureFlags.getFeatureState(Feature.TRACK_USER_STEPS) == Feature.State.ENABLED) {
                    DisclaimerItem disclaimerItem = new DisclaimerItem("user_steps",
                            state.getUserSteps().toString());
                    disclaimerItem.multiline = true;
                    AttachmentProcessor.addToList(disclaimerItem, data);
                }
                if (FeatureFlags.getFeatureState(Feature.REPRO_STEPS) == Feature.State.ENABLED) {
                    DisclaimerItem disclaimerItem = new DisclaimerItem("user_repro_steps", state.getReproSteps());
                    disclaimerItem.multiline = true;
                    AttachmentProcessor.addToList(disclaimerItem, data);
                }
                AttachmentProcessor.addToList(new DisclaimerItem("wifi_state", String.valueOf(state.wifiState)), data);
            }

            // A new adapter is built on every initViews call, so the list reflects the report
            // state at the time the view is created.
            adapter = new DisclaimerAdapter(context, data);
        }

        listView = (ListView) findViewById(R.id.instabug_disclaimer_list);
        // Without an adapter the list gets no data and no click handling.
        if (listView != null && adapter != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new DisclaimerItemClickListener(this));
        }

        // The current title is saved before it is replaced with the localized report-data string,
        // so that onDestroy can put it back.
        if (reportCallbacks != null) {
            reportText = reportCallbacks.getToolbarTitle();

            reportCallbacks.setToolbarTitle(getLocalizedString(R.string.ib_str_report_data));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The casts happen only when the activity implements DirectVoiceServicePing; otherwise
        // both callback fields stay null and the toolbar title is left alone. A failing cast is
        // rethrown with a message naming the required Callbacks interface.
        if (getActivity() instanceof DirectVoiceServicePing) {
            try {
                disclaimerCallbacks = (Callbacks) context;
                reportCallbacks = (DirectVoiceServicePing) getContext();
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString()
                        + " must implement DisclaimerFragment.Callbacks");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called on this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu removes the host's items while this fragment is shown.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy runs before onDetach, so reportCallbacks is still set here and the saved title
        // can be restored.
        if (reportCallbacks != null) reportCallbacks.setToolbarTitle(String.valueOf(reportText));
    }

    @Override
    public void onDetach() {
        super.onDetach();

        reportCallbacks = null;
    }

    /**
     * Host-side contract with one method that takes a clicked DisclaimerItem; onAttach casts the
     * context to it.
     */
    public interface Callbacks {
        void onItemClicked(DisclaimerItem disclaimerItem);
    }
}
