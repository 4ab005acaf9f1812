package com.cynotor.home.settings.data.model
