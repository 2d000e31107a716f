/*
 * Callback that the adapter fires, with its own flag, when the add tile is tapped.
 */
package com.biz.core.photo;

public interface OnPhotoChangeListener {
    void onPhotoChange(int uniqueFlag);
}
