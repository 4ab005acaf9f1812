/*
 * Applicator state that holds a request while it is being sent.
 */
package com.cynotor.room.data.model

class Sending(request: NewStateRequest) : OverlayApplicatorStateWithRequest(request)
