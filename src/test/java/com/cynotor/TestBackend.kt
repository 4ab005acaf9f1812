package com.cynotor

import backend.Backend
import java.io.File

/**
 * One servers' stand-in (stubs/backend, seeded with the example data) for every test of the run, as the app
 * reads its addresses once (OAuthConfiguration); the hosts point at it before the app first reads them.
 */
object TestBackend {
    val backend: Backend by lazy {
        Backend.start(File("stubs/backend/example-data.json")).also {
            System.setProperty("console.hosts", it.url)
            System.setProperty("console.server", it.url)
        }
    }
}
