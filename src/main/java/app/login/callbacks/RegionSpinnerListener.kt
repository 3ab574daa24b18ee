/*
 * When a region is picked, writes its phone country code into the view model's username and its id
 * into age, through the activity's binding. The cast fails if the adapter holds other item types.
 */
package app.login.callbacks

import android.view.View
import android.widget.AdapterView
import com.selrevel.datasource.api.data.regions.RegionDataResponse
import com.selrevel.refactor.selrevel.login.LoginActivity

class RegionSpinnerListener(private val activity: LoginActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
        val item: RegionDataResponse =
            parent.getItemAtPosition(pos) as RegionDataResponse
        // If the binding has no view model, nothing is written.
        activity.binding.viewModel?.username?.value = item.attributes.phone_country_code
        activity.binding.viewModel?.age?.value = item.id
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
