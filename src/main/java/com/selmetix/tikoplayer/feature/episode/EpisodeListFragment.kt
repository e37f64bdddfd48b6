/*
 * Shows one page of episodes through EpisodeListAdapter and reports a tap by passing the episode's
 * sort number to clickCall. newInstance puts the current index and tab position into the
 * arguments, and initView reads them back. currentIndex goes to the adapter before the list is
 * set, so the first bind already highlights the right cell.
 */
package com.selmetix.tikoplayer.feature.episode

import android.os.Bundle
import android.view.LayoutInflater
import com.selmetix.tikoplayer.base.BaseFragment
import com.selmetix.tikoplayer.databinding.FragmentEpisodeListBinding
import com.selmetix.tikoplayer.model.FilmEpisodes

/**
 * The list comes through the constructor, not the arguments bundle, so it is not restored when the
 * system recreates the fragment: the recreated one starts from the default, an empty list.
 */
class EpisodeListFragment(private val list: List<FilmEpisodes> = emptyList()) :
    BaseFragment<FragmentEpisodeListBinding>() {
    private var currentIndex: Int = 0
    private var length: Int = 0
    private var position: Int = 0
    private var size: Int = 30
    private val mAdapter: EpisodeListAdapter by lazy {
        EpisodeListAdapter()
    }

    /**
     * Set by the host; while it is null, taps do nothing.
     */
    var clickCall: ((Int) -> Unit)? = null

    companion object {
        fun newInstance(
            currentIndex: Int,
            tabPosition: Int,
            list: List<FilmEpisodes>
        ): EpisodeListFragment {
            val bundle = Bundle()
            bundle.putInt("currentIndex", currentIndex)
            bundle.putInt("position", tabPosition)
            return EpisodeListFragment(list).apply {
                this.arguments = bundle
            }
        }
    }

    override fun initData() {

    }

    override fun initView() {
        // Missing arguments fall back to 0, which highlights the episode with sort 1.
        currentIndex = arguments?.getInt("currentIndex", 0) ?: 0
        position = arguments?.getInt("position", 0) ?: 0
        mAdapter.currentIndex = currentIndex
        // The lambda's position parameter shadows the field and is the adapter index of the tapped
        // item.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            clickCall?.invoke(item.sort)
        }
        binding.rvEpisode.adapter = mAdapter
        mAdapter.setNewInstance(list.toMutableList())
    }

    override fun getViewBinding(inflater: LayoutInflater): FragmentEpisodeListBinding {
        return FragmentEpisodeListBinding.inflate(inflater)
    }
}
