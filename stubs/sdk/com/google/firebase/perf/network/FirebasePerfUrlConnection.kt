// Stand-in for Firebase Performance's FirebasePerfUrlConnection (Firebase is not served by Maven
// Central). Measures nothing: the connection is handed back as it is.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {

    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
