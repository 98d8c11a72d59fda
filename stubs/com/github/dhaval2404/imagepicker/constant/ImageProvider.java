package com.github.dhaval2404.imagepicker.constant;

/**
 * Stand-in for com.github.dhaval2404:imagepicker's ImageProvider (not served by the registry):
 * where ImagePicker takes the image from.
 */
public enum ImageProvider {
    GALLERY, CAMERA, BOTH
}
