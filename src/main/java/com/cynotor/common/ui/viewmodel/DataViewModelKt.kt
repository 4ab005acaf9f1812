package com.cynotor.common.ui.viewmodel
