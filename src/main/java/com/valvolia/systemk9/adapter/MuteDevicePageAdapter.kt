/*
 * Feeds a ViewPager2 from two parallel lists, one of fragments and one of titles, that share
 * indexes, so a page's title is found by its position.
 */
package com.valvolia.systemk9.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MuteDevicePageAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    private val mFragmentList: ArrayList<Fragment> = ArrayList<Fragment>()
    private val mFragmentTitleList: ArrayList<String> = ArrayList<String>()

    override fun getItemCount(): Int = mFragmentList.size

    override fun createFragment(position: Int): Fragment = mFragmentList[position]

    fun getPageTitle(position: Int): CharSequence = mFragmentTitleList[position]

    /**
     * Adds to both lists together so each title stays at its fragment's index; nothing here tells
     * the pager that its item count has changed.
     */
    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }
}
