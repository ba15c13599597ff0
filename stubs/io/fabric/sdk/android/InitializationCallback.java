package io.fabric.sdk.android;

/**
 * Stand-in for the SDK's initialization callback: given the result of a kit's set-up.
 */
public interface InitializationCallback<Result> {

    /**
     * Has no failure method here, unlike the SDK's callback.
     */
    void success(Result result);
}
