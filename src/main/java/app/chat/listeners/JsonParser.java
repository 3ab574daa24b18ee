/*
 * Converts between JSON text, network DTOs and the chat app's models, and adds small helpers for
 * navigation, screen units, share-item comparison and default-argument bridging. toRtmEvent
 * depends on fromJson, which sends parse failures through buildCrashMessage and the crash
 * reporter. The status mappers come in pairs that read and write the same strings, and toList and
 * toMap call each other to walk nested org.json values. All members are static and keep no state
 * between calls; each Gson user builds a fresh Gson, so calls need no set-up order.
 */
package app.chat.listeners;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

import com.selrevel.model.ItemConversation;
import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.chatroom.model.ChatroomMessageModel;
import com.selrevel.refactor.chatroom.model.ChatroomMessageResponse;
import com.selrevel.refactor.common.sharecontent.ShareContentElementType;
import com.selrevel.refactor.common.sharecontent.ShareContentItemType;
import com.selrevel.refactor.ixnenor.RTMEvent;
import com.selrevel.refactor.ixnenor.RTMNotification;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.IxneNorUser;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.EmojiInfo;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.HashPermission;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.LoveInfo;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RtmChannelUpdates;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AvatarViewData;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.instabug.crash.CrashReporting;
import com.instabug.crash.models.IBGNonFatalException;
import com.instabug.library.logging.InstabugLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.endpoints.ChatroomApi;
import app.chatroom.model.ChatroomStatus;
import app.chatroom.model.PusherEventMessageCreated;
import app.chatroom.model.UserStatus;
import app.imaging.callback.ItemComparator;
import app.share.sheet.ShareContentSheetView;

/**
 * Static helpers that turn JSON and API models into app models and back, plus navigation and unit
 * conversions. fromJson and fromJsonOfType report failures and return null instead of throwing.
 */
public final class JsonParser {
    /**
     * Parses json into one instance of modelClass. Null or blank input skips Gson and returns null
     * with nothing logged or reported. A Gson failure is logged and reported, then null is
     * returned as well, so callers cannot tell failed input from absent input by the result alone.
     * modelTag only labels the crash message.
     */
    public static final <T> T fromJson(String json, Class<T> modelClass, String modelTag) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        T model = null;
        try {
            // StringsKt.isBlank treats whitespace-only text such as three spaces as blank, so that
            // input also returns null without ever reaching Gson.
            if (!(json == null || StringsKt.isBlank(json))) {
                model = new Gson().fromJson(json, modelClass);
            }
        } catch (Exception e) {
            // The debug log line carries the exception text and modelTag; a null tag shows as "NA"
            // through buildCrashMessage.
            InstabugLog.d(buildCrashMessage(e.getMessage(), modelTag));
            Intrinsics.checkNotNullParameter(e, "throwable");
            Map<String, String> attributes = MapsKt.emptyMap();
            IBGNonFatalException.Level level = IBGNonFatalException.Level.ERROR;
            // Reports a non-fatal error at level ERROR with no extra attributes, so the app keeps
            // running and the method falls through to return null.
            CrashReporting.report(new IBGNonFatalException(e, attributes, null, level, null));
        }
        // Still null here when the input was blank or when Gson threw; otherwise it holds whatever
        // Gson produced.
        return model;
    }

    /**
     * Same contract as fromJson, but it takes a Type so that generic targets such as a list of
     * models can be read. The cast to T is unchecked, so a mismatched T only shows up where the
     * caller uses the result.
     */
    public static final <T> T fromJsonOfType(String json, Type type, String modelTag) {
        // The message passed with the check is "modelType", not the parameter's own name, so a
        // null type error names modelType.
        Intrinsics.checkNotNullParameter(type, "modelType");
        try {
            // Same blank guard as fromJson: null or whitespace-only json returns null at the end
            // without a report.
            if (!(json == null || StringsKt.isBlank(json))) {
                // Returns directly from inside the try, so only a successful parse skips the final
                // return null.
                return (T) new Gson().fromJson(json, type);
            }
        } catch (Exception e) {
            InstabugLog.d(buildCrashMessage(e.getMessage(), modelTag));
            Intrinsics.checkNotNullParameter(e, "throwable");
            Map<String, String> attributes = MapsKt.emptyMap();
            IBGNonFatalException.Level level = IBGNonFatalException.Level.ERROR;
            CrashReporting.report(new IBGNonFatalException(e, attributes, null, level, null));
        }
        return null;
    }

    /**
     * Turns one raw real-time message into an RTMEvent. It pairs an event type, matched from the
     * notification's type string, with a payload decoded into a class chosen by that same string.
     * The platform is copied across unchanged. message must be non-null, and a message that fails
     * to parse still yields an event instead of null.
     */
    public static final RTMEvent toRtmEvent(String message) {
        RTMEvent event;
        Intrinsics.checkNotNullParameter(message, "<this>");
        // Parse failures are reported under the tag "RTMEvent.RTMNotification.1", which is how
        // they can be found in the crash log.
        RTMNotification notification = (RTMNotification) fromJson(message, RTMNotification.class, "RTMEvent.RTMNotification.1");
        if (notification != null) {
            String type = notification.getType();
            // If the parsed notification has no type, this check throws before any matching, so
            // such a message never reaches UNKNOWN.
            Intrinsics.checkNotNullParameter(type, "<this>");
            // Types are tried in the order below and the first match wins; "raisehand" yields
            // RAISEHAND and "move_to_audience" yields MOVE_TO_AUDIENCE. Every test compares the
            // type with the enum name lower-cased under the same locale.
            RTMEvent.EventTypes eventTypes = RTMEvent.EventTypes.MOVE_TO_AUDIENCE;
            String name = eventTypes.name();
            // Locale.ROOT keeps the lower-casing independent of the device language. Under a
            // Turkish locale, "RAISEHAND".toLowerCase would give a dotless ı and never equal the
            // incoming "raisehand".
            Locale locale = Locale.ROOT;
            String lowerCase = name.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // Event types are matched by their lower-cased enum name; unmatched types become UNKNOWN.
            if (!Intrinsics.areEqual(type, lowerCase)) {
                eventTypes = RTMEvent.EventTypes.MOVE_TO_STAGE;
                if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                    eventTypes = RTMEvent.EventTypes.PROMOTE_TO_MODERATOR;
                    if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                        eventTypes = RTMEvent.EventTypes.PROMOTE_TO_MASTER_MODERATOR;
                        if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                            eventTypes = RTMEvent.EventTypes.REMOVE_USER;
                            if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                eventTypes = RTMEvent.EventTypes.HAS_MUTE_CHANNEL;
                                if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                    eventTypes = RTMEvent.EventTypes.CHANNEL_CLOSED;
                                    if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                        eventTypes = RTMEvent.EventTypes.CHANGE_TOPIC;
                                        if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                            eventTypes = RTMEvent.EventTypes.MAKE_ROOM_PUBLIC;
                                            if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                eventTypes = RTMEvent.EventTypes.MUTE_USER;
                                                if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                    eventTypes = RTMEvent.EventTypes.RAISEHAND;
                                                    if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                        eventTypes = RTMEvent.EventTypes.LOWER_HAND;
                                                        if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                            eventTypes = RTMEvent.EventTypes.LOVE;
                                                            if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                eventTypes = RTMEvent.EventTypes.RAISEHAND_OFF;
                                                                if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                    eventTypes = RTMEvent.EventTypes.RAISEHAND_ON;
                                                                    if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                        eventTypes = RTMEvent.EventTypes.REMOVE_TO_MODERATOR;
                                                                        if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                            eventTypes = RTMEvent.EventTypes.DATA_USER;
                                                                            if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                eventTypes = RTMEvent.EventTypes.EMOJI;
                                                                                if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                    eventTypes = RTMEvent.EventTypes.REMOVE_MODERATOR_LOCAL;
                                                                                    if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                        eventTypes = RTMEvent.EventTypes.DATA_MM;
                                                                                        if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                            eventTypes = RTMEvent.EventTypes.SHOW_PIN_LINK;
                                                                                            if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                                eventTypes = RTMEvent.EventTypes.HIDE_PIN_LINK;
                                                                                                if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                                    eventTypes = RTMEvent.EventTypes.REQUEST_GET_PIN_LINK;
                                                                                                    if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                                        eventTypes = RTMEvent.EventTypes.RESPONSE_GET_PIN_LINK;
                                                                                                        if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                                            eventTypes = RTMEvent.EventTypes.REQUEST_POST_PIN_LINK;
                                                                                                            if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                                                eventTypes = RTMEvent.EventTypes.MOVE_TO_STAGE_ACCEPTED;
                                                                                                                if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                                                    eventTypes = RTMEvent.EventTypes.MOVE_TO_STAGE_DENIED;
                                                                                                                    if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                                                        eventTypes = RTMEvent.EventTypes.REQUEST_SERVICE_STATUS;
                                                                                                                        if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                                                            eventTypes = RTMEvent.EventTypes.RESPONSE_SERVICE_STATUS_RUNNING;
                                                                                                                            if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                                                                eventTypes = RTMEvent.EventTypes.RESPONSE_SERVICE_STATUS_STOPPED;
                                                                                                                                if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                                                                    eventTypes = RTMEvent.EventTypes.NOTIFY_DV_FLOATING_BAR_AVATARS_CHANGED;
                                                                                                                                    if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                                                                        eventTypes = RTMEvent.EventTypes.REQUEST_GET_USER_AVATARS;
                                                                                                                                        if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                                                                            eventTypes = RTMEvent.EventTypes.ENABLE_CHATROOM;
                                                                                                                                            if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                                                                                eventTypes = RTMEvent.EventTypes.DISABLE_CHATROOM;
                                                                                                                                                if (!Intrinsics.areEqual(type, eventTypes.name().toLowerCase(locale))) {
                                                                                                                                                    // Reached only when no name matched. Matching is
                                                                                                                                                    // case-sensitive, so "Raisehand" or "MUTE_USER" also
                                                                                                                                                    // lands here.
                                                                                                                                                    eventTypes = RTMEvent.EventTypes.UNKNOWN;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The payload as Gson first read it into the notification's declared data field,
            // before it is given a concrete class.
            Object data = notification.getData();
            if (data != null) {
                // The payload is written back to JSON text so that it can be decoded a second time
                // into the class the type calls for. For example, a "love" payload becomes a
                // LoveInfo.
                String json = new Gson().toJson(data);
                Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(data)");
                String type2 = notification.getType();
                Intrinsics.checkNotNullParameter(json, "<this>");
                Intrinsics.checkNotNullParameter(type2, "type");
                // The payload class is chosen by comparing the raw type string again, not the
                // eventTypes already found. Several types share a class: raisehand, raisehand_off,
                // raisehand_on and lower_hand all decode to RaiseHandRequest, and the four
                // pin-link types shown decode to PinLinkData.
                if (Intrinsics.areEqual(type2, RTMEvent.EventTypes.DATA_USER.name().toLowerCase(Locale.ROOT))) {
                    data = new Gson().fromJson(json, IxneNorUser.class);
                } else if (Intrinsics.areEqual(type2, RTMEvent.EventTypes.RAISEHAND.name().toLowerCase(Locale.ROOT))) {
                    data = new Gson().fromJson(json, RaiseHandRequest.class);
                } else if (Intrinsics.areEqual(type2, RTMEvent.EventTypes.RAISEHAND_OFF.name().toLowerCase(Locale.ROOT))) {
                    data = new Gson().fromJson(json, RaiseHandRequest.class);
                } else if (Intrinsics.areEqual(type2, RTMEvent.EventTypes.RAISEHAND_ON.name().toLowerCase(Locale.ROOT))) {
                    data = new Gson().fromJson(json, RaiseHandRequest.class);
                } else if (Intrinsics.areEqual(type2, RTMEvent.EventTypes.LOWER_HAND.name().toLowerCase(Locale.ROOT))) {
                    data = new Gson().fromJson(json, RaiseHandRequest.class);
                } else if (Intrinsics.areEqual(type2, RTMEvent.EventTypes.CHANGE_TOPIC.name().toLowerCase(Locale.ROOT))) {
                    data = new Gson().fromJson(json, RtmChannelUpdates.class);
                } else if (Intrinsics.areEqual(type2, RTMEvent.EventTypes.PROMOTE_TO_MODERATOR.name().toLowerCase(Locale.ROOT))) {
                    data = new Gson().fromJson(json, HashPermission.class);
                } else if (Intrinsics.areEqual(type2, RTMEvent.EventTypes.PROMOTE_TO_MASTER_MODERATOR.name().toLowerCase(Locale.ROOT))) {
                    data = new Gson().fromJson(json, HashPermission.class);
                } else if (Intrinsics.areEqual(type2, RTMEvent.EventTypes.DATA_MM.name().toLowerCase(Locale.ROOT))) {
                    data = new Gson().fromJson(json, IxneNorUser.class);
                } else if (Intrinsics.areEqual(type2, RTMEvent.EventTypes.LOVE.name().toLowerCase(Locale.ROOT))) {
                    data = new Gson().fromJson(json, LoveInfo.class);
                } else if (Intrinsics.areEqual(type2, RTMEvent.EventTypes.EMOJI.name().toLowerCase(Locale.ROOT))) {
                    data = new Gson().fromJson(json, EmojiInfo.class);
                } else if (Intrinsics.areEqual(type2, RTMEvent.EventTypes.SHOW_PIN_LINK.name().toLowerCase(Locale.ROOT))) {
                    data = new Gson().fromJson(json, PinLinkData.class);
                } else if (Intrinsics.areEqual(type2, RTMEvent.EventTypes.HIDE_PIN_LINK.name().toLowerCase(Locale.ROOT))) {
                    data = new Gson().fromJson(json, PinLinkData.class);
                } else if (Intrinsics.areEqual(type2, RTMEvent.EventTypes.REQUEST_POST_PIN_LINK.name().toLowerCase(Locale.ROOT))) {
                    data = new Gson().fromJson(json, PinLinkData.class);
                } else if (Intrinsics.areEqual(type2, RTMEvent.EventTypes.RESPONSE_GET_PIN_LINK.name().toLowerCase(Locale.ROOT))) {
                    data = new Gson().fromJson(json, PinLinkData.class);
                } else if (Intrinsics.areEqual(type2, RTMEvent.EventTypes.NOTIFY_DV_FLOATING_BAR_AVATARS_CHANGED.name().toLowerCase(Locale.ROOT))) {
                    data = new Gson().fromJson(json, AvatarViewData.class);
                } else {
                    // Types with no payload class, such as mute_user, remove_user or
                    // channel_closed, and unmatched types get Unit.INSTANCE instead of their
                    // payload. A caller therefore sees Unit when data was sent but not typed, and
                    // null when no data was sent.
                    data = Unit.INSTANCE;
                }
                Intrinsics.checkNotNullExpressionValue(data, "when(type) {\n        RTM\u2026\n        else -> {}\n    }");
            } else {
                // With no data field, the payload is null for every type, including types that
                // would otherwise decode one.
                data = null;
            }
            // The platform is taken straight from the notification and may be null when the
            // message has none.
            String platform = notification.getPlatform();
            // Type, payload and platform are passed as given; senderId takes its default -1.
            event = new RTMEvent(eventTypes, data, platform, -1);
        } else {
            // No notification could be parsed, either because the message was blank or because
            // fromJson already reported a Gson failure. Every
            // constructor argument takes its default.
            event = new RTMEvent(RTMEvent.EventTypes.DATA_USER, null, null, -1);
        }
        return event;
    }

    /**
     * Reads one string from nested error JSON in the resource's message, following the path
     * objectParentName, then objectName, then attributeObject. mask is a default-argument bitmask:
     * bit 2 resets objectParentName to "error" and bit 4 resets objectName to "messages",
     * overriding whatever was passed. For a body such as {"error":{"messages":{"email":"taken"}}}
     * and attributeObject "email", the result is "taken".
     */
    public static String getAttributeString(ApiResource resource, String attributeObject, String objectParentName, String objectName, int mask) {
        // The mask bits are applied before the null checks, so a null argument in a position whose
        // bit is set is replaced and passes.
        if ((mask & 2) != 0) {
            objectParentName = "error";
        }
        if ((mask & 4) != 0) {
            objectName = "messages";
        }
        Intrinsics.checkNotNullParameter(resource, "<this>");
        Intrinsics.checkNotNullParameter(attributeObject, "attributeObject");
        Intrinsics.checkNotNullParameter(objectParentName, "objectParentName");
        Intrinsics.checkNotNullParameter(objectName, "objectName");
        try {
            String body = resource.getMessage();
            // A null message becomes "{}". That object has no objectParentName key, so
            // getJSONObject throws and the catch block returns an empty string.
            if (body == null) {
                body = "{}";
            }
            // Any JSONException along the path, whether from malformed text, a missing key or a
            // value of the wrong kind, abandons the lookup and goes to the catch block.
            String string = new JSONObject(body).getJSONObject(objectParentName).getJSONObject(objectName).getString(attributeObject);
            Intrinsics.checkNotNullExpressionValue(string, "{\n        JSONObject(thi\u2026ng(attributeObject)\n    }");
            return string;
        } catch (JSONException e) {
            // Unlike fromJson, this failure is only printed to the stack trace and is not reported
            // to the crash reporter.
            e.printStackTrace();
            // The fallback is the whole raw message, not a field of it. A body of "Server down"
            // that is not JSON comes back as "Server down", and only a null message yields an
            // empty string.
            String fallback = resource.getMessage();
            if (fallback == null) {
                return "";
            }
            return fallback;
        }
    }

    /**
     * Builds a Gson with default settings; fromJson, fromJsonOfType and toRtmEvent construct
     * their own default Gson instead of using this.
     */
    public static Gson createGson() {
        // GsonBuilder with no options set gives the same behaviour as new Gson().
        Gson gson = new GsonBuilder().create();
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().create()");
        return gson;
    }

    // Default-argument bridge: bit 1 of the mask selects the default key "".
    public static Object fetchWithDefaults(ChatroomApi api, String key, Continuation continuation, int mask, Object marker) {
        // The marker argument is not read; only key and mask decide the call.
        return api.getChatroomInfo((mask & 1) != 0 ? "" : key, continuation);
    }

    // Default-argument bridge: bit 1 of the mask selects the default key "".
    public static Object syncWithDefaults(ChatroomApi api, String key, Continuation continuation, int mask, Object marker) {
        // The two middle arguments are always null, whatever the mask.
        return api.getChatroomMessages((mask & 1) != 0 ? "" : key, null, null, continuation);
    }

    /**
     * getResources on a Fragment needs it attached to a context, so this must not run before
     * attach or after detach.
     */
    public static final int dpToPx(Fragment fragment, int value) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Multiplies by the screen density; at density 2.75, 16 dp gives 44.0, which is passed to
        // MathKt.roundToInt for the int result.
        return MathKt.roundToInt(value * fragment.getResources().getDisplayMetrics().density);
    }

    public static final int pxToDp(Fragment fragment, int value) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Density is a float, so this is float division: 45 px at density 2.75 gives about 16.36
        // before rounding, not an integer quotient.
        return MathKt.roundToInt(value / fragment.getResources().getDisplayMetrics().density);
    }

    /**
     * The match is exact and case-sensitive, so "Enabled" or " enabled" falls to the default like
     * any unknown value. toStatusString writes these same strings back.
     */
    public static final ChatroomStatus toChatroomStatus(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        // "undefine" and any other value map to Locked. The room's screens read Closed as the chat
        // on ("enabled") and Open as the chat off ("disabled").
        switch (value) {
            case "enabled":
                return ChatroomStatus.Closed.INSTANCE;
            case "finished":
                return ChatroomStatus.Archived.INSTANCE;
            case "disabled":
                return ChatroomStatus.Open.INSTANCE;
            case "no_chatroom":
                return ChatroomStatus.Pending.INSTANCE;
            default:
                return ChatroomStatus.Locked.INSTANCE;
        }
    }

    /**
     * Builds a message model from a pushed message-created event, reading every field through
     * getData and its attributes. Positions 7, 8 and 11 of the constructor are always null, and
     * created sits at position 6, ahead of type and text at positions 9 and 10.
     */
    public static final ChatroomMessageModel toMessageModel(PusherEventMessageCreated eventMessage) {
        Intrinsics.checkNotNullParameter(eventMessage, "<this>");
        // Each getter chain assumes getData and getAttributes return objects; the code has no null
        // guard here.
        int id = eventMessage.getData().getId();
        String uuid = eventMessage.getData().getUuid();
        int userId = eventMessage.getData().getAttributes().getUserId();
        int lovesCount = eventMessage.getData().getAttributes().getLovesCount();
        int sentLoves = eventMessage.getData().getAttributes().getSentLoves();
        String text = eventMessage.getData().getAttributes().getText();
        String created = eventMessage.getData().getAttributes().getCreatedAt();
        String type = eventMessage.getData().getType();
        // The last two constructor arguments are their defaults (false and ""); the nulls are
        // passed explicitly.
        return new ChatroomMessageModel(id, uuid, userId, lovesCount, sentLoves, created, null, null, type, text, null,
                false, "");
    }

    /**
     * Builds the same model from an API response. It differs from toMessageModel only in where the
     * fields come from: the id and type sit on the response itself, and the creation time comes
     * from getCreated instead of getCreatedAt.
     */
    public static final ChatroomMessageModel toChatroomMessageModel(ChatroomMessageResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        int id = response.getId();
        String uuid = response.getUuid();
        int userId = response.getAttributes().getUserId();
        int sentLoves = response.getAttributes().getSentLoves();
        int lovesCount = response.getAttributes().getLovesCount();
        String text = response.getAttributes().getText();
        String created = response.getAttributes().getCreated();
        String type = response.getType();
        // Same field layout as toMessageModel. sentLoves is read before lovesCount here,
        // but each still lands in its own constructor position.
        return new ChatroomMessageModel(id, uuid, userId, lovesCount, sentLoves, created, null, null, type, text, null,
                false, "");
    }

    // Default-argument bridge: bit 1 of the mask selects the default flag false.
    public static void refreshWithDefaults(ShareContentSheetView view, boolean flag, int mask, Object marker) {
        // Neither flag nor mask is read; the view is refreshed in every case.
        view.refresh();
    }

    /**
     * Inverse of toChatroomStatus: every status maps to a string that parses back to the same
     * status, including Locked through "undefine".
     */
    public static final String toStatusString(ChatroomStatus status) {
        Intrinsics.checkNotNullParameter(status, "<this>");
        String value;
        // Statuses are compared with areEqual against each singleton INSTANCE, so the order of the
        // checks does not change the result.
        if (Intrinsics.areEqual(status, ChatroomStatus.Closed.INSTANCE)) {
            value = "enabled";
        } else if (Intrinsics.areEqual(status, ChatroomStatus.Open.INSTANCE)) {
            value = "disabled";
        } else if (Intrinsics.areEqual(status, ChatroomStatus.Archived.INSTANCE)) {
            value = "finished";
        } else if (Intrinsics.areEqual(status, ChatroomStatus.Pending.INSTANCE)) {
            value = "no_chatroom";
        } else {
            // Any status that is not one of the five singletons throws
            // NoWhenBranchMatchedException instead of returning a string.
            if (!Intrinsics.areEqual(status, ChatroomStatus.Locked.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            value = "undefine";
        }
        return value;
    }

    /**
     * Maps each of the four user states to its wire string. Enabled gives "enabled", Muted
     * "muted", Blocked "blocked" and Undefined "undefine", the same spelling toStatusString uses
     * for Locked.
     */
    public static final String toUserStatusString(UserStatus status) {
        Intrinsics.checkNotNullParameter(status, "<this>");
        String value;
        if (Intrinsics.areEqual(status, UserStatus.Enabled.INSTANCE)) {
            value = "enabled";
        } else if (Intrinsics.areEqual(status, UserStatus.Muted.INSTANCE)) {
            value = "muted";
        } else if (Intrinsics.areEqual(status, UserStatus.Blocked.INSTANCE)) {
            value = "blocked";
        } else {
            // As in toStatusString, an unlisted UserStatus instance throws instead of returning a
            // default string.
            if (!Intrinsics.areEqual(status, UserStatus.Undefined.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            value = "undefine";
        }
        return value;
    }

    /**
     * Formats the text used for parse-failure logs. A null tag prints as "NA", so a tag of null
     * with the error "bad token" gives "[CRASH]- Json to data model crash prevented. Track Data
     * Model =NA, error = bad token".
     */
    public static final String buildCrashMessage(String error, String modelTag) {
        StringBuilder sb = new StringBuilder();
        sb.append("[CRASH]- Json to data model crash prevented. Track Data Model =");
        if (modelTag == null) {
            modelTag = "NA";
        }
        sb.append(modelTag);
        sb.append(", error = ");
        // StringBuilder.append writes a null error as the four letters "null" rather than failing.
        sb.append(error);
        return sb.toString();
    }

    /**
     * Decides whether two share targets refer to the same recipient. Two conversations match by
     * conversation id, and two users match by user id. A conversation and a user match when the
     * conversation has exactly one member and that member is the user. For example, a conversation
     * with usersId [42] matches user 42 in either argument order, while [42, 7] does not.
     */
    public static final boolean isSameShareItem(ShareContentItemType item, ShareContentItemType data) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        Intrinsics.checkNotNullParameter(data, "data");
        boolean isSame = false;
        // The both-conversation case comes first, so the single-member rule below only ever
        // compares a conversation against a non-conversation item.
        if (isMultiItem(item) && isMultiItem(data)) {
            return Intrinsics.areEqual(((ShareContentItemType.ItemConversation) item).getConversationId(), ((ShareContentItemType.ItemConversation) data).getConversationId());
        }
        Intrinsics.checkNotNullParameter(item, "<this>");
        // Two users are compared by userId; if only the first item is a user, control falls
        // through to the mixed case.
        if (item instanceof ShareContentItemType.ItemUser) {
            Intrinsics.checkNotNullParameter(data, "<this>");
            if (data instanceof ShareContentItemType.ItemUser) {
                return ((ShareContentItemType.ItemUser) item).getUserId() == ((ShareContentItemType.ItemUser) data).getUserId();
            }
        }
        if (isMultiItem(item)) {
            // Here item is a conversation and data is treated as a user; the size check requires
            // exactly one member.
            if (((ShareContentItemType.ItemConversation) item).getUsersId().size() == 1 && ((ShareContentItemType.ItemConversation) item).getUsersId().contains(Integer.valueOf(((ShareContentItemType.ItemUser) data).getUserId()))) {
                isSame = true;
            }
            return isSame;
        } else if (((ShareContentItemType.ItemConversation) data).getUsersId().size() == 1 && ((ShareContentItemType.ItemConversation) data).getUsersId().contains(Integer.valueOf(((ShareContentItemType.ItemUser) item).getUserId()))) {
            isSame = true;
        }
        return isSame;
    }

    /**
     * Only ItemConversation counts as multi; every other ShareContentItemType returns false.
     */
    public static final boolean isMultiItem(ShareContentItemType item) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        return item instanceof ShareContentItemType.ItemConversation;
    }

    // Default-argument bridge: bit 2 of the mask selects the default second value -1.
    public static boolean matchesWithDefaults(ItemComparator comparator, int first, int second, int mask, Object marker) {
        return comparator.isSameItem(first, (mask & 2) != 0 ? -1 : second);
    }

    // Default-argument bridge: bit 1 of the mask selects the default type null.
    public static void selectWithDefaults(ShareContentSheetView view, ShareContentElementType type, int mask, Object marker) {
        // The second setSelected argument is always null, whatever the mask.
        view.setSelected((mask & 1) != 0 ? null : type, null);
    }

    /**
     * Navigates along direction only when the current destination declares that action id. The
     * Navigation library's navigate throws when the action cannot be found from the current
     * destination, so the check turns that case into a silent no-op. A repeated call made after
     * the first one has already moved to the new destination finds no matching action there and
     * does nothing.
     */
    public static void navigateIfPresent(NavController navController, NavDirections direction) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        Intrinsics.checkNotNullParameter(direction, "direction");
        NavDestination destination = navController.getCurrentDestination();
        // Only navigate when the current destination knows the action.
        if (destination != null && destination.getAction(direction.getActionId()) != null) {
            navController.navigate(direction);
        }
    }

    /**
     * Moves up one level when a current destination exists and does nothing otherwise; the boolean
     * from navigateUp is discarded.
     */
    public static void goBackIfPresent(NavController navController) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        if (navController.getCurrentDestination() != null) {
            navController.navigateUp();
        }
    }

    // Default-argument bridge: bits 8, 0x10 and 0x20 of the mask select null for the last three strings.
    public static void onShareWithDefaults(ShareContentSheetView view, ItemConversation[] conversations, int position, String first,
            String second, String third, String fourth, int mask, Object marker) {
        // first and position are passed through unchanged. Only the last three strings respond to
        // the mask, with bit 8 for second, 0x10 for third and 0x20 for fourth.
        view.showShareItems(conversations, position, first, (mask & 8) != 0 ? null : second,
                (mask & 0x10) != 0 ? null : third, (mask & 0x20) != 0 ? null : fourth);
    }

    /**
     * Recursively copies a JSONArray into a plain list, turning nested arrays into lists and
     * nested objects into maps through toMap. Element order is kept, so [1,{"a":[2]}] becomes a
     * list holding 1 and a map from "a" to a list holding 2.
     */
    public static final List<Object> toList(JSONArray array) throws JSONException {
        Intrinsics.checkNotNullParameter(array, "<this>");
        ArrayList<Object> list = new ArrayList<>();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            // A JSON null arrives as the JSONObject.NULL sentinel, which is neither an array nor
            // an object, so it is added to the list unchanged.
            Object value = array.get(i);
            Intrinsics.checkNotNullExpressionValue(value, "this[i]");
            // Recursion depth follows the nesting depth of the input, with one call for each level
            // of array or object.
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Recursively copies a JSONObject into a LinkedHashMap, converting nested values the same way
     * toList does. Scalars and JSONObject.NULL are stored unchanged.
     */
    public static final Map<String, Object> toMap(JSONObject object) throws JSONException {
        Intrinsics.checkNotNullParameter(object, "<this>");
        Map<String, Object> map = new LinkedHashMap<>();
        // The LinkedHashMap keeps keys in the order this iterator returns them, so the map's
        // iteration order follows keys().
        Iterator<String> iterator = object.keys();
        Intrinsics.checkNotNullExpressionValue(iterator, "this.keys()");
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Each key comes from keys(), so get always finds a value here; JSONException stays in
            // the signature because get is declared to throw it.
            Object value = object.get(key);
            Intrinsics.checkNotNullExpressionValue(value, "this.get(key)");
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            // Keys in a JSONObject are unique, so each put adds a new entry and never overwrites
            // an earlier one.
            map.put(key, value);
        }
        return map;
    }
}
