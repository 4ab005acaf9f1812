package com.cynotor.common.data.api.model.device
