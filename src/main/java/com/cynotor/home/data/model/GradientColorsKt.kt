package com.cynotor.home.data.model
