/*
 * Lists the four states of a heating zone's controller. Only Assigned is a class, so each Assigned
 * instance is distinct, while the other three are singletons.
 */
package com.cynotor.room.data.model

sealed class HeatingZoneControllerState {
    class Assigned : HeatingZoneControllerState() {
        private var controllerShortSerialNo: String? = null
    }

    object Assignable : HeatingZoneControllerState()
    object NotAssignableWithInfo : HeatingZoneControllerState()
    object NotAssignableWithoutInfo : HeatingZoneControllerState()
}
