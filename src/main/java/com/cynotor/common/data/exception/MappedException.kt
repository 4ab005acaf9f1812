/*
 * Memberless marker implemented by the consent, precondition and unprocessable-entity exceptions.
 */
package com.cynotor.common.data.exception

interface MappedException
