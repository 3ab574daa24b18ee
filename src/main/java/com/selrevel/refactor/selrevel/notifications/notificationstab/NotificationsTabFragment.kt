/*
 * Shows the notifications tab as a RecyclerView whose adapter holds five groupie Sections, driven
 * by a scroll listener and by an observer on the view model's notifications LiveData. Six of the
 * click handlers first call readNotification. They then pass the returned LiveData to an observer
 * that holds this fragment and the click's ids, so navigation happens only when that LiveData
 * emits. The three constructor helpers serve both as interface delegates and as fields the
 * fragment calls directly. onCreate attaches two of them to this fragment before any view exists.
 */
package com.selrevel.refactor.selrevel.notifications.notificationstab

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.predicate.BooleanPredicate
import app.ixnenor.listener.IxneNorEventBridge
import app.databinding.NotificationsTabBinding2
import app.ixnenor.profile.LantaRenDialogsKt
import app.notifications.tab.DirectMessageObserver
import app.notifications.tab.MisabexLandingObserver
import app.notifications.tab.LandingObserver
import app.notifications.tab.NewPostObserver
import app.notifications.tab.NotificationsCallback
import app.notifications.tab.NotificationsListObserver
import app.notifications.tab.NotificationsScrollListener
import app.notifications.tab.GalreBexObserver
import app.notifications.tab.PostObserver
import app.notification.click.NotificationListener
import app.imaging.callback.ItemComparator
import app.imaging.callback.ItemSelection
import app.chat.listeners.JsonParser
import com.selrevel.R
import com.selrevel.common.utils.implementations.UserSubscribersAndSubscriptionsInterfaceImp
import com.selrevel.core.models.User
import com.selrevel.model.IxneNorInviteNotification
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.ixnenor.camp.CampActivity
import com.selrevel.refactor.subscribers.SubscribersAndSubscriptionsViewModel
import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.broadcastinterfaces.CheckBroadcastInterfaceImp
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint

/**
 * Each constructor argument is one object behind both a delegated interface and a private field,
 * so calls made either way reach the same instance. The defaults create fresh helpers when no
 * arguments are passed.
 */
@AndroidEntryPoint
class NotificationsTabFragment(
    private val broadcastChecker: CheckBroadcastInterfaceImp = CheckBroadcastInterfaceImp(),
    private val subscriptionsChecker: UserSubscribersAndSubscriptionsInterfaceImp = UserSubscribersAndSubscriptionsInterfaceImp(),
    private val eventBus: EventBusMediatorInterfaceImp = EventBusMediatorInterfaceImp(),
) : Hilt_NotificationsTabFragment(), NotificationListener,
    IxneNorEventBridge by eventBus,
    BooleanPredicate by broadcastChecker,
    ItemComparator by subscriptionsChecker,
    NotificationsCallback {

    val logTag = "NOTIFTABFRAGMENT"
    /**
     * viewModels() scopes both view models to this fragment, so they outlive view recreation and
     * configuration changes along with it.
     */
    val notificationsViewModel: NotificationsTabViewModel by viewModels()
    private val subscribersViewModel: SubscribersAndSubscriptionsViewModel by viewModels()

    //region Layout elements
    lateinit var binding: NotificationsTabBinding2
    /**
     * lateinit: reading it before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var groupieAdapter: GroupAdapter<GroupieViewHolder>
    //endregion

    //region Group elements
    val newSection = Section()
    /**
     * The sections are created with the fragment, not with its view. Each onViewCreated adds these
     * same instances to a new adapter, so their content outlives a destroyed view.
     */
    val todaySection = Section()
    val yesterdaySection = Section()
    val thisWeekSection = Section()
    val thisMonthSection = Section()
    //endregion

    //region Lifecycle callbacks
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached in onCreate, before onCreateView, so the checker is set up before any click
        // callback can use it.
        broadcastChecker.attach(this, context ?: requireContext())
        ApplicationState.instance.updateLastActivity()

        // This ItemSelection supplies data to subscriptionsChecker. getCount returns the stored
        // user's id, and the other three members read from or reload subscribersViewModel.
        subscriptionsChecker.attach(this, object : ItemSelection {
            override fun getCount(): Int {
                // Reads the stored user from the shared preferences
                val context = ApplicationState.instance.baseContext
                EventBusMediatorInterfaceImp()
                val sharedPreferences = context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                // A missing "user" entry is passed to JsonParser as an empty string. A null parse
                // result then falls back to User(), so a userId is always returned.
                val user = JsonParser.fromJson(
                    sharedPreferences.getString("user", "") ?: "",
                    User::class.java,
                    "AndroidServiceManager.User()"
                )
                return (user ?: User()).userId
            }

            // Read from the view model on every call, so the checker gets whatever set the view
            // model holds at that moment.
            override fun getSelectedIds(): Set<Int> = subscribersViewModel.subscriptionIds

            override fun getCheckedPositions(): Set<Int> = subscribersViewModel.followerIds

            override fun clearSelection() {
                // Clearing reloads subscribers from the database through the view model; no local
                // state is reset here.
                subscribersViewModel.getSubscribersFromDb()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notifications_tab,
            container,
            false
        )

        with (binding) {
            // With the view lifecycle owner set, LiveData bound in the layout updates only while
            // this view exists.
            setLifecycleOwner(viewLifecycleOwner)
            setViewModel(notificationsViewModel)
            setPresenter(this@NotificationsTabFragment)
            return root
        }
    }

    override fun onDestroyView() { super.onDestroyView() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sections show in the order they are added: new, today, yesterday, this week, then this
        // month.
        groupieAdapter = GroupAdapter<GroupieViewHolder>().apply {
            add(newSection)
            add(todaySection)
            add(yesterdaySection)
            add(thisWeekSection)
            add(thisMonthSection)
        }

        // Tells RecyclerView that adapter changes do not resize the list view itself, so it can
        // skip a full layout pass on item changes.
        binding.notificationList.setHasFixedSize(true)
        binding.notificationList.setLayoutManager(LinearLayoutManager(activity))
        binding.notificationList.setAdapter(groupieAdapter)

        val scroller = NotificationsScrollListener(this)
        binding.notificationList.addOnScrollListener(scroller)

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // fresh one is added with each new view, never two at once.
        notificationsViewModel.notificationsLiveData.observe(viewLifecycleOwner, NotificationsListObserver(this))
    }

    //endregion

    //region UI callbacks
    override fun onMenuAction(notificationId: Int, postId: Int, commentId: Int) {
        // readNotification returns a LiveData, and each click adds another observer tied to the
        // view lifecycle. PostObserver receives the post and comment ids captured from this click.
        notificationsViewModel.readNotification(notificationId).observe(viewLifecycleOwner, PostObserver(this, postId, commentId))
    }

    override fun onUserClicked(notificationId: Int, misabexId: String, ownerId: Int?) {
        // ownerId may be null and is handed to the observer unchanged.
        notificationsViewModel.readNotification(notificationId).observe(viewLifecycleOwner, MisabexLandingObserver(this, misabexId, ownerId))
    }

    override fun onRefresh() {
        // Opens user suggestions without marking any notification read.
        startActivity(UserSuggestionsActivity.createIntent(requireContext()))
    }

    override fun onCountUpdated(notificationId: Int, planId: Int, couponId: Int?) {
        // couponId may be null and is passed through as is.
        notificationsViewModel.readNotification(notificationId).observe(viewLifecycleOwner, GalreBexObserver(this, planId, couponId))
    }

    override fun onItemDismissed(notificationId: Int, userId: Int) {
        notificationsViewModel.readNotification(notificationId).observe(viewLifecycleOwner, LandingObserver(this, userId))
    }

    override fun onItemRemoved(notificationId: Int, postId: Int) {
        notificationsViewModel.readNotification(notificationId).observe(viewLifecycleOwner, NewPostObserver(this, postId))
    }

    override fun onVoiceInviteClicked(notificationId: Int, channelInfo: IxneNorInviteNotification) {
        // The flow nests two dialogs: the outer lambda calls sendCheck, then shows a second dialog
        // with three actions. The first action passes broadcastChecker.room to eventBus before
        // opening IxneNorActivity and requires room to be non-null at that moment. The second does
        // nothing. The third opens the activity directly.
        LantaRenDialogsKt.showForceUpdateDialog(
            parentFragmentManager,
            false,
            "selrevelAudio",
            {
                broadcastChecker.sendCheck()
                LantaRenDialogsKt.showLeaveRoomFragmentDialog(this,
                    test(null),
                    {
                        eventBus.onRoomUpdated(broadcastChecker.room!!)
                        // Both opening actions pass channelInfo under the "CHANNEL_INFO" extra.
                        startActivity(Intent(requireContext(), IxneNorActivity::class.java)
                            .apply { putExtra("CHANNEL_INFO", channelInfo) })
                    },
                    { },
                    {
                        startActivity(Intent(requireContext(), IxneNorActivity::class.java)
                            .apply { putExtra("CHANNEL_INFO", channelInfo) })
                    })
            })
    }

    override fun onLinkOpened(notificationId: Int, userId: Int, userAvatar: String, userName: String) {
        // The observer receives only userId from this click.
        notificationsViewModel.readNotification(notificationId).observe(viewLifecycleOwner, DirectMessageObserver(this, userId))
    }

    override fun isExclusiveUser(userId: Int): Boolean = isSameItem(userId, userId)

    override fun setItemSelected(notificationId: Int, campId: Int, isSelected: Boolean) {
        // No notification is marked read here; campId and isSelected go straight into the
        // CampActivity intent.
        startActivity(CampActivity.createIntent(campId, isSelected))
    }
    //endregion
}
