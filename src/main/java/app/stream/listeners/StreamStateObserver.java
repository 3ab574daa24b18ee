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
import app.ui.builder.RequestBuilder;
import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.activities.StreamingActivity$createSessionAndStart$1;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel$getComments$1;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel$tryToReconnect$1;
import com.selrevel.ui.base.ApplicationState;
import com.selrevel.ui.utils.NumericConversionUtils;

import app.anim.ViewAnimations;
import app.chat.listeners.JsonParser;
import app.helpers.common.AppHelpers;
import app.pusher.PusherManager;
import app.stream.callbacks.DeviceExchangeCallback;
import app.stream.control.DeviceIdSortComparator;
import app.stream.mapping.StreamMappingKt;
import app.stream.ui.StreamingUiModel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import util.collections.LazyUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Renders each StreamingViewModel.UiState on the activity's views. States are checked in a fixed
 * order, Idle does nothing, and Streaming and Stopped currently change nothing either.
 */
public final class StreamStateObserver implements Observer {
    public final StreamingActivity activity;

    @Override
    public final void onChanged(Object value) {
        StreamingActivity streamingActivity = this.activity;
        boolean hasCompleteName = false;
        final StreamingViewModel.UiState uiState = (StreamingViewModel.UiState) value;
        String[] permissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        // Order matters here: camera and microphone are set up before the broadcast session
        // starts, so the session starts with those devices.
        if (uiState instanceof StreamingViewModel.UiState.OnStreamCreated) {
            // Re-applies the current camera index so a newly created stream picks up the camera
            // the user last had.
            streamingActivity.getStreamViewModel().swapDevice(streamingActivity.getStreamViewModel().currentCameraIndex);
            StreamingViewModel streamViewModel = streamingActivity.getStreamViewModel();
            // This block only runs when at least one microphone is reported, because it takes
            // element 0 of the filtered list below.
            if (StreamMappingKt.countMicrophones(streamViewModel.application) > 0) {
                Intrinsics.checkNotNullParameter(streamViewModel.application, "<this>");
                // Devices are sorted first, then the first microphone is taken
                Iterable sortedDevices = LazyUtils.sortDevices(Session.listAvailableDevices(streamViewModel.application), new DeviceIdSortComparator<>());
                ArrayList arrayList = new ArrayList();
                for (Object device : sortedDevices) {
                    if (((Device.Descriptor) device).type == Device.Descriptor.DeviceType.MICROPHONE) {
                        arrayList.add(device);
                    }
                }
                final Device.Descriptor descriptor = (Device.Descriptor) arrayList.get(0);
                Device.Descriptor descriptor2 = streamViewModel.secondaryDevice;
                // Swaps only when a different microphone is already held. A null secondary device,
                // or one with the same deviceId, is handled below.
                if (!(descriptor2 == null || Intrinsics.areEqual(descriptor2.deviceId, descriptor.deviceId))) {
                    BroadcastSession broadcastSession = streamViewModel.broadcastSession;
                    if (broadcastSession != null) {
                        try {
                            broadcastSession.exchangeDevices(descriptor2, descriptor, new DeviceExchangeCallback(streamViewModel));
                        } catch (BroadcastException exception) {
                            streamViewModel.attachDevice(descriptor);
                        }
                    }
                }
                // With no microphone held yet, the chosen one is attached.
                if (streamViewModel.secondaryDevice == null) {
                    streamViewModel.attachDevice(descriptor);
                }
                // Without a session, nothing can take the device yet, so it is only recorded as
                // the secondary device for later use.
                if (streamViewModel.broadcastSession == null) {
                    streamViewModel.secondaryDevice = descriptor;
                }
            }
            // Loading turns on even when the session start below is skipped.
            streamingActivity.getStreamViewModel().loading.setValue(Boolean.TRUE);
            StreamingUiModel streamingUiModel = ((StreamingViewModel.UiState.OnStreamCreated) uiState).uiModel;
            String streamKey = streamingUiModel.streamKey;
            String ingestUrl = streamingUiModel.ingestUrl;
            // The session starts only when both the stream key and the ingest URL are non-null and
            // non-empty.
            if (!(streamKey == null || streamKey.length() == 0) && !(ingestUrl == null || ingestUrl.length() == 0)) {
                streamingActivity.runWithPermissions(new StreamingActivity$createSessionAndStart$1(streamingActivity, ingestUrl, streamKey));
            }
            PusherManager pusherManager = new PusherManager();
            streamingActivity.pusherHelper = pusherManager;
            StringBuilder newStringBuilder = AppHelpers.newStringBuilder("SCROLL ESPEC\u00cfFICO: ");
            StreamingUiModel streamingUiModel2 = streamingActivity.getStreamViewModel().streamingUiModel;
            // The channel name is read from the view model's model, not from the state's model. If
            // it is null, the subscribed string ends in "null".
            pusherManager.subscribe(newStringBuilder.append(streamingUiModel2 != null ? streamingUiModel2.pusherChannelName : null).toString());
            PusherManager pusherManager2 = streamingActivity.pusherHelper;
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
            // Comments are only loaded once the adapter exists. An uninitialised adapter throws
            // here, after the session and pusher steps have already run.
            if (streamingActivity.commentsAdapter != null) {
                StreamingViewModel streamViewModel2 = streamingActivity.getStreamViewModel();
                Objects.requireNonNull(streamViewModel2);
                a0.q.t.a.s.n.d1.n.B0(ViewModelKt.getViewModelScope(streamViewModel2), Dispatchers.getMain(), null, new StreamingViewModel$getComments$1(streamViewModel2, null), 2, null);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("commentsAdapter");
            throw null;
        } else if (!(uiState instanceof StreamingViewModel.UiState.Idle)) {
            // Reconnected restores the live screen. Every read of streamingUiModel below requires
            // it to be non-null, or it throws.
            if (Intrinsics.areEqual(uiState, StreamingViewModel.UiState.Reconnected.INSTANCE)) {
                streamingActivity.getStreamViewModel().loadLiveInteractions(false);
                View view = streamingActivity.getBinding().iConnectionLost.root;
                Intrinsics.checkNotNullExpressionValue(view, "binding.iConnectionLost.root");
                ViewAnimations.hide(view);
                View view2 = streamingActivity.getBinding().iCheckingConnection.root;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.iCheckingConnection.root");
                ViewAnimations.hide(view2);
                TextView textView = streamingActivity.getBinding().iHeader.tvUsername;
                StringBuilder newStringBuilderWithChar = AppHelpers.newStringBuilderWithChar('@');
                StreamingUiModel streamingUiModel3 = streamingActivity.getStreamViewModel().streamingUiModel;
                Intrinsics.checkNotNull(streamingUiModel3);
                textView.setText(newStringBuilderWithChar.append(streamingUiModel3.owner).toString());
                // A radius of 10 with zero offset gives a glow around the text.
                // MEASURED_STATE_MASK is 0xff000000, which is opaque black when used as a colour.
                streamingActivity.getBinding().iHeader.tvUsername.setShadowLayer(10.0f, 0.0f, 0.0f, ViewCompat.MEASURED_STATE_MASK);
                ((RequestBuilder) ((RequestBuilder) Glide.with(streamingActivity).load(streamingActivity.getStreamViewModel().streamingUiModel.ownerAvatar).c()).placeholder(R.drawable.ic_placeholder_profile)).into(streamingActivity.getBinding().iHeader.ivAvatar);
                TextView textView2 = streamingActivity.getBinding().iHeader.tvViewers;
                StreamingUiModel streamingUiModel4 = streamingActivity.getStreamViewModel().streamingUiModel;
                Intrinsics.checkNotNull(streamingUiModel4);
                textView2.setText(NumericConversionUtils.formatCompactCount(streamingUiModel4.viewers));
                TextView textView3 = streamingActivity.getBinding().iHeader.tvLoves;
                StreamingUiModel streamingUiModel5 = streamingActivity.getStreamViewModel().streamingUiModel;
                Intrinsics.checkNotNull(streamingUiModel5);
                textView3.setText(String.valueOf(streamingUiModel5.currentLoves));
                View view3 = streamingActivity.getBinding().iHeader.root;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.iHeader.root");
                ViewAnimations.show(view3);
                TextView textView4 = streamingActivity.getBinding().iStreamInteractions.tvTitle;
                StreamingUiModel streamingUiModel6 = streamingActivity.getStreamViewModel().streamingUiModel;
                Intrinsics.checkNotNull(streamingUiModel6);
                textView4.setText(streamingUiModel6.title);
                TextView textView5 = streamingActivity.getBinding().iStreamInteractions.tvDescription;
                StreamingUiModel streamingUiModel7 = streamingActivity.getStreamViewModel().streamingUiModel;
                Intrinsics.checkNotNull(streamingUiModel7);
                textView5.setText(streamingUiModel7.description);
                View view4 = streamingActivity.getBinding().iStreamInteractions.root;
                Intrinsics.checkNotNullExpressionValue(view4, "binding.iStreamInteractions.root");
                ViewAnimations.show(view4);
                View view5 = streamingActivity.getBinding().iStreamNowAlert.root;
                Intrinsics.checkNotNullExpressionValue(view5, "binding.iStreamNowAlert.root");
                ViewAnimations.show(view5);
                // The stream-now alert hides itself 3000 ms (3 s) after being shown.
                new Handler(streamingActivity.getMainLooper()).postDelayed(new HideStreamNowAlertRunnable(streamingActivity), 3000L);
            } else if (Intrinsics.areEqual(uiState, StreamingViewModel.UiState.Reconnecting.INSTANCE)) {
                // The flag is cleared after showing the overlay, so repeated Reconnecting states
                // show it only once per set flag.
                if (streamingActivity.getStreamViewModel().checkingConnection.get()) {
                    View view6 = streamingActivity.getBinding().iCheckingConnection.root;
                    Intrinsics.checkNotNullExpressionValue(view6, "binding.iCheckingConnection.root");
                    ViewAnimations.show(view6);
                    streamingActivity.getStreamViewModel().checkingConnection.set(false);
                }
            } else if (Intrinsics.areEqual(uiState, StreamingViewModel.UiState.Connecting.INSTANCE)) {
                View view7 = streamingActivity.getBinding().iConnectionLost.root;
                Intrinsics.checkNotNullExpressionValue(view7, "binding.iConnectionLost.root");
                ViewAnimations.show(view7);
                View view8 = streamingActivity.getBinding().iCheckingConnection.root;
                Intrinsics.checkNotNullExpressionValue(view8, "binding.iCheckingConnection.root");
                ViewAnimations.hide(view8);
                StreamingViewModel streamViewModel3 = streamingActivity.getStreamViewModel();
                // Each Connecting state spends one attempt. For example, with a maximum of 3,
                // attempts 0, 1 and 2 retry, and the next Connecting ends the stream.
                if (streamViewModel3.reconnectAttempts < streamViewModel3.maxReconnectAttempts) {
                    streamViewModel3.reconnectAttempts++;
                    a0.q.t.a.s.n.d1.n.B0(ViewModelKt.getViewModelScope(streamViewModel3), null, null, new StreamingViewModel$tryToReconnect$1(streamViewModel3, null), 3, null);
                    return;
                }
                StreamingViewModel.endStream$default(streamViewModel3, false, 1);
                // Setting Disconnected re-enters this observer, which then shows the end screen.
                streamViewModel3.uiState.setValue(StreamingViewModel.UiState.Disconnected.INSTANCE);
            } else if (Intrinsics.areEqual(uiState, StreamingViewModel.UiState.Disconnected.INSTANCE)) {
                // Disconnected clears every connection overlay and the progress bar, then shows
                // the stream summary.
                View view9 = streamingActivity.getBinding().iCheckingConnection.root;
                Intrinsics.checkNotNullExpressionValue(view9, "binding.iCheckingConnection.root");
                ViewAnimations.hide(view9);
                View view10 = streamingActivity.getBinding().iConnectionLost.root;
                Intrinsics.checkNotNullExpressionValue(view10, "binding.iConnectionLost.root");
                ViewAnimations.hide(view10);
                ProgressBar progressBar = streamingActivity.getBinding().progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                ViewAnimations.hide(progressBar);
                streamingActivity.getStreamViewModel().connectionLost.set(false);
                streamingActivity.getStreamViewModel().loadLiveInteractions(true);
                ((RequestBuilder) ((RequestBuilder) Glide.with(streamingActivity).load(streamingActivity.getStreamViewModel().streamingUiModel.ownerAvatar).c()).placeholder(R.drawable.ic_placeholder_profile)).into(streamingActivity.getBinding().iStreamStats.ivAvatar);
                Context baseContext = ApplicationState.getInstance().getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext, "ApplicationState.instance.baseContext");
                Intrinsics.checkNotNullParameter(baseContext, "context");
                // The stored user JSON defaults to an empty string. A failed parse falls back to
                // an empty User, so the attribute reads below run on a non-null user.
                String userJson = AppHelpers.getStringPreference(baseContext, "selrevel_preferences", 0, "context.getSharedPrefere\u2026FS, Context.MODE_PRIVATE)", "user", "");
                User user = (User) JsonParser.fromJson(userJson == null ? "" : userJson, User.class, "AndroidServiceManager.User()");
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
                // Builds "first last". For example, "Ana"+"Lee" gives "Ana Lee", null+"Lee" gives
                // "Lee", "Ana"+null gives "Ana " and ""+"Lee" gives " Lee". If both are empty, the
                // name stays "".
                if (hasName) {
                    String firstName2 = user.getAttributes().getFirstName();
                    completeName = firstName2 == null ? "" : firstName2 + " ";
                    String lastName2 = user.getAttributes().getLastName();
                    if (lastName2 != null) {
                        completeName = AppHelpers.concatStrings(completeName, lastName2);
                    }
                }
                if (completeName.length() > 0) {
                    hasCompleteName = true;
                }
                TextView textView6 = streamingActivity.getBinding().iStreamStats.tvCompleteName;
                // An empty name hides the name view instead of showing a blank line.
                if (hasCompleteName) {
                    textView6.setText(completeName);
                    TextView textView7 = streamingActivity.getBinding().iStreamStats.tvCompleteName;
                    Intrinsics.checkNotNullExpressionValue(textView7, "binding.iStreamStats.tvCompleteName");
                    ViewAnimations.show(textView7);
                } else {
                    Intrinsics.checkNotNullExpressionValue(textView6, "binding.iStreamStats.tvCompleteName");
                    ViewAnimations.hide(textView6);
                }
                TextView textView8 = streamingActivity.getBinding().iStreamStats.tvUsername;
                StringBuilder newStringBuilderWithChar2 = AppHelpers.newStringBuilderWithChar('@');
                StreamingUiModel streamingUiModel8 = streamingActivity.getStreamViewModel().streamingUiModel;
                Intrinsics.checkNotNull(streamingUiModel8);
                textView8.setText(newStringBuilderWithChar2.append(streamingUiModel8.owner).toString());
                TextView textView9 = streamingActivity.getBinding().iStreamStats.tvTitle;
                StreamingUiModel streamingUiModel9 = streamingActivity.getStreamViewModel().streamingUiModel;
                Intrinsics.checkNotNull(streamingUiModel9);
                textView9.setText(streamingUiModel9.title);
                TextView textView10 = streamingActivity.getBinding().iStreamStats.tvDescription;
                StreamingUiModel streamingUiModel10 = streamingActivity.getStreamViewModel().streamingUiModel;
                Intrinsics.checkNotNull(streamingUiModel10);
                textView10.setText(streamingUiModel10.description);
                View view11 = streamingActivity.getBinding().iHeader.root;
                Intrinsics.checkNotNullExpressionValue(view11, "binding.iHeader.root");
                ViewAnimations.hide(view11);
                View view12 = streamingActivity.getBinding().iStreamInteractions.root;
                Intrinsics.checkNotNullExpressionValue(view12, "binding.iStreamInteractions.root");
                ViewAnimations.hide(view12);
                // The ended description and the stats button appear only when the stream is marked
                // as ended.
                if (streamingActivity.getStreamViewModel().streamEnded.get()) {
                    TextView textView11 = streamingActivity.getBinding().iStreamEnd.liveEndedDescription;
                    Intrinsics.checkNotNullExpressionValue(textView11, "binding.iStreamEnd.liveEndedDescription");
                    ViewAnimations.show(textView11);
                    AppCompatButton appCompatButton = streamingActivity.getBinding().iStreamEnd.ivStats;
                    Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.iStreamEnd.ivStats");
                    ViewAnimations.show(appCompatButton);
                } else {
                    TextView textView12 = streamingActivity.getBinding().iStreamEnd.liveEndedDescription;
                    Intrinsics.checkNotNullExpressionValue(textView12, "binding.iStreamEnd.liveEndedDescription");
                    ViewAnimations.hide(textView12);
                    AppCompatButton appCompatButton2 = streamingActivity.getBinding().iStreamEnd.ivStats;
                    Intrinsics.checkNotNullExpressionValue(appCompatButton2, "binding.iStreamEnd.ivStats");
                    ViewAnimations.hide(appCompatButton2);
                }
                View view13 = streamingActivity.getBinding().iStreamEnd.root;
                Intrinsics.checkNotNullExpressionValue(view13, "binding.iStreamEnd.root");
                ViewAnimations.show(view13);
            } else if (!Intrinsics.areEqual(uiState, StreamingViewModel.UiState.Streaming.INSTANCE) && Intrinsics.areEqual(uiState, StreamingViewModel.UiState.Stopped.INSTANCE)) {
            }
        }
    }

    public StreamStateObserver(StreamingActivity streamingActivity) {
        this.activity = streamingActivity;
    }
}
