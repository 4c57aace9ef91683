/*
 * Builds Intents for a target class and copies key-value pairs into them as extras. createIntent
 * makes the Intent and calls putExtras only when pairs are given. putExtras tests each value's
 * runtime type against its branches in order and uses the first matching putExtra overload. It
 * throws AnkoException for any type it cannot store.
 */
package app.util.intent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import org.jetbrains.anko.AnkoException

object AnkoIntents {

    @JvmStatic
    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, clazz)
        if (!params.isEmpty()) {
            intent.putExtras(params)
        }
        return intent
    }

    @JvmStatic
    fun Intent.putExtras(params: Array<out Pair<String, Any?>>) {
        for ((k, v) in params) {
            // Object arrays also match Serializable, so the Array<*> branch has to come first for
            // Parcelable arrays to be stored as Parcelable.
            when (v) {
                // A null value is stored as a null Serializable, so the key is still present.
                null -> putExtra(k, null as Serializable?)
                is Int -> putExtra(k, v)
                is Long -> putExtra(k, v)
                is CharSequence -> putExtra(k, v)
                is String -> putExtra(k, v)
                is Float -> putExtra(k, v)
                is Double -> putExtra(k, v)
                is Char -> putExtra(k, v)
                is Short -> putExtra(k, v)
                is Boolean -> putExtra(k, v)
                is Array<*> -> {
                    // The element type decides how the array is stored: Parcelable arrays as
                    // Parcelable, any other element type as Serializable.
                    val compType = v::class.java.componentType
                    when {
                        // The check uses the array's declared component type, so an Array<Any>
                        // holding only Parcelables still falls to the Serializable branch.
                        CharSequence::class.java.isAssignableFrom(compType) ->
                            putExtra(k, v as Serializable)
                        String::class.java.isAssignableFrom(compType) ->
                            putExtra(k, v as Serializable)
                        Parcelable::class.java.isAssignableFrom(compType) ->
                            @Suppress("UNCHECKED_CAST")
                            putExtra(k, v as Array<out Parcelable>)
                        else ->
                            putExtra(k, v as Serializable)
                    }
                }
                is Serializable -> putExtra(k, v)
                is Bundle -> putExtra(k, v)
                is Parcelable -> putExtra(k, v)
                is IntArray -> putExtra(k, v)
                is LongArray -> putExtra(k, v)
                is FloatArray -> putExtra(k, v)
                is DoubleArray -> putExtra(k, v)
                is CharArray -> putExtra(k, v)
                is ShortArray -> putExtra(k, v)
                is BooleanArray -> putExtra(k, v)
                else -> throw AnkoException("Intent extra $k has wrong type ${v::class.java.name}")
            }
        }
    }
}
