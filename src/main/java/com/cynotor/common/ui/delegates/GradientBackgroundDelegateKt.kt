package com.cynotor.common.ui.delegates
