/*
 * Applicator state that holds a request while it is being debounced.
 */
package com.cynotor.room.data.model

class Debouncing(request: NewStateRequest) : OverlayApplicatorStateWithRequest(request)
