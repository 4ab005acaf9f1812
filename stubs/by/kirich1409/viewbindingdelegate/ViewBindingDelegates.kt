/*
 * Stand-in for the view-binding property delegate library (package
 * by.kirich1409.viewbindingdelegate), which no registry serves. Only the viewBinding delegates
 * the app calls: for an activity (binds the content view's first child), a fragment (binds the
 * fragment's view, dropped when that view is destroyed) and a view group (binds the group itself).
 */
package by.kirich1409.viewbindingdelegate

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Binds lazily on first read and keeps the binding until [clear]. */
open class LazyViewBindingProperty<in R : Any, out T : ViewBinding>(
    private val viewBinder: (R) -> T,
) : ReadOnlyProperty<R, T> {

    private var viewBinding: T? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T =
        viewBinding ?: viewBinder(thisRef).also { viewBinding = it }

    fun clear() {
        viewBinding = null
    }
}

/** Binding of the activity's content view (the first child of android.R.id.content). */
fun <A : ComponentActivity, T : ViewBinding> A.viewBinding(
    vbFactory: (View) -> T,
): ReadOnlyProperty<A, T> = LazyViewBindingProperty { activity ->
    vbFactory(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
}

/** Binding of the fragment's view; a new view after recreation gets a new binding. */
fun <F : Fragment, T : ViewBinding> F.viewBinding(
    vbFactory: (View) -> T,
): ReadOnlyProperty<F, T> = FragmentViewBindingProperty(vbFactory)

private class FragmentViewBindingProperty<F : Fragment, T : ViewBinding>(
    private val vbFactory: (View) -> T,
) : ReadOnlyProperty<F, T> {

    private var viewBinding: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        viewBinding?.let { return it }
        val binding = vbFactory(thisRef.requireView())
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                viewBinding = null
            }
        })
        viewBinding = binding
        return binding
    }
}

/** Binding of the view group itself, for custom views that inflate their content into it. */
fun <V : ViewGroup, T : ViewBinding> V.viewBinding(
    vbFactory: (View) -> T,
): ReadOnlyProperty<V, T> = LazyViewBindingProperty { group -> vbFactory(group) }
