/*
 * Builds the text shown for a room that says when its current state ends. An open window takes
 * priority and becomes an open-window message with its expiry time. Otherwise only manual rooms
 * get a label, picked by the type of the overlay's termination condition. Times use the selected
 * home's time zone, in 24-hour or 12-hour style per the device setting. The home's zone and
 * presence are read by blocking on the controllers' streams.
 */
package com.cynotor.home.data.formatter

import android.content.Context
import android.text.format.DateFormat
import com.cynotor.R
import com.cynotor.android.utils.Util
import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.data.model.home.state.HomePresenceEnum
import com.cynotor.common.domain.controller.HomeStateController
import com.cynotor.common.domain.controller.SelectedHomeController
import com.cynotor.common.domain.model.room.state.overlay.ManualOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.NextTimeBlockOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.OverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.TadoModeOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.TimerOverlayTerminationConditionModel
import com.cynotor.common.domain.model.unwrapOptional
import com.cynotor.home.data.model.RoomViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime

class OverlayTerminationFormatterImpl(
    private val context: Context,
    private val homeStateController: HomeStateController,
    private val selectedHomeController: SelectedHomeController
) : OverlayTerminationFormatter {

    override fun format(room: RoomViewModel): CharSequence? {
        return when {
            room.getOpenWindowDate() != null -> formatExpiry(room.getOpenWindowDate()!!)
            // isConnectedState is passed on as the geolocation override flag, which decides
            // whether TadoMode conditions consult home presence.
            room.isManual -> formatOverlayEnd(room, room.isConnectedState)
            else -> null
        }
    }

    @Suppress("NoBlockingMethodTrap", "UnsafeBlockingTrap")
    private fun createDateFormat(context: Context, showDate: Boolean = false): SimpleDateFormat {
        val is24HourFormat = DateFormat.is24HourFormat(context)
        // With showDate on a 12-hour device the pattern becomes "dd MMM, hh:mm a", printed like
        // "05 Mar, 03:30 PM" in the default locale.
        var format = if (is24HourFormat) "HH:mm" else "hh:mm a"
        if (showDate) {
            format = "dd MMM, $format"
        }
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        // Blocks the calling thread until the selected home stream emits, then takes that home's
        // zone. A new formatter is built on every call, so no SimpleDateFormat instance is shared.
        dateFormat.timeZone =
            TimeZone.getTimeZone(selectedHomeController.observeSelectedHome().blockingFirst().dateTimeZone)
        return dateFormat
    }

    private fun formatTerminationTime(termination: OverlayTerminationConditionModel?): String? {
        return when {
            // A projected expiry wins over a remaining-time countdown, whatever the condition
            // type.
            termination?.projectedExpiry != null -> {
                createDateFormat(context).format(termination.projectedExpiry)
            }
            termination is TimerOverlayTerminationConditionModel -> {
                with(termination) {
                    val seconds = remainingTimeInSeconds
                    if (seconds != null) {
                        val calendar = Calendar.getInstance()
                        // The end is now plus the remaining seconds: 90 seconds from 14:00:00
                        // gives 14:01:30, printed as "14:01".
                        calendar.timeInMillis = calendar.timeInMillis + seconds * 1000
                        createDateFormat(context).format(calendar.time)
                    } else {
                        null
                    }
                }
            }
            else -> null
        }
    }

    private fun formatNextTimeBlock(room: RoomViewModel): String? {
        // The cast throws unless the condition is this type; formatOverlayEnd calls this only from
        // the matching branch.
        val nextTimeBlockOverlayTerminationCondition =
            room.overlay?.terminationCondition as NextTimeBlockOverlayTerminationConditionModel
        // The condition's own projectedExpiry wins, and the room's nextTimeBlockOverlay is the
        // fallback. With neither, the result is null.
        val dateTime = nextTimeBlockOverlayTerminationCondition.projectedExpiry?.let {
            DateTime(it)
        } ?: room.nextTimeBlockOverlay.startDate

        return dateTime?.let { dateTime ->
            val showDate = dateTime.isAfter(DateTime().plusDays(1))
            val dateString = createDateFormat(context, showDate).format(dateTime.toDate())
            if (showDate) "\n$dateString" else dateString
        }
    }

    private fun formatExpiry(expiry: Date): CharSequence {
        // The expiry is shown as a time only, with no date, in the home's zone.
        val time = createDateFormat(context).format(expiry)
        return time?.let {
            Util.formatHtmlResource(context, R.string.components_openWindowDisplay_openWindowMessage, it)!!
        } ?: ""
    }

    private fun formatOverlayEnd(roomViewModel: RoomViewModel, geolocationOverride: Boolean): CharSequence? {
        val termination = roomViewModel.overlay?.terminationCondition
        // The time is computed for every condition type, but only the timer and TadoMode branches
        // use it.
        val formattedDate: String? = formatTerminationTime(termination)
        return when (termination) {
            is TimerOverlayTerminationConditionModel -> {
                // A timer with neither a projected expiry nor remaining seconds passes a null time
                // to the resource.
                Util.formatHtmlResource(
                    context, R.string.components_manualControl_untilTimeLabel,
                    formattedDate
                )
            }
            is NextTimeBlockOverlayTerminationConditionModel -> {
                context.getString(
                    R.string.components_manualControl_untilNextTimeBlockLabel,
                    formatNextTimeBlock(roomViewModel)
                )
            }
            is ManualOverlayTerminationConditionModel -> { // manual
                // Heating rooms say until the schedule resumes; other room types say until
                // cancelled.
                Util.formatHtmlResource(
                    context,
                    if (roomViewModel.roomType == RoomTypeEnum.HEATING)
                        R.string.room_untilYouResumeScheduleLabel
                    else
                        R.string.components_manualControl_untilCanceledLabel
                )
            }
            is TadoModeOverlayTerminationConditionModel -> {
                formatTadoModeEnd(formattedDate, geolocationOverride)
            }
            else -> {
                // A missing or unrecognised condition gives no label.
                null
            }
        }
    }

    /**
     * Falls back to the until-cancelled label when there is no end time.
     */
    private fun formatUntilTimeOrCanceled(formattedDate: String?) =
        formattedDate?.let {
            Util.formatHtmlResource(
                context,
                R.string.components_manualControl_untilTimeLabel,
                it
            )!!
        }
            ?: Util.formatHtmlResource(context, R.string.components_manualControl_untilCanceledLabel)!!

    private fun formatTadoModeEnd(formattedDate: String?, geolocationOverride: Boolean): CharSequence {
        // With the geolocation override set, presence is ignored and the label is the end time or
        // until cancelled.
        if (geolocationOverride) {
            return formatUntilTimeOrCanceled(formattedDate)
        } else {
            // Blocks for the first presence from the home state stream and assumes HOME if it
            // completes without one, so only an explicit AWAY selects the away label.
            val awayMode = homeStateController.observeState().unwrapOptional()
                .map { it.presence }
                .blockingFirst(HomePresenceEnum.HOME) == HomePresenceEnum.AWAY
            if (awayMode) {
                return Util.formatHtmlResource(context, R.string.components_manualControl_whileInAwayModeLabel)
            }

            // In home mode, a known end time gives the until-time label; otherwise the open-ended
            // home-mode label is used.
            if (formattedDate != null) {
                return Util.formatHtmlResource(
                    context,
                    R.string.components_manualControl_untilTimeWhileInHomeModeLabel,
                    formattedDate
                )
            }

            return Util.formatHtmlResource(context, R.string.components_manualControl_whileInHomeModeLabel)
        }
    }
}
