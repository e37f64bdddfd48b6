// Stand-in for Firebase's app start-up (not rebuilt here): initializing just hands back the one app.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        private val app = FirebaseApp()

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp = app
    }
}
