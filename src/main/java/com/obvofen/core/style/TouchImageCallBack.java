/*
 * Callback through which an image view reports a tap on the image.
 */
package com.obvofen.core.style;

public interface TouchImageCallBack {

    void clickImage();
}
