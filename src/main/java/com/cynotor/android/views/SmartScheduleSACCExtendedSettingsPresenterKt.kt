package com.cynotor.android.views
