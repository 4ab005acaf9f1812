/*
 * Watches a Matter node's commissioned-fabrics count to tell whether a new fabric was added, and
 * reports one of three outcomes through callbacks. Each invoke starts two coroutines on the IO
 * dispatcher: one is a timeout that waits the given time, and the other is a subscription whose
 * first report records the baseline count. A later report above that baseline cancels the timeout,
 * unsubscribes and reports installation. If the timeout fires first, it unsubscribes and reports
 * the baseline, or an unknown result when no baseline arrived. The subscription id and baseline
 * are local variables shared by both coroutines and the callback object.
 */
package com.cynotor.matter.domain.usecase

import chip.devicecontroller.ChipClusters
import com.cynotor.android.utils.Snitcher
import com.cynotor.matter.domain.chip.ChipClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetectFabricInstallationUseCaseImpl(
    private val chipClient: ChipClient
) : DetectFabricInstallationUseCase {
    private val logger = Snitcher.start()
    private val tag = "DetectFabricInstallation"
    /**
     * Returns right after launching both coroutines; the outcome arrives later through the
     * callbacks.
     */
    override fun invoke(
        nodeId: Long,
        timeoutInMillis: Long,
        onFabricInstalled: (numberOfFabrics: Int, timeInMillis: Long) -> Unit,
        onFabricNotInstalled: (numberOfFabrics: Int) -> Unit,
        onResultUnknown: () -> Unit
    ) {
        // Set in onSubscriptionEstablished; if the subscription never establishes, it stays null
        // and shutdown only writes a log entry.
        var commissionedFabricsSubscriptionId: Long? = null
        // Baseline count from the first report; whether it is set decides if the timeout reports
        // not installed or unknown.
        var initialNumberOfFabrics: Int? = null
        val timeoutJob = MainScope().launch {
            withContext(Dispatchers.IO) {
                logger.log(tag, "Timeout set to $timeoutInMillis ms")
                delay(timeoutInMillis)
                logger.log(tag, "Timeout reached")
                shutDownSubscription(nodeId, commissionedFabricsSubscriptionId)
                // With a baseline of 2 and no increase before the timeout, onFabricNotInstalled
                // receives 2; with no report at all, onResultUnknown runs instead.
                initialNumberOfFabrics?.let { initialNumberOfFabrics ->
                    onFabricNotInstalled.invoke(initialNumberOfFabrics)
                } ?: onResultUnknown()
            }
        }
        MainScope().launch {
            withContext(Dispatchers.IO) {
                try {
                    val operationalNodeId = chipClient.getOperationalNodeId(nodeId).toLong()
                    ChipClusters.OperationalCredentialsCluster(operationalNodeId, 0).subscribeCommissionedFabricsAttribute(
                        object : ChipClusters.IntegerAttributeCallback {
                            private val subscriptionStartTimeInMillis = System.currentTimeMillis()
                            // Set once an increase is seen; after that, any further report or
                            // error only retries the unsubscribe, so this object calls
                            // onFabricInstalled at most once.
                            private var finalNumberOfFabrics: Int? = null
                            override fun onError(error: Exception?) {
                                logger.log(tag, "subscribeCommissionedFabricsAttribute.onError")
                                if (finalNumberOfFabrics == null) {
                                    // Before any increase, an error cancels the timeout and
                                    // reports an unknown result.
                                    failSubscription(timeoutJob, onResultUnknown, error)
                                } else {
                                    logger.log(tag, "Shutdown subscription not worked, ignoring callback")
                                    shutDownSubscription(nodeId, commissionedFabricsSubscriptionId)
                                }
                            }

                            override fun onSubscriptionEstablished(subscriptionId: Long) {
                                logger.log(tag, "Subscription established with ID: $subscriptionId")
                                commissionedFabricsSubscriptionId = subscriptionId
                                super.onSubscriptionEstablished(subscriptionId)
                            }

                            override fun onSuccess(value: Int) {
                                logger.log(tag, "subscribeCommissionedFabricsAttribute.onSuccess")
                                if (finalNumberOfFabrics == null) {
                                    if (initialNumberOfFabrics == null) {
                                        logger.log(tag, "Initial number of Fabrics: $value")
                                        initialNumberOfFabrics = value
                                    } else if (value > initialNumberOfFabrics!!) {
                                        logger.log(tag, "Number of Fabrics increased after sharing: $value")
                                        finalNumberOfFabrics = value
                                        // Cancelling first keeps a pending timeout from also
                                        // reporting not installed or unknown.
                                        timeoutJob.cancel()
                                        shutDownSubscription(nodeId, commissionedFabricsSubscriptionId)
                                        // Elapsed time is counted from when this callback object
                                        // was created: created at 1000 ms and an increase seen at
                                        // 4500 ms gives 3500.
                                        onFabricInstalled.invoke(value, System.currentTimeMillis() - subscriptionStartTimeInMillis)
                                    }
                                } else {
                                    logger.log(tag, "Shutdown subscription not worked, ignoring callback")
                                    shutDownSubscription(nodeId, commissionedFabricsSubscriptionId)
                                }
                            }
                        },
                        // minimum and maximum reporting intervals
                        30,
                        60
                    )
                } catch (e: Exception) {
                    // Catches failures in resolving the node id or in starting the subscription.
                    failSubscription(timeoutJob, onResultUnknown, e)
                }
            }
        }
    }

    /**
     * Shared failure path for a thrown exception and for the subscription's onError; error may be
     * null, and then the log shows null.
     */
    private fun failSubscription(timeoutJob: Job, onResultUnknown: () -> Unit, error: Exception?) {
        timeoutJob.cancel()
        logger.log(tag, "Error trying to subscribe to Fabrics attribute: ${error?.stackTraceToString()}")
        onResultUnknown()
    }


    /**
     * Without an established subscription id there is nothing to cancel, so only a log entry is
     * written.
     */
    private fun shutDownSubscription(nodeId: Long, commissionedFabricsSubscriptionId: Long?) {
        if (commissionedFabricsSubscriptionId == null) {
            logger.log(tag, "Error: No subscription id to shut down")
            return
        }
        logger.log(tag, "Shutting down subscription with id $commissionedFabricsSubscriptionId")
        chipClient.unsubscribe(nodeId, commissionedFabricsSubscriptionId)
    }

}
