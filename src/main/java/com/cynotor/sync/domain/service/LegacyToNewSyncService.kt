/*
 * Marks the legacy-to-new sync component as a Service, which supplies its start and stop hooks.
 */
package com.cynotor.sync.domain.service

import com.cynotor.service.domain.service.Service

interface LegacyToNewSyncService: Service {
}
