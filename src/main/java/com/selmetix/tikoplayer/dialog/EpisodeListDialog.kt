/*
 * Bottom sheet that splits a film's episode list into ViewPager2 pages of 30 and labels each tab
 * with its episode range. A picked episode goes back through clickCall, and then the sheet closes.
 * onViewCreated runs initView, which fills in the name and collect state and wires the pager
 * adapter, the page callback and the TabLayoutMediator; onDestroy detaches the mediator and
 * callback again. The collect toggle changes the local state, the icon and the hosting
 * WatchActivity at once, while the request to the server runs in lifecycleScope.
 */
package com.selmetix.tikoplayer.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.base.BaseBottomDialogFragment
import com.selmetix.tikoplayer.databinding.DialogEpisodeLlistBinding
import com.selmetix.tikoplayer.databinding.TabEpisodeTitleBinding
import com.selmetix.tikoplayer.feature.episode.EpisodeListFragment
import com.selmetix.tikoplayer.feature.watch.WatchActivity
import com.selmetix.tikoplayer.model.FilmEpisodes
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.network.req.CollectReq
import com.selmetix.tikoplayer.utils.toast

import kotlinx.coroutines.launch

/**
 * Bottom sheet that shows episodes in tabs of 30 each and lets the user toggle the film's collect
 * state. Every argument has a default, so the system can recreate it (empty) after a restart.
 */
@StabilityInferred(parameters = 0)
class EpisodeListDialog(private val videoName:String="",private var isCollect:Int=0,
                        val filmId:Long=0,private val filmEpisodes:List<FilmEpisodes> = emptyList(),private val currentPosition:Int=0):
    BaseBottomDialogFragment() {
    /**
     * Inflated on first use and kept for the fragment's lifetime, so every access to binding
     * refers to the same views.
     */
    private val binding by lazy {
        DialogEpisodeLlistBinding.inflate(layoutInflater)
    }

    /**
     * Set by the caller. It receives the index reported by the tapped EpisodeListFragment, and
     * then the dialog dismisses.
     */
    var clickCall:((Int)->Unit)? = null

    @SuppressLint("SetTextI18n")
    private fun initView(){
        binding.tvName.text = videoName
        setCollect()
        initTab()

        // Each tap flips between 1, shown as collected, and 0, shown as not collected.
        binding.llCollect.setOnClickListener {
            if(isCollect==1){
                collect(0)
            }else{
                collect(1)
            }
        }
    }

    /**
     * The request runs asynchronously, and the lines after launch run before it finishes. So the
     * field, the icon and WatchActivity show the new state whatever the server answers.
     * runCatching catches any failure, and the toast appears only after a successful collect,
     * never after an un-collect.
     */
    private fun collect(isCollect:Int){
        lifecycleScope.launch {
            kotlin.runCatching {
                val req = CollectReq(isCollect = isCollect,filmId=this@EpisodeListDialog.filmId)
                val bean = RetrofitNetwork.windApi.collect(req)
                if(isCollect==1&&bean.isSuccess){
                    toast("Collected to your list")
                }
            }
        }
        this.isCollect = isCollect
        setCollect()
        (activity as? WatchActivity)?.setCollect(isCollect)
    }

    private fun setCollect(){
        if(isCollect==1){
            binding.ivCollect.setImageResource(R.drawable.ic_video_collected)
            binding.tvCollect.text = getString(R.string.str_collected)
        }else{
            binding.ivCollect.setImageResource(R.drawable.ic_video_collect)
            binding.tvCollect.text = getString(R.string.str_collect)
        }
    }

    private var mediator:TabLayoutMediator? = null

    private fun initTab(){
        // One tab per 30 episodes or part of them. For example, 65 episodes give 3 tabs, 60 give 2.
        val tabSize:Int = (filmEpisodes.size+29)/30

        // ViewPager2's default limit, so no extra pages are kept off screen.
        binding.vpEpisode.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        // Tied to this dialog's child fragment manager and lifecycle, the adapter creates each
        // page on demand.
        binding.vpEpisode.adapter = object :FragmentStateAdapter(
            childFragmentManager, this.lifecycle
        ){
            override fun getItemCount(): Int = tabSize

            override fun createFragment(position: Int): Fragment {
                // Each page gets the slice from start up to, but not including, end. With 65
                // episodes, page 2 gets subList(60, 65). currentPosition and the page index are
                // passed on unchanged.
                return EpisodeListFragment.newInstance(currentPosition,position,filmEpisodes.subList(getStartIndex(position),getEndIndex(position))).apply {
                    clickCall = { index ->
                        this@EpisodeListDialog.clickCall?.invoke(index)
                        // 回调点击选集事件，然后关闭弹窗
                        dismiss()
                    }
                }
            }
        }

        // Restyles the tabs on every page selection; it is unregistered in onDestroy.
        binding.vpEpisode.registerOnPageChangeCallback(changeCallback)

        // Each tab gets a custom view holding its range title, and onPageSelected later finds
        // tv_title and indicator inside that view.
        mediator = TabLayoutMediator(binding.tabEpisode,binding.vpEpisode){
            tab, position ->
            val tabBinding = TabEpisodeTitleBinding.inflate(layoutInflater)
            tabBinding.tvTitle.text = getEpisodeTitle(position)
            tab.customView = tabBinding.root
        }.apply {
            attach()
        }
    }

    private val changeCallback = object :ViewPager2.OnPageChangeCallback(){
        @SuppressLint("SetTextI18n")
        override fun onPageSelected(position: Int) {
            // Walks all tabs. The selected tab shows its indicator with white bold text; every
            // other tab gets grey regular text and an indicator that is invisible but still takes
            // up space.
            val tabCount = binding.tabEpisode.tabCount
            for (n in 0 until tabCount) {
                val tab = binding.tabEpisode.getTabAt(n)
                val tabView = tab?.customView as LinearLayout?
                val title = tabView?.findViewById<TextView>(R.id.tv_title)
                val indicator = tabView?.findViewById<View>(R.id.indicator)
                if (tab?.position == position) {
                    indicator?.visibility = View.VISIBLE
                    title?.setTextColor(Color.parseColor("#FFFFFF"))
                    title?.textSize = 12f
                    title?.typeface = Typeface.DEFAULT_BOLD
                } else {
                    indicator?.visibility = View.INVISIBLE
                    title?.setTextColor(Color.parseColor("#FF999999"))
                    title?.textSize = 12f
                    title?.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    private fun getEpisodeTitle(position:Int): String {
        // Page 0 reads "1-30". With 65 episodes, page 2 reads "61-65", because the upper end is
        // capped at the list size.
        return "${position * 30 + 1}-${if((position+1)*30>filmEpisodes.size)filmEpisodes.size else (position+1) * 30}"
    }

    private fun getStartIndex(position: Int):Int{
        return position * 30
    }

    private fun getEndIndex(position: Int):Int{
        // Caps the end at the list size. For 60 episodes, page 1 gets 60 from either branch.
        return if((position * 30+30)>=filmEpisodes.size){
            filmEpisodes.size
        }else{
            position * 30+30
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        // Releases the mediator and page callback set up in initTab before the fragment is
        // destroyed.
        mediator?.detach()
        binding.vpEpisode.unregisterOnPageChangeCallback(changeCallback)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
