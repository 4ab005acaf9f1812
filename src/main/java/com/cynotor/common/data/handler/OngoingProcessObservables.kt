/*
 * Memberless interface implemented by OngoingProcessHandler next to OngoingProcess.
 */
package com.cynotor.common.data.handler

interface OngoingProcessObservables
