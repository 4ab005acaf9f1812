/*
 * Wraps an activity as an untyped reference that permission requests hand to PermissionRequester
 * as the owner.
 */
package com.cynotor.permissions.domain

import androidx.appcompat.app.AppCompatActivity

sealed class ActivityOrFragmentReference(
    private val reference: Any,
) {
    fun getReference() = reference

    class ActivityReference(activity: AppCompatActivity) : ActivityOrFragmentReference(activity)
}
