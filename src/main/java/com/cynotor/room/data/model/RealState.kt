/*
 * Applicator state holding an actual overlay state rather than a pending request.
 */
package com.cynotor.room.data.model

class RealState(val value: OverlayState) : OverlayApplicatorState()
