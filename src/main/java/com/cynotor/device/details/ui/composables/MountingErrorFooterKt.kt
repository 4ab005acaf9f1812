package com.cynotor.device.details.ui.composables
