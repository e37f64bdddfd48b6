/*
 * Builds a settings page as a Compose column: a header bar with a back control, then rows for a
 * version check, a copyable contact address, account closing, cache clearing and logout. Taps go
 * three ways: the version row sends an intent to the injected view model, the account row opens
 * another activity, and the cache and logout rows act directly and update local state. Two state
 * values drive the layout: a saveable login flag that shows or hides the account-close row and the
 * logout button, and a remembered cache-size label. The preview calls the screen with an empty
 * back callback.
 */
package com.selmetix.tikoplayer.feature.set

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.blankj.utilcode.util.ClipboardUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.auth.ktx.auth
import com.selmetix.tikoplayer.BuildConfig
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.feature.login.LoginUtil
import com.selmetix.tikoplayer.feature.uc.VersionUiIntent
import com.selmetix.tikoplayer.feature.uc.VersionViewModel
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.ui.theme.firaSansFamily
import com.selmetix.tikoplayer.utils.DataCleanManager
import com.selmetix.tikoplayer.utils.cdp
import com.selmetix.tikoplayer.utils.csp
import com.selmetix.tikoplayer.utils.onClick
import com.selmetix.tikoplayer.utils.toast

@Composable
fun SettingScreen(
    model: VersionViewModel = hiltViewModel(),
    returnCall: () -> Unit,
) {
    // isLogin is read from AppConstant.userData again each time the screen resumes, so an account
    // closed on another screen hides the rows here too. The logout button below also sets it,
    // which hides the account-close row and the logout button in the same recomposition.
    var isLogin by rememberSaveable { mutableStateOf(AppConstant.userData != null) }
    // Keyed on Unit, so the effect is not restarted by recomposition and its body runs on every
    // ON_RESUME; the API requires an onPauseOrDispose result, left empty because nothing has to be
    // undone on pause.
    LifecycleResumeEffect(Unit) {
        isLogin = AppConstant.userData != null
        onPauseOrDispose { }
    }
    // Uses remember rather than rememberSaveable, so the size is read once each time the screen
    // enters composition (including after a configuration change); cache changes made elsewhere
    // show up only when the screen is composed again.
    var cacheSize by remember {
        mutableStateOf(
            DataCleanManager.getTotalCacheSize(BaseApp.appContext)
        )
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // The modifier order matters: height(73) bounds the whole box, the background fills all of
        // it, and statusBarsPadding then shrinks only the content area, so the dark bar reaches
        // under the status bar while the icon and title sit below it.
        Box(
            modifier = Modifier
                .height(73.cdp)
                .background(Color(0xFF181818))
                .statusBarsPadding()
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            // The box aligns this icon to CenterStart by default; the click calls returnCall
            // directly, so the caller decides how to go back.
            Image(painterResource(R.drawable.ic_back),
                null,
                modifier = Modifier
                    .padding(start = 16.cdp)
                    .clickable(
                        onClick = returnCall,
                    )
            )
            // align(Center) overrides the box's CenterStart, so the title stays centred no matter
            // how wide the back icon is.
            Text(
                text = stringResource(R.string.str_set),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 17.csp,
                fontFamily = firaSansFamily,
                fontWeight = FontWeight.Medium,
            )
        }
        Column(modifier = Modifier.padding(start = 16.cdp)) {
            Spacer(modifier = Modifier.height(17.cdp))
            Row(
                modifier = Modifier
                    .padding(end = 16.cdp)
                    .onClick {
                        // Only the intent is sent here; this screen reads no state from the model,
                        // so any result of the check is shown by whatever observes
                        // VersionViewModel.
                        model.sendIntent(VersionUiIntent.CheckVersion)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.str_set_update),
                    color = Color.White,
                    fontSize = 16.csp,
                    fontFamily = firaSansFamily,
                    fontWeight = FontWeight.Medium,
                )
                // The weighted spacer takes the free width and pushes the version label and arrow
                // to the right edge.
                Spacer(modifier = Modifier.weight(1.0f))
                // The build's version name gets a V prefix, so a versionName of 1.2.0 is shown as
                // "V1.2.0".
                Text(
                    text = "V${BuildConfig.VERSION_NAME}",
                    color = Color(0xFF999999),
                    fontSize = 16.csp,
                    fontFamily = firaSansFamily,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(modifier = Modifier.width(4.cdp))
                Image(painterResource(R.drawable.ic_mine_arrow_r), null)
            }
            Spacer(modifier = Modifier.height(34.cdp))
            // Unlike the other rows, this row has no end padding; the 16 cdp spacer after the copy
            // icon keeps the same right margin.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.str_set_contact_us),
                    color = Color.White,
                    fontSize = 16.csp,
                    fontFamily = firaSansFamily,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(modifier = Modifier.width(4.cdp))
                // weight(1f) gives the address whatever width the label and icon leave over, and
                // basicMarquee scrolls it sideways when it doesn't fit, so it never wraps onto a
                // second line.
                Text(
                    text = "support@service.example",
                    modifier = Modifier
                        .weight(1.0f)
                        .basicMarquee(),
                    color = Color(0xFF999999),
                    fontSize = 16.csp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = firaSansFamily,
                )
                Spacer(modifier = Modifier.width(2.cdp))
                // The copied text is the same literal as the one displayed above, so the two must
                // be changed together; the toast text comes from the app context because this
                // lambda runs outside composition.
                Image(painterResource(R.drawable.ic_copy), null,
                    modifier = Modifier.clickable(onClick = {
                        ClipboardUtils.copyText("support@service.example")
                        BaseApp.appContext.getString(R.string.str_copy_success).toast()
                    })
                )
                Spacer(modifier = Modifier.width(16.cdp))
            }
            if (isLogin) {
                Spacer(modifier = Modifier.height(34.cdp))
                Row(modifier = Modifier
                    .padding(end = 16.cdp)
                    .onClick {
                        // The new activity is started from BaseApp.topAct; when the user comes
                        // back, the resume effect reads the login state again, so a closed account
                        // takes the row away.
                        AccountCloseActivity.launch(BaseApp.topAct)
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.str_set_account_cancel),
                        color = Color.White,
                        fontSize = 16.csp,
                        fontFamily = firaSansFamily,
                        fontWeight = FontWeight.Medium,
                    )
                    Spacer(modifier = Modifier.weight(1.0f))
                    Image(painterResource(R.drawable.ic_mine_arrow_r), null)
                }
            }
            Spacer(modifier = Modifier.height(34.cdp))
            Row(modifier = Modifier
                .padding(end = 16.cdp)
                .onClick(onClick = {
                    BaseApp.appContext.let {
                        // Clearing uses the application context, so it does not depend on which
                        // activity hosts this screen.
                        DataCleanManager.clearAllCache(it)
                    }
                    cacheSize = "0M"
                    BaseApp.appContext.getString(R.string.str_cleared).toast()
                }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.str_set_clear),
                    color = Color.White,
                    fontSize = 16.csp,
                    fontFamily = firaSansFamily,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(modifier = Modifier.weight(1.0f))
                Text(
                    text = cacheSize!!,
                    color = Color(0xFF999999),
                    fontSize = 16.csp,
                    fontFamily = firaSansFamily,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(modifier = Modifier.width(4.cdp))
                Image(painterResource(R.drawable.ic_mine_arrow_r), null)
            }
            // The logout button shares the login condition with the account-close row, so both
            // appear or vanish together.
            if (isLogin) {
                Spacer(modifier = Modifier.height(61.cdp))
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.cdp)
                        .fillMaxWidth()
                        .height(44.cdp)
                        .background(Color(0xFF222222), RoundedCornerShape(21.cdp))
                        .clickable(onClick = {
                            Firebase.auth.signOut()
                            isLogin = false
                            LoginUtil.logout()
                        }),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.str_set_logout), color = Color(0xFFFF3C0B),
                        fontSize = 16.csp,
                        fontFamily = firaSansFamily,
                        fontWeight = FontWeight.Light,
                    )
                }
            }
        }
    }
}

@Composable
@Preview
fun SettingScreenPreview() {
    // Only returnCall is passed; the model comes from the default hiltViewModel() argument.
    SettingScreen(returnCall = {})
}
