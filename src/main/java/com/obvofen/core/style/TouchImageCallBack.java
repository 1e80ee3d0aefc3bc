package com.obvofen.core.style;

/**
 * Told when an image is tapped once.
 */
public interface TouchImageCallBack {

    void clickImage();
}
