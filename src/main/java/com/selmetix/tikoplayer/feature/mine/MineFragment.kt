/*
 * Hosts the profile tab as Compose content in a view-bound fragment and loads user info through an
 * activity-scoped view model. As a result, the state that MineScreen renders lives as long as the
 * activity. Callers start loading through requestData.
 */
package com.selmetix.tikoplayer.feature.mine

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import com.selmetix.tikoplayer.base.BaseFragment
import com.selmetix.tikoplayer.databinding.FragmentMineBinding
import com.selmetix.tikoplayer.feature.uc.UserInfoUiIntent
import com.selmetix.tikoplayer.feature.uc.UserInfoViewModel
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.widget.ErrorView

class MineFragment : BaseFragment<FragmentMineBinding>() {

    /**
     * activityViewModels returns the hosting activity's instance, so recreating this fragment
     * keeps already loaded user data.
     */
    private val viewModel by activityViewModels<UserInfoViewModel>()

    /**
     * When AppConstant.isZH_CN is true, only ErrorView is composed and MineScreen never receives
     * the view model.
     */
    override fun initView() {
        binding.mineView.setContent {
            if (AppConstant.isZH_CN){
                //暂不支持中国
                ErrorView()
            }else{
                MineScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initData() {}

    /**
     * 触发请求用户信息事件
     */
    fun requestData() {
        // A current user or an auto-login user sends the same QueryUserInfo intent. When both are
        // null, no request is sent.
        if (AppConstant.userData != null) {
            viewModel.sendIntent(
                UserInfoUiIntent.QueryUserInfo
            )
        } else {
            if (AppConstant.autoLoginUser != null) {
                viewModel.sendIntent(
                    UserInfoUiIntent.QueryUserInfo
                )
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater): FragmentMineBinding =
        FragmentMineBinding.inflate(inflater)

    companion object {
        fun newInstance(): MineFragment {
            // The fragment takes no arguments, but its arguments object is still non-null.
            val args = Bundle()
            val fragment = MineFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
