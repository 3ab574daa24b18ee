/*
 * Routes push payloads and deep-link URLs to the right screen, shows a swipeable in-app banner for
 * incoming notifications, and passes event-bus calls to a shared mediator. onCreate wires the
 * result launcher and event bus, then turns the launch intent's extras into a string map and sends
 * it through handlePushData, so an activity started with push-style extras routes the same way an
 * in-app push does. handlePushData picks one key and either starts an activity itself or gets an
 * Intent from relationIntent, which hands some types on to postRelationIntent. An Intent from
 * relationIntent is for the caller to start; null means the branch already started something
 * itself or that nothing is to be started. onMessageEvent shows the banner, and a tap on it feeds
 * the same payload back into handlePushData.
 */
package com.selrevel.ui.base

import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.transition.Slide
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.installreferrer.api.InstallReferrerClient
import com.appboy.Appboy
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.chat.DirectMessageActivity
import app.chat.listeners.JsonParser
import app.ui.support.NotificationPayload
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import app.stream.control.ExitReasonCallbackAlt
import app.stream.control.StreamPolicyAlerts
import app.ixnenor.IxneNorEvent
import com.selrevel.model.CampNotification
import com.selrevel.model.Comment
import com.selrevel.model.ContentNotificationModel
import com.selrevel.model.IxneNorInviteNotification
import com.selrevel.model.PushModel
import com.selrevel.model.UserModel
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.refactor.episodes.EpisodesActivity
import com.selrevel.refactor.selrevel.login.LoginActivity
import com.selrevel.refactor.selrevel.settings.SettingsActivity
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import com.selrevel.refactor.hashtag.HashtagExplorerActivity
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.refactor.post.PostActivity
import com.selrevel.refactor.stories.view.StoriesViewerActivity
import com.selrevel.refactor.stream.activities.ScrollStreamsActivity
import app.di2.ActivityLifecycleObserver
import app.di2.ActivityResultListenerFactory
import app.di2.ReviewFlowListener
import app.di2.TitleObserver
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.utils.CustomDialog
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.android.play.core.review.ReviewManagerFactory
import com.instabug.library.Instabug
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.Serializable

/**
 * Base for the app's screens; subclasses override handleDeepLink, setupMVP and the no-op hooks,
 * and must assign onStreamResultContracts before any livestream route runs.
 */
abstract class BaseActivity : AppCompatActivity(), IxneNorEventBridge {

    /**
     * Set from ApplicationState.instance in onCreate, so it is available to subclasses only after
     * super.onCreate returns.
     */
    lateinit var applicationState: ApplicationState
    /**
     * An empty dialog created in onCreate; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alertDialog: AlertDialog

    private var handlingRelationPush = false
    private var openingLivestream = false

    lateinit var referrerClient: InstallReferrerClient

    /**
     * Launcher for stream screens, used by livestream deep links and launchForStreamResult; it is
     * lateinit, so either path throws if it has not been assigned yet.
     */
    lateinit var onStreamResultContracts: ActivityResultLauncher<Intent>

    /**
     * Receives the three IxneNorEventBridge calls that this activity forwards at the bottom of the
     * class.
     */
    private val eventBusMediator = EventBusMediatorInterfaceImp()
    /**
     * Its callbacks get a lifecycle observer and an activity-result launcher during onCreate,
     * before any subclass set-up runs.
     */
    val activityResultHelper = StreamPolicyAlerts()

    /**
     * Cleared on every onStop and disposed in onDestroy, so subscriptions added here last only
     * until the screen is next stopped.
     */
    private var disposables = CompositeDisposable()

    /**
     * Gates the slide-in banner in onMessageEvent; the logout and review-prompt steps run whatever
     * its value.
     */
    private var toastEnabled = true

    /**
     * Gets the raw uri of each uri-type push; TitleObserver watches it for as long as this
     * activity's lifecycle is active.
     */
    private var uriLiveData = MutableLiveData<String>()

    open fun handleDeepLink(url: String) {
        if (url.substringBefore("?").contains("dv")) {
            val name = url.substringAfter("name=")
            val intent = Intent(baseContext, IxneNorActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("iscamp", false)
            startActivity(intent)
        } else if (url.contains("livestream")) {
            // Takes everything after "id=" as a String, including any parameters that follow it.
            val id = url.substringAfter("id=")
            openingLivestream = true
            val intent = Intent(baseContext, ScrollStreamsActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("shouldOpenLandingActivity", true)
            // Goes through the result launcher rather than startActivity, so the stream screen's
            // result comes back to that launcher's callback.
            onStreamResultContracts.launch(intent)
        } else if (url.contains("store")) {
            val skuCode = url.substringAfter("code=")

            val intent = Intent(this, LovesAndSubscriptionsActivity::class.java)
            intent.putExtra("CLOSE_ACTIVITY_AFTER_PURCHASE", true)
            intent.putExtra("NAVIGATE_SUBSCRIPTION", false)
            startActivity(intent)
        } else if (url.contains("settings")) {
            val intent = Intent(this, SettingsActivity::class.java)
            startActivity(intent)
        } else if (url.contains("plus")) {
            var id = ""
            // The custom-scheme form takes the query id, and any other form takes the last path
            // segment, so "…/plus/42" gives id "42".
            val intent = if (url.contains("selrevel://plus")) {
                id = url.substringAfter("id=")
                Intent(this, EpisodesActivity::class.java)
            } else {
                id = url.split("/").last()
                Intent(this, EpisodesActivity::class.java)
            }
            intent.putExtra("id", id)
            // NO_HISTORY keeps the episodes screen off the back stack once the user leaves it.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            startActivity(intent)
        } else if (url.contains("story")) {
            val intent = Intent(this, StoriesViewerActivity::class.java)
            // The whole URI is handed to the stories screen, which reads its own parameters from
            // it.
            intent.data = Uri.parse(url)
            startActivity(intent)
        } else if (url.contains("hashtag")){
            val tag = url.substringAfter("name=")
            startActivity(Intent(this, HashtagExplorerActivity::class.java).apply {
                putExtra("tag", tag)
            })
        } else if (url.contains("camp")) {
            // Sent back out as an ACTION_VIEW so that whichever activity handles that URI receives
            // it; relationIntent builds camp URLs the same way.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    /**
     * The keys are tested in the order relationType, uri, deeplink, and only the first one present
     * is handled. A map with none of them does nothing.
     */
    fun handlePushData(data: Map<String, String?>) {
        if (data.keys.contains("relationType")) {
            handlingRelationPush = true
            // String.toInt throws on non-numeric text. A null value gives a null type, which
            // matches no numeric branch and falls to relationIntent's else case.
            val intent = relationIntent(data, data["relationType"]?.toInt())
            // A null result means relationIntent has already started a screen itself or had
            // nothing to start.
            intent?.let { startActivity(it) }
        } else if (data.keys.contains("uri")) {
            Log.d("Handle PUSH", "URI")

            // LiveData.setValue must run on the main thread, so this path expects to be called
            // from the UI thread, as onCreate and the banner's touch listener do.
            uriLiveData.value = data["uri"].toString()

            val pushPayloadUri = data["uri"].toString()
            // Only misabex links without "create" go to the landing screen; "…misabex?id=9" passes
            // "9" as the "from" extra.
            if(pushPayloadUri.contains("misabex") && !pushPayloadUri.contains("create")) {
                val misabexIdString = pushPayloadUri.substringAfter("id=")
                val intent = Intent(this, LandingContainer::class.java)
                intent.putExtra("from", misabexIdString)
                startActivity(intent)
            }

        } else if (data.keys.contains("deeplink")) {
            var link = data["deeplink"]
            // toString on a missing value gives the text "null", which is then parsed as the URI.
            link = link.toString()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(link)
            startActivity(intent)
        }
    }


    /**
     * Landing screen whose "from" extra names the branch that could not build its own target.
     */
    private fun fallbackIntent(from: String) = Intent(baseContext, LandingContainer::class.java).apply {
        putExtra("from", from)
    }


    /**
     * Each relation type reads its JSON from a different key, such as "camp", "plus", "user" or
     * "misabex". When parsing fails the branches differ: some return fallbackIntent, some carry on
     * with an empty default model, and the camp branch returns null. Types 10, 11, 16–18 and the
     * else case start their screen here and return null so the caller does not start a second one.
     */
    private fun relationIntent(data: Map<String, String?>, relationType: Int?): Intent? {
        when (val relType = relationType) {
            50, 51, 52, 53, 54, 55, 56 -> {
                Log.d("Handle PUSH", "CAMPS")
                val campNotification = JsonParser.fromJson(data["camp"].toString(), CampNotification::class.java, "BaseActivity.CampNoti") ?: return null
                val campId = campNotification.id
                val isInviteToBeAdmin = data["relationType"]?.toInt() == 51
                var url = "selrevel://camp?campId=$campId"
                if (isInviteToBeAdmin) {
                    url += "&isInviteToBeAdmin=1"
                }
                return Intent(Intent.ACTION_VIEW).apply {
                    this.data = Uri.parse(url)
                }
            }
            20, 62 -> {
                Log.d("Handle PUSH", "SELREVEL+")
                // A failed parse carries on with a default model instead of falling back, so the
                // detail screen opens with that model's id.
                val pushModel = JsonParser.fromJson(data["plus"].toString(), ContentNotificationModel::class.java, "BaseActivity.ContentNotificationModel.3") ?: ContentNotificationModel()

                val id = pushModel.id.toInt()

                return Intent(baseContext, GalreBexDetailActivity::class.java).apply {
                    putExtra("video_id", id)
                    putExtra("start_position", 0L)
                    // comment_id is added only when present, so the detail screen sees no extra at
                    // all rather than a sentinel.
                    pushModel.comment_id?.let {
                        putExtra("comment_id", it.toInt())
                    }
                }
            }
            64 -> {
                Log.d("Handle PUSH", "SELREVEL+")
                // Type 64 takes the comment id from a separate "comment" JSON and the video id
                // from "plus".
                val commentModel = JsonParser.fromJson(data["comment"].toString(), Comment::class.java, "BaseActivity.Comment.2") ?: Comment()
                val pushModel = JsonParser.fromJson(data["plus"].toString(), ContentNotificationModel::class.java, "BaseActivity.ContentNotification.4") ?: ContentNotificationModel()

                val id = pushModel.id.toInt()
                val commentId = commentModel.id
                return Intent(baseContext, GalreBexDetailActivity::class.java).apply {
                    putExtra("video_id", id)
                    putExtra("start_position", 0L)
                    commentId?.let {
                        putExtra("comment_id", it.toInt())
                    }
                }
            }
            // These types may carry any of several content keys, so postRelationIntent decides by
            // which key is present.
            4, 3, 2, 7, 8 -> {
                return postRelationIntent(data)
            }
            10 -> {
                Log.d("Handle PUSH", "DV")
                val dv = JsonParser.fromJson(data["channel"].toString(), IxneNorInviteNotification::class.java, "BaseActivity.DvInviteNoti.1")

                // The parsed invite object goes to IxneNorActivity as the CHANNEL_INFO extra. The
                // screen is started here and null is returned, and only a failed parse returns the
                // fallback.
                dv?.let {
                    val intent = Intent(baseContext, IxneNorActivity::class.java)
                    intent.putExtra("CHANNEL_INFO", it)
                    startActivity(intent)
                    return null
                } ?: return fallbackIntent("BaseActivity6")
            }
            60 -> {
                Log.d("Handle PUSH", "POST")
                val pushModel = JsonParser.fromJson(data["post"].toString(), PushModel.Post::class.java, "BaseActivity.PushModel.Post") ?: PushModel.Post()

                return Intent(baseContext, PostActivity::class.java).apply {
                    putExtra("post_id", pushModel.id)
                    // -1 stands for no comment when the payload has no comment_id.
                    putExtra("comment_id", pushModel.comment_id ?: -1)
                }
            }
            5 -> {
                Log.d("Handle PUSH", "DM")
                val pushModel = JsonParser.fromJson(data["user"].toString(), UserModel::class.java, "BaseActivity.UserModel1") ?: return fallbackIntent("BaseActivity5")

                return Intent(baseContext, DirectMessageActivity::class.java).apply {
                    putExtra("id", pushModel.id.toString())
                }
            }
            12 -> {
                Log.d("Handle PUSH", "SEARCH")
                val pushModel = JsonParser.fromJson(data["user"].toString(), UserModel::class.java, "BaseActivity.UserModel") ?: return fallbackIntent("BaseActivity7")

                // idcat is optional, so cat may be put as null.
                val cat = data["idcat"]?.toInt()

                return Intent(baseContext, LandingContainer::class.java).apply {
                    putExtra("user_id", pushModel.id)
                    putExtra("to_profile", false)
                    putExtra("to_search", true)
                    putExtra("cat", cat)
                    // The cast picks the String overload of putExtra so that an explicit null is
                    // stored.
                    putExtra("source", null as String?)
                }
            }
            16, 17, 18 -> {
                Log.d("Handle PUSH", "MISABEX")
                val pushModel = JsonParser.fromJson(data["misabex"].toString(), ContentNotificationModel::class.java, "BaseActivity.ContentNotificationModel") ?: return fallbackIntent("BaseActivity8")

                // Types 16–18 start the landing screen directly with the content id as "from",
                // just like a uri-type misabex push.
                val intent = Intent(this, LandingContainer::class.java)
                intent.putExtra("from", pushModel.id)
                startActivity(intent)

                return null
            }

            19 -> {
                Log.d("Handle PUSH", "MISABEX")
                val contentNotificationModel = JsonParser.fromJson(data["misabex"].toString(), ContentNotificationModel::class.java, "BaseActivity.ContentNotificationModel.1") ?: return fallbackIntent("BaseActivity9")

                return Intent(this, LandingContainer::class.java).apply {
                    putExtra("EXTRA_FLICKZID", contentNotificationModel.id)
                    // Type 19 always sends -1 for the comment, while types 63 and 61 add the
                    // comment extra only when an id exists.
                    putExtra("EXTRA_MISABEX_ID_COMMENT", -1)
                }
            }

            63 -> {
                Log.d("Handle PUSH", "MISABEX")
                // A failed comment parse still opens the content with no comment extra; only a
                // failed misabex parse falls back.
                val commentModel = JsonParser.fromJson(data["comment"].toString(), Comment::class.java, "BaseActivity.Comment.1") ?: Comment()
                val contentNotificationModel = JsonParser.fromJson(data["misabex"].toString(), ContentNotificationModel::class.java, "BaseActivity.ContentNotificationModel.2") ?: return fallbackIntent("BaseActivity12")

                return Intent(this, LandingContainer::class.java).apply {
                    putExtra("EXTRA_FLICKZID", contentNotificationModel.id)
                    commentModel.id?.let {
                        putExtra("EXTRA_MISABEX_ID_COMMENT", it.toInt())
                    }
                }
            }
            61 -> {
                Log.d("Handle PUSH", "MISABEX")
                val contentNotiModel = JsonParser.fromJson(data["misabex"].toString(), ContentNotificationModel::class.java, "BaseActivity.ContentNotiModel.1") ?: return fallbackIntent("BaseActivity11")

                return Intent(this, LandingContainer::class.java).apply {
                    putExtra("EXTRA_FLICKZID", contentNotiModel.id)
                    contentNotiModel.comment_id?.let {
                        putExtra("EXTRA_MISABEX_ID_COMMENT", it.toInt())
                    }
                }
            }
            11 -> {
                Log.d("Handle PUSH", "SETTINGS")
                val intent = Intent(baseContext, SettingsActivity::class.java)
                startActivity(intent)
                return null
            }
            13 -> {
                Log.d("Handle PUSH", "SELREVEL+")
                // Type 13 reads flat "id" and "userId" keys instead of JSON, and a missing key
                // becomes 0.
                val id = data["id"]?.toInt() ?: 0
                val userId = data["userId"]?.toInt() ?: 0

                return Intent(baseContext, GalreBexDetailActivity::class.java).apply {
                    putExtra("video_id", id)
                    putExtra("start_position", 0L)
                    putExtra("user_id", userId)
                }
            }
            0, 1 -> {
                Log.d("Handle PUSH", "USER")
                val pushModel = JsonParser.fromJson(data["user"].toString(), UserModel::class.java, "BaseActivity.UserModel") ?: return fallbackIntent("BaseActivity13")

                return Intent(baseContext, LandingContainer::class.java).apply {
                    putExtra("user_id", pushModel.id)
                    putExtra("to_profile", true)
                    // Typed null casts pick the Serializable overload so that these extras exist
                    // with null values.
                    putExtra("to_search", null as Serializable?)
                    putExtra("cat", null as Serializable?)
                    putExtra("source", "notification")
                }
            }
            else -> {
                // Also reached when relationType is null. The landing screen is started here and
                // null is returned.
                Log.d("Handle PUSH", "TYPE OF NOTIFICATIONS DON'T HANDLER")
                val intent = Intent(this, LandingContainer::class.java)
                intent.putExtra("from", "BaseActivity13")
                startActivity(intent)
                return null
            }
        }
    }

    /**
     * pushModel is declared as Any, but each branch assigns it once from a typed parse, and Kotlin
     * smart-casts the local val to that type, so .id resolves per branch.
     */
    private fun postRelationIntent(data: Map<String, String?>): Intent?{
        Log.d("Handle PUSH", "POST")
        val pushModel: Any
        // When several content keys are present, the last one in this list wins
        val isWhat = listOf("post", "misabex", "plus", "livestream").lastOrNull { data.containsKey(it) }
        when (isWhat) {
            "plus" -> {
                pushModel = JsonParser.fromJson(data["plus"].toString(), ContentNotificationModel::class.java, "BaseActivity.PushModel") ?: return fallbackIntent("BaseActivity3")

                return Intent(baseContext, GalreBexDetailActivity::class.java).apply {
                    putExtra("video_id", pushModel.id.toInt())
                    putExtra("start_position", 0L)
                    pushModel.comment_id?.let {
                        putExtra("comment_id", it.toInt())
                    }
                }
            }
            "livestream" -> {
                // Livestream pushes go through launchForStreamResult and return null, so they need
                // onStreamResultContracts to be set.
                pushModel = JsonParser.fromJson(data["livestream"].toString(), ContentNotificationModel::class.java, "BaseActivity.PushModel") ?: return fallbackIntent("BaseActivity3")
                val intent = Intent(baseContext, ScrollStreamsActivity::class.java)
                intent.putExtra("id", pushModel.id.toInt())
                launchForStreamResult(intent)
                return null
            }
            "post" -> {
                pushModel = JsonParser.fromJson(data["post"].toString(), PushModel.Post::class.java, "BaseActivity.PushModel") ?: return fallbackIntent("BaseActivity1")

                return Intent(baseContext, PostActivity::class.java).apply {
                    putExtra("post_id", pushModel.id)
                    putExtra("comment_id", pushModel.comment_id ?: -1)
                }
            }
            "misabex" -> {
                // Misabex starts the landing screen here with the id as "from" and returns null.
                pushModel = JsonParser.fromJson(data["misabex"].toString(), ContentNotificationModel::class.java, "BaseActivity.PushModel") ?: return  fallbackIntent("BaseActivity2")

                val intent = Intent(this, LandingContainer::class.java)
                intent.putExtra("from", pushModel.id)
                startActivity(intent)
                return null
            }
            else -> {
                // Reached when none of the four content keys is present.
                return fallbackIntent("BaseActivity4")
            }
        }

    }

    /**
     * Throws if onStreamResultContracts has not been assigned yet.
     */
    fun launchForStreamResult(intent: Intent) {
        onStreamResultContracts.launch(intent)
    }


    /**
     * Runs three independent steps: a forced logout for relationType "499", an optional review
     * prompt, and the banner. A tap on the banner re-enters handlePushData with the same data.
     */
    open fun onMessageEvent(messageEvent: NotificationPayload) {
        if (messageEvent.data.keys.contains("relationType")) {
            // Clears the stored login, starts LoginActivity with show_ban_dialog in a fresh task
            // from the application context, which is why NEW_TASK is needed, and then ends the
            // process, so nothing after this runs.
            if (messageEvent.data["relationType"] == "499") {
                ApplicationState.instance.preferences.clearLoginData()
                val intent = Intent(ApplicationState.instance, LoginActivity::class.java)
                intent.putExtra("go_to_login", true)
                intent.putExtra("show_ban_dialog", true)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                ApplicationState.instance.startActivity(intent)
                Runtime.getRuntime().exit(0)
            }
        }

        messageEvent.data["extra"]?.let {
            // The prompt shows only when the extra mentions "app_review_android" and does not also
            // contain "enjoy".
            if (!it.contains("app_review_android") || it.contains("enjoy")) {
                return@let
            }

            // "Yes" starts the Play in-app review flow and records "enjoy" on the Appboy user.
            // "No" opens a feedback dialog and records "dislike_no_feedback" at once; tapping
            // "sure" there opens Instabug and overwrites it with "dislike_feedback".
            CustomDialog(
                title = getString(R.string.enjoying_selrevel),
                primaryButtonText = getString(R.string.live_alert_yes),
                secondaryButtonText = getString(R.string.not_really),
                primaryAction = {
                    val manager = ReviewManagerFactory.create(this)
                    val request = manager.requestReviewFlow()
                    request.addOnCompleteListener(ReviewFlowListener(manager, this))
                    val currentUser = Appboy.getInstance(this).currentUser
                    currentUser?.setCustomUserAttribute("app_review_android", "enjoy")
                },
                secondaryAction = {
                    CustomDialog(
                        title = getString(R.string.giving_feedback),
                        primaryButtonText = getString(R.string.sure),
                        secondaryButtonText = getString(R.string.not_now),
                        primaryAction = {
                            Instabug.show()
                            val currentUser = Appboy.getInstance(this).currentUser
                            currentUser?.setCustomUserAttribute("app_review_android", "dislike_feedback")
                        }
                    ).show(supportFragmentManager, null)

                    val currentUser = Appboy.getInstance(this).currentUser
                    currentUser?.setCustomUserAttribute("app_review_android", "dislike_no_feedback")
                }).show(supportFragmentManager, null)

        }

        if (toastEnabled) {
            val layout =
                layoutInflater.inflate(
                    R.layout.notification_toast_layout,
                    findViewById(R.id.custom_toast_container)
                )

            // focusable is false, so the banner does not take input focus from the activity
            // beneath it.
            val popup = PopupWindow(
                layout,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                false
            )

            popup.elevation = 5.0f
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            slideIn.duration = 300
            popup.enterTransition = slideIn

            // Width is the display width minus 16 dp, so 1080 px at density 2.0 gives 1080 - 32 =
            // 1048 px.
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            popup.width =
                size.x - (16 * Resources.getSystem().displayMetrics.density).toInt()

            val text = layout.findViewById<TextView>(R.id.text)
            val image = layout.findViewById<ImageView>(R.id.image)
            val layoutC = layout.findViewById<ViewGroup>(R.id.custom_toast_container)

            // With an empty image URL the layout's own image is left as it is; otherwise Glide
            // loads a 60×60 center-cropped image with fb_icon as placeholder and error image.
            if (messageEvent.image.isNotEmpty()) {
                Glide
                    .with(image)
                    .load(messageEvent.image)
                    .placeholder(R.drawable.fb_icon)
                    .error(R.drawable.fb_icon)
                    .centerCrop()
                    .override(60, 60)
                    .into(image)
            }

            // Bold covers only the title's characters; title "Hi" and message "there" give
            // "Hi\nthere" with characters 0–2 bold.
            val message = messageEvent.title + "\n" + messageEvent.message
            val sbuilder = SpannableString(message)
            sbuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                messageEvent.title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.text = sbuilder

            popup.showAtLocation(
                window.decorView.findViewById<View>(android.R.id.content),
                Gravity.TOP,
                0,
                0
            )

            // The banner dismisses itself after 3 s; onTick does nothing.
            val timer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    popup.dismiss()
                }
            }
            timer.start()

            // Offset between the view's top and the finger, kept across touch events so the banner
            // follows the finger without jumping.
            var dY = 0.0f
            layout.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        dY = view.y - event.rawY
                        // Touching stops the auto-dismiss, so the banner stays up while it is
                        // being dragged.
                        timer.cancel()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // A zero-duration animation moves the banner straight to the finger's
                        // position.
                        view.animate()
                            .y(event.rawY + dY)
                            .setDuration(0)
                            .start()
                    }

                    MotionEvent.ACTION_UP -> {
                        // A release within 5 px of the start counts as a tap and opens the push
                        // target; a banner dragged up 40 px has y = -40 and is just dismissed.
                        if (view.y in -5.0f..5.0f) {
                            handlePushData(messageEvent.data)
                        }
                        popup.dismiss()
                    }
                    else -> return@setOnTouchListener false
                }
                true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher is registered here in onCreate before anything else.
        activityResultHelper.attachCallbacks(ActivityLifecycleObserver(this))
        val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ExitReasonCallbackAlt(activityResultHelper))
        activityResultHelper.callbacks.setActivityLauncher(resultLauncher)
        // Registers on the shared event bus with this activity as lifecycle owner and isCamp
        // false.
        registerLifecycleOwnerEventBus(this, ActivityResultListenerFactory(this), false)

        applicationState = ApplicationState.instance

        alertDialog = AlertDialog
            .Builder(this)
            .create()

        // Every extra is turned into a string, with null values becoming "null". Extras carrying
        // relationType, uri or deeplink therefore route exactly as a push would, before setupMVP
        // runs.
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            val map = mutableMapOf<String, String>()
            for (key in bundle.keySet()) {
                val value: Any? = bundle.get(key)
                map[key] = value.toString()
            }
            handlePushData(map)
        }

        uriLiveData.observe(this, TitleObserver(this))

        // Runs last, so subclasses can rely on applicationState, alertDialog and the result
        // launcher being ready.
        setupMVP()
    }

    /** Builds a screen's view and presenter once the base set-up is done; the landing screen builds its whole UI here. */
    open fun setupMVP() {}

    /**
     * These hooks are no-ops here and only do work in subclasses that override them.
     */
    open fun openLiveProfile(userId: Int) {}

    open fun handleBrazeNotifications(deeplink: String) {}

    /**
     * Added disposables last until the next onStop clears them.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Logs to Firebase Analytics with a single CONTENT_ID parameter and mirrors the event to
     * logcat under the given tag.
     */
    fun logAnalyticsEvent(eventName: String, contentId: String, TAG: String?) {
        val params = Bundle()
        params.putString("CONTENT_ID", contentId)
        Firebase.analytics.logEvent(eventName, params)
        Log.d(TAG, "$eventName $contentId")
    }

    /**
     * The event hooks here also do nothing unless a subclass overrides them.
     */
    open fun onIntValue(value: Int) {}

    open fun onEventReceived(event: IxneNorEvent) {}

    open fun onRtmEvent(rtmEvent: RTMEvent) {}


    override fun onDestroy() {
        super.onDestroy()
        // dispose makes the container unusable, so anything added afterwards is disposed straight
        // away.
        disposables.dispose()
    }

    /**
     * Only widens the visibility to public and adds no behaviour of its own.
     */
    public override fun onStart() {
        super.onStart()
    }

    public override fun onStop() {
        super.onStop()
        // clear ends the current subscriptions but keeps the container usable, unlike dispose, so
        // subscriptions added in onCreate stop at the first onStop.
        disposables.clear()
    }


    /**
     * Passes the ghost-out flags unchanged to the shared mediator.
     */
    override fun postDvEventGhostOut(
        wasClosed: Boolean,
        isCamp: Boolean,
        wasRemoved: Boolean
    ) {
        eventBusMediator.postDvEventGhostOut(
            wasClosed,
            isCamp,
            wasRemoved
        )
    }

    /**
     * Passes the return-to-room request unchanged to the mediator.
     */
    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) {
        eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)
    }

    /**
     * Called from onCreate with this activity as owner; the mediator ties the registration to that
     * lifecycle.
     */
    override fun registerLifecycleOwnerEventBus(
        owner: LifecycleOwner,
        callbacksInterface: IxneNorListener,
        isCamp: Boolean
    ) {
        eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, isCamp)
    }

    companion object {
        const val NONE = 0
    }
}
