// Stand-in for the Twitter Kit core SDK's auth token (the SDK is not served by any registry).
package com.twitter.sdk.android.core;

public class TwitterAuthToken {

    public final String token;

    public TwitterAuthToken(String token) {
        this.token = token;
    }
}
