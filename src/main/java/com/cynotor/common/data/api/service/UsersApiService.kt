/*
 * Declares a Retrofit service type that has no endpoints.
 */
package com.cynotor.common.data.api.service

interface UsersApiService
