package com.cynotor.common.ui.customviews
