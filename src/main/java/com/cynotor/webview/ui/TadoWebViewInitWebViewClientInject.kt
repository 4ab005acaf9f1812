/*
 * Supplies a DeepLinkingOpener on demand, with nothing resolved at construction: each invoke()
 * asks the Koin instance reached through the given component, passing the stored qualifier and
 * parameters unchanged.
 */
package com.cynotor.webview.ui

import com.cynotor.common.ui.navigation.deeplinking.DeepLinkingOpener
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TadoWebViewInitWebViewClientInject(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        // Koin.get resolves in the root scope and throws if no matching definition exists, so the
        // non-null Any result is never null.
        return koinComponent.getKoin().get(DeepLinkingOpener::class, qualifier, parameters)
    }
}
