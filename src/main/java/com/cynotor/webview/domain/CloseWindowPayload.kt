/*
 * Close request from the web app: an optional navigation target and an optional return value.
 */
package com.cynotor.webview.domain

import com.cynotor.webview.domain.model.NavigateModel

data class CloseWindowPayload(var navigate: NavigateModel?, var returnValue: String?)
