// Stand-in for the Twitter Kit core SDK's Result (the SDK is not served by any registry).
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
