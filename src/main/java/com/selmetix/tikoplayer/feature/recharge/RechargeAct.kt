/*
 * Draws one promotional recharge card for a product. The card has a tappable background image, a
 * headline, a line giving the price and the coins received, a recharge button image and, when the
 * product carries bonus coins, a corner badge with the bonus percentage. The layout and text come
 * from the product fields, and the headline choice comes from global user info. A tap logs an
 * event and sends a PreOrder intent to the view model. That intent uses the view model's own
 * activity product list at the same index, so the index must be valid for that list.
 */
package com.selmetix.tikoplayer.feature.recharge

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.ProductDetail
import com.selmetix.tikoplayer.ui.theme.getFiraSansFamily
import com.selmetix.tikoplayer.utils.EventTrack
import com.selmetix.tikoplayer.utils.getCdp
import com.selmetix.tikoplayer.utils.getCsp

/**
 * description：Flash Sale
 */
@Composable
fun RechargeAct(
    index: Int,
    viewModel: RechargeViewModel,
    item: ProductDetail,
    isAll: Boolean
) {
    // True only for the first card, and only when user info is loaded with a recharge count of
    // exactly 0; if user info or its detail is null, the comparison is false.
    val isNewbie =
        index == 0 && AppConstant.userInfo?.userDetail?.rechargeCount == 0
    // Outer container spanning the full width, with its children anchored at the top-start corner.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Because padding comes before height in the chain, the card body is 111 units tall below
        // a 20-unit top gap. The end inset of 6 when bonus coins exist pulls the background in
        // from the edge, so the corner badge aligned to TopEnd overlaps its right side.
        Box(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = getCdp(20),
                    end = getCdp(
                        if (item.giveGold > 0) 6 else 0
                    ),
                    bottom = 0.dp
                )
                .fillMaxWidth()
                .height(getCdp(111)),
            contentAlignment = Alignment.TopStart
        ) {
            // The background is the only element with a click handler. Its clickable comes after
            // padding, so in the newbie-and-all case the 10-unit end inset is not tappable. The
            // pre-order position is offset by the regular product count: with 4 regular products
            // and index 1 it is 5. The product sent is read from actProductList at the same index
            // rather than taken from item.
            Image(
                painter = painterResource(id = R.drawable.bg_recharge_acts),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = if (isNewbie && isAll) getCdp(10) else getCdp(0),
                        bottom = 0.dp
                    )
                    .clickable(onClick = {
                        EventTrack.event("Recharge_panel_Click")
                        viewModel.sendIntent(
                            RechargeUiIntent.PreOrder(
                                viewModel.uiStates.productList.size + index,
                                viewModel.uiStates.actProductList[index]
                            )
                        )
                    }),
                contentScale = ContentScale.FillWidth,
            )
            // Lays the text column and the button over the background, filling the padded card
            // area.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Text block inset 17 units from the start and 20 units from the top of the card.
                Column(
                    modifier = Modifier.padding(
                        start = getCdp(17), top = getCdp(20), end = 0.dp, bottom = 0.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    //限时特惠
                    Text(
                        text = if (isNewbie) "Newbie Only" else "Flash Sale",
                        color = colorResource(id = R.color.color_recharge_text1),
                        fontSize = getCsp(20),
                        fontFamily = getFiraSansFamily(),
                        fontWeight = FontWeight.Bold,
                    )
                    //只需$0.99元获得xx金币
                    Spacer(modifier = Modifier.height(getCdp(13)))
                    // Emoji icon followed by the price sentence, centred vertically against each
                    // other.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Fixed 14-unit square icon, stretched to fill its bounds.
                        Image(
                            painter = painterResource(id = R.drawable.ic_recharge_emoji),
                            contentDescription = null,
                            modifier = Modifier.size(getCdp(14)),
                            contentScale = ContentScale.FillBounds
                        )
                        Spacer(modifier = Modifier.width(getCdp(2)))
                        // Base style is white at size 11; only the price and coin total below get
                        // the larger bold coloured span.
                        Text(
                            text = buildAnnotatedString {
                                append("Only ")
                                withStyle(
                                    SpanStyle(
                                        color = colorResource(id = R.color.color_recharge_text2),
                                        fontSize = getCsp(15),
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    // The price is prefixed with a dollar sign and shown exactly
                                    // as paymentPrice converts to a string, with no extra
                                    // formatting.
                                    append("$" + item.paymentPrice)
                                }
                                append(" to Get ")
                                withStyle(
                                    SpanStyle(
                                        color = colorResource(id = R.color.color_recharge_text2),
                                        fontSize = getCsp(15),
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    // Shows the total received, basic plus bonus: 100 basic and 20
                                    // bonus gives "120".
                                    append((item.basicGold + item.giveGold).toString())
                                }
                                append(" Coins")
                            },
                            color = Color.White,
                            fontSize = getCsp(11)
                        )
                    }

                }

                //点击去充值
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = getCdp(12),
                            bottom = 0.dp,
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Purely visual button with no click handler of its own, centred in the space
                    // left over after the text column.
                    Image(
                        painter = painterResource(id = R.drawable.btn_recharge),
                        contentDescription = null,
                        modifier = Modifier
                            .width(getCdp(82))
                            .height(getCdp(33)),
                        contentScale = ContentScale.FillBounds,
                        alignment = Alignment.Center,
                    )
                }

            }

            //赠送商品比例
            Box(
                modifier = Modifier
                    .align(alignment = Alignment.TopEnd)
                    .size(getCdp(42)),
                contentAlignment = Alignment.Center
            ) {
                // The badge content is drawn only when there are bonus coins; the 42-unit box
                // keeps its corner slot either way.
                if (item.giveGold > 0) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_ratio),
                        contentDescription = null,
                        modifier = Modifier.size(getCdp(42))
                    )
                    // Three labels stacked and centred over the ratio image.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = "Extra",
                            color = Color(0xffffffff),
                            fontSize = getCsp(6),
                            fontWeight = FontWeight.Medium
                        )
                        // Bonus as a percentage of basic coins, multiplied before dividing. For
                        // example, 20 bonus on 100 basic gives 2000 / 100 = 20%. With whole-number
                        // fields the result is truncated, so 15 on 200 shows 7%.
                        Text(
                            text = "${item.giveGold * 100 / item.basicGold}%",
                            color = Color(0xffffffff),
                            fontSize = getCsp(10),
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            text = "Coins",
                            color = Color(0xffffffff),
                            fontSize = getCsp(6),
                            fontWeight = FontWeight.Medium
                        )
                    }
                }

            }

        }
    }
}
