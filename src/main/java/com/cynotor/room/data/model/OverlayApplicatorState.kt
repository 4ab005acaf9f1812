/*
 * Root of the states an overlay applicator can be in.
 */
package com.cynotor.room.data.model

sealed class OverlayApplicatorState
