/*
 * Bottom sheet showing the coins an unlock needs, the stored balance and a three-column product
 * grid drawn in Compose. initView reads unlockCoins once in onViewCreated, so the caller must set
 * it before the dialog's view is created. initView also starts the cancel and close observers and
 * builds the grid. The grid draws its items from RechargeViewModel's uiStates.
 */
package com.selmetix.tikoplayer.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.selmetix.tikoplayer.base.BaseBottomDialogFragment
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.databinding.DialogRechargeBinding
import com.selmetix.tikoplayer.feature.recharge.RechargeViewModel
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.ProductDetail
import com.selmetix.tikoplayer.utils.cdp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Recharge sheet over a locked episode: the coins it needs, the user's balance and the products,
 * bought the same way as on the recharge page. It closes on a cancelled or a finished recharge.
 */
class RechargeDialog : BaseBottomDialogFragment() {
    /**
     * Read only once, in initView; a change after the view exists does not update tvNeedCoin.
     */
    var unlockCoins = 0
    var currPosition = 0
    /**
     * Built on first use from the dialog's layoutInflater, and onCreateView returns its root.
     */
    private val binding by lazy { DialogRechargeBinding.inflate(layoutInflater) }
    private val viewModel: RechargeViewModel by viewModels()

    /**
     * commitAllowingStateLoss lets the add go through after the manager has saved its state, where
     * show would throw IllegalStateException.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    private fun initView() {
        binding.tvNeedCoin.text = unlockCoins.toString()
        // A missing user or detail shows 0.
        binding.tvMyCoin.text = (AppConstant.userInfo?.userDetail?.goldBalance ?: 0).toString()
        binding.ivClose.setOnClickListener { dismiss() }
        // Both calls run in sequence inside one coroutine on the fragment's lifecycleScope, which
        // is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            observeCancelRecharge(this@RechargeDialog)
            observeCloseRechargeDialog(this@RechargeDialog)
        }
        binding.composeView.setContent {
            // remember keeps the flag across recompositions; it starts true.
            val isShowFirst = remember { mutableStateOf(true) }
            // Keyed on Unit, the effect runs once when the content enters composition and is not
            // restarted by recomposition.
            LaunchedEffect(Unit, block = RechargeQueryLauncher(viewModel, LocalLifecycleOwner.current, isShowFirst))
            val list = viewModel.uiStates.productList
            LazyVerticalGrid(
                columns = GridCells.Fixed(3), verticalArrangement = Arrangement.spacedBy(10.cdp),
                horizontalArrangement = Arrangement.spacedBy(10.cdp)
            ) {
                // The extra item needs both conditions: with two actProductList entries but
                // isShowFirst false, only the regular products appear.
                if (viewModel.uiStates.actProductList.isNotEmpty() && isShowFirst.value) {
                    item(span = RechargeMaxLineSpan, content = RechargeItemContent(viewModel))
                }
                // The key, span, content-type and content lambdas all receive the same list, so
                // they index into one snapshot and list.size items follow any extra item.
                items(list.size, RechargeItemKeyLookup(list), RechargeItemSpanLookup(list), RechargeItemContentType(list), RechargeItemsContent(list, viewModel))
            }
        }
    }

    /**
     * Ignores inflater and container and returns the root of the lazily built binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs once the view exists.
        initView()
    }
}

/**
 * After a finished recharge the user is no longer a first-time buyer, so the newbie header goes.
 */
internal fun FinishRechargeHandler(event: Event, isShowFirst: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    if (event is Event.FinishRecharge) isShowFirst.value = false
}

/**
 * Each product takes one cell.
 */
internal fun RechargeItemSpan(scope: LazyGridItemSpanScope, index: Int, item: ProductDetail) = GridItemSpan(1)
