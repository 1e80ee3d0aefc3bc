/*
 * Callback a model runs on the main thread with its parsed collection.
 */
package com.obvofen.core.base.delegate;

import com.obvofen.core.base.model.collection.SimiCollection;

public interface ModelSuccessCallBack {
    public void onSuccess(SimiCollection collection);
}
