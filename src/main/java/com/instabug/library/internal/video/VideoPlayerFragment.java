package com.instabug.library.internal.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.selrevel.R;

/**
 * Plays a video attachment of the report form over it, with the player's controls. The argument
 * "video.uri" holds the video's file path.
 */
public class VideoPlayerFragment extends Fragment {

    public VideoView videoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instabug_lyt_video_player, container, false);
        videoView = view.findViewById(R.id.instabug_video_view);
        MediaController controller = new MediaController(requireContext());
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setOnPreparedListener(player -> videoView.start());
        videoView.setVideoPath(requireArguments().getString("video.uri"));
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }
}
