// Stand-in for the Twitter Kit core SDK's Callback (the SDK is not served by any registry).
// Written in Java so the app may override failure() with a nullable or a non-null parameter.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
