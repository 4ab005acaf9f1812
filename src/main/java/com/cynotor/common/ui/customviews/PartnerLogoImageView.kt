/*
 * Shows the logo of the given partner, and redraws whenever partner changes. A tint colour is
 * applied only to partners that count as standard and only when a colour is set; otherwise the
 * tint is cleared.
 */
package com.cynotor.common.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.cynotor.common.domain.model.home.PartnerEnum
import com.cynotor.common.ui.resourcemapping.getPartnerLogoResOrDefault
import com.cynotor.common.ui.resourcemapping.isStandardPartner

class PartnerLogoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    var partner: PartnerEnum? = null
        set(value) {
            field = value
            updateLogo()
        }

    /**
     * The tint is reapplied only when the colour really changes.
     */
    private var logoTintColor: Int? = null
        set(value) {
            if (value != field) {
                field = value
                updateLogoTint()
            }
        }

    fun updateLogoTint() {
        partner?.let { applyLogoTint(it.isStandardPartner()) }
    }

    fun updateLogo() {
        val logoRes = partner?.getPartnerLogoResOrDefault()
        // A null partner, or no logo resource for it, clears the image.
        if (logoRes == null) {
            setImageDrawable(null)
        } else {
            setImageResource(logoRes)
            applyLogoTint(partner!!.isStandardPartner())
        }
    }

    /**
     * Passing false, or having no colour set, sets the tint list to null, which shows the logo in
     * its own colours.
     */
    fun applyLogoTint(canBeTinted: Boolean) {
        imageTintList =
            if (canBeTinted) {
                logoTintColor?.let { ColorStateList.valueOf(it) }
            } else {
                null
            }
    }
}
