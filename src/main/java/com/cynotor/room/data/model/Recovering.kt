/*
 * Applicator state that holds a request together with the Throwable that put it into recovery.
 */
package com.cynotor.room.data.model

class Recovering(
    request: NewStateRequest,
    private val error: Throwable,
) : OverlayApplicatorStateWithRequest(request)
