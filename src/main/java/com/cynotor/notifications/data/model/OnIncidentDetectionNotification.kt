/*
 * Silent notification for incident detection, identified by a fixed id string.
 */
package com.cynotor.notifications.data.model

class OnIncidentDetectionNotification : SilentNotification {

    override val id: String
        get() = "incidentDetectionNotification"
}
