/*
 * Hosts the editor and acts as its EditorHost. onCreate installs an HTTP response cache, builds
 * the default inflater and themed context, and reads broadcast extras from the launch intent. The
 * StateHandler is created lazily under a lock from the SettingsList carried in that intent. Pause,
 * resume and finishing-destroy are forwarded to the show state of the EditorPreview found in the
 * view tree, with GL rendering acquired on resume and released on stop. ActivityContextWrapper
 * gives themed contexts that delegate back to the activity, and activity results go to registered
 * callbacks on a worker thread.
 */
package ly.img.android.pesdk.ui.activity;

import android.content.Intent;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.core.AppContext;
import ui.editor.tasks.EditorHost;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.IMGLYProduct;
import ly.img.android.opengl.egl.GLSurfaceView;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.views.EditorPreview;
import ly.img.android.pesdk.utils.ThreadUtils;

import vendor.views.context.ContextHook;

public class ImgLyActivity extends FragmentActivity implements EditorHost {

    public LayoutInflater layoutInflater;
    public ActivityContextWrapper themedContext;
    public int mode = 0;
    /**
     * Keyed by request code; each entry is removed when its result arrives, so a callback fires at
     * most once.
     */
    public final HashMap<Integer, ActivityResultCallback> activityResultCallbacks = new HashMap<>();
    /**
     * Filled on first getImgLyIntent call and cleared in a finishing onDestroy.
     */
    public ImgLyIntent intentCache = null;
    /**
     * Stays null until initStateHandler builds it; creation is guarded by lock.
     */
    public StateHandler stateHandler = null;
    public String broadcastName = null;
    public String broadcastPermission = null;
    /**
     * Cached only once a search finds a preview; a null result is searched again on the next call.
     */
    public EditorPreview editorPreview;
    public Lock lock = new ReentrantLock(true);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Prefers the external cache directory and falls back to internal storage when it is
            // missing or does not exist.
            File cacheDir = AppContext.getContext().getExternalCacheDir();
            if (cacheDir == null || !cacheDir.exists()) {
                cacheDir = AppContext.getContext().getCacheDir();
            }
            File httpCacheDir = new File(cacheDir, "http");
            long httpCacheSize = 12 * 1024 * 1024; // 12 MiB
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            e.printStackTrace();
        }


        layoutInflater = LayoutInflater.from(this);

        // Constructed only for its side effects; the instance is not kept.
        new ContextHook(this);

        // defaultTheme is 0; getPanel and getInflater hand back this wrapper and layoutInflater
        // for that id.
        themedContext = new ActivityContextWrapper(this, defaultTheme);


        ImgLyIntent intent = getImgLyIntent();

        // Either extra is null when the launching intent did not set it.
        broadcastName = intent.intent.getStringExtra("BROADCAST_NAME");
        broadcastPermission = intent.intent.getStringExtra("BROADCAST_PERMISSION");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with acquireGlRender in onResume.
        ThreadUtils.saveReleaseGlRender();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        GLSurfaceView glSurfaceView = getEditorPreview();

        // The preview may not be in the view tree yet, in which case no state is notified.
        if (glSurfaceView != null) {
            EditorShowState showState = glSurfaceView.getShowState();
            showState.notifyChanged("EditorShowState.PAUSE", false);
            showState.resumed = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GLSurfaceView glSurfaceView = getEditorPreview();
        if (glSurfaceView != null) {
            EditorShowState showState = glSurfaceView.getShowState();
            showState.notifyChanged("EditorShowState.RESUME", false);
            showState.resumed = true;
        }
        // Acquired even when no preview was found.
        ThreadUtils.acquireGlRender();

    }

    /**
     * Wraps the launch intent once and returns the same wrapper on every later call.
     */
    public ImgLyIntent getImgLyIntent() {
        if (intentCache != null) {
            return intentCache;
        }

        Intent activityLauchIntent = super.getIntent();
        return intentCache = new ImgLyIntent.AbstractBreak(activityLauchIntent);
    }

    /**
     * Returns true only when this call created the handler. The lock makes concurrent callers
     * build one handler; if the settings extra or its parcelable is missing it throws, and the
     * finally still releases the lock.
     */
    public boolean initStateHandler() {
        lock.lock();
        boolean handlerWasEmpty;
        try {
            handlerWasEmpty = stateHandler == null;

            if (handlerWasEmpty) {
                IMGLYProduct product = getProduct();

                Bundle settingsBundle = getImgLyIntent().intent.getBundleExtra(ImgLyIntent.Extra.SETTINGS_LIST.name());
                // The SettingsList sits under the key "BUNDLE" inside the bundle stored as the
                // SETTINGS_LIST extra.
                SettingsList settingsList = settingsBundle != null ? (SettingsList) settingsBundle.getParcelable("BUNDLE") : null;
                if (settingsList == null) {
                    throw new RuntimeException("Editor Started without Intent, please use CameraPreviewBuilder or PhotoEditorBuilder");
                }

                // A non-null getProduct wins: PhotoEditorActivity always uses PESDK whatever
                // settingsList.product says.
                if (product == null) {
                    stateHandler = new StateHandler(this, settingsList.product, settingsList);
                } else {
                    stateHandler = new StateHandler(this, product, settingsList);
                }
            }
        } finally {
            lock.unlock();
        }
        return handlerWasEmpty;
    }

    public EditorPreview getEditorPreview() {
        if (editorPreview == null) {
            // Searches from the window's root view, so the preview is found only after the layout
            // is attached.
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView().getRootView();
            editorPreview = findEditorPreview(decorView);
        }

        return editorPreview;
    }

    /**
     * The base returns null so the product comes from the settings list; subclasses override this.
     */
    public IMGLYProduct getProduct() {
        return null;
    }

    @Override
    public void onDestroy() {
        // On a destroy that isn't finishing, such as a configuration change, none of this teardown
        // runs.
        if (isFinishing()) {
            GLSurfaceView glSurfaceView = getEditorPreview();
            if (glSurfaceView != null) {
                glSurfaceView.getShowState().notifyChanged("EditorShowState.SHUTDOWN", false);
            }

            HttpResponseCache cache = HttpResponseCache.getInstalled();
            if (cache != null) {
                // Writes buffered cache data to disk before the activity goes away.
                cache.flush();
            }

            ThreadUtils.saveReleaseGlRender();
            activityResultCallbacks.clear();
            intentCache = null;
            stateHandler = null;
            themedContext = null;
            layoutInflater = null;
        }
        super.onDestroy();
    }

    @Override
    public void setTheme(int resId) {
        super.setTheme(resId);

        // Each call replaces the inflater and themed context and passes the theme to ImageSource.
        layoutInflater = LayoutInflater.from(new ActivityContextWrapper(this, resId));
        new ContextHook(new ActivityContextWrapper(this, resId));
        themedContext = new ActivityContextWrapper(this, resId);
        ImageSource.setTheme(resId);
    }

    @Override
    public AssetConfig getAssetConfig() {
        return getStateHandler().getStateModel(AssetConfig.class);
    }

    @Override
    public LayoutInflater getBaseInflater() {
        return layoutInflater;
    }

    @Override
    public ActivityContextWrapper getPanel(int themeId) {
        // Only id 0 reuses the cached wrapper; any other id builds a new wrapper on each call.
        return themeId == defaultTheme ? themedContext : new ActivityContextWrapper(this, themeId);
    }

    @Override
    @Deprecated
    public Intent getIntent() {
        // Delegates unchanged; the editor reads its launch data through getImgLyIntent instead.
        return super.getIntent();
    }

    @Override
    public StateHandler getStateHandler() {
        // This unlocked check is only a shortcut; initStateHandler checks again under the lock.
        if (stateHandler == null) {
            initStateHandler();
        }
        return stateHandler;
    }

    @Override
    public LayoutInflater getInflater(int themeId) {
        return themeId == defaultTheme ?
                layoutInflater :
                LayoutInflater.from(new ActivityContextWrapper(this, themeId));
    }

    /**
     * Depth-first over children in order, returning the first EditorPreview found or null when the
     * subtree has none.
     */
    public EditorPreview findEditorPreview(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view instanceof EditorPreview) {
                return (EditorPreview) view;
            } else if (view instanceof ViewGroup) {
                EditorPreview editorPreview = findEditorPreview((ViewGroup) view);
                if (editorPreview != null) {
                    return editorPreview;
                }
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Removing the entry drops the callback after use; a code with no entry is only logged.
        final ActivityResultCallback callback = activityResultCallbacks.remove(requestCode);

        if (callback != null) {
            // The callback runs on a worker thread, not the main thread, so it must not touch
            // views directly.
            ThreadUtils.getWorker().addTask(new ThreadUtils.WorkerThreadRunnable("onActivityResult") {
                @Override
                public void run() {
                    callback.onResult(resultCode, data);
                }
            });

        } else {
            Log.e("IMGLY", "OnActivityResult callback is null");
        }
    }

    public interface ActivityResultCallback {
        void onResult(int resultCode, Intent data);
    }

    /**
     * Holds the activity weakly so a wrapper does not keep it alive; once the activity is
     * collected, every delegate throws NullPointerException.
     */
    public static class ActivityContextWrapper extends ContextThemeWrapper implements EditorHost {
        public final WeakReference<ImgLyActivity> activityRef;

        public ActivityContextWrapper(ImgLyActivity context, int themeId) {
            super(context, themeId);
            this.activityRef = new WeakReference<>(context);
        }

        @Override
        public AssetConfig getAssetConfig() {
            return activityRef.get().getAssetConfig();
        }

        @Override
        public LayoutInflater getBaseInflater() {
            // Reads the field directly, giving the same value as getBaseInflater.
            return activityRef.get().layoutInflater;
        }

        @Override
        public ActivityContextWrapper getPanel(int themeId) {
            return Objects.requireNonNull(activityRef.get()).getPanel(themeId);
        }

        @Override
        public LayoutInflater getInflater(int themeId) {
            return Objects.requireNonNull(activityRef.get()).getInflater(themeId);
        }

        @Override
        public StateHandler getStateHandler() {
            return activityRef.get().getStateHandler();
        }
    }

    /**
     * Theme id whose inflater and context wrapper are created once and reused.
     */
    public static final int defaultTheme = 0;
}
