/*
 * Pages through a list of campaign models with ViewPager2, building one CampaignFragment per page
 * that receives only that campaign's image under the "param1" argument key.
 */
package app.campaigns

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrevel.refactor.lovesandsubscriptions.lovestab.campaigns.CampaignFragment
import com.selrevel.refactor.model.data.api.dto.purchases.CampaignsModel

class CampaignsPagerAdapter(fragment: Fragment, val campaigns: ArrayList<CampaignsModel>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = campaigns.size

    override fun createFragment(position: Int): Fragment {

        val image = campaigns[position].attribute.image

        return CampaignFragment().apply {
            // The image goes in the arguments Bundle, so a fragment the adapter recreates gets the
            // same image back.
            arguments = Bundle().apply {
                putString("param1", image)
            }
        }
    }
}
