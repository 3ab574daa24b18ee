/*
 * Hosts the main screen: a bottom navigation bar over a NavHostFragment, a toolbar, a floating
 * live-room bar, and the launch routing that picks the first screen. setupMVP builds the landing
 * view and presenter, connects the NavController to the bottom bar, and routes the launch intent
 * by its extras and data URI. It then starts the Rx requests, whose disposables the presenter
 * keeps, and registers this activity's navigator as the global AppboyNavigator, which onDestroy
 * releases. handleBrazeNotifications maps a deep-link string to a screen by substring. Camera
 * flows check the permission first and go through the activity result launchers. landingView,
 * controller and navController are lateinit and only set in setupMVP, so every navigation or
 * toolbar method depends on that call having run.
 */
package com.selrevel.ui.landing.view

import android.Manifest
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.network.prefs.TokenStore
import app.anim.hide
import app.anim.show
import app.databinding.MainActivityBinding
import app.ui.support.NotificationPayload
import app.predicate.BooleanPredicate
import app.ixnenor.profile.LantaRenDialogsKt
import app.video.export.VideoExportContract
import api.response.mappers.AlertsQuantityResponseMapper
import api.response.mappers.PasswordResponseMapper
import api.response.mappers.ProfileResponseMapper
import app.feed.dialog.DialogCallbacks
import app.main.ui.isInLiveRoom
import app.landing.LandingScreen
import app.landing.LandingStore
import app.landing.account.ErrorLogger
import app.landing.account.AlertsCountConsumer
import app.landing.account.LandingPresenter
import app.landing.account.BrazeProfileSync
import app.landing.account.LandingErrorLogger
import app.landing.account.ProfileConsumer
import app.landing.account.GenericErrorLogger
import app.landing.navigation.NavDestinationListener
import app.landing.navigation.DismissPermissionDialogListener
import app.landing.navigation.OpenSettingsClickListener
import app.landing.navigation.PermissionResultListener
import app.landing.navigation.TokenFetchListener
import app.landing.navigation.ContainerClickListener
import app.landing.navigation.LandingNavigator
import app.landing.navigation.NavBarItemListener
import app.landing.navigation.ContainerNavClickListener
import app.landing.navigation.OnboardingObserver
import app.landing.navigation.NavigationCommandObserver
import app.landing.navigation.DestinationChangeListener
import app.landing.navigation.ChatStateObserver
import app.landing.navigation.ExportResultCallback
import app.main.ui.leaveLiveRoom
import app.terms2.verifyUserIsLogged
import app.chat.listeners.JsonParser
import com.aghajari.zoomhelper.ZoomHelper
import com.appboy.IAppboyNavigator
import com.appboy.support.AppboyLogger
import com.appboy.ui.AppboyNavigator
import com.appboy.ui.actions.NewsfeedAction
import com.appboy.ui.actions.UriAction
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.ve.flow.VideoCreationActivity
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.core.models.User
import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondViewModel
import com.selrevel.refactor.component.ForceUpdateDialog
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.episodes.EpisodesActivity
import com.selrevel.refactor.selrevel.settings.SettingsActivity
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import com.selrevel.refactor.misabex.publish.MisabexPublishViewModel
import com.selrevel.refactor.hashtag.HashtagExplorerActivity
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.profile.ProfileFragment
import com.selrevel.refactor.stories.view.StoriesViewerActivity
import com.selrevel.refactor.stream.activities.ScrollStreamsActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.feed.view.DialogAllContent
import com.selrevel.ui.landing.viewmodel.LandingViewModel
import com.selrevel.utils.CustomDialog
import com.selrevel.utils.broadcastinterfaces.CheckBroadcastInterfaceImp
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Acts as the LandingScreen callback target, the bottom bar's selection listener, a
 * BooleanPredicate backed by broadcastChecker, and the IAppboyNavigator used for push links.
 */
class LandingContainer : Hilt_LandingContainer(), LandingScreen,
        BottomNavigationView.OnNavigationItemSelectedListener, BooleanPredicate, IAppboyNavigator {

    /**
     * Every binding access in this class casts landingView.viewDataBinding to MainActivityBinding,
     * so any method that touches it before setupMVP throws UninitializedPropertyAccessException.
     */
    lateinit var landingView: app.landing.navigation.LandingScreen
    /**
     * Set in setupMVP. It keeps the Disposables of every request started in that method, and
     * onResume and the feed tab call loadUserProfile on it.
     */
    lateinit var controller: LandingPresenter

    /**
     * Read from the nav_host NavHostFragment only after setContentView has inflated it. Every
     * navigate and popBackStack call in this class goes through it.
     */
    lateinit var navController: NavController

    /**
     * All three ViewModels are scoped to this activity, so their state survives configuration
     * changes, including lastProfileClick and intentType on landingViewModel.
     */
    val landingViewModel: LandingViewModel by viewModels()
    val termsViewModel: AcceptTermsAndCondViewModel by viewModels()
    /**
     * setupMVP fills its thumbnail, video and watermarked video paths before navigating to the
     * publish destination.
     */
    val misabexViewModel: MisabexPublishViewModel by viewModels()

    /**
     * Injected by Hilt. Every verifyUserIsLogged call receives its hasLoginToken and isTosAccepted
     * values.
     */
    @Inject
    lateinit var tokenAuthHandler: TokenStore

    /**
     * sendCheck runs before each leave-room dialog is shown, and test() below delegates to this
     * object.
     */
    val broadcastChecker = CheckBroadcastInterfaceImp()
    /**
     * Assigned only when the rationale dialog is built in requestCameraPermission. Reading it
     * before then throws.
     */
    lateinit var permissionDialog: AlertDialog

    /**
     * Launchers built on the activity result api
     */
    var cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultListener(this))

    /**
     * Starts the video creation flow through VideoExportContract. ExportResultCallback receives
     * the export result.
     */
    val videoLauncher: ActivityResultLauncher<Intent?> =
        registerForActivityResult(VideoExportContract(), ExportResultCallback(this))

    /**
     * Captured by the posts tab just before it hides the room bar, and read when DialogAllContent
     * is destroyed.
     */
    var roomInfoVisible: Boolean = false

    /**
     * Kept so that onDestroy clears the global navigator only when it is still this activity's own
     * instance.
     */
    private var brazeNavigator: LandingNavigator? = null

    init {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val room = intent!!.getStringExtra("ROOM") ?: ""
                JsonParser.fromJson(room, Room::class.java, "LandingContainer.Room.30") ?: Room()
            }
        }
    }

    /**
     * Has three outcomes: permission granted navigates to the misabex destination; a denial that
     * warrants a rationale shows a dialog offering settings or dismissal; otherwise the system
     * prompt is requested. Any exception, including a navigation failure, is printed and
     * swallowed, so a caller never sees it.
     */
    fun requestCameraPermission(container: LandingContainer) {
        try {
            if (ContextCompat.checkSelfPermission(container, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            ) {
                // The platform returns true here after an earlier denial that was not marked as
                // permanent, so the user sees an explanation instead of a repeated prompt.
                if (ActivityCompat.shouldShowRequestPermissionRationale(container, Manifest.permission.CAMERA)) {
                    val builder = AlertDialog.Builder(container, R.style.MyDialogTheme)
                    builder.create()
                    val dialog = builder
                            .setTitle(R.string.camera_permission_title)
                            .setMessage(R.string.camera_permission_message)
                            .setPositiveButton(R.string.alert_dialog_ok, OpenSettingsClickListener(container))
                            .setNegativeButton(R.string.no, DismissPermissionDialogListener(container))
                            .create()
                    container.permissionDialog = dialog
                    dialog.show()
                } else {
                    // Unlike cameraPermissionLauncher, this request delivers its result to
                    // onRequestPermissionsResult with request code 0, not to
                    // PermissionResultListener.
                    ActivityCompat.requestPermissions(
                            container,
                            arrayOf(Manifest.permission.CAMERA),
                            0
                    )
                }
            } else {
                // With the permission already granted, the misabex screen opens directly.
                container.navController.navigate(R.id.action_global_misabex, null, null, null)
            }
        } catch (e: Exception) {
            // A failure only reaches the log, and the user gets no feedback.
            e.printStackTrace()
        }
    }

    // starting the flow
    fun startVideoCreation() {

        // With the permission missing, intentType "misabex" is stored before the launch, so it is
        // already in place when PermissionResultListener receives the grant result. With the
        // permission present, the camera flow starts right away through videoLauncher.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            landingViewModel.intentType = "misabex"
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA, null)
        } else {
            videoLauncher.launch(
                VideoCreationActivity.startFromCamera(this, PipConfig(Uri.EMPTY, false), null, null),
                null
            )
        }
    }

    /**
     * Shows or hides the camera, live, message and love toolbar items together. The container's
     * toolbar must already be inflated, so this only works after setupMVP.
     */
    fun setToolbarItemsHidden(container: LandingContainer, hide: Boolean) {
        val toolbarItems = listOf(
            R.id.tool_bar_cam,
            R.id.tool_bar_live,
            R.id.tool_bar_msg,
            R.id.tool_bar_love_container
        )
        toolbarItems.forEach { id ->
            val view = container.getToolbar().findViewById<View>(id)
            if (hide) {
                view.hide()
            } else {
                view.show()
            }
        }
    }

    /**
     * Without camera permission, this stores intentType "story" and asks through the launcher.
     * With the permission, it shows the leave-room dialog. The first callback leaves the live room
     * and the third skips that step, but both reach requestCameraPermission, which takes its
     * granted branch and navigates to the misabex destination.
     */
    override fun onCreateStoryClicked() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            landingViewModel.intentType = "story"
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA, null)
        } else {
            broadcastChecker.sendCheck()
            LantaRenDialogsKt.showLeaveRoomDialog(
                this,
                isInLiveRoom(this),
                {
                    broadcastChecker.test(false)
                    leaveLiveRoom(this)
                    requestCameraPermission(this@LandingContainer)
                },
                { },
                {
                    requestCameraPermission(this@LandingContainer)
                })
        }
    }

    /**
     * Both flags are false here, whereas the "store" deep link in handleBrazeNotifications passes
     * true for CLOSE_ACTIVITY_AFTER_PURCHASE.
     */
    override fun openLovesAndSubscriptions() {
        val intent = Intent(this, LovesAndSubscriptionsActivity::class.java)
        intent.apply {
            putExtra("CLOSE_ACTIVITY_AFTER_PURCHASE", false)
            putExtra("NAVIGATE_SUBSCRIPTION", false)
        }
        startActivity(intent)
    }

    override fun moveToNewRoom(roomName: String, onLiveJoin: () -> Unit) {
        // Confirming the exit dialog leaves the current live room before the new one opens.
        broadcastChecker.sendCheck()
        // In a live room, onLiveJoin and the activity start happen only in the dialog's first
        // callback, and the other two callbacks do nothing. Outside a room, the intent is built by
        // hand with the same "name" and "iscamp" extras as the handleBrazeNotifications "dv"
        // branch.
        if (isInLiveRoom(this)) {
            LantaRenDialogsKt.showLeaveRoomDialog(this, isInLiveRoom(this), {
                leaveLiveRoom(this)
                onLiveJoin.invoke()
                startActivity(
                    IxneNorActivity.createIntent(
                        this,
                        roomName,
                        false
                    )
                )
            }, { }, { })
        } else {
            onLiveJoin.invoke()
            val intent = Intent(this, IxneNorActivity::class.java)
            intent.putExtra("name", roomName)
            intent.putExtra("iscamp", false)
            startActivity(intent)
        }
    }

    /**
     * Unlike openProfile, this does not pop the back stack first, so the profile opens on top of
     * the current screen, and its source is always "live".
     */
    override fun openLiveProfile(userId: Int) {
        val bundle: Bundle = bundleOf(
            Pair("id", userId),
            Pair("source", "live")
        )
        navController.navigate(
            R.id.action_global_navigation_profile,
            bundle, null, null
        )
    }

    /**
     * Each event raises the notifications badge by one. With maxCharacterCount 3, the Material
     * badge shows counts up to 99, and 100 or more as "99+". The notifications tab resets the
     * count.
     */
    override fun onMessageEvent(messageEvent: NotificationPayload) {
        super.onMessageEvent(messageEvent)
        val badge = (landingView.viewDataBinding as MainActivityBinding).bottomNavigation
            .getOrCreateBadge(R.id.navigation_notifications)
        badge.maxCharacterCount = 3
        badge.isVisible = true
        badge.number += 1
    }

    /**
     * Popping first makes the profile replace the current destination instead of stacking on it.
     */
    override fun openProfile(userId: Int, source: String) {
        navController.popBackStack()
        val bundle: Bundle = bundleOf(
            Pair("id", userId),
            Pair("source", source)
        )
        navController.navigate(
            R.id.action_global_navigation_profile,
            bundle, null, null
        )
    }

    /**
     * Order matters. The view, presenter and store come first, then setContentView, and only then
     * the NavController lookup and the launch routing that navigates. The analytics, FCM,
     * self-profile, remote config and navigator registration steps run after routing, whichever
     * route was taken.
     */
    override fun setupMVP() {
        broadcastChecker.attach(this, applicationContext)
        val glide = Glide.with(this)

        landingView = app.landing.navigation.LandingScreen(this, this, glide)
        landingViewModel.fetchSubscribersAndSubscriptionsFromApi()

        // Starts from the stored user's revenue badge value. applyRevenueState overwrites it
        // later, and refreshAvatar reads it.
        landingViewModel.appliedPermition.set(
            ApplicationState.instance.preferences.user.attributes.revenueBadge.userRevenueBadge
        )

        landingViewModel.notifyPermitionsAceptance.observe(
            this,
            NavigationCommandObserver(this)
        )

        // reason is confirmed non-null just above, and reasonData is passed even when null.
        // DialogAllContent's onResult feeds the same submitReason.
        if (intent.extras?.getString("reason") != null) {
            val reasonData = intent.extras?.getString("reasonData")
            val reason = intent.extras?.getString("reason")
            landingViewModel.submitReason(reason!!, reasonData)
        }
        controller = LandingPresenter(
            landingViewModel,
            landingView,
            this,
            ApplicationState.instance.preferences,
            ApplicationState.instance.apiService
        )

        // binds the view to the controller and loads the alerts
        val landingController = controller
        // Wires the store to the presenter before it renders. The avatar call passes true as the
        // second argument, which is what refreshAvatar passes for the own user, but false as the
        // third instead of appliedPermition.
        landingController.store.attach(this)
        landingController.store.bindListener(landingController)
        landingController.store.setRetryCallback(landingController)
        landingController.store.showSocialButton(
            landingController.sessionManager.user.attributes.avatar, true, false
        )
        landingController.store.renderState(landingController.viewModel)
        // The request runs on the IO scheduler and its result comes back on the main thread.
        // AlertsCountConsumer receives the mapped count with the presenter, and ErrorLogger takes
        // failures.
        val alertsDisposable = landingController.profileApiService.getv2Services()
            .getNotificationsAlerts()
            .flatMap(AlertsQuantityResponseMapper.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AlertsCountConsumer(landingController), ErrorLogger.INSTANCE)
        landingController.addDisposable(alertsDisposable)

        setContentView(landingView.rootView)
        val binding = landingView.viewDataBinding as MainActivityBinding
        // A null tint list makes the bar draw each icon drawable in its own colours, which
        // applyDarkNavTheme and applyLightNavTheme rely on when they swap icons.
        binding.bottomNavigation.itemIconTintList = null

        navController = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

        // This looks up the same nav_host fragment as the navController line above, so both refer
        // to one NavController.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment?
        val navigationBar = binding.bottomNavigation
        // NavigationUI installs its own item-selected listener, and the next line replaces it with
        // this activity. Selecting an item therefore runs onNavigationItemSelected, which
        // navigates by itself. The destination listener that keeps the checked item in sync stays
        // in place.
        NavigationUI.setupWithNavController(navigationBar, navHostFragment!!.navController)

        binding.bottomNavigation.setOnNavigationItemSelectedListener(this)
        binding.bottomNavigation.setOnItemReselectedListener(NavBarItemListener(navHostFragment, this))
        // Both listeners are added to the same controller, and each receives every destination
        // change.
        navController.addOnDestinationChangedListener(DestinationChangeListener(this))
        navController.addOnDestinationChangedListener(NavDestinationListener(this))
        // Only the first matching branch of this chain runs, checked in this order: misabex id
        // extra, misabex video extra, to_profile, to_search, search link, user link, revenue link,
        // then any other data URI. The data checks further down are separate if statements and can
        // run as well.
        if (intent.getStringExtra("EXTRA_FLICKZID") != null) {
            // Pops the current top destination so the target replaces it instead of sitting above
            // it.
            navController.popBackStack()
            val extras = Bundle()

            extras.putString("EXTRA_FLICKZID", intent.getStringExtra("EXTRA_FLICKZID"))
            // A comment id of 0 is treated as absent, matching createMisabexIntent, which only adds
            // the extra when one is given.
            if (intent.getIntExtra("EXTRA_MISABEX_ID_COMMENT", 0) != 0) {
                extras.putInt("EXTRA_MISABEX_ID_COMMENT", intent.getIntExtra("EXTRA_MISABEX_ID_COMMENT", 0))
            }
            navController.navigate(R.id.action_global_misabex, extras, null, null)
        } else if (intent.getStringExtra("EXTRA_MISABEX_VIDEO") != null) {
            navController.popBackStack()
            // The paths are written before navigating, so the view model already holds them when
            // the publish destination opens. BACK_TO_FEED is always true on this path.
            misabexViewModel.thumbnailPath.value = intent.getStringExtra("EXTRA_MISABEX_PREVIEW")
            misabexViewModel.videoPath.value = intent.getStringExtra("EXTRA_MISABEX_VIDEO")
            misabexViewModel.watermarkedVideoPath.value = intent.getStringExtra("EXTRA_MISABEX_WATERMARK_VIDEO")
            navController.navigate(
                R.id.action_global_publish_misabex,
                bundleOf("BACK_TO_FEED" to true), null, null
            )
        } else if (intent.getBooleanExtra("to_profile", false)) {
                // user_id falls back to 0 when the extra is absent, and source may be null.
                // Because to_profile is tested before to_search, an intent with both set opens the
                // profile.
                navController.popBackStack()
                val bundle: Bundle = bundleOf(
                    Pair("id", intent.getIntExtra("user_id", 0)),
                    Pair("source", intent.getStringExtra("source"))
                )
                navController.navigate(
                    R.id.action_global_navigation_profile,
                    bundle, null, null
                )
        } else if (intent.getBooleanExtra("to_search", false)) {
            navController.popBackStack()
            // cat falls back to 0 when the extra is absent.
            val bundle = bundleOf(Pair("cat", intent.getIntExtra("cat", 0)))
            navController.navigate(R.id.action_global_discoverFragment, bundle, null, null)
        } else if (intent.dataString.orEmpty().contains("selrevel://search")) {
            navController.popBackStack()
            if (intent.data.toString().contains("idcat=") && intent.data.toString()
                            .contains("namecat=")) {
                // For a query of "idcat=7&namecat=music", the text after the first "?" yields
                // idCat 7, and the name runs up to the next "&", giving "music". A non-numeric
                // idcat value makes parseInt throw NumberFormatException.
                val payloadCat = intent.data.toString().split("?")[1]
                val idCat = Integer.parseInt(payloadCat.substringAfter("idcat=").substringBefore("&"))
                val nameCat = intent.data.toString().substringAfter("namecat=").substringBefore("&")

                val bundle = bundleOf(Pair("idcat", idCat),
                    Pair("namecat", nameCat))

                navController.navigate(R.id.action_global_discoverFragment, bundle, null, null)
            } else {
                navController.navigate(R.id.action_global_discoverFragment, null, null, null)
            }
        } else if (intent.dataString.orEmpty().contains("selrevel://user")) {

            // The first "id=" followed by digits anywhere in the URI wins.
            // "...user?id=42&source=feed" gives 42 and "feed", while a URI with no match keeps 0
            // and an empty source. \w+ stops at the first non-word character.
            val idPattern = Pattern.compile("id=(\\d+)")
            var idMatcher = idPattern.matcher(intent.data.toString())
            var userId = 0
            if (idMatcher.find()) {
                userId = idMatcher.group(1)?.toInt() ?: 0
            }

            val sourcePattern = Pattern.compile("source=(\\w+)")
            var sourceMatcher = sourcePattern.matcher(intent.data.toString())
            var source = ""
            if (sourceMatcher.find()) {
                source = sourceMatcher.group(1) ?: ""
            }

            val bundle = bundleOf(Pair("id", userId),
                Pair("source", source))

            navController.popBackStack()
            navController.navigate(R.id.action_global_navigation_profile, bundle, null, null)
        } else if (intent.dataString.orEmpty().contains("selrevel://revenue"))
            navController.navigate(R.id.action_global_revenueFragment, null, null, null)
        else if (intent.data != null) {
            // For other links, a last path segment holding "@" triggers a user lookup. For
            // ".../@name", the text after "@" is "name". A segment holding "share" only runs the
            // login and terms check. Other segments fall through to the independent checks below.
            val lastPathSegment = intent?.data?.lastPathSegment
            if (lastPathSegment != null) {
                if (lastPathSegment.contains("@")) {
                   val brazeAction = {
                            // The shared user's id comes from the same name lookup as vanity profile links.
                            val sharedUsername = lastPathSegment.substringAfter("@")
                            val sharedUserDisposable = controller.profileApiService.getv2Services()
                                .getUserId(sharedUsername)
                                .flatMap(ProfileResponseMapper.INSTANCE)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ProfileConsumer(controller), GenericErrorLogger.INSTANCE)
                            controller.addDisposable(sharedUserDisposable)
                    }

                    // The profile navigation is handed to verifyUserIsLogged together with the
                    // current token state, which decides whether the terms status is checked too.
                    verifyUserIsLogged(
                        brazeAction,
                        termsViewModel,
                        this,
                        tokenAuthHandler.hasLoginToken,
                        tokenAuthHandler.isTosAccepted
                    )

                } else if (lastPathSegment.contains("share")) {
                    // just to start the app, no redirection needed
                    val brazeAction = { }
                    verifyUserIsLogged(
                        brazeAction,
                        termsViewModel,
                        this,
                        tokenAuthHandler.hasLoginToken,
                        tokenAuthHandler.isTosAccepted
                    )
                }
            }
        }

        // Each check below is a plain substring test on the whole URI, so a single link can
        // trigger several of them, including links that the chain above has already routed.
        if (intent.data != null) {
            if (intent.data.toString().contains("misabex")) {
                val brazeAction = {
                    val misabexId = if (intent.data.toString().contains("selrevel://misabex")) {
                        // The custom scheme carries the id after "id=". Other links use the last
                        // path segment, so ".../misabex/abc" gives "abc".
                        val id = intent.data.toString().substringAfter("id=")
                        // Only the custom-scheme form pops the back stack. The id is everything
                        // after the first "id=", so any later parameters stay part of it.
                        navController.popBackStack()
                        id
                    } else {
                        val misabexPath = intent.data.toString().split("/")
                        misabexPath[misabexPath.lastIndex]
                    }
                    openMisabex(misabexId)
                }

                verifyUserIsLogged(
                    brazeAction,
                    termsViewModel,
                    this,
                    tokenAuthHandler.hasLoginToken,
                    tokenAuthHandler.isTosAccepted
                )

            }
            // The same URI is re-sent as ACTION_VIEW and limited to this app's package, so only an
            // activity inside the app can handle it.
            if (intent.data.toString().contains("dm")) {
                val viewIntent = Intent(Intent.ACTION_VIEW)
                viewIntent.data = Uri.parse(intent.data.toString())
                viewIntent.setPackage(packageName)
                startActivity(viewIntent)
            }
           // Parses the id and source exactly as the custom-scheme user branch does, but hands
           // them to openProfile, which pops before navigating. Custom-scheme user links are
           // excluded because the chain above already opened them.
           if (intent.data.toString().contains("user") && !intent.dataString.orEmpty().contains("selrevel://user")) {
                val idPattern = Pattern.compile("id=(\\d+)")
                var idMatcher = idPattern.matcher(intent.data.toString())
                var userId = 0
                if (idMatcher.find()) {
                    userId = idMatcher.group(1)?.toInt() ?: 0
                }

                val sourcePattern = Pattern.compile("source=(\\w+)")
                var sourceMatcher = sourcePattern.matcher(intent.data.toString())
                var source = ""
                if (sourceMatcher.find()) {
                    source = sourceMatcher.group(1) ?: ""
                }
                openProfile(userId, source)
            }
            // The vanity name is the text after the last "/", so ".../profile/name" looks up
            // "name". ProfileConsumer receives the mapped result along with the presenter.
            if (intent.data.toString().contains("profile")) {
                val vanityPath = intent.data.toString().split("/")
                val vanityPathName = vanityPath[vanityPath.size - 1]
                val vanityDisposable = landingController.profileApiService.getv2Services()
                    .getUserId(vanityPathName)
                    .flatMap(ProfileResponseMapper.INSTANCE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ProfileConsumer(landingController), GenericErrorLogger.INSTANCE)
                landingController.addDisposable(vanityDisposable)
            }
            // Inside the lambda, this.intent is the activity's launch intent, because the local
            // val intent shadows it. The id comes after "id=" for the custom scheme and is the
            // last path segment otherwise, as with misabex.
            if (intent.data.toString().contains("plus")) {
                val brazeAction = {
                    val intent = Intent(this, EpisodesActivity::class.java)
                    val plusId = if (this.intent.data.toString().contains("selrevel://plus")) {
                        val id = this.intent.data.toString().substringAfter("id=")
                        navController.popBackStack()
                        id
                    } else {
                        val cleanPlusId = this.intent.data.toString().split("/")
                        cleanPlusId[cleanPlusId.size - 1]
                    }
                    intent.putExtra("id", plusId)
                    intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    startActivity(intent)
                }

                verifyUserIsLogged(
                    brazeAction,
                    termsViewModel,
                    this,
                    tokenAuthHandler.hasLoginToken,
                    tokenAuthHandler.isTosAccepted
                )
            }
            if (intent.data.toString().contains("hashtag")) {
                // Everything after "name=" becomes the tag, including any later parameters.
                val name = intent.data.toString().substringAfter("name=")

                val hashtagIntent = Intent(this, HashtagExplorerActivity::class.java)
                hashtagIntent.putExtra("tag", name)

                startActivity(hashtagIntent)

            }
        }

        val sharedPreferences = ApplicationState.instance.baseContext.getSharedPreferences(
                "selrevel_preferences",
                Context.MODE_PRIVATE
        )

        // The stored user JSON is parsed. A missing value, or a parser that returns null, falls
        // back to an empty User(), whose ids and name then go to analytics.
        val user = sharedPreferences.getString("user", "").run {
            JsonParser.fromJson(this ?: "", User::class.java, "AndroidServiceManager.User()") ?: User()
        }

        val analytics = Firebase.analytics
        analytics.setUserId(user.userId.toString())
        // Investor status is reported as "1" or "0".
        analytics.setUserProperty("selrevel_is_investor", if (user.attributes.isInvestor) "1" else "0")
        analytics.setUserProperty("selrevel_user_id", user.userId.toString())
        analytics.setUserProperty("selrevel_user_name", user.attributes.userName)

        FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenFetchListener(this))

        // Fetches the signed-in user. BrazeProfileSync receives the mapped result with both the
        // presenter and this activity, and the presenter owns the Disposable like the others.
        val selfProfileDisposable = landingController.profileApiService.getv2Services()
            .getSelfUser()
            .flatMap(PasswordResponseMapper.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BrazeProfileSync(landingController, this), LandingErrorLogger.INSTANCE)
        landingController.addDisposable(selfProfileDisposable)

        LantaRenDialogsKt.showForceUpdateDialog(supportFragmentManager, true, "selrevel") {
        }

        // Stores the remote config value where the discover tab reads it. If no value is active,
        // FirebaseRemoteConfig returns false, and the tab then opens discoverFragment.
        val shouldLoadDynamicSearch = FirebaseRemoteConfig.getInstance().getBoolean("dynamic_search")
        val appContext = ApplicationState.instance.baseContext
        EventBusMediatorInterfaceImp()
        val editor = appContext.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).edit()
        editor.putBoolean("should_load_dynamic_search", shouldLoadDynamicSearch)
        editor.apply()
        Firebase.analytics.setUserProperty("dynamic_search", if (shouldLoadDynamicSearch) "1" else "0")

        landingViewModel.getOnboardStatus().observe(this, OnboardingObserver(this))

        // Installs this activity's navigator as the process-wide custom navigator. onDestroy
        // clears it only while it is still this instance, so a newer LandingContainer's navigator
        // survives the destruction of an older one.
        val brazeInternalNavigator = LandingNavigator(this)
        brazeNavigator = brazeInternalNavigator
        AppboyLogger.d(AppboyNavigator.TAG, "Custom IAppboyNavigator set")
        AppboyNavigator.sCustomAppboyNavigator = brazeInternalNavigator
    }

    override fun openDiscoverHome() {
        navController.navigate(R.id.action_global_discoverHomeFragment,
            null, null, null)
    }

    override fun handleBrazeNotifications(deeplink: String) {
        when {
            deeplink.contains("revenue") -> {
                navController.navigate(
                    R.id.action_global_navigation_notifications,
                    bundleOf(Pair("tab", "revenue")), null, null
                )
            }
            // Only the part before "?" is tested for "dv", so a query value holding "dv" does not
            // match. The room name is everything after "name=".
            deeplink.substringBefore("?").contains("dv") -> {
                val roomName = deeplink.substringAfter("name=")
                val intent = Intent(baseContext, IxneNorActivity::class.java)
                intent.putExtra("name", roomName)
                intent.putExtra("iscamp", false)
                startActivity(intent)
            }
            deeplink.contains("livestream") -> {
                // Everything after "id=" is passed as a string, and the stream screen starts
                // through launchForStreamResult instead of startActivity.
                val streamId = deeplink.substringAfter("id=")
                val intent = Intent(baseContext, ScrollStreamsActivity::class.java)
                intent.putExtra("id", streamId)
                launchForStreamResult(intent)
            }
            deeplink.contains("store") -> {
                deeplink.substringAfter("code=")
                val intent = Intent(this, LovesAndSubscriptionsActivity::class.java)
                // Here the store closes itself after a purchase, unlike openLovesAndSubscriptions.
                intent.putExtra("CLOSE_ACTIVITY_AFTER_PURCHASE", true)
                intent.putExtra("NAVIGATE_SUBSCRIPTION", false)
                startActivity(intent)
            }
            deeplink.contains("settings") -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }
            deeplink.contains("search") -> {
                if (deeplink.contains("idcat=") && deeplink.contains("namecat=")) {
                    // The text from "idcat=" up to the next "&" is parsed as an int, so
                    // "?namecat=x&idcat=5" gives 5, while a non-numeric value throws
                    // NumberFormatException.
                    val idCat = Integer.parseInt(deeplink.split("?")[1].substringAfter("idcat=").substringBefore("&"))
                    // The name runs from "namecat=" to the next "&" or the end of the link.
                    val nameCat = deeplink.substringAfter("namecat=").substringBefore("&")
                    val bundle = bundleOf(Pair("idcat", idCat), Pair("namecat", nameCat))
                    navController.navigate(R.id.action_global_discoverFragment, bundle, null, null)
                } else {
                    navController.navigate(R.id.action_global_discoverFragment, null, null, null)
                }
            }
            // Links that contain "create" skip the plus, story, post and misabex branches and can
            // reach the create branch at the end.
            deeplink.contains("plus") && !deeplink.contains("create") -> {
                // The text from "id=" up to the next "&" must be digits, so "plus?id=12&userId=5"
                // gives 12. The "userId=" key does not match "id=" because the match is
                // case-sensitive.
                val videoId = Integer.parseInt(deeplink.substringAfter("id=").substringBefore("&"))
                // The "" default makes a missing userId yield empty text and so 0: "plus?id=12"
                // gives a video of 12 and a user of 0, while "plus?id=12&userId=5" gives user 5.
                val userIdText = deeplink.substringAfter("userId=", "").substringBefore("&")
                val userId = if (userIdText.isNotEmpty() && !userIdText.contains(deeplink)) {
                    Integer.parseInt(userIdText)
                } else {
                    0
                }
                val intent = Intent(baseContext, GalreBexDetailActivity::class.java)
                intent.putExtra("video_id", videoId)
                intent.putExtra("start_position", 0L)
                intent.putExtra("user_id", userId)
                startActivity(intent)
            }
            deeplink.contains("user") -> {
                // The text from "id=" up to the next "&" must be an integer, or parseInt throws.
                val userId = Integer.parseInt(deeplink.substringAfter("id=").substringBefore("&"))
                val bundle = bundleOf(
                    Pair("id", userId),
                    Pair("source", intent.getStringExtra("source"))
                )
                navController.navigate(R.id.action_global_navigation_profile, bundle, null, null)
            }
            deeplink.contains("story") && !deeplink.contains("create") -> {
                val intent = Intent(this, StoriesViewerActivity::class.java)
                // The whole link is passed as the data URI, and StoriesViewerActivity parses it
                // itself.
                intent.data = Uri.parse(deeplink)
                startActivity(intent)
            }
            deeplink.contains("hashtag") -> {
                val tag = deeplink.substringAfter("name=")
                val intent = Intent(this, HashtagExplorerActivity::class.java)
                intent.putExtra("tag", tag)
                startActivity(intent)
            }
            deeplink.contains("post") && !deeplink.contains("create") -> {
                // postId is everything after "id=". The other three bundle values are fixed for
                // every link.
                val postId = deeplink.substringAfter("id=")
                val bundle = Bundle()
                bundle.putString("postId", postId)
                bundle.putString("filterId", "0")
                bundle.putBoolean("backToSearch", true)
                bundle.putString("userPostId", "-1")
                navController.navigate(R.id.action_global_searchPostFragment, bundle, null, null)
            }
            deeplink.contains("misabex") && !deeplink.contains("create") -> {
                openMisabex(deeplink.substringAfter("id="))
            }
            deeplink.contains("camp") -> {
                // Unlike the "dm" path in setupMVP, this intent has no package set, so the system
                // resolves the link.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(deeplink)
                startActivity(intent)
            }
            // The match needs type to be the last parameter with the exact value "misabex". Without
            // "type=", the whole link is compared and never matches.
            deeplink.contains("create") && deeplink.substringAfter("type=") == "misabex" -> {
                // Follows the same pattern as story creation. Confirming leaves the live room and
                // then starts video creation, and the third callback starts it without leaving.
                // Both paths recheck the camera permission inside startVideoCreation.
                broadcastChecker.sendCheck()
                LantaRenDialogsKt.showLeaveRoomDialog(
                    this,
                    isInLiveRoom(this),
                    {
                        leaveLiveRoom(this)
                        startVideoCreation()
                    },
                    { },
                    {
                        startVideoCreation()
                    }
                )
            }
        }
    }

    override fun onRevenueChanged(isShareRevenueenable: Boolean) {
        val isApplied = isShareRevenueenable
        applyRevenueState(isApplied)
    }

    override fun openLiveStream() {
        // The activity start is the dialog's callback, and it opens IxneNorActivity without a room
        // name extra.
        LantaRenDialogsKt.showForceUpdateDialog(supportFragmentManager, false, "selrevelAudio") {
            startActivity(Intent(this.baseContext, IxneNorActivity::class.java))
        }
    }

    /**
     * Every path returns true, so the Material bar marks the item as selected even when the
     * profile tap is throttled or the posts dialog is already open. Because this listener replaced
     * NavigationUI's, each branch must navigate by itself.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_feed -> {
                controller.loadUserProfile()
                navController.navigate(
                    R.id.action_global_navigation_feed,
                    null, null, null
                )

                // The feed and notifications tabs each set the live button's icon and click
                // listener, so the button reflects whichever of the two tabs was selected last.
                val liveBtn = getToolbar().findViewById<ImageView>(R.id.tool_bar_live)
                liveBtn.setImageResource(R.drawable.ic_direct_voice_icon)
                getToolbar().findViewById<ImageView>(R.id.tool_bar_live).setOnClickListener(ContainerClickListener(
                        this
                    ))
            }
            R.id.discoverFragment -> {
                val appContext = ApplicationState.instance.baseContext
                EventBusMediatorInterfaceImp()
                val sharedPreferences = appContext.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                // Reads the flag that setupMVP stored from remote config. If it is missing, false
                // applies and the older discoverFragment opens.
                val shouldLoadDynamicSearch = sharedPreferences.getBoolean("should_load_dynamic_search", false)
                if (shouldLoadDynamicSearch) {
                    navController.navigate(R.id.action_global_discoverHomeFragment, null, null, null)
                } else {
                    navController.navigate(R.id.action_global_discoverFragment, null, null, null)
                }
            }
            R.id.navigation_notifications -> {
                val badge = (landingView.viewDataBinding as MainActivityBinding).bottomNavigation
                    .getOrCreateBadge(R.id.navigation_notifications)
                badge.isVisible = false
                // Opening notifications resets the badge that onMessageEvent counts up.
                badge.number = 0

                navController.navigate(
                        R.id.action_global_navigation_notifications,
                        null, null, null
                )

                val liveBtn = getToolbar().findViewById<ImageView>(R.id.tool_bar_live)
                liveBtn.setImageResource(R.drawable.ic_selrevel_plus_black)
                getToolbar().findViewById<ImageView>(R.id.tool_bar_live).setOnClickListener(ContainerNavClickListener(
                        this
                    ))
            }

            R.id.navigation_profile -> {
                // Taps within 2000 ms of the last accepted tap are ignored. With the last tap at
                // 10000 ms, a tap at 11500 is dropped because 12000 > 11500, and one at 12500 is
                // accepted. Only accepted taps update lastProfileClick.
                val currentTime = Calendar.getInstance().time.time

                if (this.landingViewModel.lastProfileClick != null) {
                    if (this.landingViewModel.lastProfileClick == null) return true
                    val blankUntil = this.landingViewModel.lastProfileClick!!
                    if (blankUntil + 2000 > currentTime) {
                        return true
                    }
                }
                this.landingViewModel.lastProfileClick = currentTime

                // The profile is always the signed-in user's, and source comes from the launch
                // intent, so it may be null.
                val bundle: Bundle = bundleOf(
                        Pair("id", ApplicationState.instance.preferences.user.userId),
                        Pair("source", intent.getStringExtra("source"))
                )

                navController.navigate(
                    R.id.action_global_navigation_profile,
                    bundle, null, null
                )
            }

            R.id.navigation_posts -> {

                // Visibility is captured before the room info is hidden, so onDialogDestroyed only
                // restores it when it was showing.
                roomInfoVisible = (landingView.viewDataBinding as MainActivityBinding).ixneNorNotification.visibility == View.VISIBLE
                // The tag lookup keeps a second DialogAllContent from opening while one exists,
                // but roomInfoVisible is still recaptured on every tap.
                val fMgr = supportFragmentManager
                val fTrans = fMgr.beginTransaction()
                if (supportFragmentManager.findFragmentByTag("DialogAllContent") == null) {
                    fTrans.addToBackStack(null)
                    val dialog = DialogAllContent(object : DialogCallbacks {
                        override fun onDialogDestroyed() {
                            if (roomInfoVisible) {
                                (landingView.viewDataBinding as MainActivityBinding).ixneNorNotification.visibility = View.VISIBLE
                            }
                        }

                        override fun onResult(reason: String, data: String) {
                            landingViewModel.submitReason(reason, data)
                        }
                    })

                    // Showing through a transaction already added to the back stack lets Back
                    // remove the dialog. The room bar is hidden only after the dialog is shown.
                    dialog.show(fTrans, "DialogAllContent")

                    val roomInfo = (landingView.viewDataBinding as MainActivityBinding).ixneNorNotification
                    roomInfo.hide()
                }
            }
        }
        return true
    }

    override fun openDirectMessages() {

        // Direct messages are gated by the "directMessage" force-update key. When an update is
        // required, the dialog shows that key's message and the inbox does not open.
        if (ApplicationState.instance.isForceUpdateRequired("directMessage")) {

            val updateDialog = ForceUpdateDialog(
                false, ApplicationState.instance.getForceUpdateMessage(
                    "directMessage"
                )
            )
            updateDialog.show(supportFragmentManager, "ForceUpdate")
        } else {
            val intent = Intent(this, DirectMessageActivity::class.java)
            intent.putExtra("inboxType", "inbox")
            startActivity(intent)
        }
    }


    /**
     * Constrains the nav host's bottom to the top of the bottom bar. connectRoomInfoToToolbar
     * reverses this by pinning it to the layout's bottom. Cloning first keeps all other
     * constraints as they are.
     */
    fun connectNavToBottom() {
        val binding = landingView.viewDataBinding as MainActivityBinding
        val set = ConstraintSet()
        set.clone(binding.contentLayout)
        set.connect(
                binding.navHostContainer.id,
                ConstraintSet.BOTTOM,
                binding.bottomNavigation.id,
                ConstraintSet.TOP,
                0
        )
        set.applyTo(binding.contentLayout)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // ZoomHelper sees every touch first. When it consumes the event, super.dispatchTouchEvent
        // is skipped, so the views beneath never receive it.
        return ZoomHelper.getInstance().dispatchTouchEvent(ev, this) || super.dispatchTouchEvent(ev)
    }

    override fun getIntentFlags(intentFlagPurpose: IAppboyNavigator.IntentFlagPurpose): Int {
        // The same flag value is returned for every intent flag purpose.
        return 1
    }

    override fun gotoUri(context: Context?, action: UriAction?) {}
    override fun gotoNewsFeed(context: Context?, action: NewsfeedAction?) {}

    companion object {
        fun createPlaceIntent(context: Context, place: String): Intent {
            val intent = Intent(context, LandingContainer::class.java)
            intent.putExtra("from", place)
            return intent
        }

        /**
         * When idComment is null, the extra is left out, so setupMVP reads 0 and does not forward
         * a comment id.
         */
        fun createMisabexIntent(context: Context, misabexID: String, idComment: Int?): Intent {
            val intent = Intent(context, LandingContainer::class.java)
            intent.putExtra("EXTRA_FLICKZID", misabexID)
            if (idComment != null) {
                intent.putExtra("EXTRA_MISABEX_ID_COMMENT", idComment)
            }
            return intent
        }

        /**
         * to_profile and to_search become routing extras read by setupMVP, where to_profile is
         * tested first. user_id, cat and source feed the bundles of those branches.
         */
        fun createProfileIntent(
            context: Context,
            forceHelpProfile: Boolean,
            userId: Int,
            toSearch: Boolean? = null,
            categoryId: Int? = null,
            source: String? = null
        ): Intent {
            val intent = Intent(context, LandingContainer::class.java)
            intent.apply {
                putExtra("user_id", userId)
                putExtra("to_profile", forceHelpProfile)
                putExtra("to_search", toSearch)
                putExtra("cat", categoryId)
                putExtra("source", source)
            }
            return intent
        }
    }

    override fun showSubscriptionUnavailable() {
        // The dialog has only an OK label. Its second label is empty and its action does nothing.
        CustomDialog(
            getString(R.string.unassigned_subscription),
            getString(R.string.subscription_not_assigned_message),
            getString(R.string.selrevel_ok),
            "",
            { },
        ).show(this.supportFragmentManager, null)
    }

    /**
     * When state is false, the button is only hidden, and the last click listener stays attached.
     */
    fun setRevenueShareButton(state: Boolean, onClick: () -> Unit) {

        val revenueBtn = getToolbar().findViewById<ImageView>(R.id.toolbarRevenueShare)
        if (state) {
            revenueBtn.show()

            val revenueListener = View.OnClickListener { onClick() }

            revenueBtn.setOnClickListener(revenueListener)
        } else {
            revenueBtn.hide()
        }
    }

    /**
     * Stores the new state, then refreshes with the stored user's own id, so refreshAvatar always
     * takes its own-user branch from here.
     */
    fun applyRevenueState(isApplied: Boolean) {
        landingViewModel.appliedPermition.set(isApplied)
        refreshAvatar(ApplicationState.instance.preferences.user.attributes.id)
    }

    fun refreshAvatar(userId: Int) {
        // The avatar is always the stored user's. Only the second argument changes, and it is true
        // when userId equals the stored user's id. The third argument is always the current
        // appliedPermition value.
        if (userId == ApplicationState.instance.preferences.user.attributes.id) landingView.showSocialButton(
            ApplicationState.instance.preferences.user.attributes.avatar,
            true
            , landingViewModel.appliedPermition.get()
        ) else landingView.showSocialButton(
            ApplicationState.instance.preferences.user.attributes.avatar
            ,false
            , landingViewModel.appliedPermition.get()
        )
    }

    /**
     * Swaps the background and the feed, search and notifications icons to the white variants. The
     * profile and posts items keep their icons. Icon tinting was cleared in setupMVP, so the
     * drawables show as they are.
     */
    fun applyDarkNavTheme() {
        val navView = (landingView.viewDataBinding as MainActivityBinding).bottomNavigation
        navView
            .setBackground(
                baseContext.getDrawable(
                    R.color.color_black
                )
            )
        navView.menu.findItem(R.id.navigation_feed).icon =
            baseContext.getDrawable(
                R.drawable.nav_bottom_feed_white
            )
        navView.menu.findItem(R.id.discoverFragment).icon =
            baseContext.getDrawable(
                R.drawable.nav_bottom_search_white
            )
        navView.menu.findItem(R.id.navigation_notifications).icon =
            baseContext.getDrawable(
                R.drawable.nav_bottom_group_white
            )
    }

    /**
     * The light counterpart of applyDarkNavTheme restores the default drawables for the same three
     * items.
     */
    fun applyLightNavTheme() {
        val navView = (landingView.viewDataBinding as MainActivityBinding).bottomNavigation
        navView
            .setBackground(
                baseContext.getDrawable(
                    R.color.color_white
                )
            )
        navView.menu.findItem(R.id.navigation_feed).icon =
            baseContext.getDrawable(
                R.drawable.nav_bottom_feed
            )
        navView.menu.findItem(R.id.discoverFragment).icon =
            baseContext.getDrawable(
                R.drawable.nav_bottom_search
            )
        navView.menu.findItem(R.id.navigation_notifications).icon =
            baseContext.getDrawable(
                R.drawable.nav_bottom_group
            )
    }

    fun connectRoomInfoToToolbar() {
        val binding = landingView.viewDataBinding as MainActivityBinding
        val set = ConstraintSet()
        set.clone(binding.contentLayout)
        set.connect(
                binding.navHostContainer.id,
                ConstraintSet.BOTTOM,
                binding.contentLayout.id,
                ConstraintSet.BOTTOM,
                0
        )
        set.applyTo(binding.contentLayout)
    }

    fun getToolbar(): View {
        // Reads through the header binding, so landingView must already exist.
        return (landingView.viewDataBinding as MainActivityBinding).headerBinding.toolbar
    }

    override fun test(b1: Boolean?): Boolean {
        // Returns whatever broadcastChecker.test gives for the same argument.
        return broadcastChecker.test(b1)
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The nav host's primary navigation fragment is the destination currently on screen.
        val frag_home =
            supportFragmentManager.findFragmentById(R.id.nav_host)
        // With no nav host fragment or no primary fragment, the press does nothing at all, so the
        // activity does not close.
        if (frag_home != null) {
            val profileFrag = frag_home.childFragmentManager.primaryNavigationFragment
            if (null != profileFrag) {
                if (profileFrag is ProfileFragment) {
                    // The profile menu is the profile's bottom sheet; expanded means it is open.
                    if (profileFrag.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        // An expanded profile bottom sheet is collapsed first and the press is
                        // consumed, so a second Back press leaves the profile.
                        profileFrag.setBottomSheetExpanded(false)
                        return
                    }
                }
                super.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The profile reloads on every resume, not only on first start.
        controller.loadUserProfile()
        // Asks the room service again, so the floating room bar shows when a room is still running.
        (landingView.viewDataBinding as MainActivityBinding).ixneNorNotification.eventBusMediator.sendServiceStillAlive()

        // Installed on every resume and replaced with a no-op in onPause, so badge updates only
        // touch this activity's views while it is in the foreground. Each update clears the
        // profile badge, then either shows the current count or hides the badge.
        ApplicationState.instance.onNotificationBadgeUpdate = {
            ApplicationState.instance.userRequestManager.setNotificationBadge()

            val badge = (landingView.viewDataBinding as MainActivityBinding).bottomNavigation
                .getOrCreateBadge(R.id.navigation_profile)
            badge.clearNumber()

            if (ApplicationState.instance.userRequestManager.isThereANotificationBadge) {
                badge.isVisible = true
                badge.number = ApplicationState.instance.userRequestManager.countNotificationBadge
            } else {
                badge.isVisible = false
            }

        }

        // ChatStateObserver receives the unread conversation state, tied to this activity's
        // lifecycle.
        landingViewModel.getUnreadConversations().observe(this, ChatStateObserver(this))

    }

    override fun onPause() {
        // The hook is swapped out before super.onPause, so no badge update runs while the activity
        // is pausing.
        ApplicationState.instance.onNotificationBadgeUpdate = { }
        super.onPause()
    }

    override fun onDestroy() {
        // The identity check leaves in place any navigator that another LandingContainer installed
        // later.
        if (AppboyNavigator.sCustomAppboyNavigator === brazeNavigator) {
            AppboyNavigator.sCustomAppboyNavigator = null
        }
        brazeNavigator = null
        super.onDestroy()
    }

    /**
     * Navigates without popping. Callers that need the destination replaced, such as the
     * custom-scheme misabex link, pop the back stack first.
     */
    fun openMisabex(idPost: String) {
        val bundle: Bundle = bundleOf(Pair("EXTRA_FLICKZID", idPost))
        navController.navigate(R.id.action_global_misabex, bundle, null, null)
    }

}
