// Stand-in for the Twitter Kit core SDK's session manager (the SDK is not served by any registry).
// Sign-in never succeeds, so there is no active session.
package com.twitter.sdk.android.core;

public class SessionManager<T> {

    public T getActiveSession() {
        return null;
    }
}
