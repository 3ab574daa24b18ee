/*
 * Gives typed access to four views of the change_room_topic_dialog layout: a title, an editable
 * topic field, and cancel and confirm texts. Static factories either inflate the layout or attach
 * to a tree that already exists. The public non-deprecated overloads read
 * DataBindingUtil's mapper and then call the deprecated overloads with a null component. Those
 * pass R.layout.change_room_topic_dialog to ViewDataBinding and cast the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ChangeRoomTopicDialogBinding extends ViewDataBinding {
  public final TextView cancel;

  public final TextView changeTopicTitle;

  public final TextView confirm;

  public final EditText topic;

  /**
   * Stores the four views after ViewDataBinding is set up; the order cancel, changeTopicTitle,
   * confirm, topic is the order a subclass must pass them in.
   */
  public ChangeRoomTopicDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView changeTopicTitle, TextView confirm, EditText topic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.changeTopicTitle = changeTopicTitle;
    this.confirm = confirm;
    this.topic = topic;
  }

  /**
   * Forwards to the two-argument bind with a null component.
   */
  public static ChangeRoomTopicDialogBinding bind(View view) {
    return bind(view, null);
  }

  public static ChangeRoomTopicDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The cast throws ClassCastException if the view tree belongs to a layout whose binding is not
   * this type.
   */
  @Deprecated
  public static ChangeRoomTopicDialogBinding bind(View view, Object component) {
    return (ChangeRoomTopicDialogBinding)bind(component, view, R.layout.change_room_topic_dialog);
  }

  /**
   * Forwards root and attachToRoot as given, so attaching to root is the caller's choice.
   */
  @Deprecated
  public static ChangeRoomTopicDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ChangeRoomTopicDialogBinding)inflateInternal(inflater, R.layout.change_room_topic_dialog, root, attachToRoot, component);
  }

  public static ChangeRoomTopicDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Passes a null root and attachToRoot false, leaving the inflated dialog content detached for
   * the caller to place.
   */
  @Deprecated
  public static ChangeRoomTopicDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ChangeRoomTopicDialogBinding)inflateInternal(inflater, R.layout.change_room_topic_dialog, null, false, component);
  }
}
