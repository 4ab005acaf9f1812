/*
 * Hosts the AC brand selection flow and shows one fragment for each SelectBrandStep as the
 * interactor's current step changes. The interactor holds the step state: back presses and
 * navigation move it, and showStep reacts to each change. Reaching Finished starts
 * SelectControlTypeActivity and rewinds the step to the entry step.
 */
package com.cynotor.acinstallation.ui.screen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cynotor.R
import com.cynotor.acinstallation.data.model.SelectBrandStep
import com.cynotor.acinstallation.data.model.SelectBrandStep.BrandsListStep
import com.cynotor.acinstallation.data.model.SelectBrandStep.Finished
import com.cynotor.acinstallation.data.model.SelectBrandStep.SelectBrandEntryStep
import com.cynotor.acinstallation.data.model.SelectBrandStep.TypeInBrandStep
import com.cynotor.acinstallation.interactor.SelectACBrandInteractor
import com.cynotor.android.installation.InstallationProcessController
import org.koin.android.ext.android.inject

class SelectACBrandActivity : AppCompatActivity() {
    private val interactor: SelectACBrandInteractor by inject()

    private fun observeSteps() {
        // Every step change, including the value already held when observing starts, is routed to
        // showStep.
        interactor.getCurrentStep().observe(this, ::showStep)
    }

    private fun showStep(step: SelectBrandStep) {
        val fragment = when (step) {
            SelectBrandEntryStep -> SelectBrandEntryFragment()
            BrandsListStep -> ACBrandListFragment()
            TypeInBrandStep -> TypeInBrandFragment()
            // Finished has no fragment, so the null result below means leaving this screen.
            Finished -> null
        }
        if (fragment != null) {
            supportFragmentManager.beginTransaction().apply {
                // Only the enter and pop-exit animations are set; the other two are 0, meaning
                // none.
                setCustomAnimations(R.anim.slide_in_left, 0, 0, R.anim.slide_out_right)
                // Replaces without adding to the back stack, so onBackPressed handles moving back
                // between steps.
                replace(R.id.fl_select_ac_brand_fragment_container, fragment, TAG)
                commit()
            }
        } else {
            navigateToControlType()
        }
    }

    fun navigateToControlType() {
        val intent = Intent(this, SelectControlTypeActivity::class.java)
        startActivity(intent)
        // Rewinds the step so that the entry fragment is shown when the user comes back to this
        // activity.
        interactor.setCurrentStep(SelectBrandEntryStep)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_ac_brand)
        observeSteps()
    }

    override fun onBackPressed() {
        when (interactor.getCurrentStep().value) {
            SelectBrandEntryStep, Finished -> {
                // When this activity is the task root, the installation controller handles back
                // instead of simply finishing.
                if (isTaskRoot) {
                    InstallationProcessController.getInstance().handleBackPressed(this)
                } else {
                    super.onBackPressed()
                }
                // Observers are removed before reset so that the reset cannot drive showStep on
                // this exiting activity.
                interactor.getCurrentStep().removeObservers(this)
                interactor.reset()
            }
            BrandsListStep, TypeInBrandStep -> {
                // From the list or type-in step, back returns to the entry step instead of leaving
                // the screen.
                interactor.setCurrentStep(SelectBrandEntryStep)
            }
            // Back does nothing before any step has been set.
            null -> return
        }
    }

    companion object {
        private const val TAG = "selectACBrand"
    }
}
