/*
 * Wraps a text label and a progress bar in one view that can show or hide its loader. The text
 * color and the spinner tint can each be set on their own.
 */
package com.cynotor.common.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cynotor.R
import com.cynotor.common.data.model.WithLoader
import com.cynotor.common.util.hide
import com.cynotor.common.util.show
import com.cynotor.databinding.LoadingButtonBinding

class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), WithLoader {

    /**
     * The binding is bound to this view lazily, so the layout must already be inflated into it
     * before its first access. The init block guarantees this.
     */
    private val binding by viewBinding(LoadingButtonBinding::bind)

    init {
        LayoutInflater.from(context).inflate(R.layout.loading_button, this)
    }

    fun hideLoader() {
        binding.progressBar.hide()
    }

    fun showLoader() {
        binding.progressBar.show()
    }

    fun setButtonText(buttonText: String?) {
        // Null text shows as an empty label.
        binding.buttonText.text = buttonText ?: ""
    }

    fun setProgressBarTint(@ColorInt progressBarTintColor: Int) {
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(progressBarTintColor)
    }

    fun setTextColor(@ColorInt textColor: Int) {
        binding.buttonText.setTextColor(textColor)
    }
}
