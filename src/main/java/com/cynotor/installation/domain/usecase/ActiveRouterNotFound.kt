package com.cynotor.installation.domain.usecase

/**
 * None of the registered border routers could be reached to read the active dataset from.
 */
class ActiveRouterNotFound : Exception("No registered border router answered with an active dataset")
