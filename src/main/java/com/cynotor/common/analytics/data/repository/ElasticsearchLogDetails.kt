/*
 * Keeps a bounded history of log detail lines and folds repeated lines into collapsed entries.
 * addDetail first asks tryToCollapse whether the new text repeats a recent pattern. A match either
 * continues an existing collapsed block or forms a new block from uncollapsed entries. Only when
 * nothing matches is a plain timestamped entry appended. formatDetails renders the queue as text
 * for sending.
 */
package com.cynotor.common.analytics.data.repository

import java.time.Clock

private const val MAX_NUMBER_OF_DETAILS_TO_COLLAPSE = 5

internal class ElasticsearchLogDetails(private val maxSize: Int, private val clock: Clock) {
    private val elements = CircularSizeLimitedLogDetailQueue(maxSize)

    @Synchronized
    fun addDetail(element: String) {
        // On a match, the reset's offset and entry are passed to insertBackwards and the new text
        // is not stored as an entry of its own; the elvis branch runs only when no collapse
        // matched.
        tryToCollapse(element)?.also { (indexOffsetBackwards, details) ->
            elements.insertBackwards(indexOffsetBackwards, details)
        } ?: elements.add(UncollapsedLogDetails(element, clock.instant()))
    }

    fun formatDetails(): String {
        return elements.joinLines(maxSize)
    }

    data class DetailsReset(val indexOffsetBackwards: Int, val details: LogDetails)

    /**
     * Returns the entries cast to UncollapsedLogDetails, or null if any of them is not
     * uncollapsed; an empty list stays empty.
     */
    private fun toUncollapsedDetails(logDetails: List<LogDetails>) =
        logDetails.map { it as? UncollapsedLogDetails }.takeUnless { it.any { it == null } }?.filterNotNull()

    /**
     * The caller must pass at least one detail, because first() throws on an empty list.
     */
    private fun collapseDetails(details: List<UncollapsedLogDetails>): CollapsedLogDetails {
        var result = CollapsedLogDetails(listOf(details.first().detail))
        for (detail in details.drop(1))
            result = result.merge(detail)
        return result
    }

    // For a growing number of recent details, tries a single and then a double collapse; the first match wins.
    fun tryToCollapse(detailText: String) = sequence<DetailsReset?> {
        // The sequence is lazy, so the search stops at the first non-null reset, preferring fewer
        // recent entries and a single over a double collapse.
        for (numberOfRecentDetailsToConsider in 0 until MAX_NUMBER_OF_DETAILS_TO_COLLAPSE)
            yieldAll(sequence {
                yield(trySingleCollapse(detailText, numberOfRecentDetailsToConsider))
                yield(tryDoubleCollapse(detailText, numberOfRecentDetailsToConsider))
            })
    }.filterNotNull().firstOrNull()

    private fun trySingleCollapse(detailText: String, numberOfRecentDetails: Int): DetailsReset? {
        // Example with n = 1: takes the last two entries; the older must be collapsed, the newer
        // uncollapsed, and the block must match that newer text followed by the new one.
        val recentDetails = elements.takeLast(numberOfRecentDetails + 1) ?: return null
        val collapsedDetails = (recentDetails.first() as? CollapsedLogDetails) ?: return null
        val newerDetails = toUncollapsedDetails(recentDetails.drop(1)) ?: return null

        if (collapsedDetails.matchesTexts(newerDetails.map { it.detail.text } + detailText))
            return DetailsReset(numberOfRecentDetails, collapsedDetails.incrementRepeat())

        return null
    }

    private fun tryDoubleCollapse(detailText: String, numberOfRecentDetails: Int): DetailsReset? {
        // Takes 2n+1 entries, all of which must be uncollapsed. Example with n = 1 and entries A,
        // B, A: the first two form the pattern, and A plus a new B equals A, B. This gives offset
        // 2, the number of taken entries after the first, and a collapsed A, B block.
        val recentDetails = elements.takeLast(2 * (numberOfRecentDetails + 1) - 1) ?: return null
        val oldDetails = toUncollapsedDetails(recentDetails) ?: return null
        val pairToCollapse = oldDetails.take(numberOfRecentDetails + 1)
        val otherDetails = oldDetails.drop(numberOfRecentDetails + 1)

        if (otherDetails.map { it.detail.text } + detailText == pairToCollapse.map { it.detail.text })
            return DetailsReset(2 * (numberOfRecentDetails + 1) - 2, collapseDetails(pairToCollapse).incrementRepeat())

        return null
    }
}
