// Stand-in for Firebase App Check's token result (Firebase is not served by Maven Central).
package com.google.firebase.appcheck

class AppCheckTokenResult(val token: String)
