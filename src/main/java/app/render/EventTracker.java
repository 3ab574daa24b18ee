/*
 * Records a session's screens, gestures and custom events in one shared instance and turns them
 * into JSON. startScreen appends a ScreenState when the screen name changes, closes the previous
 * state's duration and attaches a gesture listener built on the main thread. buildPayload
 * serializes those states, shifting times by the shared timeOffset, then calls reset, which hands
 * the events list to a fresh singleton and drops this instance's states. addEvent fills
 * eventsJson, and buildAllEvents merges logged events with rage events.
 */
package app.render;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.model.TrackerConfigEntry;

public class EventTracker {
   public JSONArray sessionJson = new JSONArray();
   public GestureListener gestureListener;
   public JSONArray eventsJson = new JSONArray();
   /**
    * Logged events; reset passes this same list to the next singleton, so entries accumulate
    * across payloads.
    */
   public ArrayList events = new ArrayList();
   /**
    * Screen states in visit order; the last entry counts as the current screen, and reset sets
    * this to null.
    */
   public ArrayList screenStates = new ArrayList();
   public ArrayList rageEvents = new ArrayList();
   public static final String TAG = IncludedLayoutBinding.class.getSimpleName();
   public static String sSessionId;
   /**
    * Seconds subtracted from gesture and screen start times in buildPayload; shared by all
    * instances and cleared after each payload.
    */
   public static float timeOffset;
   public static int sInstanceCount = 0;
   public static String sCurrentScreen = "";
   /**
    * Volatile so the double-checked locking in getInstance publishes a fully built object; reset
    * replaces it.
    */
   public static volatile EventTracker sInstance = null;

   /**
    * Emits one JSON object per screen state with keys cor (gestures), at (shifted start), vt
    * (duration) and an (name); an empty list first gets one unknown state starting at 0, so the
    * result always has at least one entry.
    */
   public JSONArray buildPayload() {
      if(this.screenStates.isEmpty()) {
         ScreenState unknownState = new ScreenState();
         unknownState.name = "unknown";
         unknownState.startTime = 0.0F;
         this.screenStates.add(unknownState);
      }

      Iterator stateIterator = this.screenStates.iterator();
      JSONArray screenArr = new JSONArray();
      boolean isFirstState = true;

      try {
         while(stateIterator.hasNext()) {
            ScreenState state = (ScreenState)stateIterator.next();
            JSONArray stateArr = new JSONArray();
            // If the first state's duration is shorter than the offset, the offset is dropped for
            // the whole payload; duration 1.5 with offset 2.0 gives -0.5, so the offset becomes 0.
            if(isFirstState && state.duration - timeOffset < 0.0F) {
               timeOffset = 0.0F;
            }

            JSONObject json1 = new JSONObject();
            // Three decimals in an English locale guarantee a dot separator that Float.valueOf can
            // parse, so 1.23456 becomes 1.235; va uses the unshifted start time.
            json1.put("va", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(state.startTime))));
            stateArr.put(json1);
            JSONArray singleGestureArr = new JSONArray();
            Iterator allGestures = state.gestures.iterator();

            while(allGestures.hasNext()) {
               GestureEvent gesture = (GestureEvent)allGestures.next();
               JSONArray gestureJsonArr = new JSONArray();
               gestureJsonArr.put(gesture.x);
               gestureJsonArr.put(gesture.y);
               gestureJsonArr.put(gesture.target);
               gestureJsonArr.put(gesture.type);
               gestureJsonArr.put(gesture.handled.booleanValue() ? 1 : 0);
               float cm1 = timeOffset;
               // The negated comparison also turns a NaN offset into 0.
               if(!(cm1 >= 0.0F)) {
                  cm1 = 0.0F;
               }

               // shift the gesture and its child moves by the time offset
               gesture.setTime(gesture.time - cm1);
               // Times are rewritten on the gesture objects themselves; with offset 2.0 a gesture
               // at 5.5 and its child move at 6.0 become 3.5 and 4.0.
               Iterator cm2 = gesture.children.iterator();
               while(cm2.hasNext()) {
                  GestureEvent cm = (GestureEvent)cm2.next();
                  cm.setTime(cm.time - cm1);
               }

               float gestureTime = gesture.time;
               if(!(gestureTime >= 0.0F)) {
                  gestureTime = 0.0F;
               }
               // Clamping at 0 affects only the output; gesture.time may stay negative and is
               // still tested below.
               gestureJsonArr.put(Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(gestureTime))));
               JSONArray cmJsonArr = new JSONArray();
               Iterator cm3 = gesture.children.iterator();

               while(cm3.hasNext()) {
                  GestureEvent cm4 = (GestureEvent)cm3.next();
                  JSONArray childMoveJsonArr = new JSONArray();
                  childMoveJsonArr.put(cm4.type);
                  childMoveJsonArr.put(Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(cm4.time))));
                  childMoveJsonArr.put(cm4.x);
                  childMoveJsonArr.put(cm4.y);
                  cmJsonArr.put(childMoveJsonArr);
               }

               // Gestures at time 0 or earlier are left out unless their type is 10.
               if(gesture.time > 0.0F || gesture.type == 10) {
                  gestureJsonArr.put(cmJsonArr);
                  singleGestureArr.put(gestureJsonArr);
               }

               // The array was already placed in singleGestureArr, but org.json keeps it by
               // reference, so these two values still appear as its last elements.
               gestureJsonArr.put(gesture.firstTouch ? 1 : 0);
               EventExtra extra = gesture.extra;
               gestureJsonArr.put(extra != null ? extra.toJson() : new JSONObject());
            }

            JSONObject json3 = new JSONObject();
            json3.put("cor", singleGestureArr);
            // For example, a start of 1.0 with offset 2.0 gives -1.0, which is clamped to 0.
            float startTime = state.startTime - timeOffset;
            if(!(startTime >= 0.0F)) {
               startTime = 0.0F;
            }
            json3.put("at", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(startTime))));
            // The first state loses the offset and the last gains it back; with a single state
            // both apply and the duration is unchanged.
            float endTime = state.duration;
            if(isFirstState) {
               endTime -= timeOffset;
            }

            if(!stateIterator.hasNext()) {
               endTime += timeOffset;
            }

            isFirstState = false;
            json3.put("vt", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(endTime))));
            json3.put("an", state.name);
            screenArr.put(json3);
         }
      } catch (JSONException e) {
         Logs.tag(TAG);
         e.getMessage();
      }

      timeOffset = 0.0F;
      this.reset();
      return screenArr;
   }

   @SuppressWarnings("HardCodedStringLiteral")
   public static EventTracker getInstance() {
      if(sInstance == null) {
         synchronized(IncludedLayoutBinding.class) {
            if(sInstance == null) {
               sInstance = new EventTracker();
            }
         }
      }

      return sInstance;
   }

   @SuppressWarnings("HardCodedStringLiteral")
   public final int utf8Length(String sequence) {
      return sequence.getBytes(StandardCharsets.UTF_8).length;
   }

   /**
    * Appends one object per FeedInteractor to target and returns that same array, which lets
    * buildAllEvents chain calls; internal is written only when true and params only when not null,
    * and a JSONException stops the loop, keeping the entries already added.
    */
   public final JSONArray appendEvents(ArrayList eventList, JSONArray target) {
      JSONArray result = target;
      Iterator interactionList1 = eventList.iterator();

      try {
         while(interactionList1.hasNext()) {
            JSONObject eventJson = new JSONObject();
            FeedInteractor interactionList2 = (FeedInteractor)interactionList1.next();
            String name = interactionList2.name;
            eventJson.put("name", name);
            float time = interactionList2.time;
            eventJson.put("time", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(time))));
            String screen = interactionList2.screen;
            eventJson.put("screen", screen);
            boolean internal = interactionList2.internal;
            if(internal) {
               eventJson.put("internal", true);
            }

            Map params = interactionList2.params;
            if(params != null) {
               JSONObject paramsJson = new JSONObject(params);
               eventJson.put("params", paramsJson);
            }

            target.put(eventJson);
         }
      } catch (JSONException e) {
         e.getMessage();
      }

      return result;
   }

   /**
    * The new singleton shares this events list while its screen states, rage events and JSON
    * arrays start empty and its listener is null; getCurrentScreen checks for the null states left
    * here.
    */
   public void reset() {
      ArrayList interactionList = this.events;
      if(interactionList == null) {
         interactionList = null;
      }

      sInstance = new EventTracker();
      sInstance.events = interactionList;
      this.screenStates = null;
   }

   @SuppressWarnings("unchecked")
   public final void startScreen(final Context context, String getScreenName, boolean forced) {
      try {
         if(getScreenName == null || getScreenName.isEmpty()) {
            Activity activity = (Activity)MathUtil.getCurrentActivity();
            getScreenName = activity.getClass().getSimpleName();
         }

         if(!forced) {
            Iterator interactionList = TrackerConfig.ignoredScreens.iterator();

            boolean ignored = false;
            while(interactionList.hasNext()) {
               if(((String)interactionList.next()).equals(getScreenName)) {
                  ignored = true;
                  break;
               }
            }

            if(ignored) {
               return;
            }
         }

         // Until the shared instance has a screen state, events logged with an empty screen are
         // attributed to this first screen.
         if((getInstance().screenStates.size()) == 0) {
            Iterator eventIterator = this.events.iterator();

            while(eventIterator.hasNext()) {
               FeedInteractor interactionList3 = (FeedInteractor)eventIterator.next();
               if(interactionList3.screen.isEmpty()) {
                  interactionList3.screen = getScreenName;
               }
            }
         }

         sCurrentScreen = getScreenName;
         boolean occlusionEnabled = ScreenFilter.isEnabledForScreen(getScreenName);
         // A one-element array lets the Runnable share the listener, since captured locals must be
         // effectively final; an existing listener is reused.
         final GestureListener[] listenerHolder = new GestureListener[]{null};
         if(getInstance().gestureListener == null) {
            listenerHolder[0] = new GestureListener();
         } else {
            listenerHolder[0] = getInstance().gestureListener;
         }

         try {
            CountDownLatch work = new CountDownLatch(1);
            Handler handler1 = new Handler(Looper.getMainLooper());
            // gesture detectors have to be created on the main thread
            handler1.post(new Runnable() {
               public void run() {
                  try {
                     EventTracker.this.gestureListener = listenerHolder[0];
                     GestureDetector detector = new GestureDetector(context, listenerHolder[0]);
                     detector.setOnDoubleTapListener(listenerHolder[0]);
                     EventTracker.this.getClass();
                     ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, listenerHolder[0]);
                     EventTracker.this.getClass();
                  } catch (Exception E) {
                     E.printStackTrace();
                  } finally {
                     work.countDown();
                  }

               }
            });
            // Blocks the caller until the finally block on the main thread counts down, which
            // happens even if detector creation throws; an interrupt is only printed.
            work.await();
         } catch (InterruptedException e) {
            e.printStackTrace();
         }

         this.gestureListener = listenerHolder[0];
         ScreenState state;
         if(this.screenStates == null || this.screenStates.isEmpty() || !getScreenName.equalsIgnoreCase(((ScreenState)this.screenStates.get(this.screenStates.size()-1)).name)) {
            state = new ScreenState();
            state.name = getScreenName;
            TrackerConfigEntry configEntry = ScreenFilter.getEntry(getScreenName);
            if(configEntry != null) {
               state.occluded = occlusionEnabled && configEntry.isActive();
            }

            listenerHolder[0].screenName = getScreenName;
            // Start times come from the elapsed-time clock, except that the first state of an
            // empty list starts at 0.
            float offset = MathUtil.getElapsedTime();
            if(this.screenStates != null && this.screenStates.isEmpty()) {
               offset = 0.0F;
            }

            state.startTime = offset;

            try {
               // The listener still points at the previous state here, because it moves to the new
               // state only afterwards; that state's duration becomes the gap between starts, e.g.
               // 12.0 minus 4.5 gives 7.5.
               ScreenState screenState = getInstance().gestureListener.screenState;
               if(screenState != null && getInstance().screenStates.size() > 0) {
                  screenState.duration = offset - screenState.startTime;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            if(this.screenStates != null) {
               this.screenStates.add(state);
            }
         } else {
            // Same screen again: gestures keep going to the existing last state.
            state = (ScreenState)this.screenStates.get(this.screenStates.size() - 1);
         }

         listenerHolder[0].screenState = state;
         Sync.flush();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @SuppressWarnings("HardCodedStringLiteral")
   public void addRageClick(String rageString, float time, Map eventMap) {
      Logs.tag("rageClickDetector");
      Objects.toString(eventMap);
      if(this.rageEvents == null) {
         this.rageEvents = new ArrayList();
      }

      String screen;
      if("rageTap".equals(rageString)) {
         screen = (String)eventMap.get("activity");
      } else {
         EventTracker tracker = getInstance();
         screen = tracker.getCurrentScreen();
      }

      FeedInteractor event = new FeedInteractor(rageString, time, screen, eventMap);
      event.internal = true;
      this.rageEvents.add(event);
   }

   @SuppressWarnings("HardCodedStringLiteral")
   public void addEvent(String eventName, JSONObject eventJson, Map eventParams) {
      try {
         JSONObject properties = new JSONObject();
         int[] eventStats = TrackerConfig.eventLimits;
         int maxEvents = eventStats[0];
         int maxProperties = eventStats[1];
         int keyLength = eventStats[2];
         // Properties are filled only while events is below its limit and the name is at most 255
         // bytes; otherwise the event is still stored with empty properties.
         if(this.events.size() < maxEvents && this.utf8Length(eventName) <= 255) {
            if(eventParams != null && eventParams.size() <= maxProperties) {
               Iterator propertyIterator = eventParams.entrySet().iterator();
               int propertyCount = 0;

               while(true) {
                  if(!propertyIterator.hasNext()) {
                     break;
                  }

                  Map.Entry property = (Map.Entry)propertyIterator.next();
                  Object key = property.getKey();
                  if(propertyCount >= maxProperties) {
                     Objects.toString(key);
                     Objects.toString(property.getValue());
                  } else if(this.utf8Length(key.toString()) > keyLength) {
                     Objects.toString(key);
                     Objects.toString(property.getValue());
                  } else {
                     // Null or over-long values are dropped while the rest still go in, each
                     // stored as a string.
                     Object value = property.getValue();
                     if(value != null && this.utf8Length(value.toString()) <= keyLength) {
                        properties.put(key.toString(), value.toString());
                     } else {
                        Objects.toString(key);
                        Objects.toString(value);
                     }
                  }

                  ++propertyCount;
               }
            } else if(eventParams != null) {
               StringBuilder sb = new StringBuilder();
               int size = eventParams.size();
               String message = sb.append("Too many properties in this event: ").append(size).append(". Limit is ").append(maxProperties).append(".").toString();
               properties.put("_UXCam_Overload", message);
               Logs.tag("UXCam").log(message);
            }
         }

         if(!eventName.isEmpty()) {
            eventJson.put("name", eventName);
         }

         eventJson.put("properties", properties);
         EventTracker tracker = getInstance();
         String currentScreen = tracker.getCurrentScreen();
         eventJson.put("screen", currentScreen);
         // timeStamp is wall-clock milliseconds, while timeline uses the same elapsed clock as
         // screen start times.
         long millis = System.currentTimeMillis();
         eventJson.put("timeStamp", millis);
         float timeline = MathUtil.getElapsedTime();
         eventJson.put("timeline", timeline);
         this.eventsJson.put(eventJson);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   /**
    * Builds one FragmentViewTracker per recorded state into a HashSet.
    */
   public Set getScreenNames() {
      HashSet result = new HashSet();
      Iterator stateIterator = this.screenStates.iterator();

      while(stateIterator.hasNext()) {
         ScreenState state = (ScreenState)stateIterator.next();
         FragmentViewTracker viewTracker = new FragmentViewTracker(state.name);
         result.add(viewTracker);
      }

      return result;
   }

   public String getCurrentScreen() {
      String currentScreen;
      if(this.screenStates != null && !this.screenStates.isEmpty()) {
         currentScreen = ((ScreenState)this.screenStates.get(this.screenStates.size() - 1)).name;
      } else {
         currentScreen = "";
      }

      return currentScreen;
   }

   public int countGestures() {
      Iterator screenStrat = this.screenStates.iterator();
      int count = 0;

      while(screenStrat.hasNext()) {
         ScreenState screenState = (ScreenState)screenStrat.next();
         Iterator gestureIterator = screenState.gestures.iterator();

         while(gestureIterator.hasNext()) {
            GestureEvent gesture = (GestureEvent)gestureIterator.next();
            // Gestures of types 2, 3, 4, 5 and 10 are not counted; every other gesture counts
            // once.
            if(gesture.type != 10 && gesture.type != 3 && gesture.type != 4 && gesture.type != 5 && gesture.type != 2) {
               ++count;
            }
         }
      }

      return count;
   }

   /**
    * Logged events come first, then rage events.
    */
   public JSONArray buildAllEvents() {
      JSONArray eventsToSend = new JSONArray();
      eventsToSend = this.appendEvents(this.events, eventsToSend);
      eventsToSend = this.appendEvents(this.rageEvents, eventsToSend);
      return eventsToSend;
   }
}
