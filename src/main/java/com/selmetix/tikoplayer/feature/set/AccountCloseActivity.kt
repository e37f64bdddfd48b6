/*
 * Shows a two-step account-closing screen built with Compose, inside an activity opened through
 * launch. AccountClosePage holds one isShowConfirm flag that picks the page to show. StepOne is an
 * explanation with a continue button. StepTwo is a notice the user must tick to agree with before
 * its confirm button signs out of Firebase auth and calls LoginUtil.closeAccount. The back arrow
 * steps from StepTwo back to StepOne before it closes the activity. Separately, onCreate collects
 * Event.CloseAccount from FlowEventBus and finishes the activity when one arrives, so leaving the
 * screen after closing depends on that event, not on the button.
 */
package com.selmetix.tikoplayer.feature.set

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.base.BaseComponentActivity
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.feature.login.LoginUtil
import com.selmetix.tikoplayer.ui.theme.firaSansFamily
import com.selmetix.tikoplayer.utils.getCdp
import com.selmetix.tikoplayer.utils.getCsp
import com.selmetix.tikoplayer.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Hosts the account-closing pages; all of its page state lives in Compose state inside the
 * composables below.
 */
class AccountCloseActivity : BaseComponentActivity() {
    companion object {
        /**
         * Uses a plain explicit Intent with no extras or flags, so the page needs no input to
         * open.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, AccountCloseActivity::class.java))
        }
    }

    @Composable
    private fun AccountClosePage() {
        // Which step is visible, false meaning StepOne. It is held with remember only, so it
        // resets to StepOne if the composition is recreated, for example after a configuration
        // change.
        var isShowConfirm by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier.navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Because height and background come before statusBarsPadding, the dark bar also fills
            // the status bar area, and the icon and title are placed in what remains below that
            // inset.
            Box(
                Modifier
                    .height(getCdp(73))
                    .background(Color(0xFF181818))
                    .statusBarsPadding()
                    .fillMaxWidth(), contentAlignment = Alignment.CenterStart
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null,
                    Modifier
                        .padding(start = getCdp(16))
                        .clickable {
                            // The back arrow steps back first: from StepTwo it returns to StepOne
                            // without leaving, and only from StepOne does it finish the activity.
                            if (isShowConfirm) {
                                isShowConfirm = false
                            } else finish()
                        })
                Text(
                    text = stringResource(R.string.str_set_account_cancel),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = getCsp(17),
                    fontWeight = FontWeight.Medium,
                    fontFamily = firaSansFamily
                )
            }
            // StepOne gets a callback rather than the state itself, so only this parent writes
            // isShowConfirm.
            if (isShowConfirm){
                StepTwo()
            }else{
                StepOne {
                    isShowConfirm = true
                }
            }
        }
    }

    @Composable
    private fun StepOne( call: () -> Unit){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(getCdp(48)))
            Image(painter = painterResource(R.drawable.ic_set_account_close), contentDescription = null)
            Spacer(Modifier.height(getCdp(16)))
            Text(text = stringResource(R.string.str_account_close_tip1),
                Modifier.width(getCdp(207)),
                color = Color.White,
                fontSize = getCsp(17),
                lineHeight = getCsp(25),
                textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(getCdp(8)))
            Text(text = stringResource(R.string.str_account_close_tip2),
                Modifier.width(getCdp(328)),
                color = Color(0xFF999999),
                fontSize = getCsp(12),
                lineHeight = getCsp(25),
                textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(getCdp(24)))
            Box(modifier = Modifier
                .padding(horizontal = getCdp(16))
                .background(Color(0xFF181818), RoundedCornerShape(getCdp(12)))
                .padding(start = getCdp(16), top = getCdp(2), end = getCdp(16), bottom = getCdp(16)),
                contentAlignment = Alignment.TopStart) {
                Text(text = stringResource(R.string.str_account_close_tip3),
                    Modifier.fillMaxWidth(),
                    color = Color.White,
                    fontSize = getCsp(12),
                    lineHeight = getCsp(25),
                    textAlign = TextAlign.Start)
            }
            // The weighted Spacer takes the height left after the fixed children, so the button
            // sits at the bottom of the space StepOne is given rather than directly under the text
            // box.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .padding(horizontal = getCdp(16), vertical = getCdp(20))
                    .fillMaxWidth()
                    .height(getCdp(44))
                    .background(
                        brush = Brush.horizontalGradient(listOf(Color(0xFFFF3100), Color(0xFFFF6F45))),
                        shape = RoundedCornerShape(getCdp(21))
                    )
                    .clickable {
                       call()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text =  stringResource(R.string.str_account_close_tip4),
                    color = Color.White,
                    fontSize = getCsp(16),
                    fontWeight = FontWeight.Medium,
                    fontFamily = firaSansFamily
                )
            }
        }

    }

    @Preview
    @Composable
    private fun StepTwo(){
        // The agreement state is local to StepTwo, so it starts unticked each time StepTwo enters
        // composition, including after going back to StepOne and forward again.
        var isAgree by remember { mutableStateOf(false) }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(getCdp(16)))
            Text(text = "Notice:",
                Modifier.padding(start = getCdp(16)),
                color = Color.White,
                fontSize = getCsp(12))
            Spacer(Modifier.height(getCdp(16)))
            // The seven string resources are joined with no separator, so any spacing or line
            // breaks between them must be inside the strings themselves. weight(1f) limits the
            // text to the height left above the bottom panel, and verticalScroll then lets a long
            // notice scroll within that space while the checkbox and button stay visible.
            Text(text = stringResource(R.string.str_account_close_confirm_tip1) +
                stringResource(R.string.str_account_close_confirm_tip2) +
                stringResource(R.string.str_account_close_confirm_tip3) +
                stringResource(R.string.str_account_close_confirm_tip4) +
                stringResource(R.string.str_account_close_confirm_tip5) +
                stringResource(R.string.str_account_close_confirm_tip6) +
                stringResource(R.string.str_account_close_confirm_tip7),
                Modifier
                    .padding(horizontal = getCdp(16))
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                ,
                color = Color(0xFF999999),
                fontSize = getCsp(12),
                lineHeight = getCsp(25) )
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF181818)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically) {
                    // onCheckedChange writes the new value straight back to isAgree, so the tick,
                    // the button background and the button text colour all follow this one state.
                    Checkbox(checked = isAgree, onCheckedChange = {
                        isAgree = it
                    }, colors = CheckboxDefaults.colors(
                        checkedColor = Color(0xFFFF3100),
                        checkmarkColor = Color(0xFFFF6F45)
                    ))
                    Text(text = stringResource(R.string.str_account_close_confirm_btn),
                       color = Color.White,
                        fontSize = getCsp(10)
                    )
                }
                Box(
                    modifier = Modifier
                        .padding(horizontal = getCdp(16), vertical = getCdp(0))
                        .fillMaxWidth()
                        .height(getCdp(44))
                        .background(brush = if (isAgree){
                            Brush.horizontalGradient(listOf(Color(0xFFFF3100), Color(0xFFFF6F45)))
                        }else{
                            Brush.horizontalGradient(listOf(Color(0xFF222222), Color(0xFF222222)))
                        }, shape = RoundedCornerShape(getCdp(21)))
                        .clickable {
                            // The button stays clickable while unticked and then only shows a
                            // toast. When agreed, the Firebase sign-out runs first, then
                            // LoginUtil.closeAccount. Nothing here finishes the page; it closes
                            // only when the Event.CloseAccount collector started in onCreate
                            // receives an event.
                            if (isAgree){
                                Firebase.auth.signOut()
                                LoginUtil.closeAccount()
                            }
                            else toast("please read and agree with the Notices")
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text =  stringResource(R.string.str_account_close_confirm_btn2),
                        color = if (isAgree) Color(0xFFFFFFFF) else Color(0x33FFFFFF),
                        fontSize = getCsp(16),
                        fontWeight = FontWeight.Medium,
                        fontFamily = firaSansFamily
                    )
                }

            }

        }
    }

    /**
     * Sets the Compose content, then starts the bus collection in lifecycleScope, so the collector
     * is cancelled when the activity is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AccountClosePage()
        }
        lifecycleScope.launch {
            launch {
                // Close this page once the account-closed event is received
                lifecycleScope.launch(Dispatchers.Main) {
                    // Subscribes under the simple class name of Event.CloseAccount.
                    // distinctUntilChanged drops an event equal to the one just before it, so a
                    // repeated equal event cannot trigger a second finish.
                    // whenStateAtLeast(CREATED) runs the block only once the lifecycle is at least
                    // CREATED, suspending until then.
                    FlowEventBus.getFlow(Event.CloseAccount::class.java.simpleName)
                        .distinctUntilChanged()
                        .collect { event ->
                            lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                                // The type check means anything else delivered under the same key
                                // is ignored rather than closing the page.
                                if (event is Event.CloseAccount) {
                                    finish()
                                }
                            }
                        }
                }
            }
        }
    }
}
