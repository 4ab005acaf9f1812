package com.cynotor.forceupdate.domain.service

import com.cynotor.service.domain.service.Service

/** Forced updates service */
interface ForceUpdateService : Service
