// Stand-in for the Twitter Kit core SDK's TwitterException (the SDK is not served by any registry).
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}
