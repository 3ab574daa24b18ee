/*
 * Runs a camera screen that previews, captures and passes photos on, with a filter strip, an
 * intensity slider and flash, HDR and facing controls. User actions change the camera through
 * cameraView and its cameraController, store the choice in cameraState and announce it with a
 * notifyChanged event. A saved capture (onImageSaved) and a supported gallery pick both end in
 * openEditorOrSave. That method opens the editor, queues an export, or runs OpenEditorOrSaveTask,
 * depending on CameraSettings and the chosen filter. getOutputUri blocks its caller until an
 * output uri is ready. onResume and onPause work as a pair: resume rebuilds the preview, reapplies
 * saved settings and raises thread priority, and pause undoes this.
 */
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
import app.ui.panels.layout.FilterListAdapter
import app.widgets.CollapseAnimation
import app.widgets.ExpandAnimation
import ui.editor.tasks.ExportResultTask
import app.editor.core.sdk.base.permission.PermissionHelper
import editor.core.base.kit.ui.anim.VisibilityListener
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
import ly.img.android.pesdk.backend.model.state.PrepareOutputUriCallback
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
import ly.img.android.pesdk.utils.ThreadUtils
import sdk.imaging.android.editor.utils.exportTo
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException

open class CameraPreviewActivity : ImgLyActivity(), FilterListAdapter.ColorClickListener<DataSourceInterface>, CameraView.CameraCallback, CameraController.StateListener, SeekSlider.OnSeekBarChangeListener {

  companion object {
    const val ZERO_INDEX = 0
  }

  /**
   * Replaced with a fresh PreviewView2 on every onResume.
   */
  var preview: PreviewView2? = null

  var cameraView: CameraView? = null

  private var flashButton: View? = null
  private var flashButtonLabel: TextView? = null
  private var flashButtonIcon: ImageSourceView? = null

  private var hdrButton: ToggleButton? = null

  var filterList: HorizontalListView? = null

  var expandableView: ExpandableView? = null

  var seekBar: SeekSlider? = null

  private var locationProvider: LocationProvider? = null
  /**
   * Set true at the end of onResume and false at the start of onPause. The hide listener checks
   * it, so a delayed fade that fires while paused does nothing.
   */
  var isCameraActive = false
  /**
   * Holds the UI thread's priority from before onResume raised it to MAX_PRIORITY, so that onPause
   * can restore it.
   */
  private var threadPriority = Thread.NORM_PRIORITY

  /**
   * Every branch must end in onDone, because the wait below ends only after onDone has copied
   * cameraState.outputUri into resultLock.result.
   */
  override fun getOutputUri(): Uri {
    val resultLock = ThreadUtils.ResultWaiter()
    resultLock.prepare()
    val cameraState = cameraState
    fun onDone() {
      resultLock.result = this.cameraState.outputUri
      resultLock.release()
    }

    val cameraSettings = stateHandler[CameraSettings::class]
    // Ordinal 0 creates a temp jpg, ordinal 1 uses the uri set in CameraSettings, and ordinal 2
    // exports into the configured folder.
    when (cameraSettings.outputType.ordinal) {
      0 -> {
        try {
          cameraState.outputUri = Uri.fromFile(File.createTempFile("imgly_", ".jpg"))
        } catch (e: IOException) {
          e.printStackTrace()
        }
        onDone()
      }

      1 -> {
        cameraState.outputUri = cameraSettings.outputUri
        onDone()
      }

      // When no folder is set, "" is passed. When no name is set, the current time in milliseconds
      // is used. The name goes through SaveSettings.convertFileName before use. Here onDone runs
      // only from the callback, not straight away.
      2 -> exportTo(
        this@CameraPreviewActivity,
        ExportFormat.IMAGE_JPEG,
        cameraSettings.outputFolder ?: "",
        SaveSettings.convertFileName(cameraSettings.outputName ?: System.currentTimeMillis().toString()),
        PrepareOutputUriCallback(cameraState, ::onDone)
      )
    }
    // blocks until onDone has delivered the output uri
    synchronized(resultLock.signal.lock) {
      // The loop re-checks isReleased after each wake-up, so a spurious wake-up does not end the
      // wait early.
      while (!resultLock.signal.isReleased) {
        (resultLock.signal.lock as Object).wait()
      }
    }
    val result = resultLock.result
    // The result is cleared after it is read, so the waiter no longer holds the Uri.
    resultLock.result = null
    // If the delivered uri is null, this non-null cast throws.
    return result as Uri
  }

  /**
   * This and the two delegates below are resolved from stateHandler on first access and reused
   * after that.
   */
  val cameraState: CameraState by lazy {
    stateHandler[CameraState::class]
  }
  val saveState: EditorSaveState by lazy {
    stateHandler[EditorSaveState::class]
  }
  private val filterSettings: FilterSettings by lazy {
    stateHandler[FilterSettings::class]
  }

  /**
   * Announces PICTURE_TAKEN and then takes the same path as a gallery pick.
   */
  override fun onImageSaved(outputUri: Uri) {
    cameraState.notifyChanged("CameraState.PICTURE_TAKEN", false)
    openEditorOrSave(outputUri)
  }

  public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Request code 1 comes from openGallery and code 2 from the editor started in
    // openEditorOrSave. A code 1 result with null data matches neither branch, so no event is
    // sent.
    if (requestCode == 1 && data != null) {
      if (resultCode != Activity.RESULT_OK) {
        cameraState.notifyChanged("CameraState.PHOTO_ROLL_CANCELED", false)
        return
      }
      val imageSource = ImageSource.create(data.data)
      // An unsupported picked image shows a toast and counts as a cancel.
      if (imageSource.isSupportedImage) {
        openEditorOrSave(data.data)
      } else {
        Toast.makeText(AppContext.getContext(), R.string.imgly_unknown_source_from_gallery, Toast.LENGTH_LONG).show()
        cameraState.notifyChanged("CameraState.PHOTO_ROLL_CANCELED", false)
      }
    } else if (requestCode == 2) {
      // The editor's result code and data become this activity's result, and the activity closes.
      setResult(resultCode, data)
      finish()
    }
  }

  /**
   * Its listener is registered in onCreate. onItemClick, onProgressChanged and setSeekBarVisible
   * schedule it with a 3000 ms delay to fade the slider out.
   */
  var hideHandler = DelayedEnumDispatcher<Enum<*>>(null)

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The theme is set before setContentView so the inflated views use it.
    setTheme(getStateHandler().getStateModel(UiConfigTheme::class.java).themeId)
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
    hideHandler.callbacks.add(object : DelayedEnumDispatcher.EnumListener<Enum<*>?> {
      override fun onDispatch(keyEnum: Enum<*>?) {
        if (isCameraActive) {
          setSeekBarVisible(false, false)
        }
      }
    })
    seekBar = findViewById(R.id.seekBar)
    // The slider spans 0 to 1. Its value and its snap point both start at the current filter
    // intensity, and its neutral point starts at the asset's default intensity.
    if (seekBar != null) {
      seekBar?.min = 0.0f
      seekBar?.max = 1.0f
      seekBar?.setSteps(255)
      val asset = filterSettings.filterAsset
      val filterValue = asset.getIntensity()
      seekBar?.setValue(filterValue)
      seekBar?.setSnapValue(filterValue)
      seekBar?.neutralStartPoint = filterSettings.filterAsset.getDefaultIntensity()
      seekBar?.setOnSeekBarChangeListener(this)
    }
    // Without the FILTER feature the list is hidden and gets no adapter, so onItemClick is never
    // reached from it.
    if (!IMGLYProduct.PESDK.hasFeature(Feature.FILTER)) {
      filterList?.setVisibility(View.GONE)
    } else {
      val listAdapter = FilterListAdapter()
      val uiDataSource = stateHandler.getStateModel(UiConfigFilter::class.java).getFilterList()
      listAdapter.setDataSource(uiDataSource)
      listAdapter.setOnItemClickListener(this)
      // Preselects the entry whose id matches the filter that is already active.
      listAdapter.setSelectedItem(uiDataSource.findById(filterSettings.filterAsset.id))
      filterList?.setAdapter(listAdapter)
    }
    try {
      val cameraSettings = stateHandler.getStateModel(CameraSettings::class.java)
      // An existing cameraSettings.locationProvider wins. Otherwise the configured class is built
      // through its no-arg constructor. A failed build prints the error and yields null, which is
      // stored, so a later onCreate tries again.
      locationProvider = cameraSettings.locationProvider ?: cameraSettings.gpsLocationProviderClass?.let {
        try {
          return@let it.newInstance() as LocationProvider
        } catch (e: InstantiationException) {
          e.printStackTrace()
        } catch (e: IllegalAccessException) {
          e.printStackTrace()
        }
        return@let null
      }.also { cameraSettings.locationProvider = it }
      // The provider, which may be null, is also given to the shared CameraController. Any
      // exception while reading settings here is printed and does not stop onCreate.
      CameraController.getInstance().locationProvider = locationProvider
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Resolves the clicked item to a FilterAsset through AssetConfig. A null item or an unresolved
   * asset changes nothing.
   */
  override fun onItemClick(dsi: DataSourceInterface) {
    val item = dsi as AbstractIdItem?
    if (item != null) {
      val uiDataSource = stateHandler.getStateModel(AssetConfig::class.java)
      val asset = item.findAsset(uiDataSource.getConfigMap(FilterAsset::class.java))

      if (asset != null) {
        val lastAsset = filterSettings.filterAsset
        val strength = asset.getIntensity()
        seekBar?.setSnapValue(strength)
        // If the intensity differs, it is written to filterSettings and the slider animates. For
        // example, with the slider at 0.5 and a new asset at 0.8, value and neutralStartPoint move
        // together toward 0.8 and the new default.
        if (strength != lastAsset.getIntensity()) {
          seekBar?.setSnapValue(strength)
          filterSettings.filterIntensity = strength
          val neutralStart = asset.getDefaultIntensity()
          seekBar?.let {
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
              ObjectAnimator.ofFloat(it, "neutralStartPoint", it.neutralStartPoint, neutralStart),
              ObjectAnimator.ofFloat(it, "value", it.value, strength)
            )
            animatorSet.start()
          }
        } else {
          // For the same intensity, only the neutral point is set, with no animation.
          seekBar?.neutralStartPoint = asset.getDefaultIntensity()
        }
        filterSettings.filterAsset = asset
        filterList?.scrollToEntity(item)
        // The slider shows only for FilterAsset.FilterMarker assets and fades out again 3000 ms
        // later.
        setSeekBarVisible(asset is FilterAsset.FilterMarker, false)
        hideHandler.dispatchDelayed(3000)
      }
    }
  }

  override fun onPause() {
    // Cleared first, so a pending hide dispatch no longer animates the slider.
    isCameraActive = false
    if (cameraView != null) {
      cameraView?.pausePreview(true)
      // Detaching the listener stops onSettingsChanged from running while paused. onResume
      // attaches it again.
      cameraView?.setOnStateChangeListener(null)
    }
    OrientationSensor.getInstance()
    OrientationSensor.getInstance().disable()
    // Restores the priority that onResume saved before raising it.
    Thread.currentThread().priority = threadPriority
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    val newPreview = PreviewView2(this)
    preview = newPreview
    cameraView?.setPreview(newPreview)
    // Reapplies the saved facing, HDR and flash choices to the new preview before the camera
    // starts.
    cameraView?.switchCameraFacing(cameraState.cameraFacingSetting.value)
    if (hdrButton != null) {
      val setTo = SceneMode.HDR
      val change = if (cameraView != null) {
        val hdrPreference = cameraState.hdrOnSetting
        val hdrEnabled = synchronized(hdrPreference) {
          // Reads the stored HDR flag under the same lock that onSettingsChanged uses when writing
          // it.
          hdrPreference.manager.get(hdrPreference.property) as Boolean
        }
        cameraView!!.setSceneMode(if (hdrEnabled) setTo else SceneMode.AUTO)
      } else null
      // The button is checked only when setSceneMode reports HDR. With no cameraView, change is
      // null, so the button is unchecked.
      hdrButton?.isChecked = setTo == change
    }
    setFlashMode(cameraState.flashModeSetting.value)
    isCameraActive = true
    threadPriority = Thread.currentThread().priority
    // The priority saved just above is restored in onPause.
    Thread.currentThread().priority = Thread.MAX_PRIORITY
    val cameraView = cameraView
    if (cameraView != null) {
      cameraView.setOnStateChangeListener(this)
      // Posting CameraViewStarter delays the camera start until the view's message queue reaches
      // it, after this resume call returns.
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
      // FRONT switches to BACK, and any other facing switches to FRONT.
      val facing = cameraView.cameraFacing
      val face: CameraFacing = if (facing == CameraFacing.FRONT) {
        cameraView.switchCameraFacing(CameraFacing.BACK)
      } else {
        cameraView.switchCameraFacing(CameraFacing.FRONT)
      }
      val cameraState = cameraState
      // The facing returned by cameraView.switchCameraFacing is stored, not the one requested.
      cameraState.cameraFacingSetting.value = face
      cameraState.notifyChanged("CameraState.CAMERA_FACE_SWITCH", false)
    }
  }

  /**
   * Take a picture of the current camera view.
   *
   * @param button The clicked view.
   */
  fun onTakePicture(button: View?) {
    // PICTURE_TAKE is announced even when no capture is started.
    cameraState.notifyChanged("CameraState.PICTURE_TAKE", false)
    val cameraView = cameraView
    if (cameraView != null) {
      val cameraController = cameraView.cameraController
      // A set cameraCallback blocks a new capture, so a second tap during a pending capture does
      // nothing.
      if (cameraController.cameraCallback == null) {
        cameraController.cameraCallback = this
        synchronized(cameraController) {
          // A capture happens only while CameraController reports the camera as open.
          val camera: Camera? = if (CameraController.isCameraOpen) CameraController.camera else null
          if (camera != null) {
            try {
              camera.setPreviewCallback(null)
              camera.setOneShotPreviewCallback(null)
              val pictureHandler = CameraController.PictureTask()
              // Under the Camera API the arguments are the shutter, raw and JPEG callbacks. Only
              // the JPEG callback is given, so PictureTakenCallback receives the compressed image.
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
      // Cycles ON to AUTO to OFF. Any other mode, including OFF, goes to ON.
      val setTo = when (cameraView!!.flashMode) {
        FlashMode.ON -> setFlashMode(FlashMode.AUTO)
        FlashMode.AUTO -> setFlashMode(FlashMode.OFF)
        else -> setFlashMode(FlashMode.ON)
      }
      val cameraState = cameraState
      // The mode that setFlashMode returns is stored, and a null result is stored as OFF.
      cameraState.flashModeSetting.value = setTo ?: FlashMode.OFF
      cameraState.notifyChanged("CameraState.FLASH_MODE", false)
    }
  }

  fun animateFilterPanel(open: Boolean) {
    var anim: Animation?
    if (open) {
      if (expandableView != null) {
        val expandable = expandableView
        // Measures at the parent's exact width with an unspecified height to get the natural
        // height. The view is then shrunk to 1 px and made visible, so ExpandAnimation grows it
        // from there over 500 ms.
        expandable!!.measure(
          View.MeasureSpec.makeMeasureSpec((expandable.parent as View).width, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val height = expandable.measuredHeight
        expandable.setHeight(1)
        expandable.visibility = View.VISIBLE
        anim = ExpandAnimation(expandable, height)
        anim.interpolator = BounceInterpolator()
        anim.duration = 500
        expandable.startAnimation(anim)
      }
      // The open event is sent after the animation starts, while the close event below is sent
      // before it.
      cameraState.notifyChanged("CameraState.FILTER_PANEL_OPEN", false)
    } else {
      cameraState.notifyChanged("CameraState.FILTER_PANEL_CLOSE", false)
      if (expandableView != null) {
        val expandable2 = expandableView
        // Uses the height from the last measure pass as the starting point of the collapse.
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
    // From API levels above Q, package visibility rules can make resolveActivity return null even
    // when a gallery exists. On those versions the intent is started regardless, and a missing
    // handler then surfaces from startActivityForResult.
    if (intent.resolveActivity(packageManager) != null || sdkVersion > Build.VERSION_CODES.Q) {
      startActivityForResult(intent, 1)
      cameraState.notifyChanged("CameraState.PHOTO_ROLL_OPEN", false)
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
    val loadSettings = stateHandler[LoadSettings::class]
    // The source is written into LoadSettings first, so all three paths below read it.
    loadSettings.source = sourceUri
    val cameraSettings = stateHandler[CameraSettings::class]
    if (cameraSettings.doOpenEditorAfterCapture) {
      val settingsList = stateHandler.createSettingsListDump()
      val editorBuilder: ImgLyIntent = PhotoEditorBuilder(this)
      editorBuilder.withSettingsList(settingsList)
      // Request code 2 sends the editor's result back through onActivityResult.
      editorBuilder.startWithPermissions(ImgLyIntent.ActivityDelegator(this), 2, arrayOf())
    } else if (filterSettings.filterAsset.id == "imgly_filter_none") {
      // With no filter selected, ExportResultTask is queued with the source as both input and
      // output.
      ThreadUtils.getWorker().addTask(ExportResultTask(this, sourceUri, sourceUri, "OnResultSaving"))
    } else {
      OpenEditorOrSaveTask("ExportWithFilter", "ExportWithFilter", this, stateHandler).invoke()
    }
  }

  /**
   * Returns null when there is no cameraView.
   */
  private fun setFlashMode(newMode: FlashMode): FlashMode? =
    if (cameraView != null) {
      synchronized(cameraView!!.cameraController) {
        cameraView!!.cameraController.settingsState.flashMode = newMode
        // Any flash mode other than OFF forces the scene mode to AUTO. For example, HDR with flash
        // ON becomes AUTO with flash ON, which turns HDR off.
        if (cameraView!!.cameraController.settingsState.sceneMode != SceneMode.AUTO && newMode != FlashMode.OFF) {
          cameraView!!.cameraController.settingsState.sceneMode = SceneMode.AUTO
        }
        cameraView!!.cameraController.settingsState.applySettings()
        // The mode actually in effect after applySettings is returned, not always newMode.
        cameraView!!.cameraController.settingsState.getFlashMode()
      }
    } else null

  override fun onStopTrackingTouch(bar: SeekSlider, value: Float) {}

  override fun onSettingsChanged(newState: CameraController.CameraSettingsState) {
    // Work is posted to flashButton's thread. If flashButton is null, neither the label nor the
    // HDR preference is updated.
    flashButton?.post {
      // Any flash mode other than ON or AUTO, including a null cameraView, shows the off label.
      flashButtonLabel?.text = when (cameraView?.flashMode) {
        FlashMode.ON -> resources.getString(R.string.pesdk_camera_button_flashOn)
        FlashMode.AUTO -> resources.getString(R.string.pesdk_camera_button_flashAuto)
        else -> resources.getString(R.string.pesdk_camera_button_flashOff)
      }

      val hasHdr = newState.getSceneMode() == SceneMode.HDR
      with(cameraState) {
        // Writes the camera's actual HDR state back to the preference that onResume reads, under
        // the same lock.
        synchronized(hdrOnSetting) { hdrOnSetting.manager.sharedPreferences.edit().putBoolean(hdrOnSetting.property.key, hasHdr).apply() }
        notifyChanged("CameraState.HDR_MODE", false)
      }

      hdrButton?.isChecked = hasHdr
      // INVISIBLE keeps the button's layout space when the camera offers no HDR scene mode.
      hdrButton?.setVisibility(if (cameraView != null && hasHdrMethod(cameraView!!.cameraController)) View.VISIBLE else View.INVISIBLE)
    }
  }

  override fun onProgressChanged(bar: SeekSlider, value: Float) {
    // Intensity is applied live while dragging, and each change pushes the 3000 ms hide timer out
    // again.
    filterSettings.filterIntensity = value
    hideHandler.dispatchDelayed(3000)
  }

  override fun onError(exception: Exception) {}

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
    // The location provider runs only between onStart and onStop. With no provider, both calls are
    // skipped.
    if (locationProvider != null) {
      (locationProvider ?: return).start()
    }
    super.onStart()
  }

  override fun onStop() {
    if (locationProvider != null) {
      (locationProvider ?: return).stop()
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

  /**
   * Calls getSupportedSceneModes by reflection. Null parameters, any reflection failure or an
   * empty list give false. Otherwise the result is true only when the list contains "hdr".
   */
  private fun hasHdrMethod(c: CameraController): Boolean {
    synchronized(c) {
      val parameters = c.settingsState.cameraParameters()
      if (parameters != null) {
        var list: List<*>? = null
        try {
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
        return list?.contains("hdr") ?: false
      }
    }
    return false
  }

  private fun setHdrMode(enabled: Boolean) {
    cameraView?.setSceneMode(if (enabled) SceneMode.HDR else SceneMode.AUTO)
  }

  /**
   * Fades alpha from its current value to 1 or 0. Showing the slider also schedules the 3000 ms
   * hide.
   */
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
      if (seekVisible) {
        hideHandler.dispatchDelayed(3000)
      }
      seekBar?.let { animatorSet.addListener(VisibilityListener(it)) }
      if (quickFade) {
        // A quick fade waits 300 ms before it starts.
        animatorSet.startDelay = 300L
      }
      animatorSet.start()
    }
  }
}
