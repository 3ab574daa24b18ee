/*
 * Hosts the tabbed interactions screen for one post. onCreate reads the post id, the owner and
 * video flags, the per-tab empty flags, and the isMisabex and galreBex values from the launching
 * intent, then passes them all to InteractionPagerAdapter, which feeds the ViewPager2.
 * TabLayoutMediator then builds the tabs. The page whose tab title matches the requested
 * InteractionSource is selected. Every later page change asks the fragment on that page to reload
 * its list through its view model.
 */
package com.selrevel.refactor.selrevel.interactions

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.selrevel.R
import app.databinding.TabbedPagerBinding
import app.interactions.InteractionsBackClickListener
import app.interactions.InteractionsTabConfigurator
import app.interactions.adapters.InteractionPagerAdapter
import com.selrevel.refactor.selrevel.interactions.fragments.TabLikesFragment
import com.selrevel.refactor.selrevel.interactions.fragments.TabLovesFragment
import com.selrevel.refactor.selrevel.interactions.fragments.TabViewsFragment
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InteractionsActivity: Hilt_InteractionsActivity() {

    private lateinit var binding: TabbedPagerBinding
    private lateinit var mainPagerAdapter: InteractionPagerAdapter
    @JvmField var isOwner = false
    @JvmField var isVideo = false
    private var postId = DEFAULT_INT
    private var userPostId = DEFAULT_INT
    private lateinit var source: InteractionSource
    @JvmField var isViewsEmpty = false
    @JvmField var isLikesEmpty = false
    @JvmField var isLovesEmpty = false
    private var isMisabex = false
    private var isGalreBex = false
    private var galreBexId = DEFAULT_INT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_love_interactions)
        isOwner = intent.getBooleanExtra("isOwner", false)
        isVideo = intent.getBooleanExtra("isVideo", false)
        postId = intent.getIntExtra("postId", DEFAULT_INT)
        userPostId = intent.getIntExtra("UserPostId", DEFAULT_INT)
        // If the intent has no "source" extra, this cast of null to the non-null enum throws and
        // the screen fails to open.
        source = intent.getSerializableExtra("source") as InteractionSource
        isViewsEmpty = intent.getBooleanExtra("isViewsEmpty", false)
        isLikesEmpty = intent.getBooleanExtra("isLikesEmpty", false)
        isLovesEmpty = intent.getBooleanExtra("isLovesEmpty", false)
        isMisabex = intent.getBooleanExtra("isMisabex", false)
        isGalreBex = intent.getBooleanExtra("isGalreBex", false)
        galreBexId = intent.getIntExtra("galreBexId", DEFAULT_INT)
        //init adapter
        mainPagerAdapter = InteractionPagerAdapter(supportFragmentManager,lifecycle, postId, isOwner, isVideo, userPostId, isViewsEmpty, isLikesEmpty, isLovesEmpty, isMisabex, isGalreBex, galreBexId)
        // The adapter must be set before TabLayoutMediator attaches, because attach reads the
        // adapter to build the tabs.
        binding.contentPager.adapter = mainPagerAdapter
        // When isMisabex is false, the title keeps the text set in the layout.
        if(isMisabex){
            binding.titleText.text = resources.getText(R.string.misabex_interactions)
        }
        // Tabs exist only after attach, so the tab-matching loop below has to run after this call.
        TabLayoutMediator(binding.tabBar, binding.contentPager, InteractionsTabConfigurator(this)).attach()
        //scroll to the right tab
        for (i in 0..binding.tabBar.tabCount) {
            val string = source.name.uppercase()
            // The range includes tabCount itself. getTabAt returns null there, so the text becomes
            // "null", which matches no source name. The loop has no break, so the last matching
            // tab wins. For example, source LIKES and a tab titled "Likes" at index 1 select page
            // 1.
            val stringTwo = binding.tabBar.getTabAt(i)?.text.toString().uppercase()
            if (string == stringTwo) {
                binding.contentPager.currentItem = i
            }
        }
        binding.backImage.setOnClickListener(InteractionsBackClickListener(this))

        binding.contentPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int){
                super.onPageSelected(position)
                // If no fragment has this tag yet, none of the branches matches and nothing is
                // reloaded.
                val fragment = supportFragmentManager.findFragmentByTag("f"+position)
                if(fragment is TabLikesFragment){
                    // Each branch throws on !! if the fragment's id is still null, for example
                    // when it was created without arguments.
                    fragment.viewModel.getLikeInteractions(fragment.itemId!!)
                }else if(fragment is TabLovesFragment){
                    fragment.viewModel.getLoveInteractions(fragment.postId!!)
                }else if(fragment is TabViewsFragment){
                    fragment.viewModel.getViewInteractions(fragment.postId!!)
                }
            }
        })

    }

    companion object {
        /**
         * This is the fallback for missing int extras, so postId, userPostId and galreBexId read
         * as 0 when the intent omits them.
         */
        const val DEFAULT_INT = 0
    }
}
