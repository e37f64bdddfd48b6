/*
 * Runs Facebook login and turns a successful login into profile data for the listener.
 * registerCallback stores a CallbackManager and attaches a LoginManager callback to it. The host
 * activity must forward its results through onActivityResult, or that callback never fires. On
 * success, the access token drives a Graph "me" request, whose name and photo URL are saved in
 * AppConstant and passed on as login type 2. Cancel or error only calls listener.done. uninstall
 * detaches the callback and clears the manager, so registerCallback must run again before the next
 * login.
 */
package com.selmetix.tikoplayer.utils.login

import android.content.Intent
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.selmetix.tikoplayer.global.AppConstant
import org.json.JSONObject

object FBLoginUtil : LoginUtil() {

    /**
     * Null until registerCallback runs and again after uninstall; while null, onActivityResult
     * forwards nothing.
     */
    private var mFaceBookCallbackManager: CallbackManager? = null

    /**
     * 使用GraphRequest 请求用户资料
     */
    private fun fetchFacebookUserProfile(accessToken: AccessToken) {
        val userId = accessToken.userId
        val token = accessToken.token
        val request =
            GraphRequest.newMeRequest(accessToken) { jsonObject: JSONObject?, response: GraphResponse? ->
                if (null != jsonObject) {
                    jsonObject.getString("id")
                    val name = jsonObject.getString("name")
                    val email = jsonObject.getString("email")
                    // The URL sits under picture.data.url; if any level is missing, an empty
                    // string is used instead.
                    val photoUrl =
                        jsonObject.optJSONObject("picture")?.optJSONObject("data")?.optString(
                            "url"
                        ) ?: ""


                    AppConstant.fb_photo = photoUrl
                    AppConstant.fb_name = name

                    // login type 2: Facebook
                    listener?.requestLogin(userId, token, 2, name, email, photoUrl)
                }
            }
        val parameters = Bundle()
        // Graph returns only the listed fields, so picture must be named here for the nested URL
        // read above to exist.
        val requestData = "id,name,email,picture"
        parameters.putString("fields", requestData)
        request.parameters = parameters
        request.executeAsync()
    }


    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mFaceBookCallbackManager?.onActivityResult(requestCode, resultCode, data)
    }


    fun registerCallback(callbackManager: CallbackManager) {
        mFaceBookCallbackManager = callbackManager
        LoginManager.getInstance()
            .registerCallback(mFaceBookCallbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    fetchFacebookUserProfile(loginResult.accessToken)
                }

                override fun onCancel() {
                    listener?.done()
                }

                override fun onError(error: FacebookException) {
                    listener?.done()
                }
            })
    }

    fun uninstall() {
        LoginManager.getInstance().unregisterCallback(mFaceBookCallbackManager)
        mFaceBookCallbackManager = null
    }
}
