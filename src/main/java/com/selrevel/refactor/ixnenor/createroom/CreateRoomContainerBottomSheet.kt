/*
 * Bottom sheet that hosts the create-room flow in one child container: RoomTypesFragment first,
 * then CampsFromCreateRoomFragment when nextNavigation runs. Both children get the sheet's own tag
 * as previousFragmentTag, which decides whether they start IxneNorActivity or navigate in the
 * graph. On first creation the room types screen is added. After recreation the child fragment
 * manager restores the children, and onViewCreated sets their unsaved fields again on the restored
 * instances.
 */
package com.selrevel.refactor.ixnenor.createroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.selrevel.R
import app.ui.binding.FragmentContainerBinding
import com.selrevel.refactor.ixnenor.campsfromcreateroom.sheet.CampsFromCreateRoomFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

class CreateRoomContainerBottomSheet : BottomSheetDialogFragment() {

    internal lateinit var binding: FragmentContainerBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.bottomsheet_create_room_container, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the container at least 65% of the screen height; a 2000 px tall display gives 1300
        // px. This keeps the sheet from shrinking when the child screen changes.
        binding.fragmentContainer.minimumHeight = (resources.displayMetrics.heightPixels * 0.65).roundToInt()

        // A restored RoomTypesFragment can exist only after recreation. Reusing it lets the
        // nextNavigation lambda, which is not saved in state, be attached again; a restored camps
        // fragment likewise gets its tag back.
        val restoredRoomTypes = if (savedInstanceState != null) {
            childFragmentManager.findFragmentByTag(RoomTypesFragment::class.java.name) as? RoomTypesFragment
        } else null
        (childFragmentManager.findFragmentByTag(CampsFromCreateRoomFragment::class.java.name) as? CampsFromCreateRoomFragment)
            ?.previousFragmentTag = tag ?: ""
        // Restored and new instances are set up the same way, but a new one is attached only when
        // savedInstanceState is null.
        val roomTypes = (restoredRoomTypes ?: RoomTypesFragment()).apply {
                    previousFragmentTag = this@CreateRoomContainerBottomSheet.tag ?: ""
                    // Swaps the room types screen for the camp list and records the step on the
                    // child back stack, so Back pops to room types with the slide-from-left and
                    // slide-to-right animations.
                    nextNavigation = {
                        this@CreateRoomContainerBottomSheet.childFragmentManager.beginTransaction().apply {
                            setCustomAnimations(
                                R.animator.slide_from_right, // enter
                                R.animator.slide_to_left, // exit
                                R.animator.slide_from_left, // popEnter
                                R.animator.slide_to_right // popExit
                            )
                            replace(
                                R.id.fragment_container,
                                CampsFromCreateRoomFragment().apply {
                                    previousFragmentTag = this@CreateRoomContainerBottomSheet.tag ?: ""
                                },
                                CampsFromCreateRoomFragment::class.java.name
                            )
                            addToBackStack(RoomTypesFragment::class.java.name)
                            commit()
                        }
                    }
                }
        // On recreation the manager has already restored its fragments, so adding room types again
        // would create a duplicate.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, roomTypes, RoomTypesFragment::class.java.name)
                .commit()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }
}
