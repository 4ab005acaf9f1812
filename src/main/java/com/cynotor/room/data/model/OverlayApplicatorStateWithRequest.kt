/*
 * Applicator state that carries the NewStateRequest being processed.
 */
package com.cynotor.room.data.model

abstract class OverlayApplicatorStateWithRequest(val request: NewStateRequest) : OverlayApplicatorState()
