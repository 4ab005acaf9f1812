package com.cynotor.home.data.factory

/**
 * Interface with no members, implemented by NextActionFactoryImpl.
 */
internal interface NextActionFactory
