/*
 * Collects the remote's model name in editable LiveData, seeded from the interactor. Both
 * submitting and skipping store a name and return to the picture instructions. Skipping stores an
 * empty name.
 */
package com.cynotor.acinstallation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.cynotor.acinstallation.data.model.RemotePictureStep
import com.cynotor.acinstallation.interactor.RemotePictureInteractor
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.common.util.withInitialValue

internal class IdentifyRemoteViewModel(
    private val interactor: RemotePictureInteractor
) : LifecycleViewModel() {
    /**
     * Starts from any name stored earlier, so returning to this step shows it. Otherwise it starts
     * empty.
     */
    val modelName = MutableLiveData<String>().withInitialValue(interactor.getModelName().value ?: "")

    private fun isNotBlank(input: String?): Boolean = input!!.isNotBlank()
    /**
     * True once the text holds any non-whitespace character. For example, "  " gives false and "
     * A1 " gives true.
     */
    val modelNameFilledIn: LiveData<Boolean> = modelName.map(::isNotBlank)

    fun submitModelName() {
        // A null value is stored as "", the same value that skipModelName stores.
        interactor.setModelName(modelName.value ?: "")
        interactor.setCurrentStep(RemotePictureStep.PictureInstructions())
    }

    fun skipModelName() {
        interactor.setModelName("")
        interactor.setCurrentStep(RemotePictureStep.PictureInstructions())
    }
}
