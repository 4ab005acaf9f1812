package com.cynotor.common.ui.navigation.deeplinking

import android.content.Context
import android.content.Intent
import com.cynotor.common.domain.model.DeepLinkingNavigationIntention

/**
 * Router for deep linking navigation operations.
 * Handles launching or resolving intents based on navigation intentions.
 */
interface DeepLinkingRouter {

    /**
     * Attempts to launch intents for the given navigation intention.
     *
     * @param context The context used to launch the intents
     * @param intention The navigation intention to launch
     * @return true if intents were launched, false if there were none to launch
     */
    fun launchIntents(context: Context, intention: DeepLinkingNavigationIntention): Boolean

    /**
     * Resolves intents that can be used to launch the given navigation intention.
     *
     * @param context The context used to resolve intents
     * @param intention The navigation intention to resolve
     * @return List of intents that can launch the given intention
     */
    fun resolveIntents(context: Context, intention: DeepLinkingNavigationIntention): List<Intent>

    /**
     * Checks whether any intents resolve for the given navigation intention.
     *
     * @param context The context used to resolve intents
     * @param intention The navigation intention to check
     * @return true if the resolved list is not empty, false otherwise
     */
    fun canLaunch(context: Context, intention: DeepLinkingNavigationIntention): Boolean
}
