package com.cynotor.common.domain.model.room.state.datapoint
