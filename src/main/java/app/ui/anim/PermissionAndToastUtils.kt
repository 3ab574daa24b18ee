/*
 * Top-level helpers for runtime permission checks, snackbars, top-placed toasts and theme
 * attribute lookups. The media permission list is built once from the SDK level. Toasts share one
 * weak reference, so each new toast cancels the previous one.
 */
@file:JvmName("PermissionAndToastUtils")

package app.ui.anim

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.selrevel.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

internal val cameraAndMicPermissions = arrayOf(
	Manifest.permission.CAMERA,
	Manifest.permission.RECORD_AUDIO
)

internal val mediaPermissions = mediaPermissionsList()

/**
 * True only if every permission is granted; an empty array gives true because no false appears.
 */
fun Context.hasAllPermissions(permissions: Array<out String>): Boolean {
	return !permissions
			.map { permission ->
				ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
			}.contains(false)
}

/**
 * True if any one permission needs a rationale shown; an empty array gives false.
 */
fun Activity.shouldShowRationale(permissions: Array<out String>): Boolean {
	return permissions.map { permission ->
		shouldShowRequestPermissionRationale(permission)
	}.contains(true)
}

/**
 * On API 33 and up, the two granular media read permissions replace READ_EXTERNAL_STORAGE, and
 * above API 28 ACCESS_MEDIA_LOCATION is added. Example: API 34 gives three entries, API 28 gives
 * one.
 */
private fun mediaPermissionsList() = buildList {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
		add(Manifest.permission.READ_MEDIA_IMAGES)
		add(Manifest.permission.READ_MEDIA_VIDEO)
	} else {
		add(Manifest.permission.READ_EXTERNAL_STORAGE)
	}
	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
		add(Manifest.permission.ACCESS_MEDIA_LOCATION)
	}
}.toTypedArray()

fun showSnackbarRes(parentView: View, @StringRes textId: Int, duration: Int = BaseTransientBottomBar.LENGTH_SHORT) =
		showSnackbar(parentView, parentView.resources.getText(textId), duration)

fun showSnackbar(parentView: View, text: CharSequence, duration: Int = BaseTransientBottomBar.LENGTH_SHORT) {
	Snackbar.make(parentView, text, duration).show()
}

private var lastToast: WeakReference<Toast>? = null

fun Context.showTopToast(text: String, yOffset: Int = 0) {
	// Example: if the margin dimen resolves to 16px and yOffset is 10, the toast sits 26px below
	// the top.
	val marginedOffset = resources.getDimensionPixelSize(R.dimen.top_toast_margin).plus(yOffset)
	val toast = Toast.makeText(this, text, Toast.LENGTH_SHORT).apply {
		setGravity(Gravity.TOP, 0, marginedOffset)
	}
	// hide previously shown toast to ensure that only last message is shown
	lastToast?.get()?.cancel()
	// Held weakly so a finished toast can be collected; if it was, the next call simply skips the
	// cancel.
	lastToast = WeakReference(toast)
	toast.show()
}

internal fun Context.resolveIntAttr(
	attribute: Int,
	defValue: Int
) = obtainStyledAttributes(intArrayOf(attribute)).run {
	// The typed array must be recycled after reading, so the value is saved first and returned as
	// the block's result.
	val value = getInt(0, defValue)
	recycle()
	value
}

internal fun Context.layoutInflater(): LayoutInflater {
	return LayoutInflater.from(this)
}

internal fun Context.resolveAttrResourceId(attrId: Int): Int {
	val typedValue = TypedValue()
	theme.resolveAttribute(attrId, typedValue, true)
	return typedValue.resourceId
}
