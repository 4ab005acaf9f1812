package extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/**
 * Starts [activity] with each of [params] as an intent extra. A null value is stored as a null
 * string, so the key is present but reads back as null.
 */
fun Context.launchActivity(activity: Class<out Activity>, vararg params: Pair<String, Any?>) {
    val intent = Intent(this, activity)
    params.forEach { (key, value) ->
        when (value) {
            null -> intent.putExtra(key, null as String?)
            is String -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has unsupported type ${value.javaClass.name}")
        }
    }
    startActivity(intent)
}
