package com.cynotor.common.domain.model

/**
 * A button whose text is null is not shown. onButtonClick gets the button the user chose.
 */
data class DialogContentModel(
    val title: String,
    val message: String,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val neutralButtonText: String? = null,
    val onButtonClick: (DialogButton) -> Unit
) {
    enum class DialogButton {
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }
}
