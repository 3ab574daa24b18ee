/*
 * Shows a camera preview on a SurfaceView inside an AspectFrameLayout and ties the streamer's
 * lifetime to that surface. onCreate reads the camera id, stream size and URI from the arguments.
 * onCreateView registers surfaceCallback: its surfaceCreated builds and starts the streamer,
 * surfaceChanged passes on the new size, and surfaceDestroyed releases it. The surfaceHolder and
 * streamer fields are the shared state, and a streamer exists only between surfaceCreated and
 * surfaceDestroyed. connectIfReady connects only once both capture states read STARTED, and
 * onConfigurationChanged pushes orientation and rotation to a live streamer.
 */
package com.selrevel.refactor.live.streamer;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selrevel.R;
import com.dorsara.libstream.AudioConfig;
import com.dorsara.libstream.Streamer;
import com.dorsara.libstream.c;
import com.dorsara.libstream.d;
import com.dorsara.libstream.e;
import com.dorsara.libstream.i;
import com.dorsara.libstream.j;
import com.dorsara.libstream.o;
import com.dorsara.libstream.w;
import com.dorsara.libstream.z;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AudioEncoder;
import unnamed.AudioEncoderBuilder;
import unnamed.CameraInfo;
import unnamed.CameraLister;
import unnamed.ConnectionJob;

public class StreamerFragment extends Fragment implements Streamer.b {

    public final SurfaceHolder.Callback surfaceCallback;
    public AspectFrameLayout previewLayout;
    public SurfaceView surfaceView;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed. While it is non-null, a repeated
     * surfaceCreated logs an error and does nothing.
     */
    public SurfaceHolder surfaceHolder;
    public Handler mainHandler;
    /**
     * Null before the surface exists and after release. connectIfReady and onConfigurationChanged
     * do nothing while it is null.
     */
    public com.dorsara.libstream.h streamer;
    public List<CameraInfo> cameras;
    public String cameraId;
    /**
     * The requested stream size, read from the width and heigth arguments. It feeds the video
     * config, the camera entry and the preview aspect ratio.
     */
    public Streamer.e resolution;
    /**
     * Both capture states start as FAILED, so connectIfReady does nothing until each has been set
     * to STARTED.
     */
    public Streamer.CAPTURE_STATE videoCaptureState;
    public Streamer.CAPTURE_STATE audioCaptureState;
    public String streamUri;

    public StreamerFragment() {
        this.videoCaptureState = Streamer.CAPTURE_STATE.FAILED;
        this.audioCaptureState = Streamer.CAPTURE_STATE.FAILED;
        new HashMap<>();
        this.surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.v("StreamerFragment", "surfaceCreated()");
                if (StreamerFragment.this.surfaceHolder != null) {
                    Log.e("StreamerFragment", "SurfaceHolder already exists");
                } else {
                    StreamerFragment.this.surfaceHolder = holder;
                    Log.v("StreamerFragment", "createStreamer()");
                    // If a streamer already exists, nothing is rebuilt for the new surface.
                    if (StreamerFragment.this.streamer == null) {
                        i builder = new i();
                        Context context = StreamerFragment.this.requireContext();
                        CameraLister cameraHelper = new CameraLister();
                        ArrayList<CameraInfo> cameraList = cameraHelper.listCameras(context);
                        Context context1 = StreamerFragment.this.requireContext();
                        CameraLister cameraLister = new CameraLister();
                        StreamerFragment.this.cameras = cameraLister.listCameras(context1);
                        // With no camera the callback returns before building anything, leaving
                        // streamer null so that connectIfReady and onConfigurationChanged stay
                        // idle.
                        if (cameraList.size() == 0) {
                            return;
                        }

                        builder.a = StreamerFragment.this.getContext();
                        builder.b = StreamerFragment.this;
                        AudioConfig audioConfig = new AudioConfig();
                        audioConfig.a = 1;
                        audioConfig.b = 44100;
                        int[] bitrates = new int[]{8000, 16000, 18000, 20000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 256000, 320000};
                        // Picks the listed bitrate closest to 47040, the later one on a tie.
                        int result = 0;
                        for (int index = 1; index < 18; ++index) {
                            if (Math.abs(bitrates[index] - 47040) <= Math.abs(bitrates[result] - 47040)) {
                                result = index;
                            }
                        }
                        // For a target of 47040 the nearest entry is 48000 at index 7 (960 away,
                        // against 7040 for 40000), so 48000 is what gets stored.
                        audioConfig.c = bitrates[result];
                        audioConfig.d = AudioConfig.INPUT_TYPE.MIC;
                        builder.c_3 = audioConfig;
                        j videoConfig = new j();
                        // The video config's size is set to the requested resolution, and the
                        // camera setup below reads it back through builder.d_3.
                        videoConfig.a = StreamerFragment.this.resolution;
                        builder.d_3 = videoConfig;
                        builder.b();
                        // Takes the surface from the holder this callback just stored, so it is
                        // the surface now being created.
                        builder.i = StreamerFragment.this.surfaceHolder.getSurface();
                        DisplayMetrics metrics = StreamerFragment.this.getActivity().getResources().getDisplayMetrics();
                        int height = metrics.heightPixels;
                        int width = metrics.widthPixels;
                        // Uses the display's full pixel size, for example 1080x2400, rather than
                        // the preview view's size.
                        builder.j = new Streamer.e(width, height);
                        String cameraId = StreamerFragment.this.cameraId;
                        builder.e = cameraId;
                        builder.o = null;
                        Streamer.e resolution = StreamerFragment.this.resolution;
                        j videoConfig1 = builder.d_3;
                        if (videoConfig1 != null) {
                            Streamer.e videoConfigSize = videoConfig1.a;
                            if (videoConfigSize != null) {
                                // A camera entry is built only when there is both a camera id and
                                // a resolution. Otherwise an error is logged and building
                                // continues without adding one.
                                if (cameraId != null && resolution != null) {
                                    o.d cameraInfo = new o.d();
                                    cameraInfo.a = cameraId;
                                    cameraInfo.b = resolution;
                                    double videoAspectRatio = (double)videoConfigSize.a / (double)videoConfigSize.b;
                                    double resolutionAspectRatio = (double)resolution.a / (double)resolution.b;
                                    // This is zero when both sizes have the same shape: 1920x1080
                                    // against 1280x720 gives 1.778 / 1.778 - 1 = 0. Ratios within
                                    // 1% take the first branch below.
                                    double aspectDifference = videoAspectRatio / resolutionAspectRatio - 1.0D;
                                    cameraInfo.d = 1.0F;
                                    cameraInfo.c = 1.0F;
                                    cameraInfo.e = 1.0F;
                                    cameraInfo.f = 1.0F;
                                    cameraInfo.g = 1.0F;
                                    float videoRatio;
                                    float videoWidth;
                                    float videoHeight;
                                    float resolutionWidth;
                                    float resolutionHeight;
                                    // For matching shapes, c becomes (height / width) squared
                                    // while d, e and f stay 1. For example, 1280x720 gives 0.5625
                                    // * 0.5625 = 0.31640625.
                                    if (Math.abs(aspectDifference) < 0.01D) {
                                        videoHeight = (float)videoConfigSize.b;
                                        videoWidth = (float)videoConfigSize.a;
                                        cameraInfo.c = videoHeight / videoWidth * videoHeight / videoWidth;
                                    } else {
                                        videoWidth = (float)videoConfigSize.a;
                                        videoHeight = (float)videoConfigSize.b;
                                        resolutionWidth = (float)resolution.a;
                                        resolutionHeight = (float)resolution.b;
                                        videoRatio = videoWidth / videoHeight;
                                        // Landscape example with video 1280x720 against 1440x1080:
                                        // c = 720/1440 * 1080/1280 = 0.421875. Since 1.333 <
                                        // 1.778, e = 720/1080 * 1440/1280 = 0.75 and f stays 1.
                                        if (videoWidth > videoHeight) {
                                            cameraInfo.c = videoHeight / resolutionWidth * resolutionHeight / videoWidth;
                                            if (resolutionAspectRatio < videoAspectRatio) {
                                                cameraInfo.e = videoHeight / resolutionHeight * resolutionWidth / videoWidth;
                                            } else {
                                                cameraInfo.f = videoWidth / resolutionWidth * resolutionHeight / videoHeight;
                                            }
                                        } else {
                                            // Portrait example with video 720x1280 against
                                            // 1440x1080: f = 720/1440 * 1080/1280 = 0.421875.
                                            // Since 0.5625 is not above 1080/1440 = 0.75, d =
                                            // 720/1080 * 1440/1280 = 0.75.
                                            cameraInfo.f = videoWidth / resolutionWidth * resolutionHeight / videoHeight;
                                            if (videoRatio > resolutionHeight / resolutionWidth) {
                                                cameraInfo.c = videoHeight / resolutionWidth * resolutionHeight / videoWidth;
                                            } else {
                                                cameraInfo.d = videoWidth / resolutionHeight * resolutionWidth / videoHeight;
                                            }
                                        }
                                    }

                                    // Applies only to matching landscape shapes, otherwise g stays
                                    // 1. For example, 1280x720 gives g = 1280 / (720/1280 * 720) =
                                    // 1280 / 405 ≈ 3.16.
                                    if (Math.abs(aspectDifference) < 0.01D && videoConfigSize.a > videoConfigSize.b) {
                                        resolutionWidth = (float)resolution.a;
                                        resolutionHeight = (float)resolution.b;
                                        cameraInfo.g = resolutionWidth / (resolutionHeight / resolutionWidth * resolutionHeight);
                                    }

                                    boolean cameraWasAdded = false;
                                    // Scans the cameras already on the builder and appends the new
                                    // entry only when no stored entry has the same id. On a
                                    // duplicate id the first entry is kept and a warning is
                                    // logged.
                                    Iterator<o.d> cameraIterator = (builder.l).iterator();

                                    while (true) {
                                        if (!cameraIterator.hasNext()) {
                                            builder.l.add(cameraInfo);
                                            break;
                                        }

                                        o.d storedInfo = cameraIterator.next();
                                        // Before API 29, stored ids are compared with equals on
                                        // the stored id; from API 29 on, Objects.equals is used.
                                        if (Build.VERSION.SDK_INT < 29) {
                                            if (storedInfo.a.equals(cameraInfo.a)) {
                                                cameraWasAdded = true;
                                                break;
                                            }
                                        } else if (Objects.equals(storedInfo.a, cameraInfo.a)) {
                                            cameraWasAdded = true;
                                            break;
                                        }
                                    }

                                    if (cameraWasAdded) {
                                        Log.w("BuilderGL", "Camera already added: " + cameraInfo.a);
                                    }
                                } else {
                                    Log.e("BuilderGL", "Function parameter is null");
                                }

                                // Uses 1 for portrait and 0 otherwise, the same encoding that
                                // onConfigurationChanged passes to streamer.b.
                                builder.k = StreamerFragment.this.isPortrait() ? 1 : 0;
                                builder.g = StreamerFragment.this.getActivity().getWindowManager().getDefaultDisplay().getRotation();
                                // The builder's result becomes the fragment's streamer. A null
                                // result skips the audio start but still updates the preview ratio
                                // below.
                                StreamerFragment.this.streamer = builder.a();
                                com.dorsara.libstream.h streamer1 = StreamerFragment.this.streamer;
                                if (streamer1 != null) {
                                    streamer1.c();
                                    streamer1 = StreamerFragment.this.streamer;
                                    AudioEncoderBuilder audioBuilder;
                                    // A null b is how this code marks a released streamer, the
                                    // same test that surfaceDestroyed uses.
                                    if (streamer1.b == null) {
                                        throw new IllegalStateException("After release(), the streamer is no longer available");
                                    } else {
                                        // The audio encoder is created on the first start only and
                                        // reused afterwards. If the builder returns null, the code
                                        // throws instead of continuing.
                                        if (streamer1.h == null) {
                                            audioBuilder = new AudioEncoderBuilder();
                                            audioBuilder.a = streamer1.j;
                                            streamer1.h = audioBuilder.f();
                                            if (streamer1.h == null) {
                                                throw new IllegalStateException("AudioEncoder is null, check if streamer was built with VIDEO_ONLY mode");
                                            }
                                        }

                                        // Capture starts only when no c_3 exists yet. The ordinal
                                        // of streamer1.j.d picks class c for 0 and class d for 1,
                                        // and any other value throws.
                                        if (streamer1.c_3 == null) {
                                            streamer1.j.getClass();
                                            Log.d("Streamer", "startAudioCapture, source is: " + 5);
                                            z surfaceTextureLike;
                                            AudioEncoder audioEncoder;
                                            Streamer.b streamerCallback;
                                            switch (streamer1.j.d.ordinal()) {
                                                case 0:
                                                    surfaceTextureLike = streamer1.b;
                                                    streamer1.j.getClass();
                                                    audioEncoder = streamer1.h;
                                                    streamerCallback = streamer1.f;
                                                    streamer1.c_3 = new c(surfaceTextureLike, audioEncoder, streamerCallback);
                                                    break;
                                                case 1:
                                                    surfaceTextureLike = streamer1.b;
                                                    audioEncoder = streamer1.h;
                                                    streamerCallback = streamer1.f;
                                                    streamer1.c_3 = new d(surfaceTextureLike, audioEncoder, streamerCallback);
                                                    break;
                                                default:
                                                    throw new IllegalArgumentException();
                                            }

                                            // c_3 is started here; surfaceDestroyed later stops it
                                            // with interrupt and join.
                                            streamer1.c_3.start();
                                        }
                                    }
                                }

                                AspectFrameLayout layout = StreamerFragment.this.previewLayout;
                                Streamer.e currentResolution = StreamerFragment.this.resolution;
                                // Portrait flips the ratio: 1280x720 gives 720/1280 = 0.5625 in
                                // portrait and 1280/720 ≈ 1.778 in landscape.
                                if (layout != null && currentResolution != null) {
                                    boolean isPortrait = StreamerFragment.this.isPortrait();
                                    int resWidth = currentResolution.a;
                                    int resHeight = currentResolution.b;
                                    double aR;
                                    if (isPortrait) {
                                        aR = (double)resHeight / (double)resWidth;
                                    } else {
                                        aR = (double)resWidth / (double)resHeight;
                                    }

                                    layout.setAspectRatio(aR);
                                }

                            } else {
                                // Reached when builder.d_3 or its size is null after builder.b(),
                                // so no camera or streamer is set up.
                                throw new IllegalStateException("Video size is not set, you should specify stream resolution before you can add camera");
                            }
                        } else {
                            throw new IllegalStateException("Video size is not set, you should specify stream resolution before you can add camera");
                        }
                    }
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.v("StreamerFragment", "surfaceDestroyed()");
                // Cleared first so that a later surfaceCreated can set up a new streamer on the
                // new surface.
                StreamerFragment.this.surfaceHolder = null;
                com.dorsara.libstream.h streamer = StreamerFragment.this.streamer;
                if (streamer != null) {

                    // A released streamer keeps b null, so a second release only logs a warning;
                    // the fragment's field is still cleared below.
                    if (streamer.b == null) {
                        Log.w("Streamer", "Streamer is already released, skipping release()");
                    } else {

                        // The references held by a, d_3 and c_3 are nulled before anything is
                        // stopped.
                        if (streamer.a != null) {
                            streamer.a.j = null;
                        }

                        if (streamer.d_3 != null) {
                            streamer.d_3.a_4 = null;
                        }

                        if (streamer.c_3 != null) {
                            streamer.c_3.c = null;
                        }

                        if (streamer.a != null) {
                            w connMgr = streamer.a;
                            // Calls a() on each ConnectionJob, then empties both maps and
                            // interrupts and joins thread e. An interrupt during the join is
                            // restored on the current thread, and e is cleared either way.
                            Iterator it = connMgr.b.entrySet().iterator();

                            while(it.hasNext()) {
                                Map.Entry<String, ConnectionJob> kv = (Map.Entry)it.next();
                                ConnectionJob connectorRunnable = kv.getValue();
                                connectorRunnable.a();
                            }

                            connMgr.j = null;
                            connMgr.b.clear();
                            connMgr.k.clear();
                            if (connMgr.e != null) {
                                try {
                                    connMgr.e.interrupt();
                                    connMgr.e.join();
                                } catch (InterruptedException interruption) {
                                    Thread.currentThread().interrupt();
                                } finally {
                                    connMgr.e = null;
                                }
                            }

                            streamer.a = null;
                        }

                        if (streamer.b == null) {
                            throw new IllegalStateException("After release(), the streamer is no longer available");
                        } else {
                            Log.d("Streamer", "stopRecord");

                            if (streamer.b == null) {
                                throw new IllegalStateException("After release(), the streamer is no longer available");
                            } else {
                                Log.d("Streamer", "stopVideoCapture");

                                // g is nulled together with d_3, so g.a() below runs only when
                                // there was no d_3.
                                if (streamer.d_3 != null) {
                                    streamer.d_3.f();
                                    streamer.d_3 = null;
                                    streamer.g = null;
                                }

                                if (streamer.g  != null) {
                                    streamer.g.a();
                                    streamer.g = null;
                                }

                                if (streamer.b == null) {
                                    throw new IllegalStateException("After release(), the streamer is no longer available");
                                } else {
                                    Log.d("Streamer", "stopAudioCapture");

                                    // The join waits for the capture thread to end before the
                                    // encoder reference is dropped. Because the finally block
                                    // clears h together with c_3, h.a() below runs only when no
                                    // capture thread existed.
                                    if (streamer.c_3 != null) {
                                        try {
                                            streamer.c_3.interrupt();
                                            streamer.c_3.join();
                                        } catch (InterruptedException interruption) {
                                            Thread.currentThread().interrupt();
                                        } finally {
                                            streamer.c_3 = null;
                                            streamer.h = null;
                                        }
                                    }

                                    if (streamer.h  != null) {
                                        streamer.h.a();
                                        streamer.h = null;
                                    }

                                    streamer.e = null;
                                    streamer.f = null;
                                    // Nulling b marks the streamer as released for every later b
                                    // == null check.
                                    streamer.b = null;
                                }
                            }
                        }
                    }
                    // Runs whether or not release work was done, so the next surfaceCreated builds
                    // a fresh streamer.
                    StreamerFragment.this.streamer = null;
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Log.v("StreamerFragment", "surfaceChanged() " + width + "x" + height);
                com.dorsara.libstream.h streamer = StreamerFragment.this.streamer;
                if (streamer != null) {
                    // Stores the new surface size on the streamer, and on d_3 when it exists.
                    // Sizes reported before the streamer exists are not kept.
                    Streamer.e videoSize = streamer.q = new Streamer.e(width, height);
                    if (streamer.d_3 != null) {
                        streamer.d_3.c = videoSize;
                    }
                }
            }
        };
    }

    public final boolean isPortrait() {
        // Square or undefined orientations count as not portrait.
        return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    // Connects to the stream URI once both captures have started.
    public final void connectIfReady() {
        Streamer streamer = this.streamer;
        if (streamer != null) {
            Streamer.CAPTURE_STATE started = Streamer.CAPTURE_STATE.STARTED;
            if (this.videoCaptureState == started && this.audioCaptureState == started) {
                e connectionConfig = new e();
                String uri = connectionConfig.a = this.streamUri;
                w connectionManager = streamer.a;
                // A null a means the streamer was released, so this throws instead of connecting.
                if (connectionManager == null) {
                    throw new IllegalStateException("After release(), the streamer is no longer available");
                }
                // A null URI, for example when the uri argument is missing, logs an error and no
                // connection is made.
                if (uri != null) {
                    synchronized (connectionManager) {
                        connectionManager.a(connectionConfig);
                    }
                } else {
                    Log.e("Streamer", "Connection config is invalid");
                }
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        com.dorsara.libstream.h streamer = this.streamer;
        if (streamer == null) {
            return;
        }

        // Sends the same 1/0 portrait flag and display rotation that the builder received in
        // surfaceCreated, so a live streamer gets the current values.
        streamer.b(this.isPortrait() ? 1 : 0);
        streamer.a(this.getActivity().getWindowManager().getDefaultDisplay().getRotation());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mainHandler = new Handler(Looper.getMainLooper());
        Bundle bundle = this.getArguments();
        // Arguments are read only when present; without them, cameraId, resolution and streamUri
        // stay null.
        if (bundle != null) {
            this.cameraId = bundle.getString("camera_id");
            // The height is read under the key "heigth". A missing int reads as 0, so missing keys
            // give a 0x0 resolution.
            this.resolution = new Streamer.e(this.getArguments().getInt("width"), this.getArguments().getInt("heigth"));
            this.streamUri = this.getArguments().getString("uri");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup)inflater.inflate(R.layout.fragment_streamer, container, false);
        this.previewLayout = (AspectFrameLayout)v.findViewById(R.id.preview_afl);
        this.surfaceView = (SurfaceView)v.findViewById(R.id.surface_view);
        SurfaceHolder holder = this.surfaceView.getHolder();
        // The callback is added before the surface exists, so surfaceCreated runs when the surface
        // is created and builds the streamer.
        holder.addCallback(this.surfaceCallback);
        return v;
    }
}
