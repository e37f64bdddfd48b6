// Stand-in for Firebase Auth (a sign-in service, not rebuilt here): no Firebase user is ever signed in, so sign-out only logs.
package com.google.firebase.auth

import android.util.Log

class FirebaseAuth private constructor() {
    fun signOut() {
        Log.i("FirebaseAuth", "signOut")
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}
