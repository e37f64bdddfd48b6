/*
 * Shows a screen with a back button and two swipeable pages, each tied to a tab whose title is a
 * custom inflated view. initTab sets the ViewPager2 adapter, registers a page callback that
 * restyles the tab titles, and then attaches a TabLayoutMediator that builds the tabs. onDestroy
 * undoes the mediator and the callback. Page 0 hosts RecordItemFragment and page 1 hosts
 * CoinRecordItemFragment.
 */
package com.selmetix.tikoplayer.feature.record

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.base.BaseActivity
import com.selmetix.tikoplayer.databinding.ActivityAccountRecordBinding
import com.selmetix.tikoplayer.databinding.TabRecordTitleBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AccountRecordActivity : Hilt_AccountRecordActivity<ActivityAccountRecordBinding>() {

    /**
     * Kept so that onDestroy can detach the same mediator that initTab attached. It stays null
     * until initTab runs.
     */
    private var mediator: TabLayoutMediator? = null

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, AccountRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Walks every tab, not only the old and new ones, so exactly one title ends up bold
            // white and all others plain grey. For example, selecting page 1 highlights tab 1 and
            // resets tab 0.
            for (index in 0 until binding.tabRecord.tabCount) {
                val tab = binding.tabRecord.getTabAt(index)
                // The cast needs the tab's custom view to be a ConstraintLayout or null. A tab
                // with no custom view gives a null title, and the safe calls below skip it.
                val tvTitle =
                    (tab?.customView as ConstraintLayout?)?.findViewById<TextView>(R.id.tv_title)
                if (tab != null && tab.position == position) {
                    tvTitle?.setTextColor(Color.parseColor("#FFFFFF"))
                    tvTitle?.typeface = Typeface.DEFAULT_BOLD
                } else {
                    tvTitle?.setTextColor(Color.parseColor("#FF999999"))
                    tvTitle?.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    override fun initData() {
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        initTab()
    }

    private fun initTab() {
        binding.vpRecord.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // Position 0 maps to the record fragment and every other position maps to the coin
        // fragment, so with a count of 2 each page is distinct.
        binding.vpRecord.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> RecordItemFragment.newInstance()
                    else -> CoinRecordItemFragment.newInstance()
                }
            }

            override fun getItemCount(): Int = 2
        }
        binding.vpRecord.registerOnPageChangeCallback(changeCallback)
        // attach() calls this lambda once per adapter position. The title chosen here must match
        // the fragment that createFragment returns for the same position.
        mediator = TabLayoutMediator(binding.tabRecord, binding.vpRecord) { tab, position ->
            val tabVB = TabRecordTitleBinding.inflate(layoutInflater)
            tabVB.tvTitle.text =
                getString(if (position == 0) R.string.str_record_recharge else R.string.str_recharge_consume)
            tab.customView = tabVB.root
        }.also {
            it.attach()
        }
    }

    override fun getViewBinding(): ActivityAccountRecordBinding {
        return  ActivityAccountRecordBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        mediator?.detach()
        binding.vpRecord.unregisterOnPageChangeCallback(changeCallback)
        super.onDestroy()
    }
}
