/*
 * Draws the recharge page: a top bar, then a two-column grid with a full-width header, one card
 * per product and a full-width tip at the end. RechargeScreen asks the view model for products
 * once on entry and starts two launchers that react to its effects and to the lifecycle. After
 * that, the grid and pager read everything from viewModel.uiStates. RechargeItem draws one product
 * card from a ProductDetail, and isDialog switches its colours and sizes between the dialog and
 * full-screen variants.
 */
package com.selmetix.tikoplayer.feature.recharge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.feature.uc.UserInfoViewModel
import com.selmetix.tikoplayer.model.ProductDetail
import com.selmetix.tikoplayer.ui.theme.firaSansFamily
import com.selmetix.tikoplayer.utils.getCdp
import com.selmetix.tikoplayer.utils.getCsp

/**
 * 产品项目单元
 * isDialog -- 是对话框项目
 * orderCall -- 预订回调
 * */
@Composable
fun RechargeItem(item:ProductDetail, isDialog:Boolean, orderCall:()->Unit) {
    // The outer Box only wraps the card, so the card's size comes from the inner Box's full width
    // and fixed 100 dp height.
    Box {
        Box(
            modifier = Modifier.fillMaxWidth().height(getCdp(100))
                .background(colorResource(R.color.color_recharge_item_bg), RoundedCornerShape(getCdp(8)))
                .border(getCdp(1), colorResource(if (isDialog) R.color.color_recharge_item_border1 else R.color.color_recharge_item_border2), RoundedCornerShape(getCdp(8)))
                .clickable(onClick = orderCall),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Row(
                    modifier = Modifier.padding(top = if (item.giveGold > 0) getCdp(if (isDialog) 13 else 6) else getCdp(if (isDialog) 21 else 17)),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(item.basicGold.toString(), color = Color.White, fontSize = getCsp(if (isDialog) 16 else 22), fontWeight = FontWeight.Medium, fontFamily = firaSansFamily, textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.width(getCdp(4)))
                    // The bottom padding lifts the small label so it lines up with the larger coin
                    // number, because the Row aligns both texts to their bottoms.
                    Text("Coins", modifier = Modifier.padding(bottom = getCdp(if (isDialog) 2 else 7)), color = Color.White, fontSize = getCsp(12), fontWeight = FontWeight.Medium, fontFamily = firaSansFamily)
                }
                if (item.giveGold > 0)
                    Text("+${item.giveGold} Bonus", color = colorResource(R.color.color_recharge_item_give), fontSize = getCsp(12), fontWeight = FontWeight.Medium, fontFamily = firaSansFamily)
            }

            // The price band is aligned to the bottom of the card, and only its bottom corners are
            // rounded, at 8, to match the card's outline.
            Box(
                modifier = Modifier.fillMaxWidth().height(getCdp(36))
                    .background(colorResource(if (isDialog) R.color.color_recharge_item_bottom1 else R.color.color_recharge_item_bottom2),
                        RoundedCornerShape(bottomStart = getCdp(8), bottomEnd = getCdp(8))).align(Alignment.BottomCenter),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "USD ${item.paymentPrice}", color = colorResource(if (isDialog) R.color.color_recharge_item_bottom_text1 else R.color.color_recharge_item_bottom_text2),
                    fontSize = getCsp(16), fontWeight = FontWeight.Medium, fontFamily = firaSansFamily
                )
            }
            // The badge sits in the top-end corner, and its top-end radius matches the card's
            // radius so it fits the rounded edge.
            if (item.giveGold > 0) {
                val brush = Brush.horizontalGradient(listOf(colorResource(R.color.color_recharge_item_mark1), colorResource(R.color.color_recharge_item_mark2)))
                Box(
                    modifier = Modifier.background(brush, RoundedCornerShape(topEnd = getCdp(8), bottomStart = getCdp(8))).padding(start = getCdp(6), end = getCdp(6), top = getCdp(2)).align(Alignment.TopEnd),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Integer maths truncates the bonus ratio, so giveGold 25 with basicGold 120
                    // gives 2500 / 120 = 20%.
                    Text(text = "${item.giveGold * 100 / item.basicGold}%", color = Color.White, fontSize = getCsp(10), fontWeight = FontWeight.SemiBold, fontFamily = firaSansFamily)
                }
            }
        }
    }
}

@Preview
@Composable
fun RechargeItemPreview() {
    // Equal basic and bonus gold exercises the bonus line, the reduced padding and a 100% badge.
    RechargeItem(ProductDetail(basicGold = 100, giveGold = 100), true, {})
}

/**
 * 充值界面
 * */
@Composable
fun RechargeScreen(userInfoViewModel: UserInfoViewModel, viewModel:RechargeViewModel = hiltViewModel(), returnCall:()->Unit) {
    val mainOwner = LocalLifecycleOwner.current
    val scrollState = rememberScrollState()
    // The page count is a lambda, so the pager follows actProductList.size each time it reads the
    // count rather than fixing it at first composition.
    val pagerState = rememberPagerState { viewModel.uiStates.actProductList.size }

    // Keyed on Unit, this runs once when the screen enters composition; the offer tiers and the
    // refresh after a finished recharge come from the two launchers below.
    LaunchedEffect(Unit) {
        // Results reach the screen through viewModel.uiStates, which the grid and pager below
        // read.
        viewModel.sendIntent(RechargeUiIntent.QueryProductList(1, 1))
    }
    RechargeScreenLaunch(viewModel)
    // The current composition's lifecycle owner is passed on, so the lifecycle launcher observes
    // this screen's lifecycle.
    RechargeLifecycleLaunch(mainOwner, viewModel)

    // The four stops are evenly spaced, and the last three are the same dark colour, so the tinted
    // top fades out within the first third of the height.
    Column(
        modifier = Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color(0xFF2E0A21), Color(0xFF101317), Color(0xFF101317), Color(0xFF101317))))
            .padding(start = getCdp(16), end = getCdp(16), bottom = getCdp(20)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.statusBarsPadding().fillMaxWidth().height(getCdp(43)), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
        ) {
            // The back icon has no content description, and tapping it only calls returnCall, so
            // the caller decides how to leave.
            Image(painterResource(R.drawable.ic_back), null, modifier = Modifier.clickable(onClick = returnCall))
            Spacer(modifier = Modifier.weight(1f))
            Text(stringResource(R.string.str_recharge_title), color = Color.White, fontSize = getCsp(17), fontWeight = FontWeight.Medium, fontFamily = firaSansFamily)
            Spacer(modifier = Modifier.weight(1f))
            // The click handler is built by calling RechargeRecordAction() during composition, not
            // when the text is tapped.
            Text(stringResource(R.string.str_recharge_record), modifier = Modifier.clickable(onClick = RechargeRecordAction()), color = Color(0xFF999999), fontSize = getCsp(14), fontWeight = FontWeight.Medium, fontFamily = firaSansFamily)
        }

        LazyVerticalGrid(
            columns = GridCells.Fixed(2), verticalArrangement = Arrangement.spacedBy(getCdp(20)),
            horizontalArrangement = Arrangement.spacedBy(getCdp(16))
        ) {
            // maxLineSpan makes the header take a whole row across both columns, and the returned
            // content is invoked with the grid's item scope.
            item(span = { GridItemSpan(maxLineSpan) }) { RechargeHeaderItem(viewModel, pagerState, userInfoViewModel)(this) }
            // Items are keyed by position, so a card's identity follows its slot in productList
            // rather than the product itself, and the full list goes to each cell's content.
            itemsIndexed(viewModel.uiStates.productList, key = { index, _ -> index }) { index, _ ->
                RechargeGridItemContent(viewModel.uiStates.productList, viewModel)(this, index)
            }
            // The tip also spans the full row and always comes after the last product card.
            item(span = { GridItemSpan(maxLineSpan) }, content = ComposableSingletonsRechargeScreenKt.rechargeTip)
        }
    }
}

@Preview
@Composable
fun RechargeScreenPreview() {
    // The preview gets both view models through hiltViewModel, so it relies on that injection to
    // render.
    RechargeScreen(hiltViewModel<UserInfoViewModel>(), returnCall = {})
}
