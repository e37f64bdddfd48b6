/*
 * Shows the privacy policy or the terms text, selected by an int extra. The companion launch puts
 * the "type" extra, initView reads it into type and sets the title, and initData fetches the rule
 * list and renders the matching entry's HTML into tvContent. The lookup reads type when the reply
 * arrives.
 */
package com.selmetix.tikoplayer.feature.web

import android.content.Context
import android.content.Intent
import android.text.Html
import androidx.lifecycle.lifecycleScope
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.base.BaseActivity
import com.selmetix.tikoplayer.databinding.ActivityPrivacyBinding
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.utils.toast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class PrivacyActivity : BaseActivity<ActivityPrivacyBinding>() {

    /**
     * 1:隐私政策,其他:用户协议
     */
    private var type = 1

    override fun getViewBinding(): ActivityPrivacyBinding =
        ActivityPrivacyBinding.inflate(layoutInflater)

    override fun initData() {
        lifecycleScope.launch {
            launch {
                runCatching {
                    val result = RetrofitNetwork.windApi.privacy()
                    if (result.isSuccess) {
                        result.data?.apply {
                            if (isNotEmpty()) {
                                // Type 1 selects "RULE_KEY_PRIVACY_AGREEMENT" and any other value,
                                // such as 2, selects "RULE_KEY_TERMS_CONDITIONS". If no entry
                                // matches or its ruleValueText is null, the content is left
                                // unchanged.
                                val bean = firstOrNull { rule ->
                                    rule.ruleKey == if (type == 1) {
                                        "RULE_KEY_PRIVACY_AGREEMENT"
                                    } else {
                                        "RULE_KEY_TERMS_CONDITIONS"
                                    }
                                }
                                bean?.apply {
                                    ruleValueText?.let { html ->
                                        binding.tvContent.text =
                                            Html.fromHtml(html, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
                                    }
                                }
                            }
                        }
                    }
                }.onFailure {
                    // Cancellation when the lifecycle scope ends shows no toast. Other failures
                    // show their message, and only if it is non-null.
                    if (it !is CancellationException) {
                        it.message?.let { message -> toast(message) }
                    }
                }
            }
        }

    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // A missing extra falls back to 1, the privacy policy.
        type = intent.getIntExtra("type", 1)
        // Strips the 《 and 》 brackets that wrap the string resource.
        val title = getString(if (type == 1) R.string.str_login_pri else R.string.str_login_user).replace("《","").replace("》","")
        binding.tvTitle.text = title
    }

    companion object {
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, PrivacyActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
