/*
 * Callback interface that hands one result of type T to its implementer.
 */
package com.tordabex.listener;

public interface ResultListener<T> {
    void onResult(T t);
}
