/*
 * Adapts a Kotlin one-argument function to a Listener, passing a fixed source id with each call so
 * one listener can tell which callback fired.
 */
package com.cynotor.generated.callback;


public final class Function1 implements kotlin.jvm.functions.Function1<Object, Object> {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        Object invokeCallback(int sourceId, Object obj);
    }

    public Function1(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public Object invoke(Object p1) {
        return this.mListener.invokeCallback(this.mSourceId, p1);
    }
}
