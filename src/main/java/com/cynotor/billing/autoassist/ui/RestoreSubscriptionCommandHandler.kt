/*
 * Restores the subscription purchase category on an IO thread each time execute runs, then sends
 * the result back to the web app as onSubscriptionRestored with a success flag. The success and
 * error callbacks both go through notifyRestoreResult on the main thread, which clears the tracked
 * subscription before sending. Logging happens only after the message has gone out.
 */
package com.cynotor.billing.autoassist.ui

import com.cynotor.android.utils.Snitcher
import com.cynotor.billing.autoassist.domain.RestoreActivationInteractor
import com.cynotor.billing.autoassist.domain.model.PurchaseCategoryEnum
import com.cynotor.common.rx.ReusableCompositeDisposable
import com.cynotor.common.rx.addTo
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandlerNoResponseNoInput
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class RestoreSubscriptionCommandHandler(
    private val restoreActivationInteractor: RestoreActivationInteractor,
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
) : WebAppCommandHandlerNoResponseNoInput(bindWebAppMessageUseCase, "restoreSubscription") {

    /**
     * Holds the in-flight restore subscription so that notifyRestoreResult can release it once a
     * result has been reported.
     */
    private val restoreSubscriptionDisposable = ReusableCompositeDisposable()

    private val logger = Snitcher.builder()
    private val tag = "RestoreSubscriptionCommandHandler"

    override fun execute() {
        // Work is subscribed on the IO scheduler and observed on the main thread, so both
        // callbacks and the web app message run on the main thread.
        restoreActivationInteractor
            .restoreActivation(PurchaseCategoryEnum.SUBSCRIPTION)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    notifyRestoreResult(true)
                    logger.log(tag, "Subscription restored")
                },
                {
                    notifyRestoreResult(false)
                    logger.logException(tag, it)
                }
            )
            .addTo(restoreSubscriptionDisposable)
    }

    private fun notifyRestoreResult(success: Boolean) {
        // The restore has already finished when this runs, so clearing only drops the completed
        // subscription from the container before the next execute adds another.
        restoreSubscriptionDisposable.clear()
        sendMessageToWebAppUseCase.sendToWebApp(
            methodName = "onSubscriptionRestored",
            payload = OnSubscriptionRestoredPayload(success = success),
        )
    }

    /**
     * Sent as the payload of onSubscriptionRestored; success is true only when the restore
     * completed without error.
     */
    data class OnSubscriptionRestoredPayload(
        val success: Boolean,
    )
}
