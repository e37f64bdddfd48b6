/*
 * Renders the account page from the user state held by UserInfoViewModel: a profile header, a
 * balance block with a recharge button, and a column of navigation rows. While the screen is
 * composed, lifecycle callbacks connect event-bus events and launched collectors to the view
 * model, so results from elsewhere in the app arrive as intents. Each resume sends a fresh
 * user-info query when a session is known. The view model's uiStates then drive what the header
 * and balance show. MineListItem draws every navigation row, and the preview builds the screen
 * with a Hilt-provided view model.
 */
package com.selmetix.tikoplayer.feature.mine

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.feature.uc.UserInfoUiEvent
import com.selmetix.tikoplayer.feature.uc.UserInfoUiIntent
import com.selmetix.tikoplayer.feature.uc.UserInfoViewModel
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.global.GlobalUiEffect
import com.selmetix.tikoplayer.life.ComposeLifeCycleListener
import com.selmetix.tikoplayer.life.LifeCycleObserverComponent
import com.selmetix.tikoplayer.ui.theme.firaSansFamily
import com.selmetix.tikoplayer.utils.cdp
import com.selmetix.tikoplayer.utils.csp
import com.selmetix.tikoplayer.utils.onClick
import com.selmetix.tikoplayer.widget.WindImage
import kotlinx.coroutines.launch

@Composable
fun MineScreen(
    viewModel: UserInfoViewModel
) {
    // These action objects are read once per composition and passed below as the click handlers of
    // the login button, the recharge button and the list rows.
    val watchHistoryClick = OpenWatchHistoryAction
    val privacyClick = OpenPrivacyAction
    val userAgreementClick = OpenAgreementAction
    val settingClick = OpenSettingAction
    val loginClick = ShowLoginAction
    val rechargeClick = OpenRechargeAction

    // The listener object holds the side effects, and the trailing lambda holds the visible
    // layout, so subscriptions and UI live under one composable.
    LifeCycleObserverComponent(
        object: ComposeLifeCycleListener {
            override fun onEnterCompose(owner: LifecycleOwner) {
                super.onEnterCompose(owner)
                // Login, a closed account and user info requests (MainActivity handles logout) from other screens reach
                // this view model while the screen exists.
                owner.lifecycleScope.launch {
                    // Each collector runs in its own child coroutine, so a collector that suspends
                    // for a long time does not block the others from starting.
                    launch { collectLoginUser(owner, Lifecycle.State.CREATED, viewModel) }
                    launch { collectReqUserInfo(owner, Lifecycle.State.CREATED, viewModel) }
                    launch { CloseAccountObserver(owner, Lifecycle.State.CREATED, viewModel).observe() }
                }
                // Each bus subscription turns one event into one intent. Query results are
                // forwarded with their payload, while sign-in success and user-query success both
                // only ask for a new QueryUserInfo.
                FlowEventBus.observe<UserInfoUiEvent.QueryUserInfoSuccess>(
                    owner = owner, minActiveState = Lifecycle.State.CREATED
                ) {
                    viewModel.sendIntent(UserInfoUiIntent.QueryUserInfoSuccess(it.userInfo))
                }
                FlowEventBus.observe<UserInfoUiEvent.QueryUserInfoFailure>(
                    owner = owner, minActiveState = Lifecycle.State.CREATED
                ) {
                    viewModel.sendIntent(UserInfoUiIntent.QueryUserInfoFailure(it.message))
                }
                FlowEventBus.observe<GlobalUiEffect.SignInSuccess>(
                    owner = owner, minActiveState = Lifecycle.State.CREATED
                ) {
                    viewModel.sendIntent(UserInfoUiIntent.QueryUserInfo)
                }
                FlowEventBus.observe<GlobalUiEffect.QueryUserSuccess>(
                    owner = owner, minActiveState = Lifecycle.State.CREATED
                ) {
                    viewModel.sendIntent(UserInfoUiIntent.QueryUserInfo)
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // A query is sent when either field is non-null, and both branches send the same
                // intent. With userData set it queries, with only autoLoginUser set it also
                // queries, and with neither it sends nothing.
                if (AppConstant.userData != null || AppConstant.autoLoginUser != null) {
                    if (AppConstant.userData != null) {
                        viewModel.sendIntent(UserInfoUiIntent.QueryUserInfo)
                    } else if (AppConstant.autoLoginUser != null) {
                        viewModel.sendIntent(UserInfoUiIntent.QueryUserInfo)
                    }
                }
            }
        }
    ) {
        // Four colour stops are spaced evenly at 0, 1/3, 2/3 and 1, and the last three are equal.
        // The tint therefore fades out over the top third of the column, and the rest is flat.
        Column(
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(0xff2e0a21), Color(0xff101317), Color(0xff101317),
                            Color(0xff101317)
                        )
                    )
                )
                .fillMaxSize()
                .padding(start = 16.cdp, top = 60.cdp, end = 16.cdp)
        ) {
            Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                // The model is a String when logged in, which is empty if photoUrl is null, and an
                // Int drawable id otherwise. WindImage is handed either type.
                val avatar = if (viewModel.uiStates.userData != null) {
                    viewModel.uiStates.userData?.photoUrl ?: ""
                } else R.drawable.ic_mine_avatar_def
                WindImage(modifier = Modifier
                    .size(56.cdp)
                    .clip(CircleShape), model = avatar)
                Spacer(modifier = Modifier.width(12.cdp))
                Column(modifier = Modifier) {
                    // The branch tests userData but reads the name from userInfo. While userData
                    // is set and userInfo has not loaded yet, the name shows as an empty string
                    // rather than "Visitor".
                    val name = if (viewModel.uiStates.userData != null) {
                        viewModel.uiStates.userInfo?.fullName ?: ""
                    } else "Visitor"
                    Text(name, color = Color.White, fontSize = 16.csp, fontWeight = FontWeight.Medium, fontFamily = firaSansFamily)
                    Spacer(modifier = Modifier.height(2.cdp))
                    // With no userInfo, the label renders as the prefix with nothing after it.
                    Text("UID：${viewModel.uiStates.userInfo?.code ?: ""}", color = Color(0xff999999), fontSize = 11.csp, fontWeight = FontWeight.Medium, fontFamily = firaSansFamily)
                }
                // The login button only appears for signed-out users. The weighted spacer pushes
                // it to the right edge of the header row.
                if (viewModel.uiStates.userData == null) {
                    Spacer(modifier = Modifier.weight(1f))
                    Box(modifier = Modifier
                        .width(68.cdp)
                        .height(32.cdp)
                        .border(width = 1.cdp, color = Color(0xff666666), shape = RoundedCornerShape(8.cdp))
                        .clickable(onClick = loginClick)
                        .padding(top = 2.cdp), contentAlignment = Alignment.Center) {
                        Text(text = stringResource(id = R.string.str_mine_login), color = Color.White, fontSize = 14.csp, fontWeight = FontWeight.Medium, fontFamily = firaSansFamily, textAlign = TextAlign.Center)
                    }
                }
            }
            Spacer(modifier = Modifier.height(28.cdp))

            // The height is fixed at 110 and the padding is 16 on each side, which leaves 78 cdp
            // vertically for the title row, divider and balance row.
            Column(modifier = Modifier
                .fillMaxWidth()
                .height(110.cdp)
                .background(
                    colorResource(id = R.color.color_mine_balance_block), shape = RoundedCornerShape(8.cdp)
                )
                .padding(16.cdp)) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(id = R.string.str_balance), color = Color.White, fontSize = 12.csp, fontWeight = FontWeight.Medium, fontFamily = firaSansFamily)
                    Spacer(modifier = Modifier.weight(1f))
                }
                // The modifier order matters here. The top padding of 12 comes before the height
                // of 1, so the spacer takes 13 cdp, but only the inner 1 cdp line is painted grey.
                Spacer(modifier = Modifier
                    .padding(top = 12.cdp)
                    .fillMaxWidth()
                    .height(1.cdp)
                    .background(color = Color(0xff3c3c3c)))

                // A null userInfo, userDetail or goldBalance falls back to 0 through the elvis
                // operator, so a signed-out user sees 0 here.
                Row(modifier = Modifier
                    .padding(top = 16.cdp)
                    .fillMaxWidth(), verticalAlignment = Alignment.Top) {
                    // A negative balance is shown as 0
                    val balance = if ((viewModel.uiStates.userInfo?.userDetail?.goldBalance ?: 0) >= 0)  viewModel.uiStates.userInfo?.userDetail?.goldBalance ?: 0 else 0
                    Text(text = "$balance",  color = Color.White, fontSize = 20.csp, fontWeight = FontWeight.Medium, fontFamily = firaSansFamily)
                    Spacer(modifier = Modifier.width(4.cdp))
                    Image(painter = painterResource(id = R.drawable.ic_mine_coin), contentDescription = null)
                    Spacer(modifier = Modifier.weight(1f))
                    // The gradient runs left to right across the 72 cdp width. The top padding of
                    // 2 cdp is applied inside the clickable area, so it shifts the label without
                    // shrinking the touch target.
                    Box(modifier = Modifier
                        .width(72.cdp)
                        .height(36.cdp)
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(Color(0xFFFF3100), Color(0xFFFF6F45))
                            ), shape = RoundedCornerShape(8.cdp)
                        )
                        .clickable(onClick = rechargeClick)
                        .padding(top  = 2.cdp), contentAlignment = Alignment.Center) {
                        Text(text = stringResource(id = R.string.str_recharge),  color = Color.White, fontSize = 14.csp, fontWeight = FontWeight.Medium, fontFamily = firaSansFamily, textAlign = TextAlign.Center)
                    }
                }
            }
            Spacer(modifier = Modifier.height(40.cdp))
            MineListItem(R.drawable.ic_mine_watch_his, stringResource(id = R.string.str_watch_his), watchHistoryClick)
            Spacer(modifier = Modifier.height(40.cdp))
            // Unlike the other rows, which receive a prepared action object, this row launches the
            // collection activity directly, passing BaseApp.topAct as its argument.
            MineListItem(R.drawable.ic_mine_collect, stringResource(id = R.string.str_my_collect)) {
                com.selmetix.tikoplayer.feature.watch.WatchCollectActivity.launch(com.selmetix.tikoplayer.base.BaseApp.topAct)
            }
            Spacer(modifier = Modifier.height(40.cdp))
            // Any 《 and 》 brackets in the shared login string are removed so the same resource
            // reads as a plain list title here.
            MineListItem(
                R.drawable.ic_mine_pri,
                stringResource(id = R.string.str_login_pri)
                    .replace("《", "")
                    .replace("》", ""),
                privacyClick)
            Spacer(modifier = Modifier.height(40.cdp))
            MineListItem(
                R.drawable.ic_mine_use,
                stringResource(id = R.string.str_login_user)
                    .replace("《", "")
                    .replace("》", ""),
                userAgreementClick)
            Spacer(modifier = Modifier.height(40.cdp))
            // Settings is the last row and has no trailing spacer, so the column ends right after
            // it.
            MineListItem(R.drawable.ic_mine_setting, stringResource(id = R.string.str_setting), settingClick)
        }
    }
}

/**
 * Draws one full-width navigation row: a leading icon, a 12 cdp gap, the title, a weighted spacer,
 * and a right arrow pinned to the far edge. The whole row forwards taps to click.
 */
@Composable
private fun MineListItem(@DrawableRes icon: Int, title: String, click: () -> Unit) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .onClick(onClick = click), verticalAlignment = Alignment.Top) {
        Image(painter = painterResource(id = icon), contentDescription = null)
        Spacer(modifier = Modifier.width(12.cdp))
        Text(text = title, color = Color.White, fontSize = 16.csp, fontWeight = FontWeight.Medium, fontFamily = firaSansFamily)
        Spacer(modifier = Modifier.weight(1f))
        Image(painter = painterResource(id = R.drawable.ic_mine_arrow_r), contentDescription = null)
    }
}

@Preview
@Composable
fun MineScreenPreview() {
    // The preview obtains its view model through hiltViewModel, so it depends on a Hilt-capable
    // host to build it.
    MineScreen(viewModel = hiltViewModel<UserInfoViewModel>())
}
