/*
 * Describes one onboarding page as two resource ids, an illustration and a description string,
 * shown with a fixed fragment layout. It is Parcelable so pages can travel in a Bundle, and the
 * companion supplies the three predefined pages.
 */
package com.cynotor.login.data.model

import android.os.Parcel
import android.os.Parcelable
import com.cynotor.R

class AppOnBoardingPage(
    val imageRes: Int,
    val descriptionRes: Int,
) : OnBoardingPage, Parcelable {

    /**
     * Reads the ints in the same order writeToParcel writes them, image first, then description;
     * changing one order without the other swaps the fields.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    val layoutRes: Int
        get() = R.layout.fragment_app_onboarding_page

    override fun describeContents(): Int = 0

    /**
     * Equality and hash use only the two resource ids, so two pages built by the same factory are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppOnBoardingPage) return false
        if (imageRes != other.imageRes) return false
        if (descriptionRes != other.descriptionRes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = imageRes.hashCode()
        result = 31 * result + descriptionRes.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppOnBoardingPage(imageRes=$imageRes, descriptionRes=$descriptionRes)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageRes)
        parcel.writeInt(descriptionRes)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AppOnBoardingPage> = object : Parcelable.Creator<AppOnBoardingPage> {
            override fun createFromParcel(parcel: Parcel) = AppOnBoardingPage(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AppOnBoardingPage>(size)
        }

        fun betterClimatePage() =
            AppOnBoardingPage(R.drawable.onboarding_illustration_1, R.string.appLandingScreens_betterClimate_message)

        fun understandYourHomePage() =
            AppOnBoardingPage(R.drawable.onboarding_illustration_2, R.string.appLandingScreens_understandYourHome_message)

        fun saveEnergyPage() =
            AppOnBoardingPage(R.drawable.onboarding_illustration_3, R.string.appLandingScreens_saveEnergy_message)
    }
}
