// Stand-in for the ImagePicker library's (com.github.dhaval2404:imagepicker, not served) choice of
// image source.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}
