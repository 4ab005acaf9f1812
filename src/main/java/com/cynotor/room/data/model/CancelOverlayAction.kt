/*
 * An OverlayAction subtype that passes false to its parent and adds nothing.
 */
package com.cynotor.room.data.model

class CancelOverlayAction : OverlayAction(false)
