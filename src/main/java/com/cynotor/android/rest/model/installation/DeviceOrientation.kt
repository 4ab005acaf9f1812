/*
 * Lists the two orientations a device can take, vertical or horizontal.
 */
package com.cynotor.android.rest.model.installation

enum class DeviceOrientation {
    VERTICAL,
    HORIZONTAL
}
