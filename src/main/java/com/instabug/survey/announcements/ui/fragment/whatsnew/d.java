package com.instabug.survey.announcements.ui.fragment.whatsnew;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.instabug.survey.announcements.models.c;
import com.instabug.survey.announcements.models.e;
import com.selrevel.R;

import app.announcements.view.WhatsNewItemHolder;
import app.announcements.view.WhatsNewPresenter;

/**
 * The what's-new screen of an announcement: the item's text, its features (title and
 * description) and a button that closes it. The item comes in the "announcement_item" argument.
 */
public class d extends Fragment implements WhatsNewItemHolder {

    /** Read by CoreUtils.showAnnouncement before the screen is built; nothing sets it here. */
    public static int l;

    public WhatsNewPresenter presenter;
    public View d_3;
    public LinearLayout g;
    public Button h;
    public ImageView i;
    public TextView title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new WhatsNewPresenter(this);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        i = new ImageView(requireContext());
        title = new TextView(requireContext());
        g = new LinearLayout(requireContext());
        g.setOrientation(LinearLayout.VERTICAL);
        h = new Button(requireContext());
        h.setId(R.id.instabug_btn_submit);
        h.setText(android.R.string.ok);
        h.setOnClickListener(v -> close());
        root.addView(i);
        root.addView(title);
        root.addView(g);
        root.addView(h);
        d_3 = root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        Object item = arguments == null ? null : arguments.getSerializable("announcement_item");
        if (item instanceof c) {
            showFeature((c) item);
        }
    }

    @Override
    public void showFeature(c feature) {
        title.setText(feature.c);
        g.removeAllViews();
        if (feature.e == null) {
            return;
        }
        for (Object entry : feature.e) {
            e item = (e) entry;
            TextView featureTitle = new TextView(requireContext());
            featureTitle.setText(item.b);
            TextView featureDescription = new TextView(requireContext());
            featureDescription.setText(item.c);
            g.addView(featureTitle);
            g.addView(featureDescription);
        }
    }

    /** Closes the screen together with the activity that hosts it. */
    @Override
    public void close() {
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
