/*
 * Resolves the carousel fragment's view model through Koin's resolveViewModel. It stores the
 * instance in the ViewModelStore of whatever owner ownerProducer returns and uses the fragment's
 * Koin scope for its dependencies.
 */
package com.cynotor.billing.autoassist.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.cynotor.billing.autoassist.viewmodel.screen.AutoAssistSubscriptionCarouselFragmentViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [AutoAssistSubscriptionCarouselFragmentViewModel] through Koin,
 * falling back to the fragment's default creation extras.
 */
@OptIn(KoinInternalApi::class)
class AutoAssistSubscriptionCarouselFragmentViewModelProvider(
    private val thisInject: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * Because the instance lives in the owner's ViewModelStore, later calls with the same owner
     * return the stored view model instead of a new one. When no extrasProducer is given, the
     * fragment's default creation extras are used.
     */
    override operator fun invoke(): ViewModel =
        resolveViewModel(
            AutoAssistSubscriptionCarouselFragmentViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: thisInject.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = thisInject.getKoinScope(),
            parameters = parameters
        )
}
