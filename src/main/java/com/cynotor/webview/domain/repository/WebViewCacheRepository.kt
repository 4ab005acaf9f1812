package com.cynotor.webview.domain.repository
