// Stand-in for firebase-common-ktx: the Firebase entry object.
package com.google.firebase.ktx

object Firebase
