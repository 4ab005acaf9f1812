/*
 * Marker interface that adds nothing to Service.
 */
package com.cynotor.service.domain.manager

import com.cynotor.service.domain.service.Service

interface ServiceManager : Service {
}
