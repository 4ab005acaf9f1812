package com.cynotor.device.details.data.model
