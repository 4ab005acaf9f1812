/*
 * Wraps a Play Billing BillingClient. start builds the client with this object as its purchase
 * listener and connects. On a successful setup it queries owned subscriptions, feeds them through
 * onPurchasesUpdated like a live update, and then queries subscription purchase history. Requests
 * go through executeWhenConnected, which either runs them now or connects first. Each purchase
 * update reaches three consumers: the response code publisher, a PublishSubject of
 * OnPurchaseUpdatedData, and BillingUpdateListener, which gets only fully purchased items. stop
 * ends the connection and publishes -1, so isReady turns false.
 */
package com.cynotor.billing.autoassist.domain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.cynotor.android.utils.Snitcher
import com.cynotor.billing.autoassist.domain.service.BillingManagerService
import com.cynotor.billing.common.domain.model.ProductDetailsWrapper
import com.cynotor.common.data.repository.ReactiveDataPublisher
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.toOptional
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class BillingManagerImpl(
    private val context: Context,
    private val billingUpdateListener: BillingUpdateListener
) : BillingManager, BillingManagerService {

    /**
     * Null before start and after stop. Every use goes through ?. or a null check, so calls in
     * those periods do nothing. startConnection also does nothing then, so work queued through
     * executeWhenConnected never runs.
     */
    private var billingClient: BillingClient? = null

    /**
     * Set only by the connection listener and by stop; executeWhenConnected reads it to decide
     * whether to run now or connect first.
     */
    private var isServiceConnected: Boolean = false
    /**
     * Carries the latest response code, starting from an empty Optional. It is fed both by setup
     * results and by every purchase update, so the value alone does not tell which one it came
     * from.
     */
    private val purchasesUpdatedResponseCodePublisher: ReactiveDataPublisher<Optional<Int>> =
        ReactiveDataPublisher(Optional(null))

    /**
     * A PublishSubject keeps no current value, so subscribers see only updates emitted after they
     * subscribe.
     */
    private val onPurchaseUpdatedPublishSubject: PublishSubject<OnPurchaseUpdatedData> =
        PublishSubject.create()
    private val onPurchaseUpdatedObservable: Observable<OnPurchaseUpdatedData> = onPurchaseUpdatedPublishSubject

    // -1 while the billing manager is not initialized
    private var billingClientResponseCode: Int = -1

    /**
     * Guards only start and stop against each other; the callbacks and query methods do not take
     * it.
     */
    private val lock = Object()

    private var logger: Snitcher = Snitcher.builder()

    /**
     * Callback for the owned-subscriptions query. On code 0 the list goes to handleInventoryResult
     * and then queryPurchases starts the history query; on any other code neither step runs.
     */
    private fun handleSubscriptionsResult(
        queryRequestTime: Long,
        subsBillingResult: BillingResult,
        subsMutableList: List<Purchase>
    ) {
        logger.log(Log.INFO, "BillingManager", "Querying purchases and subscriptions elapsed time: ${System.currentTimeMillis() - queryRequestTime}ms")
        val rawResponseCode = subsBillingResult.responseCode
        if (rawResponseCode == 0) {
            logger.log(Log.INFO, "BillingManager", "Querying subscriptions result code: ${subsBillingResult.responseCode} res: ${subsMutableList.size}")
            val responseResult = subsBillingResult
            val result = subsMutableList
            handleInventoryResult(
                billingResult = responseResult,
                purchases = result
            )

            // handleInventoryResult calls the listener synchronously, so owned purchases are
            // delivered before the history query is even issued.
            queryPurchases()
        } else {
            logger.log(Log.ERROR, "BillingManager", "Got an error response trying to query subscription purchases")
        }
    }

    /**
     * Asks only for subscription history, and only when the client exists and supports
     * subscriptions; otherwise no callback fires and the listener hears nothing.
     */
    private fun queryHistoricalPurchases() {
        val client = billingClient
        if (client != null) {
            val executeTimestamp = System.currentTimeMillis()
            val areSubscriptionsSupported = areSubscriptionsSupported(client)
            if (areSubscriptionsSupported) {
                val params = QueryPurchaseHistoryParams.newBuilder()
                    .setProductType("subs")
                    .build()

                client.queryPurchaseHistoryAsync(params) { responseResult, list ->
                    handleHistoricalResult(executeTimestamp, responseResult, list)
                }
            }
        }
    }

    /**
     * A failed query becomes an empty list, so every finished query calls the listener once and an
     * error looks like no history. Example: code 0 with a null list gives an empty list; code 0
     * with three records logs all three and passes them on.
     */
    private fun handleHistoricalResult(timestamp: Long, responseResult: BillingResult, list: MutableList<PurchaseHistoryRecord>?) {
        logger.log(Log.INFO, "BillingManager", "Querying historical purchases elapsed time: ${System.currentTimeMillis() - timestamp}ms")
        val queryHistoryResult = if (responseResult.responseCode == 0) {
            list.orEmpty().also {
                list?.forEachIndexed { index, purchaseHistoryRecord ->
                    logger.log(Log.INFO, "BillingManager", "queryHistoricalPurchases() item $index: ${purchaseHistoryRecord.originalJson}")
                }
            }
        } else {
            logger.log(Log.WARN, "BillingManager", "queryHistoricalPurchases() got an error response code: ${responseResult.responseCode}")

            emptyList()
        }

        logger.log(Log.INFO, "BillingManager", "queryHistoricalPurchases() finished with ${queryHistoryResult.size} result(s)")

        notifyHistoricalPurchases(
            historicalRecords = queryHistoryResult
        )
    }

    private fun launchBillingFlow(activity: Activity, wrapper: ProductDetailsWrapper) {
        logger.log(Log.DEBUG, "BillingManager", "Launching in-app purchase flow.")

        // Gives the activity an empty Intent when it has none, before the activity is handed to
        // launchBillingFlow.
        if (activity.intent == null) {
            activity.intent = Intent()
        }

        // Buys exactly one product; the wrapper's offer token selects which offer of its
        // ProductDetails is used.
        val productParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setOfferToken(wrapper.offerToken)
                .setProductDetails(wrapper.productDetails)
                .build()
        )


        val billingParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productParamsList)
            .build()

        // The BillingResult of the launch is dropped; the outcome arrives later through
        // onPurchasesUpdated.
        billingClient?.launchBillingFlow(activity, billingParams)
    }

    /**
     * Keeps the field read by isReady and the published code in step; setup results and stop both
     * go through here.
     */
    private fun setBillingClientResponseCode(value: Int) {
        billingClientResponseCode = value
        purchasesUpdatedResponseCodePublisher.publish(value.toOptional())
    }

    /**
     * The success runnable runs only when setup answers code 0. On other codes it is dropped and
     * the queued work is not retried.
     */
    private fun startConnection(executeOnSuccess: Runnable?) {
        billingClient?.startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    logger.log(Log.DEBUG, "BillingManager", "Setup finished. Response code: ${billingResult.responseCode}")
                    if (billingResult.responseCode == 0) {
                        isServiceConnected = true
                        // This runs before setBillingClientResponseCode below, so inside the
                        // runnable isReady still reflects the previous code.
                        executeOnSuccess?.run()
                    }
                    setBillingClientResponseCode(billingResult.responseCode)
                }

                // Only the connection flag is cleared. The response code keeps its last value, so
                // isReady can stay true, and the next executeWhenConnected call connects again.
                override fun onBillingServiceDisconnected() {
                    isServiceConnected = false
                }
            }
        )
    }

    /**
     * Reads only the last setup or stop code, not isServiceConnected; -1 means not started or
     * stopped.
     */
    override fun isReady() = billingClientResponseCode == 0

    override fun observeResponseCode(): Observable<Optional<Int>> {
        return purchasesUpdatedResponseCodePublisher.observe()
    }

    /**
     * Product ids become Product entries of the given type at once, while the query itself waits
     * for a connection. An empty set gives an empty product list.
     */
    override fun queryProductDetails(itemType: String, productSet: Set<String>, listener: ProductDetailsResponseListener) {
        val productList = productSet.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(itemType)
                .build()
        }

        executeWhenConnected {
            queryProductDetailsNow(
                productList = productList,
                billingResultListener = listener
            )
        }
    }

    private fun queryProductDetailsNow(productList: List<QueryProductDetailsParams.Product>, billingResultListener: ProductDetailsResponseListener) {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        billingClient?.queryProductDetailsAsync(params, billingResultListener)
    }

    /**
     * Called by the client for live purchases and by handleInventoryResult for owned
     * subscriptions. The raw code and the full list (null turned into empty) go to both
     * observables before any filtering. The listener then gets only purchases in PURCHASED state
     * for code 0, and null for every other code.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        logger.log(Log.INFO, "BillingManager", "onPurchasesUpdated() - CODE: $responseCode")

        purchasesUpdatedResponseCodePublisher.publish(responseCode.toOptional())
        onPurchaseUpdatedPublishSubject.onNext(
            OnPurchaseUpdatedData(
                resultCode = responseCode,
                purchases = purchases.orEmpty()
            )
        )

        when (responseCode) {
            0 -> {
                logger.log(
                    Log.INFO,
                    "BillingManager",
                    "onPurchasesUpdated() - Purchases: ${purchases?.size ?: 0}"
                )

                // Keeps purchases whose purchaseState equals PurchaseState.PURCHASED; e.g. three purchases
                // with one match pass a single purchase on.
                val fullyPurchased = purchases?.filter { purchase ->
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                }

                logger.log(
                    Log.INFO,
                    "BillingManager",
                    "onPurchasesUpdated() - Fully purchased: ${fullyPurchased?.size ?: 0}"
                )

                fullyPurchased?.forEach { purchase ->
                    logPurchase(purchase = purchase)
                }

                // With code 0 and a null list, fullyPurchased is null and the listener is not
                // called at all; an empty list still calls it, with an empty list.
                fullyPurchased?.run {
                    billingUpdateListener.onPurchasesUpdated(
                        result = responseCode,
                        purchases = this
                    )
                }
            }
            7 -> { // BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED
                logger.log(Log.DEBUG, "BillingManager", "Item already owned")
                // Owned products and their states are only logged; the listener gets null, so
                // nothing is saved here.
                purchases?.forEach { purchase ->
                    val products = purchase.products
                    val state = purchase.purchaseState
                    logger.log(Log.DEBUG, "BillingManager", "Item $products is in state $state")
                }
                billingUpdateListener.onPurchasesUpdated(
                    result = responseCode,
                    purchases = null
                )
            }
            // Code 1 is the user cancelling the flow; the listener gets null, as for the other
            // non-zero codes.
            1 -> {
                logger.log(
                    Log.INFO,
                    "BillingManager",
                    "onPurchasesUpdated() - user canceled the purchase flow - skipping"
                )
                billingUpdateListener.onPurchasesUpdated(
                    result = responseCode,
                    purchases = null
                )
            }
            else -> {
                logger.log(
                    Log.WARN,
                    "BillingManager",
                    "onPurchasesUpdated() got unknown resultCode: $responseCode"
                )
                billingUpdateListener.onPurchasesUpdated(
                    result = responseCode,
                    purchases = null
                )
            }
        }
    }

    override fun observePurchaseUpdates(): Observable<OnPurchaseUpdatedData> {
        return onPurchaseUpdatedObservable
    }

    /**
     * Starts only the subscription history query; owned subscriptions are queried by
     * queryInventory on setup, which then calls back into this method.
     */
    override fun queryPurchases() {
        executeWhenConnected {
            queryHistoricalPurchases()
        }
    }

    override fun launchPurchaseFlow(activity: Activity, productDetailsWrapper: ProductDetailsWrapper) {
        launchPurchaseIfReady(
            activity = activity,
            wrapper = productDetailsWrapper
        )
    }

    /**
     * Only code 0 counts as supported. Any other code is logged, and the subscription queries are
     * then skipped without a callback.
     */
    private fun areSubscriptionsSupported(billingClient: BillingClient): Boolean {
        val result = billingClient.isFeatureSupported("subscriptions")
        val responseCode = result.responseCode
        if (responseCode != 0) {
            logger.log(Log.WARN, "BillingManager", "areSubscriptionsSupported() got an error response: $responseCode")
        }
        return responseCode == 0
    }

    /**
     * A stop between the request and this callback leaves the client null, and the result is then
     * dropped. The code is checked here as well as in handleSubscriptionsResult.
     */
    private fun handleInventoryResult(billingResult: BillingResult, purchases: List<Purchase>?) {
        val bc = billingClient

        if (bc == null || billingResult.responseCode != 0) {
            logger.log(Log.WARN, "BillingManager", "Billing client was null or result code (${billingResult.responseCode}) was bad - quitting")
            return
        }

        logger.log(Log.DEBUG, "BillingManager", "Query inventory was successful.")
        onPurchasesUpdated(billingResult, purchases)
    }

    /**
     * Runs at once when the flag says connected. Otherwise it starts a connection and runs the
     * work only after a successful setup. Each call made while disconnected calls startConnection
     * again.
     */
    private fun executeWhenConnected(runnable: Runnable) {
        if (isServiceConnected) {
            runnable.run()
        } else {
            startConnection(runnable)
        }
    }

    /**
     * Builds a new client with this object as purchase listener, so onPurchasesUpdated gets live
     * updates, and connects; a successful setup leads to the inventory query. Pending purchases
     * are enabled, but onPurchasesUpdated passes only PURCHASED ones to the listener.
     */
    override fun start() {
        synchronized(lock) {
            logger.log(Log.DEBUG, "BillingManager", "Starting Billing client.")
            billingClient = BillingClient // Create the client
                .newBuilder(context)
                .setListener(this)
                .enablePendingPurchases() // Enable pending in-app items
                .build()
            startConnection {
                onSetupSuccessful()
            }
        }
    }

    /**
     * endConnection is called only when the client reports ready. The fields are reset either way,
     * and -1 is published to observers of the response code.
     */
    override fun stop() {
        synchronized(lock) {
            logger.log(Log.DEBUG, "BillingManager", "Stopping Billing client.")
            billingClient?.takeIf(BillingClient::isReady)?.endConnection()
            billingClient = null
            isServiceConnected = false

            setBillingClientResponseCode(-1)
        }
    }

    private fun queryInventory() {
        executeWhenConnected {
            querySubscriptions()
        }
    }

    private fun onSetupSuccessful() {
        logger.log(Log.DEBUG, "BillingManager", "Setup successful. Querying inventory.")
        queryInventory()
    }

    private fun querySubscriptions() {
        val client = billingClient
        if (client != null) {
            val executeTimestamp = System.currentTimeMillis()

            val areSubscriptionsSupported = areSubscriptionsSupported(client)
            if (areSubscriptionsSupported) {
                val params = QueryPurchasesParams.newBuilder()
                    .setProductType("subs")
                    .build()

                client.queryPurchasesAsync(
                    params
                ) { subsBillingResult: BillingResult, subsMutableList: List<Purchase> ->
                    handleSubscriptionsResult(
                        queryRequestTime = executeTimestamp,
                        subsBillingResult = subsBillingResult,
                        subsMutableList = subsMutableList
                    )
                }
            }
        }
    }

    private fun logPurchase(purchase: Purchase) {
        logger.log(Log.DEBUG, "BillingManager", "Got a purchase: $purchase")
    }

    /**
     * Does nothing, and reports nothing, unless the last setup code was 0. If the connection
     * dropped since then, it connects first and launches only after a successful setup.
     */
    fun launchPurchaseIfReady(
        activity: Activity,
        wrapper: ProductDetailsWrapper,
    ) {
        if (isReady()) {
            executeWhenConnected {
                launchBillingFlow(
                    activity = activity,
                    wrapper = wrapper
                )
            }
        }
    }

    private fun notifyHistoricalPurchases(historicalRecords: List<PurchaseHistoryRecord>) {
        billingUpdateListener.onHistoricalPurchasesUpdated(historicalRecords)
    }

}
