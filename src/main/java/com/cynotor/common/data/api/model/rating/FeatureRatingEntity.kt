package com.cynotor.common.data.api.model.rating

import json.JsonName

/**
 * JSON keys match the property names, and unlike the sibling entities this one is not
 * Serializable.
 */
data class FeatureRatingEntity(
        @JsonName("rating") private var rating: Int,
        @JsonName("comment") private var comment: String
)
