/*
 * Gives fragments a view-binding lifecycle. onCreateView asks the subclass for a binding built
 * from the inflater and returns its root, then onViewCreated hands over to the subclass hooks.
 */
package com.selmetix.tikoplayer.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Binding page: each created view gets a new binding; initView runs before initData once the view
 * exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB
        private set

    abstract fun getViewBinding(inflater: LayoutInflater): VB

    abstract fun initView()

    abstract fun initData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Replaced each time a view is created, so a binding kept from an earlier view still
        // refers to that older view.
        binding = getViewBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}
