/*
 * Stores a rate-prompt due time in the repository and reports whether the injected clock has
 * reached it, all behind a fixed flag. Times are rounded to local day starts with Joda-Time, and
 * the stored due time can only move later. Showing the prompt records the prompt time and pushes
 * the due time to the next day, and a first launch or app update does the same on the next check.
 */
package com.cynotor.rating.domain

import com.cynotor.rating.data.RateAppRepository
import com.cynotor.rating.domain.repository.VersionStateRepository
import org.joda.time.DateTime
import kotlin.math.max

internal class RateAppControllerImpl(
	private val rateAppFlag: Boolean,
	private val repository: RateAppRepository,
	private val versionStateRepository: VersionStateRepository,
	private val timestampProvider: () -> Long
) : RateAppController {

	/**
	 * Due-ness is read before any version-change rescheduling, so a schedule written during this
	 * call only counts on a later check.
	 */
	override fun shouldShowRatePrompt(): Boolean = if (isRateAppFlag()) {
		isRatePromptDue().also { scheduleRatePromptOnVersionChange() }
	} else {
		false
	}

	override fun postponeRatePrompt() {
		repository.setVotedTimestamp(timestampProvider())
	}

	override fun markRatePromptShown() {
		// The prompt time is stored before rescheduling because updateRatePromptSchedule reads
		// promptedTimestamp.
		repository.setPromptedTimestamp(timestampProvider())
		updateRatePromptSchedule()
	}

	fun dayStartMillis(timestamp: Long): Long {
		return DateTime(timestamp).withTimeAtStartOfDay().millis
	}

	fun nextDayStartMillis(timestamp: Long): Long {
		return DateTime(timestamp).plusDays(1).withTimeAtStartOfDay().millis
	}

	fun isRatePromptDue(): Boolean {
		val scheduledTimestamp = repository.scheduledTimestamp
		return scheduledTimestamp != null && timestampProvider() >= scheduledTimestamp
	}

	fun isRateAppFlag() = rateAppFlag

	fun saveRatePromptDueTime(timestamp: Long) {
		// A missing due time counts as 0, so the first save always stores the given value; with
		// 5000 stored, saving 3000 keeps 5000.
		val currentTimestamp = repository.scheduledTimestamp ?: 0L
		repository.setScheduledTimestamp(max(currentTimestamp, timestamp))
	}

	fun updateRatePromptSchedule() {
		// At 15:00 on day D this is midnight starting day D+1, in the default time zone.
		val nextPromptTimestamp = nextDayStartMillis(timestampProvider())
		if (repository.isPrompted()) {
			val promptedTimestamp = repository.promptedTimestamp
			val promptedDayStartMillis = if (promptedTimestamp != null) {
				dayStartMillis(promptedTimestamp)
			} else {
				nextPromptTimestamp
			}
			val scheduledTimestamp = max(promptedDayStartMillis, nextPromptTimestamp)
			saveRatePromptDueTime(scheduledTimestamp)
		} else {
			saveRatePromptDueTime(nextPromptTimestamp)
		}
	}

	fun scheduleRatePromptOnVersionChange() {
		if (versionStateRepository.isFirstLaunch() || versionStateRepository.isAppUpdated()) {
			updateRatePromptSchedule()
		}
	}
}
