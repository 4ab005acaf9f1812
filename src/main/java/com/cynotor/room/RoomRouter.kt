/*
 * Declares one navigation entry point that opens a destination described by a Uri.
 */
package com.cynotor.room

import android.content.Context
import android.net.Uri

interface RoomRouter {
    fun navigate(activity: Context, uri: Uri)
}
