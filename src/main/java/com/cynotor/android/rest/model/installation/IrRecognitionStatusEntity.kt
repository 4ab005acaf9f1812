/*
 * Pairs the state of an IR recognition run with its matched integer command-set entries.
 */
package com.cynotor.android.rest.model.installation

data class IrRecognitionStatusEntity(
    val state: StatusEnum,
    val matchedCommandSets: List<Int>,
) {
    enum class StatusEnum {
        NOT_STARTED,
        IN_PROGRESS,
        FINISHED,
        FAILED,
    }
}
