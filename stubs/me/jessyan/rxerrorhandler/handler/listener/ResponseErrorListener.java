/*
 * Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), which no registry serves: what the app does with a failed request.
 * Written from this project's callers, with only the members they use.
 */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    ResponseErrorListener EMPTY = (context, t) -> {
    };

    void handleResponseError(Context context, Throwable t);
}
