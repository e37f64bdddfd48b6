/*
 * Shows an update prompt with the version and description, and sends the user to this app's Google
 * Play listing. onCreate sets the bound layout and then calls initView, which uses forceUpdate to
 * decide whether the dialog can be closed.
 */
package com.selmetix.common.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.selmetix.common.R
import com.selmetix.common.databinding.DialogAppUpdateBinding
import com.selmetix.tikoplayer.utils.toast

class AppUpdateDialog(context: Context, private var versionNumber:String, private var description:String, private var forceUpdate:Int) :
    Dialog(context,R.style.dialog){

    /**
     * Inflated on first access, which is in onCreate.
     */
    private val binding by lazy {
        DialogAppUpdateBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.tvVersion.text = "V$versionNumber"
        binding.tvContent.text = description
        // Only exactly 1 makes the update mandatory; 0 or any other value leaves the close button,
        // back key and outside taps working.
        if (forceUpdate == 1) {
            binding.btnClose.visibility = View.GONE
            setCancelable(false) // 禁止取消
            setCanceledOnTouchOutside(false) // 禁止点击外部取消
        } else {
            binding.btnClose.visibility = View.VISIBLE
            setCancelable(true) // 允许取消
            setCanceledOnTouchOutside(true) // 允许点击外部取消
        }
        // The update button does not dismiss the dialog, so a forced prompt is still showing when
        // the user comes back from the store.
        binding.btnUpdate.setOnClickListener{
            jumpToMarket()
        }
        binding.btnClose.setOnClickListener{
            dismiss()
        }
    }

    /**
     * 跳转到 Google Play
     */
    private fun jumpToMarket() {
        // Failures such as Google Play not being installed become a toast of the exception text
        // instead of a crash.
        try {
            val packageName = AppUtils.getAppPackageName()
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.android.vending") // 指定 Google Play
            // Lets the store activity start even when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            toast(e.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }
}
