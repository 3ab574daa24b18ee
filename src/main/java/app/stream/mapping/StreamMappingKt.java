/*
 * Holds stream helpers as static functions that take their receiver as the first parameter. The
 * device helpers query the broadcast SDK's available devices on every call, so their results
 * reflect the devices present at that moment. The mapping helpers turn JSON or API responses into
 * StreamUiModel, replacing each missing nested object or field with an empty string, zero or "-1",
 * and deriving the state, stream key and share URL. Two default-argument bridges replace masked
 * arguments with null before delegating.
 */
package app.stream.mapping;

import android.content.Context;

import api.endpoints.RoomLoveApi;
import app.chat.listeners.JsonParser;
import app.gallery.model2.Topic;
import app.mainfeed.ui.PostInteractor;
import app.stream.control.DeviceIdComparator;
import app.stream.ui.StreamUiModel;

import com.amazonaws.ivs.broadcast.Device;
import com.amazonaws.ivs.broadcast.Session;
import com.selrevel.refactor.stream.models.CreateStreamDataAttributesResponse;
import com.selrevel.refactor.stream.models.CreateStreamDataInteractions;
import com.selrevel.refactor.stream.models.CreateStreamDataUserInfo;
import com.selrevel.refactor.stream.models.GetStreamDataResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class StreamMappingKt {
    /**
     * Returns the camera at the given position after all devices are sorted with
     * DeviceIdComparator, so index counts only cameras, in comparator order. index must be from 0
     * to the camera count minus one (see getCameraCount); otherwise get throws
     * IndexOutOfBoundsException. Example: with a microphone and two cameras, index 1 picks the
     * second camera in sorted order.
     */
    public static final Device.Descriptor getCameraDescriptor(final Context context, final int index) {
        Intrinsics.checkNotNullParameter(((Object)context), "<this>");
        Intrinsics.checkNotNullParameter(((Object)context), "<this>");
        Device.Descriptor[] descriptors = Session.listAvailableDevices(context);
        // Throws if the SDK returns a null array; an empty array gets through, and then any index
        // fails on get.
        Intrinsics.checkNotNullExpressionValue(descriptors, "listAvailableDevices(this)");
        Iterable sorted = ArraysKt.sortedWith(descriptors, new DeviceIdComparator<>());
        ArrayList cameras = new ArrayList<>();
        for (Object device : sorted) {
            // Every other device type, such as microphones, is left out before indexing.
            if (((Device.Descriptor) device).type == Device.Descriptor.DeviceType.CAMERA) {
                cameras.add(device);
            }
        }
        return (Device.Descriptor) cameras.get(index);
    }

    /**
     * Parses the JSON with JsonParser, passing a label string with it. A null result is replaced
     * by a default-constructed model, so callers always receive a non-null StreamUiModel.
     */
    public static final StreamUiModel parseStreamUiModel(final String json) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        StreamUiModel model = JsonParser.fromJson(json, StreamUiModel.class, "StreamUiModel.convertToModel");
        if (model == null) {
            // Every field takes its default.
            model = new StreamUiModel();
        }
        return model;
    }

    /**
     * Flattens one stream API response into a StreamUiModel. Each nullable attributes, user or
     * interactions block is fetched and checked separately, so a missing block only defaults its
     * own fields: text becomes "", counts become 0 and the user id becomes "-1". The twelfth
     * constructor argument is always "" and the last two are always false. Only the numeric id is
     * taken without a fallback.
     */
    public static final StreamUiModel toStreamUiModel(GetStreamDataResponse response, final String baseUrl) {
        Intrinsics.checkNotNullParameter(((Object)response), "<this>");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        CreateStreamDataAttributesResponse attributes = response.getAttributes();
        String status;
        if (attributes == null || (status = attributes.getStatus()) == null) {
            status = "";
        }
        Intrinsics.checkNotNullParameter(status, "<this>");
        // Maps the backend status to the state shown in the UI
        String state = "processing";
        // The status string is matched exactly and is case-sensitive. Example: "reconnected",
        // "starting" and "live" map to "live"; "closed" and "ended" map to "ended"; "recorded"
        // stays; "processing" keeps the initial value. Anything else, including "LIVE" or the ""
        // used for a missing status, becomes "unknown".
        switch (status) {
            case "reconnected":
                state = "live";
                break;
            case "closed":
                state = "ended";
                break;
            case "recorded":
                state = "recorded";
                break;
            case "live":
                state = "live";
                break;
            case "ended":
                state = "ended";
                break;
            case "processing":
                break;
            case "starting":
                state = "live";
                break;
            default:
                state = "unknown";
                break;
        }
        int id = response.getId();
        CreateStreamDataAttributesResponse mediaAttributes = response.getAttributes();
        String media;
        if (mediaAttributes == null || (media = mediaAttributes.getMedia()) == null) {
            media = "";
        }
        CreateStreamDataUserInfo nameUser = response.getUser();
        String name;
        if (nameUser == null || (name = nameUser.getName()) == null) {
            name = "";
        }
        CreateStreamDataUserInfo displayNameUser = response.getUser();
        String displayName;
        if (displayNameUser == null || (displayName = displayNameUser.getDisplayName()) == null) {
            displayName = "";
        }
        CreateStreamDataAttributesResponse titleAttributes = response.getAttributes();
        String title;
        if (titleAttributes == null || (title = titleAttributes.getTitle()) == null) {
            title = "";
        }
        CreateStreamDataAttributesResponse captionAttributes = response.getAttributes();
        String caption;
        if (captionAttributes == null || (caption = captionAttributes.getCaption()) == null) {
            caption = "";
        }
        CreateStreamDataInteractions viewsInteractions = response.getInteractions();
        int viewsCount = viewsInteractions != null ? viewsInteractions.getViewsCount() : 0;
        CreateStreamDataInteractions likesInteractions = response.getInteractions();
        int likesCount = likesInteractions != null ? likesInteractions.getLikesCount() : 0;
        CreateStreamDataInteractions lovesInteractions = response.getInteractions();
        int lovesCount = lovesInteractions != null ? lovesInteractions.getLovesCount() : 0;
        CreateStreamDataInteractions commentsInteractions = response.getInteractions();
        int commentsCount = commentsInteractions != null ? commentsInteractions.getCommentsCount() : 0;
        CreateStreamDataUserInfo imageUser = response.getUser();
        String image;
        if (imageUser == null || (image = imageUser.getImage()) == null) {
            image = "";
        }
        CreateStreamDataAttributesResponse thumbnailAttributes = response.getAttributes();
        String thumbnail;
        if (thumbnailAttributes == null || (thumbnail = thumbnailAttributes.getThumbnail()) == null) {
            thumbnail = "";
        }
        CreateStreamDataAttributesResponse blurredAttributes = response.getAttributes();
        String blurredThumbnail;
        if (blurredAttributes == null || (blurredThumbnail = blurredAttributes.getBlurredThumbnail()) == null) {
            blurredThumbnail = "";
        }
        // Example: id 42 gives the stream key "livestream.42".
        String streamKey = new StringBuilder("livestream.").append(response.getId()).toString();
        CreateStreamDataUserInfo idUser = response.getUser();
        String userId;
        if (idUser == null || (userId = idUser.getId()) == null) {
            // "-1" marks a missing user or user id; the user id here is a string, unlike the
            // numeric stream id.
            userId = "-1";
        }
        // Example: baseUrl "base" and id 42 give "base/livestreams/42"; baseUrl is used exactly as
        // passed.
        String shareUrl = new StringBuilder(baseUrl).append("/livestreams/").append(response.getId()).toString();
        return new StreamUiModel(id, media, name, displayName, title, caption, state, viewsCount, likesCount, lovesCount, commentsCount, "", image, thumbnail,
                blurredThumbnail, streamKey, userId, shareUrl, false, false);
    }

    /**
     * Counts the camera descriptors among all available devices, without sorting, since only the
     * size is needed. Returns 0 when no camera is listed.
     */
    public static final int getCameraCount(final Context context) {
        Intrinsics.checkNotNullParameter(((Object)context), "<this>");
        Device.Descriptor[] descriptors = Session.listAvailableDevices(context);
        Intrinsics.checkNotNullExpressionValue(descriptors, "listAvailableDevices(this)");
        ArrayList cameras = new ArrayList<>();
        for (Device.Descriptor descriptor : descriptors) {
            if (descriptor.type == Device.Descriptor.DeviceType.CAMERA) {
                cameras.add(descriptor);
            }
        }
        return cameras.size();
    }

    /**
     * Same scan as getCameraCount but keeps microphones; returns 0 when none are listed.
     */
    public static final int getMicrophoneCount(final Context context) {
        Intrinsics.checkNotNullParameter(((Object)context), "<this>");
        Device.Descriptor[] descriptors = Session.listAvailableDevices(context);
        Intrinsics.checkNotNullExpressionValue(descriptors, "listAvailableDevices(this)");
        ArrayList microphones = new ArrayList<>();
        for (Device.Descriptor descriptor : descriptors) {
            if (descriptor.type == Device.Descriptor.DeviceType.MICROPHONE) {
                microphones.add(descriptor);
            }
        }
        return microphones.size();
    }

    /**
     * True only for USB, Bluetooth and AUX positions; every other position value gives false.
     */
    public static final boolean isExternalDevice(final Device.Descriptor descriptor) {
        Intrinsics.checkNotNullParameter(((Object)descriptor), "<this>");
        Device.Descriptor.Position position = descriptor.position;
        return position == Device.Descriptor.Position.USB || position == Device.Descriptor.Position.BLUETOOTH
                || position == Device.Descriptor.Position.AUX;
    }

    /**
     * Maps each response through toStreamUiModel with the same baseUrl and keeps the input order.
     * Empty input returns Kotlin's shared EmptyList rather than a new list. Otherwise the result
     * is an ArrayList presized to the list's size; the fallback of 10 in collectionSizeOrDefault
     * applies only to inputs that are not collections.
     */
    public static final List<StreamUiModel> toStreamUiModels(List<GetStreamDataResponse> list, String baseUrl) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        List result;
        if (!list.isEmpty()) {
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            result = arrayList;
            Iterator<GetStreamDataResponse> iterator = list.iterator();
            while (iterator.hasNext()) {
                arrayList.add(StreamMappingKt.toStreamUiModel(iterator.next(), baseUrl));
            }
        } else {
            result = EmptyList.INSTANCE;
        }
        return result;
    }

    // Default-argument bridge: unset bits of the mask fall back to null
    public static Object request$default(RoomLoveApi api, String first, String second, int value, Continuation continuation, int mask, Object marker) {
        // Bit 1 of mask nulls first and bit 2 nulls second; value and continuation always pass
        // through. Example: mask 1 sends null and second, and mask 3 sends two nulls. The result
        // of getRooms is returned as Object.
        return api.getRooms((mask & 1) != 0 ? null : first, (mask & 2) != 0 ? null : second, value, continuation);
    }

    /**
     * Mask bit 2 passes null to onPostMenu instead of extra; otherwise extra passes through.
     */
    public static void openTopic$default(PostInteractor interactor, Topic topic, String extra, int mask, Object marker) {
        int unused = mask & 2;
        // Example: mask 2 or 3 passes null, while mask 0 or 1 passes extra unchanged; bit 1 has no
        // effect here.
        interactor.onPostMenu(topic, (mask & 2) != 0 ? null : extra);
    }
}
