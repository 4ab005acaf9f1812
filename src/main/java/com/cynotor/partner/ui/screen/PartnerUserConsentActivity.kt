package com.cynotor.partner.ui.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE
import com.cynotor.common.data.model.device.DeviceCategoryEnum
import com.cynotor.common.domain.model.home.ConsentModel

/**
 * These keys are shared with the fragments' argument bundles, so changing a value affects both
 * sides.
 */
const val PARENT_SCREEN_KEY = "parent_screen_key"
const val DEVICE_CATEGORY_KEY = "device_type_key"
const val CONSENT_REQUIRED_KEY = "consent_required_key"

class PartnerUserConsentActivity : AppCompatActivity(),
    ConsentAgreementCallback,
    RemoteMonitoringCallback {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, deviceCategoryEnum: DeviceCategoryEnum, consentRequiredModel: ConsentModel): Intent {
            val intent = Intent(context, PartnerUserConsentActivity::class.java)
            val bundle = Bundle()
            // Intents built here always start in INSTALLATION mode.
            bundle.putSerializable(PARENT_SCREEN_KEY, ParentScreenEnum.INSTALLATION)
            bundle.putSerializable(DEVICE_CATEGORY_KEY, deviceCategoryEnum)
            bundle.putSerializable(CONSENT_REQUIRED_KEY, consentRequiredModel)
            return intent.putExtras(bundle)
        }
    }

    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = false) {
        supportFragmentManager.run {
            // Replaces whatever occupies the activity's root content view. This activity sets no
            // layout of its own.
            val transaction = beginTransaction().replace(android.R.id.content, fragment).setTransition(TRANSIT_FRAGMENT_FADE)

            // Only back-stacked screens can be left with Back; other screens are replaced
            // outright.
            if (addToBackStack) {
                transaction.addToBackStack(null)
            }

            transaction.commit()
        }
    }

    fun showDeviceConsent(parentScreen: ParentScreenEnum) {
        when (parentScreen) {
            ParentScreenEnum.INSTALLATION -> {
                // These casts throw if the extras are absent, so launching in INSTALLATION mode
                // requires both extras, as newIntent supplies.
                val deviceType = intent.getSerializableExtra(DEVICE_CATEGORY_KEY) as DeviceCategoryEnum
                val consentItems = intent.getSerializableExtra(CONSENT_REQUIRED_KEY) as ConsentModel
                val fragment = PartnerDeviceConsentFragment.newInstance(deviceType, consentItems)
                replaceFragment(fragment = fragment)
            }
            ParentScreenEnum.STARTUP -> {
                // STARTUP and SETTINGS have no screen here and close right away.
                finish()
            }
            ParentScreenEnum.SETTINGS -> {
                finish()
            }
        }
    }

    override fun onCancel() {
        when (intent.getSerializableExtra(PARENT_SCREEN_KEY) as ParentScreenEnum) {
            ParentScreenEnum.INSTALLATION -> {
                // Cancelling during installation still reports RESULT_OK, with an empty result
                // intent.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
            else -> {
                finish()
            }
        }
    }

    override fun onRemoteMonitoringStopped() {
        // The consent extra may be missing here. Null becomes a terms screen without arguments.
        val consentModel = if (intent.hasExtra(CONSENT_REQUIRED_KEY)) {
            intent.getSerializableExtra(CONSENT_REQUIRED_KEY) as ConsentModel
        } else {
            null
        }
        replaceFragment(
            PartnerRemoteMaintenanceTermsFragment.newInstance(keyConsent = consentModel),
            addToBackStack = true
        )
    }

    override fun onAccept() {
        when (intent.getSerializableExtra(PARENT_SCREEN_KEY) as ParentScreenEnum) {
            ParentScreenEnum.INSTALLATION -> {
                val consentModel = intent.getSerializableExtra(CONSENT_REQUIRED_KEY) as ConsentModel
                replaceFragment(fragment = PartnerRemoteInstallationConsentFragment.newInstance(consentModel = consentModel))
            }
            else -> {
                finish()
            }
        }
    }

    override fun onDecline() {
        val consentModel = intent.getSerializableExtra(CONSENT_REQUIRED_KEY) as ConsentModel
        replaceFragment(PartnerDataTransferFragment.newInstance(consentRequiredModel = consentModel), true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // PARENT_SCREEN_KEY must be present, or this cast throws at startup.
        showDeviceConsent(intent.getSerializableExtra(PARENT_SCREEN_KEY) as ParentScreenEnum)
    }
}
