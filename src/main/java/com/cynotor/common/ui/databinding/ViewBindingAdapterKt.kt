package com.cynotor.common.ui.databinding
