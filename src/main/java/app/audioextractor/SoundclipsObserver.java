/*
 * Reacts to each new list of sound clips for the selector fragment by setting up the folder
 * spinner once, switching view visibility and installing a fresh gallery adapter over the list.
 * The spinner's ArrayAdapter is built from the view model's folderNames, and its selections go to
 * an AudioSelectorListener bound to the same fragment. An empty list leaves every view as it was,
 * so the progress view keeps its state until clips arrive.
 */
package app.audioextractor;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.misabex.audioextractor.MisabexAudioExtractorSelectorFragment;
import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse;

import java.util.ArrayList;

import app.post.adapter.GalleryAdapter2;

import kotlin.jvm.internal.Intrinsics;

import r.u.g0;

public final class SoundclipsObserver implements g0<ArrayList<SoundclipsResponse.SoundClip>> {
    public final MisabexAudioExtractorSelectorFragment fragment;

    public SoundclipsObserver(MisabexAudioExtractorSelectorFragment misabexAudioExtractorSelectorFragment) {
        this.fragment = misabexAudioExtractorSelectorFragment;
    }

    @Override // r.u.g0
    public final void onChanged(ArrayList<SoundclipsResponse.SoundClip> soundclips) {
        View progressView;
        View descriptionView;
        View subTitleView;
        MisabexAudioExtractorSelectorFragment misabexAudioExtractorSelectorFragment = this.fragment;
        int ignored = MisabexAudioExtractorSelectorFragment.d;
        Intrinsics.i(misabexAudioExtractorSelectorFragment, "this$0");
        // Only a non-empty list updates the screen; a null list throws NullPointerException at
        // size().
        if (soundclips.size() > 0) {
            // The spinner is set up only while it has no adapter, so later emissions keep the
            // existing adapter, listener and current selection instead of rebuilding them.
            if (misabexAudioExtractorSelectorFragment.getBinding().subTitle.getAdapter() == null) {
                Context context = misabexAudioExtractorSelectorFragment.requireContext();
                ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.custom_spinner_item, misabexAudioExtractorSelectorFragment.getViewModel().folderNames);
                arrayAdapter.setDropDownViewResource(17367049);
                misabexAudioExtractorSelectorFragment.getBinding().subTitle.setAdapter(arrayAdapter);
                misabexAudioExtractorSelectorFragment.getBinding().subTitle.setOnItemSelectedListener(new AudioSelectorListener(misabexAudioExtractorSelectorFragment));
            }
            // Sets the visibility of the progress, description and subtitle views for the loaded
            // state, before the list itself is attached.
            progressView = misabexAudioExtractorSelectorFragment.getBinding().soundclipProgress;
            Intrinsics.h(progressView, "binding.soundclipProgress");
            progressView.setVisibility(8);
            descriptionView = misabexAudioExtractorSelectorFragment.getBinding().description;
            Intrinsics.h(descriptionView, "binding.description");
            descriptionView.setVisibility(0);
            subTitleView = misabexAudioExtractorSelectorFragment.getBinding().subTitle;
            Intrinsics.h(subTitleView, "binding.subTitle");
            subTitleView.setVisibility(0);
            RecyclerView recyclerView = misabexAudioExtractorSelectorFragment.getBinding().recyclerView;
            Intrinsics.h(soundclips, "it");
            FragmentActivity requireActivity = misabexAudioExtractorSelectorFragment.requireActivity();
            Intrinsics.h(requireActivity, "requireActivity()");
            // A new GalleryAdapter2 replaces the previous one on every non-empty emission. It
            // receives the list, the host activity and the fragment itself.
            recyclerView.setAdapter(new GalleryAdapter2(soundclips, requireActivity, true, misabexAudioExtractorSelectorFragment, false));
        }
    }
}
