/*
 * Gives ViewPager2 one onboarding page fragment for each entry of pageList, in list order.
 */
package com.cynotor.login.viewmodel.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cynotor.login.data.model.AppOnBoardingPage
import com.cynotor.login.ui.onboarding.AppOnBoardingPageFragment

class AppOnBoardingPageAdapter(
    fragment: Fragment,
    private val pageList: List<AppOnBoardingPage>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // ViewPager2 passes positions from 0 until getItemCount, so the index stays inside
        // pageList.
        return AppOnBoardingPageFragment.newInstance(pageList[position])
    }

    override fun getItemCount(): Int {
        return pageList.size
    }
}
