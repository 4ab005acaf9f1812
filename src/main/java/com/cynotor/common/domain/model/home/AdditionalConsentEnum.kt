/*
 * Extra consents a home can hold; only remote monitoring is defined.
 */
package com.cynotor.common.domain.model.home

enum class AdditionalConsentEnum {
    REMOTE_MONITORING
}
