/*
 * Shows admin candidates from the activity-scoped AdminCampViewModel and lets the user pick them
 * up to its limit. The admins LiveData feeds the list through AdminListObserver. Scrolling to the
 * bottom asks for the next page. Typing in the search field goes through a debounced subject to
 * AdminSearchConsumer. The adapter reports clicks and selection checks back to this fragment,
 * which edits the view model's selectedUsers.
 */
package com.selrevel.refactor.ixnenor.camp.addadmin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import camp.admin.AdminListObserver
import camp.admin.AdminSearchConsumer
import camp.admin.InviteErrorConsumer
import app.ixnenor.roomusers.UserAdapter
import app.chat.listeners.JsonParser
import com.selrevel.R
import com.selrevel.databinding.FragmentAdminCampBinding
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class AdminsCampFragment : Fragment(), UserAdapter.OnUserClickListener, UserAdapter.SelectionCallback {

    lateinit var binding: FragmentAdminCampBinding
    var adapter: UserAdapter? = null

    /**
     * The view model is scoped to the activity, so the selection and loaded pages outlive this
     * fragment's view.
     */
    val viewModel: AdminCampViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_admin_camp,
                container,
                false
            )
        binding.toolbar.setActionEnd {
            JsonParser.goBackIfPresent(findNavController())
        }
        binding.selectedUser.resultsList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This fires when scrolling stops with no room left to scroll down and the list is
                // not marked finished. The current search text is kept, and because withClean is
                // false the call is ignored while a load is running.
                if (!recyclerView.canScrollVertically(1) && viewModel.noMoreUsers.value == false) {
                    viewModel.loadUsers(binding.selectedUser.searchInput.text.toString(), false)
                }
            }
        })
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.admins.observe(viewLifecycleOwner, AdminListObserver(this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onUserClicked(user: UserDv) {
        viewModel.apply {
            // A match needs the same user id and a clicked user whose isSelected flag is false;
            // only that case removes. Every other click goes to the add path, which is subject to
            // canAddMore.
            val selectedUser = selectedUsers.value?.firstOrNull { selectedCamper ->
                user.user.id == selectedCamper.user.id && !user.user.isSelected
            }
            if (selectedUser != null) {
                selectedUsers.value?.apply {
                    remove(selectedUser)
                    // The same list is assigned back so LiveData notifies its observers, since
                    // changing the list in place does not.
                    selectedUsers.value = this
                }
            } else {
                if (canAddMore()) {
                    selectedUsers.value?.apply {
                        add(user)
                        selectedUsers.value = this
                    }
                }
            }

        }
    }

    override fun isSelectionEnabled(): Boolean {
       // The adapter asks this before allowing a new selection, so the maxAdmins limit applies
       // there too.
       return viewModel.canAddMore()
    }

    private val searchWatcher = object : TextWatcher {
        val subject: PublishSubject<CharSequence> = PublishSubject.create()

        init {
            // The consumer gets only text that stayed unchanged for 750 ms, delivered on the main
            // thread. Typing a name quickly therefore leads to one search instead of one per key.
            subject.debounce(750, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    AdminSearchConsumer(this@AdminsCampFragment),
                    InviteErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer()
                )
        }

        override fun afterTextChanged(editable: Editable?) {
            // A null editable is sent as an empty string, because the subject cannot carry null.
            subject.onNext(editable ?: "")
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    override fun onPause() {
        super.onPause()
        // The watcher is attached only while the fragment is resumed, so text changes made while
        // paused are not sent to the subject.
        binding.selectedUser.searchInput.removeTextChangedListener(searchWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.selectedUser.searchInput.addTextChangedListener(searchWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts empty and is filled through the admins observer. This fragment is
        // passed as both the click listener and the selection callback.
        adapter = UserAdapter(mutableListOf(), this, true,this)
        binding.selectedUser.resultsList.adapter = adapter
    }
}
