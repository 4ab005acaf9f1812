/*
 * Carries a rating and a comment, written and read by Gson under the JSON names "rating" and
 * "comment".
 */
package com.cynotor.common.data.api.model.rating

import com.google.gson.annotations.SerializedName

data class FeatureRatingEntity(
        @SerializedName("rating") private var rating: Int,
        @SerializedName("comment") private var comment: String
)
