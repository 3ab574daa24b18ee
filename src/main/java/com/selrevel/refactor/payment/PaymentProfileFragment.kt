/*
 * Billing profile form bound to the activity's shared view model. It fills the state spinner with
 * a "State *" prompt followed by state and territory names. Picking a name stores
 * StateAbbreviations.abbreviationFor of that name in the view model's state and shows the
 * abbreviation in the closed spinner at full opacity. Picking the entry equal to
 * R.string.billing_profile_state_hint clears state and dims the spinner to half opacity.
 */
package com.selrevel.refactor.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.PaymentAccountBinding5
import app.ui.support.StateAbbreviations
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentProfileFragment : Hilt_PaymentProfileFragment() {
    private lateinit var binding: PaymentAccountBinding5

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payment_profile,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // The cast requires PaymentAccountActivity as host; reusing its view model keeps the
        // profile and card fields in one object.
        binding.setViewModel((activity as PaymentAccountActivity).getViewModel())

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Position 0 is the prompt. Only the selected text is used later, so reordering the names
        // changes what the user sees but not how a pick is stored.
        val list = ArrayList<String>()
        list.add("State *")
        list.add("Alaska")
        list.add("Alabama")
        list.add("Arkansas")
        list.add("American Samoa")
        list.add("Arizona")
        list.add("California")
        list.add("Colorado")
        list.add("Connecticut")
        list.add("District of Columbia")
        list.add("Delaware")
        list.add("Florida")
        list.add("Georgia")
        list.add("Guam")
        list.add("Hawaii")
        list.add("Iowa")
        list.add("Idaho")
        list.add("Illinois")
        list.add("Indiana")
        list.add("Kansas")
        list.add("Kentucky")
        list.add("Louisiana")
        list.add("Massachusetts")
        list.add("Maryland")
        list.add("Maine")
        list.add("Michigan")
        list.add("Minnesota")
        list.add("Missouri")
        list.add("Mississippi")
        list.add("Montana")
        list.add("North Carolina")
        list.add("North Dakota")
        list.add("Nebraska")
        list.add("Nevada")
        list.add("New Hampshire")
        list.add("New Jersey")
        list.add("New Mexico")
        list.add("New York")
        list.add("Ohio")
        list.add("Oklahoma")
        list.add("Oregon")
        list.add("Pennsylvania")
        list.add("PuertoRico")
        list.add("Rhode Island")
        list.add("South Carolina")
        list.add("South Dakota")
        list.add("Tennessee")
        list.add("Texas")
        list.add("Utah")
        list.add("Virginia")
        list.add("Virgin Islands")
        list.add("Vermont")
        list.add("Washington")
        list.add("Wisconsin")
        list.add("West Virginia")
        list.add("Wyoming")
        // simple_list_item_1 has a TextView as its root, which the cast in onItemSelected relies
        // on.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list)
        binding.countrySpinner.adapter = adapter
        // A Spinner normally calls this on first layout for the initial position 0 as well, so the
        // starting state value and alpha are set here too.
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // If parent is null, toString turns the null into the text "null", which then
                // takes the abbreviation branch.
                val selected: String = parent?.getItemAtPosition(position).toString()
                val alpha: Float

                // This compares the shown text with the hint resource, not the position, so the
                // cleared branch runs only when that resource text matches an entry in the list.
                if (!selected.equals(this@PaymentProfileFragment.getString(R.string.billing_profile_state_hint))) {
                    (activity as PaymentAccountActivity).getViewModel().state =
                        StateAbbreviations.abbreviationFor(selected)
                    (view as TextView).text = StateAbbreviations.abbreviationFor(selected)
                    alpha = 1f
                } else {
                    (activity as PaymentAccountActivity).getViewModel().state = ""
                    // Half opacity marks the spinner as unset while state is empty.
                    alpha = 0.5f
                }
                // This is applied to the whole spinner on every selection, so going back to the
                // prompt dims it again.
                binding.countrySpinner.alpha = alpha
            }

            // Leaves state at its last value.
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }
}
