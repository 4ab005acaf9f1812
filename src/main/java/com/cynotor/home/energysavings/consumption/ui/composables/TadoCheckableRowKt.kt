package com.cynotor.home.energysavings.consumption.ui.composables
