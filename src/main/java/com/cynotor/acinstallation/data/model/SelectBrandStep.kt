/*
 * Closed set of brand selection steps, so a when over them needs no else branch.
 */
package com.cynotor.acinstallation.data.model

sealed class SelectBrandStep {

    // Start here
    object SelectBrandEntryStep : SelectBrandStep()

    object BrandsListStep : SelectBrandStep()

    object TypeInBrandStep : SelectBrandStep()

    object Finished : SelectBrandStep()

}
