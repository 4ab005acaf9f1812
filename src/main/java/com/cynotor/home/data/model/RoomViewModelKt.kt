/*
 * Gives SensorDataPointsModel a shorter alias for use within this package.
 */
package com.cynotor.home.data.model

import com.cynotor.common.domain.model.room.state.datapoint.SensorDataPointsModel

typealias DataPointsModel = SensorDataPointsModel
