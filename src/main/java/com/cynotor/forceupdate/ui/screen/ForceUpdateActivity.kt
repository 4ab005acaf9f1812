package com.cynotor.forceupdate.ui.screen

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cynotor.R
import com.cynotor.common.util.PlayStoreRouter
import com.cynotor.databinding.ForceUpdateScreenBinding
import kotlin.system.exitProcess
import org.koin.android.ext.android.inject

class ForceUpdateActivity : AppCompatActivity() {

    private val binding by viewBinding(ForceUpdateScreenBinding::bind)

    private val playStoreRouter: PlayStoreRouter by inject()

    /**
     * We need this flag to handle backButton press at onDestroy method as back button press
     * will call onDestroy method and we need to identify if back button was really pressed
     * or other systemevent called onDestroy method
     */
    private var closingScreenFromBackButton: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.force_update_screen)

        hideActionBar()
        setupUpdateButton()

        // Overrides default back handling: the flag is set before finishing so onDestroy can tell
        // a back press apart.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPress()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Rotation or a system finish also destroys the activity; only a back press sets the flag.
        if (closingScreenFromBackButton) {
            // Ends the whole process instead of returning to the previous screen.
            exitProcess(0)
        }
    }

    private fun handleBackPress() {
        closingScreenFromBackButton = true
        finish()
    }

    private fun hideActionBar() {
        supportActionBar?.hide()
    }

    private fun setupUpdateButton() {
        binding.forceUpdateButton.setOnClickListener { onUpdateButtonClick() }
    }

    private fun onUpdateButtonClick() {
        openPlayStore()
    }

    private fun openPlayStore() = playStoreRouter.openPlayStore(this)
}
