/*
 * Shows a bottom-anchored dialog with a grid of creation options and starts the flow matching the
 * option the user taps. The options come from the JSON string under the remote config key
 * "enabled_functionalities", parsed with Gson and filtered to enabled entries. onViewCreated
 * attaches the broadcast checker, styles the window, builds the list and installs the adapter,
 * whose click callback switches on each item's slug. The overriding dismiss also resets the host's
 * room notification bar, and onDestroy reports to the supplied callbacks.
 */
package com.selrevel.ui.feed.view

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RecyclerListBinding
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.profile.LantaRenDialogsKt
import app.main.ui.isInLiveRoom
import app.main.ui.leaveLiveRoom
import app.feed.dialog.AllContentListType
import app.feed.dialog.DialogCallbacks
import app.feed.dialog.DialogResultHandler
import app.post.adapter.AllContentAdapter
import app.predicate.BooleanPredicate
import com.selrevel.R
import com.selrevel.model.AllContentItem
import com.selrevel.refactor.ixnenor.createroom.CreateRoomContainerBottomSheet
import com.selrevel.refactor.stream.activities.CameraStreamActivity
import com.selrevel.ui.camerax.SelrevelCameraActivity
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.ui.aldatro.AldaTroActivity
import com.selrevel.utils.broadcastinterfaces.CheckBroadcastInterfaceImp
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

/**
 * broadcastChecker both backs the BooleanPredicate delegation and is called directly, so the
 * forwarded predicate calls and the direct calls reach the same instance.
 */
class DialogAllContent(
    val callbacks: DialogCallbacks,
    private val broadcastChecker: CheckBroadcastInterfaceImp = CheckBroadcastInterfaceImp()
) : DialogFragment(),
    IxneNorEventBridge by EventBusMediatorInterfaceImp(),
    BooleanPredicate by broadcastChecker {
    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view is created.
     */
    private lateinit var binding: RecyclerListBinding


    override fun onDestroy() {
        super.onDestroy()
        // Runs after the framework's own teardown, so the callbacks object is told only once the
        // fragment itself is destroyed.
        callbacks.onDialogDestroyed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_all_content,
            container,
            true
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = this.context ?: requireContext()
        // Attached before any option can be tapped, because the direct voice branch calls
        // sendCheck and test on this checker.
        broadcastChecker.attach(this, context)
        // Window setup: bottom gravity with a vertical offset of 70 dp converted with the system
        // density (density 2.0 gives 140 px above the bottom edge), a transparent background and
        // no dimming behind the dialog.
        if (dialog != null && dialog?.window != null) {
            val windowLayoutParams = dialog?.window?.attributes
            dialog?.setCanceledOnTouchOutside(true)
            windowLayoutParams?.y = (Resources.getSystem().displayMetrics.density * 70).toInt()
            dialog?.window?.attributes = windowLayoutParams
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.setGravity(Gravity.BOTTOM)
            dialog?.window?.setDimAmount(0f)

            val windowLP = dialog?.window?.attributes
            windowLP?.windowAnimations = R.style.MyDialogAllAnim
            setStyle(STYLE_NO_TITLE, R.style.MyDialogAllContent)
        }
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val junk = firebaseRemoteConfig.getString("enabled_functionalities")
        val gson = Gson()
        val fooType = AllContentListType().type
        val contents = gson.fromJson<List<AllContentItem>>(
            junk, fooType
        )
        // Copies each parsed item unchanged except that the name "Story" is replaced by the
        // localized story string.
        val content = ArrayList<AllContentItem>()
        contents.forEach {
            content.add(
                AllContentItem(
                    it.icon, if(it.name == "Story") {
                        getString(R.string.story_tab_story)
                    } else {
                        it.name
                    }, it.slug, it.is_enabled
                )
            )
        }

        // Each branch is chosen by the item's slug; a slug with no matching branch does nothing.
        val adapterCallback = object : AllContentAdapter.ItemClickListener {
            override fun onContentSelected(item: AllContentItem) {
                val transitionIn = R.animator.slide_from_right
                val transitionOut = R.animator.slide_to_left
                // Built from the host activity, so the new screen slides in from the right while
                // the current one slides out to the left.
                val transitionBundle = ActivityOptions.makeCustomAnimation(
                    activity, transitionIn, transitionOut // Pass exit
                ).toBundle()
                when (item.slug) {
                    "posts_tabbar_create" -> {
                        // Started from the host activity with request code 1001, so the result is
                        // delivered to that activity rather than to this fragment.
                        val intent = AldaTroActivity.createFlowIntent(requireContext(), "post")
                        requireActivity().startActivityForResult(
                            intent,
                            1001,
                            transitionBundle
                        )
                        dismiss()
                    }

                    "stories_tabbar_create" -> {
                        startActivity(
                            SelrevelCameraActivity.createIntent(
                                requireContext(),
                                "STORY"
                            ), transitionBundle
                        )
                        dismiss()
                    }

                    "misabex_tabbar_create" -> {
                        // Dismisses first, then relies on the host being a LandingContainer to
                        // start video creation.
                        dismiss()
                        (activity as LandingContainer).startVideoCreation()
                    }

                    "livestreams_tabbar_create" -> {

                        // Skipped when the fragment has no context; the camera stream result comes
                        // back through streamLauncher.
                        this@DialogAllContent.context?.let {
                            val options =
                                ActivityOptionsCompat.makeCustomAnimation(it, transitionIn, transitionOut)
                            streamLauncher.launch(Intent(it, CameraStreamActivity::class.java),options)
                        }

                    }

                    "selrevel_plus_tabbar_create" -> {
                        startActivity(
                            GalreBexCreationActivity.createIntent(
                                requireContext(),
                            ),
                            transitionBundle
                        )
                        dismiss()
                    }

                    "direct_voice_tabbar_create" -> {
                        // sendCheck runs before the leave-room dialog, which receives whether the
                        // user is currently in a live room plus three callbacks.
                        broadcastChecker.sendCheck()
                        LantaRenDialogsKt.showLeaveRoomDialog(
                            requireActivity(),
                            isInLiveRoom(requireContext()),
                            {
                                // First callback: calls test(false) on the checker and leaves the
                                // live room, then shows the force-update dialog and opens the
                                // create-room sheet when that dialog continues.
                                broadcastChecker.test(false)
                                leaveLiveRoom(requireContext())
                                LantaRenDialogsKt.showForceUpdateDialog(parentFragmentManager, false, "selrevelAudio") {
                                    CreateRoomContainerBottomSheet().show(
                                        parentFragmentManager,
                                        DialogAllContent::class.java.name
                                    )
                                    dismiss()
                                }
                            },
                            {
                            },
                            {
                                // Third callback: same force-update and create-room sequence, but
                                // without leaving the room or calling test (the second callback
                                // does nothing).
                                LantaRenDialogsKt.showForceUpdateDialog(parentFragmentManager, false, "selrevelAudio") {
                                    CreateRoomContainerBottomSheet().show(
                                        parentFragmentManager,
                                        DialogAllContent::class.java.name
                                    )
                                    dismiss()
                                }
                            })


                    }
                }
            }
        }
        // Only items whose is_enabled is explicitly false are dropped, so a missing value counts
        // as enabled; the grid uses three columns, so five items fill a row of three and a row of
        // two.
        val adapter = AllContentAdapter(
            adapterCallback,
            requireContext(), content.filter { it.is_enabled != false })
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        // The cast needs a fragment with id nav_host in the host activity; if none is found, the
        // cast throws.
        val fragment =
            activity?.supportFragmentManager?.findFragmentById(R.id.nav_host) as NavHostFragment
        var navController = fragment.navController
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * Every dismissal, including each branch above, also puts the direct voice notification back
     * where the layout places it.
     */
    override fun dismiss() {
        super.dismiss()
        // Depends on the host being a LandingContainer; both translations go back to zero after
        // the base dismissal.
        val roomBar = (activity as LandingContainer).landingView.getBinding().ixneNorNotification
        roomBar.translationX = 0f
        roomBar.translationY = 0f
    }

    /**
     * Registered in a property initializer so that registration happens while the fragment is
     * being constructed, before it reaches the started state as the Activity Result API requires.
     */
    private val streamLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DialogResultHandler(this))

}
