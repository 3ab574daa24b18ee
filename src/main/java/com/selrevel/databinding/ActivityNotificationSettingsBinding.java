/*
 * Abstract binding for the activity_notification_settings layout. It holds nine SwitchCompat
 * toggles and one TextView as public final fields. Nothing is observed. The fields are filled once
 * from the subclass's constructor call. Static inflate and bind overloads create instances through
 * ViewDataBinding with the layout id, and the non-deprecated ones forward with a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ActivityNotificationSettingsBinding extends ViewDataBinding {

  /**
   * Nothing in this binding reads or sets the switches' checked state; they are exposed only as
   * view references.
   */
  @NonNull
  public final SwitchCompat swComments;

  @NonNull
  public final SwitchCompat swDirectMessages;

  @NonNull
  public final SwitchCompat swIxneNor;

  @NonNull
  public final SwitchCompat swSelrevelAudioCamps;

  @NonNull
  public final SwitchCompat swFollowers;

  @NonNull
  public final SwitchCompat swLikes;

  @NonNull
  public final SwitchCompat swLives;

  @NonNull
  public final SwitchCompat swLoves;

  @NonNull
  public final SwitchCompat swSubscribers;

  @NonNull
  public final TextView textView24;

  /**
   * Nine of the ten parameters are SwitchCompat. A subclass that passes them in the wrong order
   * still compiles but attaches, for example, the likes switch to swComments.
   */
  public ActivityNotificationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat swComments, SwitchCompat swDirectMessages,
      SwitchCompat swIxneNor, SwitchCompat swSelrevelAudioCamps, SwitchCompat swFollowers,
      SwitchCompat swLikes, SwitchCompat swLives, SwitchCompat swLoves, SwitchCompat swSubscribers,
      TextView textView24) {
    // The local field count goes to the base. The shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.swComments = swComments;
    this.swDirectMessages = swDirectMessages;
    this.swIxneNor = swIxneNor;
    this.swSelrevelAudioCamps = swSelrevelAudioCamps;
    this.swFollowers = swFollowers;
    this.swLikes = swLikes;
    this.swLives = swLives;
    this.swLoves = swLoves;
    this.swSubscribers = swSubscribers;
    this.textView24 = textView24;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with no component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the binding produced for this layout id is of another type.
    return (ActivityNotificationSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityNotificationSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_settings, null, false, component);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View view) {
    // Binds an existing view tree, passing no component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_notification_settings, the layout id used for the
    // lookup and the cast.
    return (ActivityNotificationSettingsBinding)ViewDataBinding.bind(component, view, R.layout.activity_notification_settings);
  }
}
