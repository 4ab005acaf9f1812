/*
 * Wraps a single ConsentEntity under the consentGranted property for serialization.
 */
package com.cynotor.common.data.api.model.home

import java.io.Serializable

data class ConsentGrantedWrapperEntity(
	val consentGranted: ConsentEntity
) : Serializable
