package com.selmetix.tikoplayer

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.selmetix.tikoplayer.base.BaseActivity
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.databinding.ActivityMainBinding
import com.selmetix.tikoplayer.feature.home.HomeFragment
import com.selmetix.tikoplayer.feature.list.HomeWatchFragment
import com.selmetix.tikoplayer.feature.list.MyListFragment
import com.selmetix.tikoplayer.feature.mine.LoginOutStateObserver
import com.selmetix.tikoplayer.feature.mine.MineFragment
import com.selmetix.tikoplayer.feature.uc.UserInfoViewModel
import com.selmetix.tikoplayer.feature.watch.WatchActivity
import com.selmetix.tikoplayer.widget.bottom.OnTabItemSelectedListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The main screen: Home, Watch, My List and Mine under the bottom bar. Tabs are kept once shown;
 * a hidden tab is held at STARTED, so it pauses (and the Watch tab's player with it).
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    companion object {
        /**
         * episodeId is the film id of a tiko:// link, or 0 for none.
         */
        fun launch(context: Context, episodeId: Long) {
            // The id is passed as a long extra; initData reads it back with 0 as the default.
            context.startActivity(Intent(context, MainActivity::class.java).putExtra("episodeId", episodeId))
        }
    }

    /**
     * Built on first use. The index is the position passed to showTab, so a position of 4 or more
     * throws.
     */
    private val fragments: List<Fragment> by lazy {
        listOf(
            HomeFragment.newInstance(), HomeWatchFragment.newInstance(),
            MyListFragment.newInstance(), MineFragment.newInstance()
        )
    }

    /** Shared with the Mine tab (activityViewModels there). */
    private val userInfoViewModel: UserInfoViewModel by viewModels()

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initView() {
        binding.tabMain.setOnItemSelectedListener(object : OnTabItemSelectedListener {
            override fun onItemSelected(prePosition: Int, currentPosition: Int) {
                showTab(currentPosition)
            }

            override fun onItemReSelected(currentPosition: Int) {
                // the shown tab stays as it is
            }
        })
        // The bar selects Home before it has a listener, so Home is shown here.
        showTab(binding.tabMain.currentItem)
    }

    override fun initData() {
        lifecycleScope.launch {
            // Another screen may post while this one is stopped; the switch waits until it starts.
            FlowEventBus.getFlow(Event.MainTab::class.java.simpleName).collect { event ->
                lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                    // Events of any other type on this key are ignored.
                    if (event is Event.MainTab) binding.tabMain.currentItem = event.position
                }
            }
        }
        // An expired session (403) clears the stored logins; the app then signs in again as a guest.
        lifecycleScope.launch { LoginOutStateObserver(this@MainActivity, Lifecycle.State.CREATED, userInfoViewModel).observe() }
        // This is 0 when the extra is absent; only a positive id opens the watch screen.
        val filmId = intent.getLongExtra("episodeId", 0)
        if (filmId > 0) WatchActivity.launch(this, filmId)
    }

    private fun showTab(position: Int) {
        // One transaction shows the chosen tab and hides the rest together.
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { index, fragment ->
            if (index == position) {
                // A tab is added the first time it is shown; adding an already added fragment
                // again throws IllegalStateException.
                if (!fragment.isAdded) transaction.add(R.id.fl_main, fragment)
                transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else if (fragment.isAdded) {
                // Tabs never shown are not added, so there is nothing to hide.
                transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }
        // commitNow applies the change before returning, so the chosen tab is already added and
        // shown when its call below runs.
        transaction.commitNow()
        // What each tab leaves to its host when it is shown.
        when (val fragment = fragments[position]) {
            is HomeWatchFragment -> fragment.rePlay()
            is MyListFragment -> fragment.requestData()
            is MineFragment -> fragment.requestData()
        }
    }
}
