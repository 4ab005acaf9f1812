/*
 * Property delegate that stores a Fragment property in the fragment's arguments Bundle under the
 * property's name and reads it back from there. setValue creates the Bundle when none is set yet.
 * getValue throws when there are no arguments, or when the key is missing or holds null.
 */
package com.cynotor.common.util.delegate

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.core.app.BundleCompat
import java.io.Serializable
import kotlin.reflect.KProperty

object FragmentArgumentDelegate {

    operator fun <T : Any> getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): T {
        val arguments = thisRef.arguments
        if (arguments == null) {
            throw IllegalStateException("Cannot read property ${property.name} if no arguments have been set")
        } else {
            // T is erased, so this cast does not check the stored type; only a missing key or a
            // null value reaches the throw.
            @Suppress("UNCHECKED_CAST")
            return arguments.get(property.name) as? T
                ?: throw IllegalStateException("Property ${property.name} could not be read")
        }
    }

    operator fun <T : Any> setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: T
    ) {
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        val key = property.name

        // The branches are tested in order: String before CharSequence, Bundle before Parcelable
        // and the arrays before Serializable, so a value matching several types gets the more
        // specific put call. Boxed numbers such as an Int are Serializable and end up in
        // putSerializable.
        when (value) {
            is String -> args.putString(key, value)

            is CharSequence -> args.putCharSequence(key, value)

            is ByteArray -> args.putByteArray(key, value)
            is CharArray -> args.putCharArray(key, value)

            is Bundle -> args.putBundle(key, value)
            is Binder -> BundleCompat.putBinder(args, key, value)
            is Parcelable -> args.putParcelable(key, value)
            is Serializable -> args.putSerializable(key, value)
            else -> throw IllegalStateException("Type ${value::class.java.canonicalName} of property ${property.name} is not supported")
        }
    }
}
