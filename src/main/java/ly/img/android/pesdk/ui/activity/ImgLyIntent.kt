/*
 * Wraps an Android Intent that opens an activity, lets callers attach a settings list to it, and
 * passes it through a Parcel. startWithPermissions drops any requested permission the app's
 * manifest does not declare. If the remaining permissions are already held, it starts the activity
 * for a result at once. Otherwise it schedules a permission request on the main thread and starts
 * the activity only after the permissions are granted. Only the wrapped intent is written to a
 * Parcel, and CREATOR always rebuilds it as an AbstractBreak, whatever subclass was written.
 */
package ly.img.android.pesdk.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.editor.core.sdk.base.permission.PermissionHelper
import app.editor.core.sdk.base.permission.PermissionRequestTask
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.utils.ThreadUtils

abstract class ImgLyIntent : Parcelable {
  enum class Extra {
    SETTINGS_LIST,
  }

  @JvmField
  var intent: Intent



  constructor(activity: Activity, activityClass: Class<out Activity>) {
    intent = Intent(activity, activityClass)
  }

  constructor(intent: Intent) {
    this.intent = intent
  }

  constructor(parcel: Parcel) {
    // The !! throws if the parcel holds null at this position.
    intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)!!
  }

  /**
   * Any earlier settings list is removed first, and the new one is stored inside a Bundle under
   * the key "BUNDLE". Returns the same object so calls can be chained.
   */
  open fun withSettingsList(settingsList: SettingsList): ImgLyIntent {
    intent.removeExtra(Extra.SETTINGS_LIST.name)
    intent.putExtra(Extra.SETTINGS_LIST.name, Bundle().also { it.putParcelable("BUNDLE", settingsList) })
    return this
  }

  fun startWithPermissions(delegator: ActivityDelegator, requestCode: Int, permissions: Array<String>) {
    val context = delegator.context
    // Keep only the permissions that the app declares in its manifest.
    val filteredPermissions = permissions.filter {
        p: String ->
        try {
          val mContext = context
          val packageName = mContext.packageName
          // A permission is dropped when the package lists no requested permissions or its info
          // cannot be found. For example, [CAMERA, RECORD_AUDIO] with only CAMERA declared becomes
          // [CAMERA].
          context.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions?.contains(p) ?: false
        } catch (e: PackageManager.NameNotFoundException) {
          false
        }
    }.toTypedArray()

    if (PermissionHelper.hasPermissions(delegator.context, filteredPermissions)) {
      // Throws if the delegator has no activity.
      delegator.activity?.startActivityForResult(intent, requestCode) ?: throw NullPointerException()
    } else {
      // Both outcomes are forwarded to the activity's own callback, if it has one. On grant, the
      // callback is notified before the activity is started.
      ThreadUtils.runOnMainThread(PermissionRequestTask(delegator, filteredPermissions, object : PermissionHelper.PermissionCallback {
        override fun onDenied() {
          delegator.callback?.onDenied()
        }

        override fun onGranted() {
          delegator.callback?.onGranted()
          delegator.activity?.startActivityForResult(intent, requestCode) ?: throw NullPointerException()
        }
      }))
    }
  }


  override
  fun describeContents(): Int {
    return 0
  }

  override
  fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(intent, flags)
  }

  class AbstractBreak : ImgLyIntent {
    constructor(intent: Intent) : super(intent)
    constructor(parcel: Parcel) : super(parcel)
  }

  class ActivityDelegator(activity: Activity) {
    val activity: Activity? = activity
    /**
     * Non-null only when the activity itself implements PermissionCallback.
     */
    val callback = activity as? PermissionHelper.PermissionCallback

    val context: Context
        get() = activity!!

  }

  companion object Companion {
    /**
     * Restores any parcelled ImgLyIntent as an AbstractBreak holding the stored intent.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ImgLyIntent> = object : Parcelable.Creator<ImgLyIntent> {
      override fun createFromParcel(source: Parcel): ImgLyIntent {
        return AbstractBreak(source)
      }

      override fun newArray(size: Int): Array<ImgLyIntent?> {
        return arrayOfNulls(size)
      }
    }

    val SETTINGS_LIST_NAME = EditorSDKResult.Keys.SETTINGS_LIST_NAME
    val SOURCE_URI_NAME = EditorSDKResult.Keys.SOURCE_URI_NAME
    val RESULT_URI_NAME = EditorSDKResult.Keys.RESULT_URI_NAME
  }
}
