package com.cynotor.common.domain.model.room.state.link
