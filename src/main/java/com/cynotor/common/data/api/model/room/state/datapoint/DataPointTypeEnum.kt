/*
 * Lists three data point kinds: percentage, temperature and power.
 */
package com.cynotor.common.data.api.model.room.state.datapoint

enum class DataPointTypeEnum {
    PERCENTAGE,
    TEMPERATURE,
    POWER
}
