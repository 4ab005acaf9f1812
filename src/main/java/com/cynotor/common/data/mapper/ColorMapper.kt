package com.cynotor.common.data.mapper

/**
 * Marker interface with no members, implemented by ColorMapperImpl.
 */
interface ColorMapper
