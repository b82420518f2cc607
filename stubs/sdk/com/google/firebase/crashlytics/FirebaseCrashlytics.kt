// Stand-in for Firebase Crashlytics (Firebase is not served by Maven Central). Records nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    fun log(message: String) {}

    fun recordException(throwable: Throwable) {}

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
