// Stand-in for the sign-in services' account screen (Google's SIGN_IN_ACTION and Facebook's LOGIN_ACTION): a form
// whose "Sign in" returns RESULT_OK with the typed account as extras "id", "name", "email", "photo_url"; back cancels.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.video.tiko.R

class SignInHubActivity : Activity() {
    private val fields = linkedMapOf(
        "id" to R.id.sign_in_id, "name" to R.id.sign_in_name, "email" to R.id.sign_in_email, "photo_url" to R.id.sign_in_photo_url
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val form = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        form.addView(TextView(this).apply { text = intent.action })
        fields.forEach { (key, viewId) -> form.addView(EditText(this).apply { id = viewId; hint = key }) }
        form.addView(Button(this).apply {
            text = "Sign in"
            setOnClickListener {
                val data = Intent()
                fields.forEach { (key, viewId) ->
                    form.findViewById<EditText>(viewId).text.toString().takeIf { it.isNotEmpty() }?.let { data.putExtra(key, it) }
                }
                setResult(RESULT_OK, data)
                finish()
            }
        })
        setContentView(form)
    }
}
