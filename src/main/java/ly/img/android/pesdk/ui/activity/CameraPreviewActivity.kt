package ly.img.android.pesdk.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import com.selrevel.R
import app.core.AppContext
import ui.preview.CameraController
import editor.sdk.core.camera.CameraViewStarter
import ui.preview.LocationProvider
import ui.preview.PictureTakenCallback
import ui.preview.PreviewView2
import app.audio.pcm.DelayedEnumDispatcher
import app.audio.pcm.ExportHelper
import app.ui.panels.layout.FilterListAdapter
import app.widgets.CollapseAnimation
import app.widgets.ExpandAnimation
import ui.editor.tasks.ExportResultTask
import app.editor.core.sdk.base.permission.PermissionHelper
import editor.sdk.core.ui.panel.util.VisibilityListener
import ly.img.android.Feature
import ly.img.android.IMGLYProduct
import ly.img.android.acs.CameraView
import ly.img.android.acs.constants.CameraFacing
import ly.img.android.acs.constants.FlashMode
import ly.img.android.acs.constants.SceneMode
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.filter.FilterAsset
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.CameraSettings
import ly.img.android.pesdk.backend.model.state.CameraState
import ly.img.android.pesdk.backend.model.state.`CameraState$prepareOutputUri$1`
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.ui.activity.widgets.buttons.ExpandToggleButton
import ly.img.android.pesdk.ui.activity.widgets.buttons.GalleryButton
import ly.img.android.pesdk.ui.activity.widgets.buttons.ShutterButton
import ly.img.android.pesdk.ui.adapter.DataSourceInterface
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiConfigTheme
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.widgets.ExpandableView
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.ImageSourceView
import ly.img.android.pesdk.ui.widgets.SeekSlider
import ly.img.android.pesdk.utils.OrientationSensor
import ly.img.android.pesdk.utils.PrefManger
import ly.img.android.pesdk.utils.ThreadUtils
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException

open class CameraPreviewActivity : ImgLyActivity(), FilterListAdapter.ColorClickListener, CameraView.b, CameraController.StateChangeListener, SeekSlider.a {

  companion object {
    const val ZERO_INDEX = 0
  }

  var preview: PreviewView2? = null

  var cameraView: CameraView? = null

  private var flashButton: View? = null
  private var flashButtonLabel: TextView? = null
  private var flashButtonIcon: ImageSourceView? = null

  private var hdrButton: ToggleButton? = null

  var filterList: HorizontalListView? = null

  var expandableView: ExpandableView? = null

  var seekBar: SeekSlider? = null

  private var lifecycle: LocationProvider? = null
  var isCameraActive = false
  private var threadPriority = Thread.NORM_PRIORITY

  /**
   * Every branch must end in onDone, because the wait below ends only after onDone has copied
   * cameraState.r into resultLock.b.
   */
  override fun b(): Uri {
    val resultLock = ThreadUtils.g_2()
    resultLock.a.a(false)
    val cameraState = cameraState
    fun onDone() {
      resultLock.b = this.cameraState.r
      resultLock.a.a(true)
    }

    val cameraSettings = cameraState.k(CameraSettings::class)
    when ((cameraSettings.x.i(cameraSettings, CameraSettings.z[6]) as OutputType).ordinal) {
      0 -> {
        try {
          cameraState.r = Uri.fromFile(File.createTempFile("imgly_", ".jpg"))
        } catch (e: IOException) {
          e.printStackTrace()
        }
        onDone()
      }

      1 -> {
        cameraState.r = cameraSettings.w.i(cameraSettings, CameraSettings.z[5]) as Uri?
        onDone()
      }

      // When no folder is set, "" is passed. When no name is set, the current time in milliseconds
      // is used. The name goes through SaveSettings.z before use. Here onDone runs only from the
      // callback, not straight away.
      2 -> ExportHelper.createOutputUri(
        this@CameraPreviewActivity,
        ExportFormat.IMAGE_JPEG,
        cameraSettings.u.i(cameraSettings, CameraSettings.z[3]) as String? ?: "",
        SaveSettings.z.invoke(cameraSettings.v.i(cameraSettings, CameraSettings.z[4]) as String? ?: System.currentTimeMillis().toString()) as String,
        `CameraState$prepareOutputUri$1`(cameraState, ::onDone)
      )
    }
    // blocks until onDone has delivered the output uri
    resultLock.a.b()
    val result = resultLock.b
    // The holder is cleared after reading, so it keeps no uri from this capture.
    resultLock.b = null
    return result as Uri
  }

  val cameraState: CameraState by lazy {
    stateHandler.c(CameraState::class)
  }
  val saveState: EditorSaveState by lazy {
    stateHandler.c(EditorSaveState::class)
  }
  private val filterSettings: FilterSettings by lazy {
    stateHandler.c(FilterSettings::class)
  }

  override fun d(outputUri: Uri) {
    cameraState.d("CameraState.PICTURE_TAKEN", false)
    openEditorOrSave(outputUri)
  }

  public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Request code 1 is the gallery pick from openGallery and 2 is the editor opened in
    // openEditorOrSave. A code-1 result with null data is ignored and sends no cancel event.
    if (requestCode == 1 && data != null) {
      if (resultCode != Activity.RESULT_OK) {
        cameraState.d("CameraState.PHOTO_ROLL_CANCELED", false)
        return
      }
      val imageSource = ImageSource.create(data.data)
      // An unsupported picked file is handled like a cancelled pick, plus a toast.
      if (imageSource.isSupportedImage) {
        openEditorOrSave(data.data)
      } else {
        Toast.makeText(AppContext.getContext(), R.string.imgly_unknown_source_from_gallery, Toast.LENGTH_LONG).show()
        cameraState.d("CameraState.PHOTO_ROLL_CANCELED", false)
      }
    } else if (requestCode == 2) {
      // The editor's result is passed on unchanged and the camera screen closes.
      setResult(resultCode, data)
      finish()
    }
  }

  var hideHandler = DelayedEnumDispatcher<Enum<*>>(null)

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The theme must be set before setContentView so the layout inflates with it.
    setTheme(stateHandler.k(UiConfigTheme::class.java).X())
    setContentView(R.layout.imgly_activity_camera_preview)

    val shutterButton = findViewById<View>(R.id.shutterButton) as ShutterButton
    val galleryButton = findViewById<View>(R.id.galleryButton) as GalleryButton
    val switchCameraButton = findViewById<View>(R.id.switchCameraButton) as ImageSourceView
    cameraView = findViewById<View>(R.id.cameraView) as CameraView
    flashButton = findViewById(R.id.flashButton)
    flashButtonIcon = findViewById<View>(R.id.flashButtonIcon) as ImageSourceView
    flashButtonLabel = findViewById<View>(R.id.flashButtonLabel) as TextView
    hdrButton = findViewById<View>(R.id.hdrButton) as ToggleButton
    filterList = findViewById<View>(R.id.filterList) as HorizontalListView
    expandableView = findViewById<View>(R.id.expandableView) as ExpandableView
    val showFilterButton = findViewById<View>(R.id.show_filter_button) as ExpandToggleButton
    shutterButton.setOnClickListener { onTakePicture(it) }
    switchCameraButton.setOnClickListener { onSwitchCamera(it) }
    flashButton?.setOnClickListener { onToggleFlashLight(it) }
    galleryButton.setOnClickListener { openGallery() }
    hdrButton?.setOnCheckedChangeListener { _, isChecked -> setHdrMode(isChecked) }
    showFilterButton.setOnCheckedChangeListener { _, checked ->
      animateFilterPanel(
        checked
      )
    }
    switchCameraButton.setImageSource(ImageSource.create(R.drawable.imgly_icon_camera_switch))
    flashButtonIcon?.setImageSource(ImageSource.create(R.drawable.imgly_icon_camera_flash))
    hideHandler.listeners.add(object : DelayedEnumDispatcher.EnumListener<Enum<*>?> {
      override fun onDispatch(keyEnum: Enum<*>?) {
        // The delayed hide is skipped while paused, between onPause and the next onResume.
        if (isCameraActive) {
          setSeekBarVisible(false, false)
        }
      }
    })
    seekBar = findViewById(R.id.seekBar)
    if (seekBar != null) {
      // The range 0..1 in 255 steps makes one step 1/255, about 0.0039.
      seekBar?.p = 0.0f
      seekBar?.q = 1.0f
      seekBar?.setSteps(255)
      val asset = filterSettings.X()
      val filterValue = asset.h()
      seekBar?.setValue(filterValue)
      seekBar?.setSnapValue(filterValue)
      seekBar?.neutralStartPoint = filterSettings.X().i()
      seekBar?.setOnSeekBarChangeListener(this)
    }
    // With the filter feature off, the list is hidden and gets no adapter.
    if (!IMGLYProduct.PESDK.hasFeature(Feature.FILTER)) {
      filterList?.setVisibility(View.GONE)
    } else {
      val listAdapter = FilterListAdapter()
      val uiDataSource = (a().i(UiConfigFilter::class.java) as UiConfigFilter).n
      listAdapter.setData(uiDataSource, false)
      listAdapter.clickListener = this
      listAdapter.setSelection(uiDataSource.t0(filterSettings.X().e()))
      filterList?.setAdapter(listAdapter)
    }
    try {
      val cameraSettings = stateHandler.k(CameraSettings::class.java)
      // An existing cameraSettings.y wins. Otherwise the configured class is built through its
      // no-arg constructor. A failed build prints the error and yields null, which is stored in y,
      // so a later onCreate tries again.
      lifecycle = cameraSettings.y ?: (cameraSettings.t_3.i(cameraSettings, CameraSettings.z[2]) as Class<*>?)?.let {
        try {
          return@let it.newInstance() as LocationProvider
        } catch (e: InstantiationException) {
          e.printStackTrace()
        } catch (e: IllegalAccessException) {
          e.printStackTrace()
        }
        return@let null
      }.also { cameraSettings.y = it }
      CameraController.getInstance().locationProvider = lifecycle
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onItemClick(dsi: DataSourceInterface<*>) {
    val item = dsi as AbstractIdItem?
    if (item != null) {
      val uiDataSource = stateHandler.k(AssetConfig::class.java)
      val asset = item.r(uiDataSource.g0(FilterAsset::class.java))

      if (asset != null) {
        val lastAsset = filterSettings.X()
        val strength = asset.h()
        seekBar?.setSnapValue(strength)
        // When the new filter's strength differs, the slider's neutral point and value animate
        // together to the new asset's values. Otherwise only the neutral point jumps.
        if (strength != lastAsset.h()) {
          seekBar?.setSnapValue(strength)
          filterSettings.j0(strength)
          val neutralStart = asset.i()
          seekBar?.let {
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
              ObjectAnimator.ofFloat(it, "neutralStartPoint", it.neutralStartPoint, neutralStart),
              ObjectAnimator.ofFloat(it, "value", it.value, strength)
            )
            animatorSet.start()
          }
        } else {
          seekBar?.neutralStartPoint = asset.i()
        }
        filterSettings.g0(asset)
        filterList?.g(item)
        // The slider shows only for FilterAsset.b assets and fades out again 3000 ms later.
        setSeekBarVisible(asset is FilterAsset.b, false)
        hideHandler.dispatchDelayed(3000)
      }
    }
  }

  override fun onPause() {
    isCameraActive = false
    if (cameraView != null) {
      // The state listener is removed so camera state callbacks stop updating the UI while paused.
      cameraView?.h(true)
      cameraView?.setOnStateChangeListener(null)
    }
    OrientationSensor.getInstance()
    OrientationSensor.getInstance().disable()
    // This restores the priority saved in onResume.
    Thread.currentThread().priority = threadPriority
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    // A new preview view is made on every resume.
    val newPreview = PreviewView2(this)
    preview = newPreview
    cameraView?.setPreview(newPreview)
    cameraView?.d(cameraState.u.a() as CameraFacing)
    if (hdrButton != null) {
      val setTo = SceneMode.HDR
      // The button shows checked only when the value returned for the requested mode is HDR.
      // Without a camera view, change is null and the button is unchecked.
      val change = if (cameraView != null) {
        val hdrPreference = cameraState.s
        val hdrEnabled = synchronized(hdrPreference) {
          PrefManger.a(hdrPreference.prefManager, hdrPreference.key) as Boolean
        }
        cameraView!!.e(if (hdrEnabled) setTo else SceneMode.AUTO)
      } else null
      hdrButton?.isChecked = setTo == change
    }
    setFlashMode(cameraState.t.a() as FlashMode)
    isCameraActive = true
    // The UI thread runs at MAX_PRIORITY while the camera is active. The old priority is kept for
    // onPause.
    threadPriority = Thread.currentThread().priority
    Thread.currentThread().priority = Thread.MAX_PRIORITY
    val cameraView = cameraView
    if (cameraView != null) {
      cameraView.setOnStateChangeListener(this)
      // Posting defers the start until after onResume returns.
      cameraView.post(CameraViewStarter(cameraView))
    }
  }

  /**
   * Switch between the front and back camera.
   *
   * @param switchButton The clicked view.
   */
  fun onSwitchCamera(switchButton: View?) {
    val cameraView = cameraView
    if (cameraView != null) {
      val facing = cameraView.cameraFacing
      val face: CameraFacing = if (facing == CameraFacing.FRONT) {
        cameraView.d(CameraFacing.BACK)
      } else {
        cameraView.d(CameraFacing.FRONT)
      }
      val cameraState = cameraState
      // The facing returned by cameraView.d is stored, not the one requested.
      cameraState.u.b(face)
      cameraState.d("CameraState.CAMERA_FACE_SWITCH", false)
    }
  }

  /**
   * Take a picture of the current camera view.
   *
   * @param button The clicked view.
   */
  fun onTakePicture(button: View?) {
    cameraState.d("CameraState.PICTURE_TAKE", false)
    val cameraView = cameraView
    if (cameraView != null) {
      val cameraController = cameraView.c
      // A set captureCallback blocks a new capture, so a second tap during a pending capture does
      // nothing.
      if (cameraController.captureCallback == null) {
        cameraController.captureCallback = this
        synchronized(cameraController) {
          val camera: Camera? = if (CameraController.isCameraOpen) CameraController.camera else null
          if (camera != null) {
            try {
              // Preview callbacks are cleared before takePicture, so no preview frame arrives
              // during the capture.
              camera.setPreviewCallback(null)
              camera.setOneShotPreviewCallback(null)
              val pictureHandler = cameraController.PictureHandler(null)
              camera.takePicture(null, null, PictureTakenCallback(cameraController, pictureHandler))
            } catch (e: Exception) {
              e.printStackTrace()
            }
          }
        }
      }
    }
  }

  /**
   * Toggle between the flash light modes.
   *
   * @param flashButton The clicked view.
   */
  fun onToggleFlashLight(flashButton: View?) {
    if (cameraView != null) {
      // The cycle is ON → AUTO → OFF → ON, and any other mode goes to ON. With no camera view,
      // setFlashMode gives null and OFF is stored.
      val setTo = when (cameraView!!.flashMode) {
        FlashMode.ON -> setFlashMode(FlashMode.AUTO)
        FlashMode.AUTO -> setFlashMode(FlashMode.OFF)
        else -> setFlashMode(FlashMode.ON)
      }
      val cameraState = cameraState
      cameraState.t.b(setTo ?: FlashMode.OFF)
      cameraState.d("CameraState.FLASH_MODE", false)
    }
  }

  fun animateFilterPanel(open: Boolean) {
    var anim: Animation?
    if (open) {
      if (expandableView != null) {
        val expandable = expandableView
        // The panel is measured for its full height, then grows from 1 px to that height over 500
        // ms.
        expandable!!.measure(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        val height = expandable.measuredHeight
        expandable.setHeight(1)
        expandable.visibility = View.VISIBLE
        anim = ExpandAnimation(expandable, height)
        anim.interpolator = BounceInterpolator()
        anim.duration = 500
        expandable.startAnimation(anim)
      }
      cameraState.d("CameraState.FILTER_PANEL_OPEN", false)
    } else {
      // The close event is sent before the animation, while the open event is sent after it
      // starts.
      cameraState.d("CameraState.FILTER_PANEL_CLOSE", false)
      if (expandableView != null) {
        val expandable2 = expandableView
        val height = expandable2!!.measuredHeight
        anim = CollapseAnimation(expandable2, height)
        anim.interpolator = BounceInterpolator()
        anim.duration = 500
        expandable2.startAnimation(anim)
      }
    }
  }

  /**
   * Open the gallery to pick a picture from the device storage.
   */
  fun openGallery() {
    val intent = Intent(Intent.ACTION_PICK)
    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
    val sdkVersion = Build.VERSION.SDK_INT
    intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
    // From API 30, package visibility rules can make resolveActivity return null even when a
    // picker exists, so above Q the intent is started anyway.
    if (intent.resolveActivity(packageManager) != null || sdkVersion > Build.VERSION_CODES.Q) {
      startActivityForResult(intent, 1)
      cameraState.d("CameraState.PHOTO_ROLL_OPEN", false)
    } else {
      Toast.makeText(
        AppContext.getContext(),
        R.string.pesdk_issue_gallery_not_found,
        Toast.LENGTH_LONG
      ).show()
    }
  }

  private fun openEditorOrSave(sourceUri: Uri?) {
    val stateHandler = stateHandler
    val loadSettings = stateHandler.c(LoadSettings::class)
    loadSettings.r.h(loadSettings, LoadSettings.s[0], sourceUri)
    val cameraSettings = stateHandler.c(CameraSettings::class)
    // When the flag is set, the editor opens with request code 2. Otherwise the source is exported
    // as-is when no filter is chosen, or exported with the filter on a background task.
    if (cameraSettings.r.i(cameraSettings, CameraSettings.z[0]) as Boolean) {
      val settingsList = stateHandler.i()
      val editorBuilder: ImgLyIntent = PhotoEditorBuilder(this)
      editorBuilder.a(settingsList)
      editorBuilder.c(ImgLyIntent.c(this), 2, arrayOf())
    } else if (filterSettings.X().e() == "imgly_filter_none") {
      ThreadUtils.getWorker().addTask(ExportResultTask(this, sourceUri, sourceUri, "OnResultSaving"))
    } else {
      OpenEditorOrSaveTask("ExportWithFilter", "ExportWithFilter", this, stateHandler).b()
    }
  }

  private fun setFlashMode(newMode: FlashMode): FlashMode? =
    if (cameraView != null) {
      synchronized(cameraView!!.c) {
        cameraView!!.c.settingsState.flashMode = newMode
        // Any flash other than OFF forces the scene mode back to AUTO, so turning flash on drops
        // HDR.
        if (cameraView!!.c.settingsState.sceneMode != SceneMode.AUTO && newMode != FlashMode.OFF) {
          cameraView!!.c.settingsState.sceneMode = SceneMode.AUTO
        }
        cameraView!!.c.settingsState.applyParameters()
        // The mode actually in effect after applyParameters is returned, not always newMode.
        cameraView!!.c.settingsState.currentFlashMode()
      }
    } else null

  override fun e(bar: SeekSlider, value: Float) {}

  override fun onCameraStateChanged(newState: CameraController.CameraSettingsState) {
    // This runs on flashButton's UI queue, and does nothing when flashButton is null.
    flashButton?.post {
      flashButtonLabel?.text = when (cameraView?.flashMode) {
        FlashMode.ON -> resources.getString(R.string.pesdk_camera_button_flashOn)
        FlashMode.AUTO -> resources.getString(R.string.pesdk_camera_button_flashAuto)
        else -> resources.getString(R.string.pesdk_camera_button_flashOff)
      }

      val hasHdr = newState.currentSceneMode() == SceneMode.HDR
      with(cameraState) {
        // The HDR state is saved to preferences so onResume restores it.
        synchronized(s) { PrefManger.a.edit().putBoolean(s.key.a, hasHdr).apply() }
        d("CameraState.HDR_MODE", false)
      }

      hdrButton?.isChecked = hasHdr
      // INVISIBLE rather than GONE keeps the button's layout space.
      hdrButton?.setVisibility(if (cameraView != null && hasHdrMethod(cameraView!!.c)) View.VISIBLE else View.INVISIBLE)
    }
  }

  override fun h(bar: SeekSlider, value: Float) {
    // Each slider change writes the intensity and pushes the hide back by 3000 ms.
    filterSettings.j0(value)
    hideHandler.dispatchDelayed(3000)
  }

  override fun i(exception: Exception) {}

  @Suppress("DEPRECATION")
  override fun onBackPressed() {
    super.onBackPressed()
    setResult(Activity.RESULT_CANCELED)
  }

  public override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<String>,
      grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onStart() {
    // The location provider runs only while the activity is started.
    if (lifecycle != null) {
      (lifecycle ?: return).start()
    }
    super.onStart()
  }

  override fun onStop() {
    if (lifecycle != null) {
      (lifecycle ?: return).stop()
    }
    super.onStop()
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    if (hasFocus) {
      // LAYOUT_STABLE | LAYOUT_FULLSCREEN | FULLSCREEN
      cameraView?.setSystemUiVisibility(1284)
    }
  }

  private fun hasHdrMethod(c: CameraController): Boolean {
    synchronized(c) {
      val parameters = c.settingsState.cameraParameters()
      if (parameters != null) {
        var list: List<*>? = null
        try {
          // The method is looked up by reflection. Any lookup or call failure, or an empty list,
          // reports no HDR.
          val m = parameters.javaClass.getMethod("getSupportedSceneModes")
          val o = m.invoke(parameters)
          if (o is List<*> && o.size > 0) {
            list = m.invoke(parameters) as List<*>?
          }
        } catch (e: SecurityException) {
          e.printStackTrace()
        } catch (e: NoSuchMethodException) {
          e.printStackTrace()
        } catch (e: InvocationTargetException) {
          e.printStackTrace()
        } catch (e: IllegalAccessException) {
          e.printStackTrace()
        }
        // "hdr" is the scene-mode string android.hardware.Camera uses for HDR.
        return list?.contains("hdr") ?: false
      }
    }
    return false
  }

  private fun setHdrMode(z: Boolean) {
    cameraView?.e(if (z) SceneMode.HDR else SceneMode.AUTO)
  }

  private fun setSeekBarVisible(seekVisible: Boolean, quickFade: Boolean) {
    if (seekBar != null) {
      val animatorSet = AnimatorSet()
      val s = seekBar ?: return
      animatorSet.playTogether(
        ObjectAnimator.ofFloat(
          s,
          "alpha",
          s.alpha,
          if (seekVisible) 1f else 0f
        )
      )
      // Showing the slider also schedules its hide 3000 ms later.
      if (seekVisible) {
        hideHandler.dispatchDelayed(3000)
      }
      seekBar?.let { animatorSet.addListener(VisibilityListener(it)) }
      if (quickFade) {
        // With quickFade set, the fade begins 300 ms later.
        animatorSet.startDelay = 300L
      }
      animatorSet.start()
    }
  }
}
