package com.cynotor.acinstallation.data.model

/**
 * What the remote picture instructions screen leads to: the normal flow, or uploading the picture
 * that was just confirmed.
 */
enum class PictureInstructionsActionEnum {
    DEFAULT,
    UPLOAD_PICTURE
}
