/*
 * Checks the generated binding code against the real layouts under Robolectric. The first test
 * walks every field of R.layout and keeps each layout whose root carries the tag layout/<field>_0
 * and that has no nav graph or named fragment. It inflates each one through DataBindingUtil and
 * collects failures instead of stopping at the first. The second test lists the compiled classes
 * in this package from the class path, keeps the plain view bindings and calls each one's static
 * inflate by reflection, with openPhotoEditor supplying the inflater for Imgly bindings. The last
 * test covers inflation that attaches to a parent.
 */
package com.selrevel.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import app.core.AppContext;

import com.selrevel.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.ui.activity.ImgLyIntent;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.xmlpull.v1.XmlPullParser;

/**
 * Every data binding layout (root tagged layout/<name>_0) binds through the app's merged mapper, and
 * every view binding class finds its views in its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** A Hilt activity, as a screen is: Hilt views (the suggestion list) need one as their context. */
    public static class HiltHostActivity extends FragmentActivity implements GeneratedComponentManager<Object> {
        /**
         * The manager is built from this activity and supplies its Hilt component, and
         * implementing GeneratedComponentManager is what lets Hilt views inflated in this context
         * find it through generatedComponent.
         */
        private final ActivityComponentManager componentManager = new ActivityComponentManager(this);

        @Override
        public Object generatedComponent() {
            return componentManager.generatedComponent();
        }
    }

    @Test
    public void everyBindingLayoutInflatesThroughTheAppMapper() throws Exception {
        // setup drives the activity through create, start and resume, so it is attached with a
        // window before its context is wrapped.
        HiltHostActivity activity = Robolectric.buildActivity(HiltHostActivity.class).setup().get();
        // The theme wrapper lets theme attributes used by the layouts resolve, while the activity
        // stays the base context for Hilt lookups.
        Context context = new ContextThemeWrapper(activity, R.style.Theme_Selrevel);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        int bound = 0;
        // R.layout's public static int fields are the layout ids, library layouts included, and
        // getInt(null) reads a static value.
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            // For a field named activity_main, only a root tag equal to "layout/activity_main_0"
            // counts, and a null from rootTag also fails the equals, so that layout is skipped.
            if (!("layout/" + field.getName() + "_0").equals(rootTag(context, layoutId)) || hostsNavGraph(context, layoutId)) {
                continue; // a nav host or a named fragment starts the screen's fragments: its screen test inflates it
            }
            try {
                // A null parent with false keeps the root detached, and a layout the merged mapper
                // does not know gives null rather than throwing, which the check below records.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
                if (binding == null) {
                    failed.add(field.getName() + ": no binding");
                    continue;
                }
                // The root must map back to this very binding object, which shows the mapper
                // tagged the view.
                assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
                // Runs the binding expressions now, and idling the main looper lets work posted by
                // those views run, so failures from either land inside this try.
                binding.executePendingBindings();
                ShadowLooper.idleMainLooper();
                bound++;
            } catch (RuntimeException e) {
                failed.add(field.getName() + ": " + e);
            }
        }
        // Putting the failure list in the message reports every broken layout in one run.
        assertEquals("layouts that did not bind: " + failed, 0, failed.size());
        // Stops the test from passing when every layout was skipped and nothing was inflated.
        assertTrue(bound > 0);
    }

    @Test
    public void everyViewBindingFindsItsViews() throws Exception {
        // An activity's inflater: a FragmentContainerView that names its fragment (a screen's nav host) needs one.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Context context = new ContextThemeWrapper(activity, R.style.Theme_Selrevel);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The photo editor's bindings (Imgly*) inflate inside the editor, whose views take their inflater from it.
        LayoutInflater editorInflater = openPhotoEditor().getLayoutInflater();
        Set<String> files = new TreeSet<>();
        // getResources returns each class-path root that has this package folder, and File(URI)
        // accepts only file: URIs, so this reads class folders on disk. The TreeSet drops
        // duplicate names and sorts them for a stable order.
        for (URL folder : Collections.list(getClass().getClassLoader().getResources("com/selrevel/databinding"))) {
            files.addAll(Arrays.asList(new File(folder.toURI()).list()));
        }
        List<String> failed = new ArrayList<>();
        int bound = 0;
        for (String file : files) {
            // The suffix keeps names like FooBinding.class and drops nested or synthetic class
            // files.
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            // Strips the six characters of ".class", so FooBinding.class becomes
            // com.selrevel.databinding.FooBinding.
            Class<?> type = Class.forName("com.selrevel.databinding." + file.substring(0, file.length() - 6));
            // Data binding classes also implement ViewBinding but are covered by the first test,
            // so only plain view bindings go on.
            if (!ViewBinding.class.isAssignableFrom(type) || ViewDataBinding.class.isAssignableFrom(type)) {
                continue;
            }
            try {
                ViewBinding binding;
                try {
                    // The static inflate is invoked with a null receiver. Imgly-prefixed bindings
                    // get the editor's inflater and all others get the themed one. The FrameLayout
                    // gives the root a parent for layout params without attaching it.
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, type.getSimpleName().startsWith("Imgly") ? editorInflater : inflater,
                                    new FrameLayout(context), false);
                } catch (NoSuchMethodException merge) {
                    // A layout with a merge root only gets the two-argument inflate, which
                    // attaches to the given parent, so that form is used when the three-argument
                    // one is absent.
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(context));
                }
                assertNotNull(binding.getRoot());
                bound++;
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps what inflate threw, so its cause is recorded,
                // and other reflection errors end the test.
                failed.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals("view bindings that did not bind: " + failed, 0, failed.size());
        assertTrue(bound > 0);
    }

    /** Opens the photo editor as an app screen does: PhotoEditorBuilder starts PhotoEditorActivity. */
    private static PhotoEditorActivity openPhotoEditor() {
        AppContext.init(ApplicationProvider.getApplicationContext());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoEditorSettingsList settings = new PhotoEditorSettingsList();
        // The editor is given a source image through LoadSettings, and the URI is only parsed
        // here.
        settings.getSettings(LoadSettings.class).setSource(Uri.parse("file:///sdcard/DCIM/photo.jpg"));
        // Under Robolectric the started activity is recorded instead of launched, and
        // getNextStartedActivity below takes that intent.
        new PhotoEditorBuilder(host).withSettingsList(settings)
                .startWithPermissions(new ImgLyIntent.ActivityDelegator(host), 1, new String[0]);
        Intent started = shadowOf(host).getNextStartedActivity();
        // Built from the recorded intent, the editor starts with whatever the builder put into it,
        // and idling the looper runs its posted startup work before its inflater is used.
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /**
     * Returns true at the first start tag anywhere in the layout that has app:navGraph or
     * android:name (as a fragment tag naming its class has), and false only after reading to the
     * end.
     */
    private static boolean hostsNavGraph(Context context, int layoutId) throws Exception {
        XmlResourceParser parser = context.getResources().getLayout(layoutId);
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && (parser.getAttributeValue("http://schemas.android.com/apk/res-auto", "navGraph") != null
                    || parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name") != null)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads only as far as the root element and returns its android:tag. Returns null when the
     * layout is not found, has no element, or its root has no tag.
     */
    private static String rootTag(Context context, int layoutId) throws Exception {
        XmlResourceParser parser;
        try {
            parser = context.getResources().getLayout(layoutId);
        } catch (Resources.NotFoundException e) {
            return null; // a library layout that the build does not carry
        }
        // next() passes the start-document event and any whitespace, so the loop ends at the root
        // tag or returns null at the end of the document.
        while (parser.next() != XmlPullParser.START_TAG) {
            if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                return null;
            }
        }
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");
    }

    @Test
    public void aBindingLayoutAttachedToItsParentBindsTheAddedRoot() {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Selrevel);
        FrameLayout parent = new FrameLayout(context);
        // With attachToParent set, the root is added to parent and the binding is still returned.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.toolbar_component, parent, true);
        assertNotNull(binding);
        // The binding's root is the very view added as the parent's first child.
        assertSame(parent.getChildAt(0), binding.getRoot());
    }
}
