/*
 * Draws the full-width header of the recharge grid. It shows a dark rounded card with the balance
 * label and coin balance, an optional premium-pack section, and the coin-package title. The
 * balance comes from userInfoViewModel.uiStates. The premium section depends on
 * viewModel.uiStates.actProductList and is a HorizontalPager driven by the pagerState passed in,
 * with each page drawn by RechargeProductPage. Whether pages have a fixed width is decided from
 * AppConstant.userInfo instead. The class keeps no state of its own beyond its three constructor
 * inputs.
 */
package com.selmetix.tikoplayer.feature.recharge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.feature.uc.UserInfoViewModel
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.ui.theme.firaSansFamily
import com.selmetix.tikoplayer.utils.cdp
import com.selmetix.tikoplayer.utils.csp

//顶部充值卡片
internal class RechargeHeaderItem(
    private val viewModel: RechargeViewModel,
    private val pagerState: PagerState,
    private val userInfoViewModel: UserInfoViewModel
) {
    @Composable
    operator fun invoke(scope:LazyGridItemScope){
        Column {
            // The card has a fixed height of 105.cdp. After 16.cdp top and 12.cdp bottom inner
            // padding, 77.cdp is left for the 12sp label, the 4.cdp spacer and the 40sp balance
            // row.
            Column(
                modifier = Modifier
                    .padding(top = 16.cdp)
                    .fillMaxWidth()
                    .height(105.cdp)
                    .background(color = Color(0xFF222222), shape = RoundedCornerShape(8.cdp))
                    .padding(start = 16.cdp, top = 16.cdp, bottom = 12.cdp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //金币
                Text(
                    text = stringResource(R.string.str_recharge_balance),
                    color = Color.White,
                    fontSize = 12.csp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = firaSansFamily,
                )
                Spacer(Modifier.height(4.cdp))
                Row(verticalAlignment = Alignment.Bottom) {
                    // A missing balance and a negative one both show as 0. Because elvis binds
                    // tighter than >=, the test reads (balance ?: 0) >= 0. So null shows 0, -5
                    // shows 0, and 120 shows 120.
                    Text(
                        text = if (userInfoViewModel.uiStates.userInfo?.userDetail?.goldBalance?:0 >= 0){userInfoViewModel.uiStates.userInfo?.userDetail?.goldBalance?:0}else{0}.toString(),
                        color = Color.White,
                        fontSize = 40.csp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = firaSansFamily,
                    )
                    Spacer(Modifier.width(4.cdp))
                    Image(painterResource(R.drawable.ic_mine_coin), contentDescription = null, modifier = Modifier.padding(bottom = 2.cdp))
                }
            }
            // When actProductList is empty, the whole premium block is skipped, including its
            // 28.cdp spacer and title. The coin title then follows the card after only the 12.cdp
            // spacer.
            if (viewModel.uiStates.actProductList.isNotEmpty()) {
                Spacer(Modifier.height(28.cdp))
                //Pro
                Text(
                    text = stringResource(R.string.str_recharge_premium_pack),
                    color = Color.White,
                    fontSize = 16.csp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = firaSansFamily,
                )

                val pageSpacing = 0.cdp

                // A rechargeCount of exactly 0 gives fixed 322.cdp pages with 10.cdp end padding.
                // Any other count, or a null userInfo or userDetail, makes each page fill the
                // pager width with no padding.
                HorizontalPager(
                    state = pagerState,
                    contentPadding = PaddingValues(end = if ((AppConstant.userInfo?.userDetail?.rechargeCount == 0)) 10.cdp else 0.cdp),
                    pageSpacing = pageSpacing,
                    pageSize = if ((AppConstant.userInfo?.userDetail?.rechargeCount == 0)) PageSize.Fixed(322.cdp) else PageSize.Fill,
                    modifier = Modifier,
                    pageNestedScrollConnection = PagerDefaults.pageNestedScrollConnection(pagerState, Orientation.Horizontal),
                    pageContent = { page -> RechargeProductPage(viewModel, page) }
                )
            }
            //金币套餐
            Spacer(Modifier.height(12.cdp))
            // This title is drawn in every case, as the last element of the header.
            Text(
                text = stringResource(R.string.str_recharge_coin),
                color = Color.White,
                fontSize = 16.csp,
                fontWeight = FontWeight.Medium,
                fontFamily = firaSansFamily,
            )
        }
    }
}
