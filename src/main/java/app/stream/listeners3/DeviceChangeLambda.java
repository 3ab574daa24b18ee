/*
 * Callback that stores a device's descriptor as the view model's primary device. It then gives the
 * session a StreamRefreshTask through awaitDeviceChanges, which leads to setupPreview on the same
 * view model.
 */
package app.stream.listeners3;

import com.amazonaws.ivs.broadcast.BroadcastSession;
import com.amazonaws.ivs.broadcast.Device;
import com.amazonaws.ivs.broadcast.TypedLambda;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceChangeLambda implements TypedLambda<Device> {
    public final StreamingViewModel viewModel;
    public final BroadcastSession session;

    public DeviceChangeLambda(StreamingViewModel streamingViewModel, BroadcastSession broadcastSession) {
        this.viewModel = streamingViewModel;
        this.session = broadcastSession;
    }

    @Override
    public final void op(Device device) {
        StreamingViewModel streamingViewModel = this.viewModel;
        BroadcastSession broadcastSession = this.session;
        Intrinsics.checkNotNullParameter(streamingViewModel, "this$0");
        Intrinsics.checkNotNullParameter(broadcastSession, "$this_apply");
        // The descriptor is stored before the task is handed over, so it is already set whenever
        // that task calls setupPreview.
        streamingViewModel.primaryDevice = device.getDescriptor();
        broadcastSession.awaitDeviceChanges(new StreamRefreshTask(streamingViewModel));
    }
}
