package com.cynotor.home.ui.screen

/***
 * Tag identifying the merged home web view.
 */
private val MERGED_HOME_WEBVIEW_TAG = "MERGED_HOME"
