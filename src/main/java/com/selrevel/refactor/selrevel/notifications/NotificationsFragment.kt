/*
 * Hosts a tabbed notifications screen: a data-bound layout holds a ViewPager2 filled by
 * NotificationsPagerAdapter, and TabLayoutMediator links its pages to titles from TabTitleBinder.
 * Each time the view is created, the activity-scoped view model is asked to mark all notifications
 * read. The tab at position 1 gets its own touch listener, and swiping is disabled so pages change
 * only through the tabs.
 */
package com.selrevel.refactor.selrevel.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.TabPagerBinding
import app.notifications.ui.NotificationsPagerAdapter
import app.notifications.ui.RevenueTouchListener
import app.notifications.ui.TabTitleBinder
import com.selrevel.R
import com.google.android.material.tabs.TabLayoutMediator

class NotificationsFragment : Fragment() {
    private var _binding: TabPagerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: TabPagerBinding get() = _binding!!
    /**
     * Scoped to the activity, so this instance outlives the fragment's view and is shared with
     * other fragments of that activity.
     */
    private val viewModel: NotificationsViewModel by activityViewModels()

    companion object {
        const val DEFAULT_TAB = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.readAllNotifications()

        //  Создаём адаптер и подключаем ViewPager2
        val pagerAdapter = NotificationsPagerAdapter(this)
        binding.pager.adapter = pagerAdapter

        // 2) Связываем TabLayout с ViewPager2 и задаём тексты вручную
        TabLayoutMediator(binding.tabLayout, binding.pager, TabTitleBinder(this))
            .attach()

        // Назначаем обработчик касаний для вкладки с позицией 1
        val index = DEFAULT_TAB + 1
        // Tab views exist only after attach() creates the tabs, so this must follow the mediator;
        // with no tab at index 1 the ?. calls do nothing.
        binding.tabLayout.getTabAt(index)?.view?.setOnTouchListener(tabTouchListener)

        // 3) Отключаем свайп между вкладками (чтобы только кликом переключались)
        binding.pager.isUserInputEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val suggestedTab = arguments?.getString("tab")
    }

    // Создаём View.OnTouchListener
    private val tabTouchListener = RevenueTouchListener(this)
}
