/*
 * Builds the what's-new screen in code and fills it from the "announcement_item" argument.
 * onCreateView stacks an image, a title, the feature list and the submit button top to bottom in a
 * DynamicRelativeLayout and registers a LayoutListener on its view tree. onViewCreated passes the
 * item to showFeature, which puts the item's text into the title and gives the list a
 * WhatsNewAdapter. The button calls submit, which hands an AnnouncementActivity host's own
 * announcement to its y2; close and finish2 finish the host activity.
 */
package com.instabug.survey.announcements.ui.fragment.whatsnew;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.survey.announcements.models.c;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.instabug.survey.announcements.ui.custom.DynamicRelativeLayout;
import com.selrevel.R;

import app.announcements.view.LayoutListener;
import app.announcements.view.WhatsNewAdapter;
import app.announcements.view.WhatsNewItemHolder;
import app.announcements.view.WhatsNewPresenter;

/**
 * The what's-new screen of an announcement: the item's text, its features (WhatsNewAdapter: title,
 * description and image) and a button that submits it. The item comes in the "announcement_item" argument.
 */
public class d extends Fragment implements WhatsNewItemHolder {

    /** Read by CoreUtils.showAnnouncement before the screen is built; nothing sets it here. */
    public static int l;

    /**
     * Built in onCreateView with this screen as its holder.
     */
    public WhatsNewPresenter presenter;
    /**
     * The root layout, the same view onCreateView returns.
     */
    public View d_3;
    /**
     * The feature list; showFeature is the only place that sets its adapter.
     */
    public RecyclerView g;
    public Button h;
    public ImageView i;
    public TextView title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new WhatsNewPresenter(this);
        DynamicRelativeLayout root = new DynamicRelativeLayout(requireContext());
        i = new ImageView(requireContext());
        // Each child needs an id because the BELOW rules anchor on ids; generateViewId gives ones
        // that do not clash with resource ids.
        i.setId(View.generateViewId());
        title = new TextView(requireContext());
        title.setId(View.generateViewId());
        g = new RecyclerView(requireContext());
        g.setId(View.generateViewId());
        g.setLayoutManager(new LinearLayoutManager(requireContext()));
        h = new Button(requireContext());
        // A fixed resource id rather than a generated one, so the button can be looked up by it.
        h.setId(R.id.instabug_btn_submit);
        h.setText(android.R.string.ok);
        h.setOnClickListener(v -> submit());
        // Anchor 0 adds no rule, so the image sits at the top; each following view is placed below
        // the one added before it.
        root.addView(i, below(0));
        root.addView(title, below(i.getId()));
        root.addView(g, below(title.getId()));
        root.addView(h, below(g.getId()));
        d_3 = root;
        // The listener runs on the root's global layout passes, after DynamicRelativeLayout has
        // measured whether the content is taller than its space.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        return root;
    }

    /**
     * generateViewId never returns 0, so 0 is free to mean no anchor.
     */
    private static RelativeLayout.LayoutParams below(int anchor) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (anchor != 0) {
            params.addRule(RelativeLayout.BELOW, anchor);
        }
        return params;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Null arguments or a missing key give null, and the screen stays empty.
        Object item = arguments == null ? null : arguments.getSerializable("announcement_item");
        if (item instanceof c) {
            showFeature((c) item);
        }
    }

    @Override
    public void showFeature(c feature) {
        // The item's text goes into the title view; the image view is not touched here.
        title.setText(feature.c);
        g.setAdapter(new WhatsNewAdapter(requireActivity(), feature));
    }

    /** The submit button: the hosting AnnouncementActivity answers the announcement; any other host just closes. */
    public void submit() {
        // getActivity is null when detached; that case falls to close, which then does nothing.
        Activity activity = getActivity();
        if (activity instanceof AnnouncementActivity) {
            ((AnnouncementActivity) activity).y2(((AnnouncementActivity) activity).announcement);
        } else {
            close();
        }
    }

    /** Closes the screen together with the activity that hosts it. */
    @Override
    public void close() {
        // Null once detached, so a late call is ignored.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void finish2() {
        close();
    }
}
