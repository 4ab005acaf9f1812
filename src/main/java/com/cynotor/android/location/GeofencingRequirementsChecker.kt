/*
 * Holds an application Context and an AuxiliaryActivityFactory, both resolved lazily from Koin
 * through KoinComponent's inject delegate on first access.
 */
package com.cynotor.android.location

import android.content.Context
import com.cynotor.android.utils.AuxiliaryActivityFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GeofencingRequirementsChecker : KoinComponent {
    private val applicationContext: Context by inject()
    private val auxiliaryActivityFactory: AuxiliaryActivityFactory by inject()
}
