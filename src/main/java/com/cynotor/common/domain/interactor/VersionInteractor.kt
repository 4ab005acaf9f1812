package com.cynotor.common.domain.interactor

import com.cynotor.BuildConfig

interface VersionInteractor {

    val versionName: String

    val versionCode: Int

    /**
     * The build type the app was built for, appended to the build number the web app sees.
     */
    val buildTarget: String
        get() = BuildConfig.BUILD_TYPE
}
