package com.cynotor.common.data.model.device
