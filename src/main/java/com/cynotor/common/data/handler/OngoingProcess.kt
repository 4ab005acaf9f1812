package com.cynotor.common.data.handler

/*
    This interface provides possibility to notify from different layers about some ongoing processes. For example,
    when the server-call is performed, UI can be notified about this event and display a loading-indicator.
 */
interface OngoingProcess {

    fun startOperation()

    fun reportError(error: Throwable)

    /**
     * OngoingProcessHandler counts these calls, so each start needs exactly one finish.
     */
    fun finishOperation()
}
