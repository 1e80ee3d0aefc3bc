/*
 * Callback a model runs on the main thread when its request fails.
 */
package com.obvofen.core.base.delegate;

import com.obvofen.core.base.network.error.SimiError;

public interface ModelFailCallBack {
    public void onErrorListener(SimiError error);
}
