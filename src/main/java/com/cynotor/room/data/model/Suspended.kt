/*
 * Applicator state that passes its NewStateRequest straight to OverlayApplicatorStateWithRequest.
 */
package com.cynotor.room.data.model

class Suspended(request: NewStateRequest) : OverlayApplicatorStateWithRequest(request)
