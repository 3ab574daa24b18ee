/*
 * Reacts to each StreamState the streaming view model emits by reconfiguring the StreamingActivity
 * and its view model. On OnStreamCreated it applies the camera choice, picks the first microphone,
 * marks the view model busy, starts the broadcast session when both stream key and ingest URL are
 * present, sets up a new PusherManager and loads comments. Reconnecting, Connecting and
 * Reconnected drive the connection overlays and the retry count. Disconnected fills in and shows
 * the end-of-stream stats view from the UI model and from the user saved in shared preferences.
 * Idle, Streaming and Stopped leave the screen unchanged.
 */
package app.stream.listeners;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.amazonaws.ivs.broadcast.BroadcastException;
import com.amazonaws.ivs.broadcast.BroadcastSession;
import com.amazonaws.ivs.broadcast.Device;
import com.amazonaws.ivs.broadcast.Session;
import com.bumptech.glide.Glide;
import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;
import com.selrevel.ui.base.ApplicationState;
import com.selrevel.ui.utils.NumericConversionUtils;

import app.anim.ViewAnimations;
import app.chat.listeners.JsonParser;
import app.pusher.PusherManager;
import app.stream.listeners3.CameraGainLambda;
import app.stream.control.DeviceIdSortComparator;
import app.stream.mapping.StreamMappingKt;
import app.stream.ui.StreamingUiModel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Objects;

public final class StreamStateObserver implements Observer {
    /**
     * Activity whose binding, view model and helper fields every branch reads or writes; it is set
     * once by the constructor.
     */
    public final StreamingActivity activity;

    @Override
    public final void onChanged(Object value) {
        StreamingActivity streamingActivity = this.activity;
        // Set to true only in the Disconnected branch, and only when the assembled display name is
        // non-empty; it decides whether the name view is shown.
        boolean hasCompleteName = false;
        final StreamingViewModel.StreamState uiState = (StreamingViewModel.StreamState) value;
        String[] permissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        if (uiState instanceof StreamingViewModel.StreamState.OnStreamCreated) {
            // Calls swapCamera with the view model's current cameraIndex, so the camera choice
            // already held there is applied for the new stream.
            streamingActivity.getStreamViewModel().swapCamera(streamingActivity.getStreamViewModel().cameraIndex);
            StreamingViewModel streamViewModel = streamingActivity.getStreamViewModel();
            // The microphone block runs only when at least one microphone is counted. With none,
            // the block is skipped and no audio device is attached or exchanged here.
            if (StreamMappingKt.getMicrophoneCount(streamViewModel.getContext()) > 0) {
                Intrinsics.checkNotNullParameter(streamViewModel.getContext(), "<this>");
                // Devices are sorted first, then the first microphone is taken
                Iterable sortedDevices = kotlin.collections.ArraysKt.sortedWith(Session.listAvailableDevices(streamViewModel.getContext()), new DeviceIdSortComparator<>());
                // Filtering after sorting keeps the comparator's order, so the microphone picked
                // below is the first one in that order rather than in enumeration order.
                ArrayList arrayList = new ArrayList();
                for (Object device : sortedDevices) {
                    if (((Device.Descriptor) device).type == Device.Descriptor.DeviceType.MICROPHONE) {
                        arrayList.add(device);
                    }
                }
                // The chosen microphone; it is the target of the exchange, attach or assignment
                // below.
                final Device.Descriptor descriptor = (Device.Descriptor) arrayList.get(0);
                Device.Descriptor descriptor2 = streamViewModel.secondaryDevice;
                // The exchange applies only when a previous secondaryDevice exists and has a
                // different deviceId. A matching id means the chosen microphone is already the
                // recorded device, so nothing is swapped.
                if (!(descriptor2 == null || Intrinsics.areEqual(descriptor2.deviceId, descriptor.deviceId))) {
                    BroadcastSession broadcastSession = streamViewModel.broadcastSession;
                    if (broadcastSession != null) {
                        try {
                            // Swaps the old device for the new one in the running session, passing
                            // a CameraGainLambda built on the view model as the exchange callback.
                            broadcastSession.exchangeDevices(descriptor2, descriptor, new CameraGainLambda(streamViewModel));
                        } catch (BroadcastException exception) {
                            // If the session rejects the exchange with a BroadcastException, the
                            // chosen microphone is attached directly instead.
                            streamViewModel.attachDevice(descriptor);
                        }
                    }
                }
                // Checked after the exchange step: if no secondaryDevice is recorded at this
                // point, the microphone is attached directly.
                if (streamViewModel.secondaryDevice == null) {
                    streamViewModel.attachDevice(descriptor);
                }
                // Without a broadcast session, the microphone is recorded as secondaryDevice, so
                // later passes through this block compare against it.
                if (streamViewModel.broadcastSession == null) {
                    streamViewModel.secondaryDevice = descriptor;
                }
            }
            // Marks the view model busy before the session start is requested.
            streamingActivity.getStreamViewModel().isBusy().setValue(Boolean.TRUE);
            StreamingUiModel streamingUiModel = ((StreamingViewModel.StreamState.OnStreamCreated) uiState).getStreamingUiModel();
            String streamKey = streamingUiModel.getStreamKey();
            String ingestUrl = streamingUiModel.getIngestUrl();
            // Both stream key and ingest URL must be non-null and non-empty. If either is missing,
            // no session is created, but the Pusher and comment setup below still run.
            if (!(streamKey == null || streamKey.length() == 0) && !(ingestUrl == null || ingestUrl.length() == 0)) {
                // The start is handed to runWithPermissions as a lambda rather than called
                // directly; the lambda returns Unit, as that Kotlin function type needs.
                streamingActivity.runWithPermissions(() -> {
                    streamingActivity.createSessionAndStart(ingestUrl, streamKey);
                    return kotlin.Unit.INSTANCE;
                });
            }
            // A new PusherManager replaces any earlier pusherHelper on the activity each time a
            // stream is created.
            PusherManager pusherManager = new PusherManager();
            streamingActivity.pusherHelper = pusherManager;
            // The channel name is this fixed prefix followed by the UI model's pusher channel
            // name.
            String channelPrefix = "SCROLL ESPEC\u00cfFICO: ";
            StreamingUiModel streamingUiModel2 = streamingActivity.getStreamViewModel().streamingUiModel;
            pusherManager.subscribe(channelPrefix + (streamingUiModel2 != null ? streamingUiModel2.getPusherChannelName() : null));
            PusherManager pusherManager2 = streamingActivity.pusherHelper;
            // pusherHelper was just assigned a new object, so the uninitialized-property branch is
            // not reached. hasPusher() decides the path: false leads to connect, with the activity
            // passed for both arguments, and true calls onConnected on the activity straight away.
            if (pusherManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pusherHelper");
                throw null;
            } else if (!pusherManager2.hasPusher()) {
                PusherManager pusherManager3 = streamingActivity.pusherHelper;
                if (pusherManager3 != null) {
                    pusherManager3.connect(streamingActivity, streamingActivity);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pusherHelper");
                    throw null;
                }
            } else {
                streamingActivity.onConnected();
            }
            // commentsAdapter must already be initialized; otherwise the Kotlin runtime's
            // uninitialized-property exception is thrown and comments are not requested.
            if (streamingActivity.commentsAdapter != null) {
                StreamingViewModel streamViewModel2 = streamingActivity.getStreamViewModel();
                Objects.requireNonNull(streamViewModel2);
                streamViewModel2.getComments();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("commentsAdapter");
            throw null;
        } else if (!(uiState instanceof StreamingViewModel.StreamState.Idle)) {
            // Reconnected refreshes live interactions with false, hides both connection overlays,
            // and fills the header and interactions panel from streamingUiModel, which each
            // checkNotNull requires to be set.
            if (Intrinsics.areEqual(uiState, StreamingViewModel.StreamState.Reconnected.INSTANCE)) {
                streamingActivity.getStreamViewModel().getLiveInteractions(false);
                View view = streamingActivity.getBinding().secondItem.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "binding.iConnectionLost.root");
                ViewAnimations.hide(view);
                View view2 = streamingActivity.getBinding().headerItem.getRoot();
                Intrinsics.checkNotNullExpressionValue(view2, "binding.iCheckingConnection.root");
                ViewAnimations.hide(view2);
                TextView textView = streamingActivity.getBinding().thirdItem.priceTwo;
                                StreamingUiModel streamingUiModel3 = streamingActivity.getStreamViewModel().streamingUiModel;
                Intrinsics.checkNotNull(streamingUiModel3);
                // The owner handle gets an @ prefix; for example, owner "streamer" becomes
                // "@streamer".
                textView.setText("@" + streamingUiModel3.getOwner());
                // A shadow with radius 10, zero offset and MEASURED_STATE_MASK as its color, which
                // as a color int is opaque black, outlines the handle text.
                streamingActivity.getBinding().thirdItem.priceTwo.setShadowLayer(10.0f, 0.0f, 0.0f, ViewCompat.MEASURED_STATE_MASK);
                // Loads the owner avatar circle-cropped into the header image, with the profile
                // placeholder shown until it arrives.
                Glide.with(streamingActivity).load(streamingActivity.getStreamViewModel().streamingUiModel.getOwnerAvatar()).circleCrop().placeholder(R.drawable.ic_placeholder_profile).into(streamingActivity.getBinding().thirdItem.imageTwo);
                TextView textView2 = streamingActivity.getBinding().thirdItem.priceThree;
                StreamingUiModel streamingUiModel4 = streamingActivity.getStreamViewModel().streamingUiModel;
                Intrinsics.checkNotNull(streamingUiModel4);
                // The viewer count goes through formatCompactCount, while loves below are shown as
                // the plain decimal of getCurrentLoves.
                textView2.setText(NumericConversionUtils.INSTANCE.formatCompactCount(streamingUiModel4.getViewers()));
                TextView textView3 = streamingActivity.getBinding().thirdItem.descriptionOne;
                StreamingUiModel streamingUiModel5 = streamingActivity.getStreamViewModel().streamingUiModel;
                Intrinsics.checkNotNull(streamingUiModel5);
                textView3.setText(String.valueOf(streamingUiModel5.getCurrentLoves()));
                View view3 = streamingActivity.getBinding().thirdItem.getRoot();
                Intrinsics.checkNotNullExpressionValue(view3, "binding.iHeader.root");
                ViewAnimations.show(view3);
                TextView textView4 = streamingActivity.getBinding().fifthItem.subtitleText;
                StreamingUiModel streamingUiModel6 = streamingActivity.getStreamViewModel().streamingUiModel;
                Intrinsics.checkNotNull(streamingUiModel6);
                // The title is written to the panel's subtitleText and, next, the description to
                // its titleText.
                textView4.setText(streamingUiModel6.getTitle());
                TextView textView5 = streamingActivity.getBinding().fifthItem.titleText;
                StreamingUiModel streamingUiModel7 = streamingActivity.getStreamViewModel().streamingUiModel;
                Intrinsics.checkNotNull(streamingUiModel7);
                textView5.setText(streamingUiModel7.getDescription());
                View view4 = streamingActivity.getBinding().fifthItem.getRoot();
                Intrinsics.checkNotNullExpressionValue(view4, "binding.iStreamInteractions.root");
                ViewAnimations.show(view4);
                View view5 = streamingActivity.getBinding().sixthItem.getRoot();
                Intrinsics.checkNotNullExpressionValue(view5, "binding.iStreamNowAlert.root");
                ViewAnimations.show(view5);
                // The stream-now alert is shown, and HideStreamNowAlertRunnable is posted on the
                // main looper to run 3000 ms later.
                new Handler(streamingActivity.getMainLooper()).postDelayed(new HideStreamNowAlertRunnable(streamingActivity), 3000L);
            } else if (Intrinsics.areEqual(uiState, StreamingViewModel.StreamState.Reconnecting.INSTANCE)) {
                // Reconnecting shows the checking-connection overlay only while checkingConnection
                // is true, then clears the flag. Repeated Reconnecting states therefore show it
                // once until something sets the flag again.
                if (streamingActivity.getStreamViewModel().checkingConnection.get()) {
                    View view6 = streamingActivity.getBinding().headerItem.getRoot();
                    Intrinsics.checkNotNullExpressionValue(view6, "binding.iCheckingConnection.root");
                    ViewAnimations.show(view6);
                    streamingActivity.getStreamViewModel().checkingConnection.set(false);
                }
            } else if (Intrinsics.areEqual(uiState, StreamingViewModel.StreamState.Connecting.INSTANCE)) {
                // Connecting shows the connection-lost overlay in place of the checking overlay,
                // then either retries or gives up.
                View view7 = streamingActivity.getBinding().secondItem.getRoot();
                Intrinsics.checkNotNullExpressionValue(view7, "binding.iConnectionLost.root");
                ViewAnimations.show(view7);
                View view8 = streamingActivity.getBinding().headerItem.getRoot();
                Intrinsics.checkNotNullExpressionValue(view8, "binding.iCheckingConnection.root");
                ViewAnimations.hide(view8);
                StreamingViewModel streamViewModel3 = streamingActivity.getStreamViewModel();
                // Retries while reconnectAttempts is below maxReconnects, counting the attempt
                // before tryToReconnect. For example, with maxReconnects 3 and the count at 0,
                // three Connecting states retry (count 1, 2, 3) and the next one ends the stream.
                if (streamViewModel3.reconnectAttempts < streamViewModel3.maxReconnects) {
                    streamViewModel3.reconnectAttempts++;
                    streamViewModel3.tryToReconnect();
                    return;
                }
                // Out of retries: endStream(false) is called and Disconnected is set on the view
                // model's UI state.
                streamViewModel3.endStream(false);
                streamViewModel3.getUiState().setValue(StreamingViewModel.StreamState.Disconnected.INSTANCE);
            } else if (Intrinsics.areEqual(uiState, StreamingViewModel.StreamState.Disconnected.INSTANCE)) {
                // Disconnected hides the live overlays and the progress bar, clears connectionLost
                // and requests live interactions with true before building the end-of-stream stats
                // view.
                View view9 = streamingActivity.getBinding().headerItem.getRoot();
                Intrinsics.checkNotNullExpressionValue(view9, "binding.iCheckingConnection.root");
                ViewAnimations.hide(view9);
                View view10 = streamingActivity.getBinding().secondItem.getRoot();
                Intrinsics.checkNotNullExpressionValue(view10, "binding.iConnectionLost.root");
                ViewAnimations.hide(view10);
                ProgressBar progressBar = streamingActivity.getBinding().progressIndicator;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                ViewAnimations.hide(progressBar);
                streamingActivity.getStreamViewModel().connectionLost.set(false);
                streamingActivity.getStreamViewModel().getLiveInteractions(true);
                Glide.with(streamingActivity).load(streamingActivity.getStreamViewModel().streamingUiModel.getOwnerAvatar()).circleCrop().placeholder(R.drawable.ic_placeholder_profile).into(streamingActivity.getBinding().eighthItem.iconImage);
                Context baseContext = ApplicationState.getInstance().getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext, "ApplicationState.instance.baseContext");
                Intrinsics.checkNotNullParameter(baseContext, "context");
                // The stored user is read from the private "selrevel_preferences" file under key
                // "user"; a missing entry becomes an empty string before parsing.
                String userJson = baseContext.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", "");
                User user = (User) JsonParser.fromJson(userJson == null ? "" : userJson, User.class, "AndroidServiceManager.User()");
                // If the parser returns null, a new User is used, so the name lookup below always
                // has an object.
                if (user == null) {
                    user = new User();
                }
                Intrinsics.checkNotNullParameter(user, "<this>");
                String completeName = "";
                String firstName = user.getAttributes().getFirstName();
                boolean hasName = !(firstName == null || firstName.length() == 0);
                if (!hasName) {
                    String lastName = user.getAttributes().getLastName();
                    hasName = !(lastName == null || lastName.length() == 0);
                }
                // Name assembly is the first name plus a space, with the last name appended when
                // non-null. For example, "Sam" and "Lee" give "Sam Lee", null and "Lee" give
                // "Lee", and "Sam" and null give "Sam ". Empty first and last names leave "".
                if (hasName) {
                    String firstName2 = user.getAttributes().getFirstName();
                    completeName = firstName2 == null ? "" : firstName2 + " ";
                    String lastName2 = user.getAttributes().getLastName();
                    if (lastName2 != null) {
                        completeName = completeName + lastName2;
                    }
                }
                // Any non-empty result counts, including a first name followed only by a space.
                if (completeName.length() > 0) {
                    hasCompleteName = true;
                }
                TextView textView6 = streamingActivity.getBinding().eighthItem.totalText;
                // The name view is shown only when the name is non-empty, and hidden otherwise.
                if (hasCompleteName) {
                    textView6.setText(completeName);
                    TextView textView7 = streamingActivity.getBinding().eighthItem.totalText;
                    Intrinsics.checkNotNullExpressionValue(textView7, "binding.iStreamStats.tvCompleteName");
                    ViewAnimations.show(textView7);
                } else {
                    Intrinsics.checkNotNullExpressionValue(textView6, "binding.iStreamStats.tvCompleteName");
                    ViewAnimations.hide(textView6);
                }
                TextView textView8 = streamingActivity.getBinding().eighthItem.noteText;
                                StreamingUiModel streamingUiModel8 = streamingActivity.getStreamViewModel().streamingUiModel;
                Intrinsics.checkNotNull(streamingUiModel8);
                // The stats repeat the owner handle with an @ prefix, then the title and the
                // description from streamingUiModel, each required to be non-null.
                textView8.setText("@" + streamingUiModel8.getOwner());
                TextView textView9 = streamingActivity.getBinding().eighthItem.dateText;
                StreamingUiModel streamingUiModel9 = streamingActivity.getStreamViewModel().streamingUiModel;
                Intrinsics.checkNotNull(streamingUiModel9);
                textView9.setText(streamingUiModel9.getTitle());
                TextView textView10 = streamingActivity.getBinding().eighthItem.subtitleText;
                StreamingUiModel streamingUiModel10 = streamingActivity.getStreamViewModel().streamingUiModel;
                Intrinsics.checkNotNull(streamingUiModel10);
                textView10.setText(streamingUiModel10.getDescription());
                // The live header and interactions panel are hidden before the end view is shown.
                View view11 = streamingActivity.getBinding().thirdItem.getRoot();
                Intrinsics.checkNotNullExpressionValue(view11, "binding.iHeader.root");
                ViewAnimations.hide(view11);
                View view12 = streamingActivity.getBinding().fifthItem.getRoot();
                Intrinsics.checkNotNullExpressionValue(view12, "binding.iStreamInteractions.root");
                ViewAnimations.hide(view12);
                // The ended description and the stats button appear only when streamEnded is set;
                // otherwise the end view shows without them.
                if (streamingActivity.getStreamViewModel().streamEnded.get()) {
                    TextView textView11 = streamingActivity.getBinding().fourthItem.secondText;
                    Intrinsics.checkNotNullExpressionValue(textView11, "binding.iStreamEnd.liveEndedDescription");
                    ViewAnimations.show(textView11);
                    AppCompatButton appCompatButton = streamingActivity.getBinding().fourthItem.button;
                    Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.iStreamEnd.ivStats");
                    ViewAnimations.show(appCompatButton);
                } else {
                    TextView textView12 = streamingActivity.getBinding().fourthItem.secondText;
                    Intrinsics.checkNotNullExpressionValue(textView12, "binding.iStreamEnd.liveEndedDescription");
                    ViewAnimations.hide(textView12);
                    AppCompatButton appCompatButton2 = streamingActivity.getBinding().fourthItem.button;
                    Intrinsics.checkNotNullExpressionValue(appCompatButton2, "binding.iStreamEnd.ivStats");
                    ViewAnimations.hide(appCompatButton2);
                }
                View view13 = streamingActivity.getBinding().fourthItem.getRoot();
                Intrinsics.checkNotNullExpressionValue(view13, "binding.iStreamEnd.root");
                ViewAnimations.show(view13);
            } else if (!Intrinsics.areEqual(uiState, StreamingViewModel.StreamState.Streaming.INSTANCE) && Intrinsics.areEqual(uiState, StreamingViewModel.StreamState.Stopped.INSTANCE)) {
            }
        }
    }

    public StreamStateObserver(StreamingActivity streamingActivity) {
        this.activity = streamingActivity;
    }
}
