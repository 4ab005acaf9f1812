package com.cynotor.common.ui.ext
