package com.cynotor.common.ui.navigation.deeplinking

import android.content.Intent
import com.cynotor.common.domain.model.DeepLinkingNavigationIntention
import com.cynotor.common.domain.model.Optional
import io.reactivex.Single

/**
 * used to parse a DeepLinking intent into a navigation intention
 */
interface DeepLinkingParser {
    /**
     * parse intent
     */
    fun parseIntent(intent: Intent): Single<Optional<DeepLinkingNavigationIntention>>
}
