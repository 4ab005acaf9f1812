/*
 * Reads or replaces the OpenThread Active Dataset on a device by using its local-control property
 * protocol over an encrypted transport. Both public flows first check that the session is
 * established. They then send an encrypted property-count request and ask for the values of
 * indices 0 to count-1. Next they find the entry whose name is "Active Dataset". Finally they
 * either report its bytes or write a new value at that position. Every request passes through
 * Security.encrypt, and every reply passes through Security.decrypt. Work proceeds through nested
 * asynchronous transport callbacks, and results reach the caller only through the listener.
 */
package com.cynotor.android.installation.thread

import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.cynotor.android.installation.connectwifi.provision.security.Security
import com.cynotor.android.installation.connectwifi.provision.session.Session
import com.cynotor.android.installation.connectwifi.provision.transport.ResponseListener
import com.cynotor.android.installation.connectwifi.provision.transport.Transport
import com.cynotor.android.utils.Snitcher
import app.property.proto.EmptyMessage
import app.property.proto.Message2
import app.property.proto.MessageType
import app.property.proto.PropertyCountResponse
import app.property.proto.PropertyIndexList
import app.property.proto.PropertyList
import app.property.proto.PropertyValue
import app.property.proto.PropertyValuesResponse

/**
 * The class keeps no per-request state, so two flows started together each run their own chain of
 * callbacks. Both chains report to the same listener.
 */
class ThreadProvisioning(
    private val session: Session,
    private val security: Security,
    private val transport: Transport,
    private val listener: ThreadProvisioningListener
) {

    private val logger: Snitcher = Snitcher.start().toLogcat().toRemote()
    /**
     * Each log line in the class uses this tag, so all steps of a flow can be followed together.
     */
    private val tag: String = "ThreadProvisioning"

    /**
     * Build the message to get a Property value.
     *
     * @return The message to get a Property value
     */

    private fun buildGetPropertyValuesRequest(numberOfProperties: Int): ByteArray = security.encrypt(
        Message2.newBuilder()
            .setMsg(MessageType.TypeCmdGetPropertyValues)
            .setCmdGetPropVals(
                PropertyIndexList.newBuilder().addAllIndices(
                    0 until numberOfProperties
                )
            ).build().toByteArray()
    )

    /**
     * Build the message to set a Property value.
     *
     * @return The message to set a Property value
     */

    fun buildSetPropertyValueRequest(index: Int, value: ByteArray): ByteArray {
        // The value is copied into a single PropertyValue before the message is serialized and
        // encrypted. For example, index 2 with a 16-byte value produces one entry for index 2
        // holding those 16 bytes.
        return security.encrypt(
            Message2.newBuilder()
                .setMsg(MessageType.TypeCmdSetPropertyValues)
                .setCmdSetPropVals(
                    PropertyList.newBuilder().addProps(
                        PropertyValue.newBuilder().setIndex(index).setValue(ByteString.copyFrom(value))
                    )
                ).build().toByteArray()
        )
    }

    /**
     * Get the active dataset from device properties
     */

    private fun getActiveDatasetFromDeviceProperties(numberOfProperties: Int,
                                                     onFound: (Int, ByteArray) -> Unit,
                                                     onError: () -> Unit
    ) {
        logger.log(tag, "getActiveDatasetFromDeviceProperties")

        // The request covers every index from 0 up to count-1. For example, a count of 3 asks for
        // indices 0, 1 and 2 in one message.
        val data = buildGetPropertyValuesRequest(numberOfProperties)

        transport.send(CONFIG_PATH, data, object: ResponseListener {
            override fun onSuccess(returnData: ByteArray?) {
                val response = parsePropertyValueResponse(returnData)
                // This is the position in the reply list, not the index field of the entry. It is
                // -1 when no name matches, including when parsing failed and returned an empty
                // list.
                val activeDatasetPropertyIndex =
                    response.getPropsList().indexOfFirst {
                        // The match is an exact, case-sensitive comparison with the full name.
                        it.getName() == ACTIVE_DATASET_PROPERTY_NAME
                    }

                if (activeDatasetPropertyIndex < 0) {
                    logger.log(tag, "getActiveDatasetFromDeviceProperties error: " +
                    "Active Dataset not found")

                    // onFound is never called in this case. The caller's error callback is the
                    // only outcome.
                    return onError()
                }

                val activeDataset = response.getPropsList()
                    .get(activeDatasetPropertyIndex)
                    .getValue()
                    .toByteArray()

                // The get flow ignores this position. The set flow writes the new dataset to it.
                onFound(activeDatasetPropertyIndex, activeDataset)
            }

            override fun onFailure(e: Exception) {
                logger.log(tag, "getActiveDatasetFromDeviceProperties error on sendConfigData: " +
                    e.stackTraceToString())

                // A transport failure and a missing property both end in the same onError
                // callback, so the caller cannot tell them apart.
                onError()
            }
        })
    }

    /**
     * Build the message to get Property count.
     *
     * @return The message to get Property count
     */

    fun buildGetPropertyCountRequest(): ByteArray = security.encrypt(
        Message2.newBuilder()
            .setMsg(MessageType.TypeCmdGetPropertyCount)
            .setCmdGetPropCount(EmptyMessage.newBuilder())
            .build().toByteArray()
    )


    /**
     * Get the OpenThread Active Dataset over transport's (Wi-Fi) interface to:
     *     GET esp_local_ctrl/control = <Get Property Count> returns <Get Property Count Response>
     *     GET esp_local_ctrl/control = <Get Property Value> returns <Get Property Value Response>
     */
    fun getThreadActiveDataset() {
        logger.log(tag, "------ getThreadActiveDataSet ------")

        when {
            // The session must be established before any request is sent. Otherwise the flow ends
            // at once in onError and nothing is sent.
            session.isEstablished() -> {
                logger.log(tag, "getPropertyCount")

                val data = buildGetPropertyCountRequest()

                // The second request is sent only from inside this callback, so the count is
                // always known before values are requested.
                transport.send(CONFIG_PATH, data, object : ResponseListener {
                    override fun onFailure(e: Exception) {
                        logger.log(tag, "getPropertyCount error: " + e.stackTraceToString())

                        listener.onError()
                    }

                    override fun onSuccess(returnData: ByteArray?) {
                        when (val response = parsePropertyCountResponse(returnData)) {
                            is PropertyCountResponse -> when {
                                // A count of 0 also appears when the reply could not be parsed,
                                // because the parser returns count 0 on that failure.
                                response.getCount() == 0 -> {
                                    logger.log(tag,
                                    "getPropertyCount error: returned 0 properties")

                                    listener.onError()
                                }
                                else -> {
                                    val numberOfProperties = response.getCount()
                                    // The property position is unused here. Only the dataset bytes
                                    // are passed to the listener.
                                    val onFound: (Int, ByteArray) -> Unit =
                                        {
                                                index: Int, value: ByteArray
                                            ->

                                            listener.onSuccess(value)

                                            Unit
                                        }

                                    // Both outcomes of the lookup are sent to the listener:
                                    // onFound leads to onSuccess, and a missing property leads to
                                    // onError.
                                    getActiveDatasetFromDeviceProperties(
                                        numberOfProperties,
                                        onFound,
                                        { listener.onError() })
                                }
                            }
                        }
                    }
                })
            }
            else -> {
                logger.log(tag,
                "getThreadActiveDataSet error: session is not established")

                listener.onError()
            }
        }
    }

    /**
     * Parse the response to get Property count.
     *
     * @param responseData Response data
     * @return Property count
     */

    fun parsePropertyCountResponse(responseData: ByteArray?): PropertyCountResponse {
        // A null reply is turned into an empty array before decryption, so decrypt always receives
        // a non-null array.
        val decryptedResponse = security.decrypt(responseData ?: ByteArray(0))
        val response: Message2

        try {
            response = Message2.parseFromBytes(decryptedResponse)
        } catch (exception: InvalidProtocolBufferException) {
            logger.log(tag, "parseGetPropertyCountResponse error: " + exception.stackTraceToString())

            // The count of 0 acts as the failure signal. Both flows check for it and report
            // onError.
            return PropertyCountResponse.newBuilder().setCount(0).build()
        }

        return response.getRespGetPropCount()
    }

    /**
     * Parse the response to get Property value.
     *
     * @param responseData Response data
     * @return Property value
     */

    fun parsePropertyValueResponse(responseData: ByteArray?): PropertyValuesResponse {
        val decryptedResponse = security.decrypt(responseData ?: ByteArray(0))
        val response: Message2

        try {
            response = Message2.parseFromBytes(decryptedResponse)
        } catch (exception: InvalidProtocolBufferException) {
            logger.log(tag, "parseGetPropertyValueResponse error: " + exception.stackTraceToString())
            // The empty response has no properties, so the name lookup finds nothing and the flow
            // reports onError.
            return PropertyValuesResponse.newBuilder().build()
        }

        return response.getRespGetPropVals()
    }

    /**
     * Set the OpenThread Active Dataset over transport's (Wi-Fi) interface to:
     *     GET esp_local_ctrl/control = <Get Property Count> returns <Get Property Count Response>
     *     SET esp_local_ctrl/control = <Set Property Value> returns <Set Property Response>
     */

    fun setThreadActiveDataset(activeDataset: ByteArray) {
        logger.log(tag, "------ setThreadActiveDataset ------")

        when {
            // The same precondition and count step as the get flow are used. Only the final step
            // changes from reading to writing.
            session.isEstablished() -> {
                logger.log(tag, "getPropertyCount")

                val data = buildGetPropertyCountRequest()

                transport.send(CONFIG_PATH, data, object : ResponseListener {
                    override fun onFailure(e: Exception) {
                        logger.log(tag, "getPropertyCount failed: " + e.stackTraceToString())

                        listener.onError()
                    }

                    override fun onSuccess(returnData: ByteArray?) {
                        when (val response = parsePropertyCountResponse(returnData)) {
                            is PropertyCountResponse -> when {
                                response.getCount() == 0 -> {
                                    logger.log(tag,
                                    "getPropertyCount returned 0 properties")

                                    listener.onError()
                                }
                                else -> {
                                    // Any nonzero count is accepted here. The dataset property is
                                    // then found by name among the values returned.
                                    val numberOfProperties = response.getCount()

                                    // The device's current value is discarded. Only its position
                                    // is reused as the target of the write.
                                    val onFound: (Int, ByteArray) -> Unit =
                                        {
                                                index: Int, _: ByteArray
                                            ->

                                            updateActiveDatasetDeviceProperty2(
                                                index, activeDataset)

                                            Unit
                                        }

                                    getActiveDatasetFromDeviceProperties(
                                        numberOfProperties,
                                        onFound,
                                        { listener.onError() })
                                }
                            }
                        }
                    }
                })
            }
            else -> {
                logger.log(tag,
                "setThreadActiveDataset error: session is not established")

                listener.onError()
            }
        }
    }

    /**
     * Update the device property with the new active dataset.
     */

    private fun updateActiveDatasetDeviceProperty2(index: Int, activeDataset: ByteArray) {
        logger.log(tag, "updateActiveDatasetDeviceProperty(index=$index)")

        // The new dataset bytes are encrypted into a single set-property message for the found
        // position.
        val data = buildSetPropertyValueRequest(index, activeDataset)
        transport.send(CONFIG_PATH, data, object : ResponseListener {
            override fun onFailure(e: Exception) {
                logger.log(tag, "updateActiveDatasetDeviceProperty error: " + e.stackTraceToString())

                listener.onError()
            }

            // On success, the decrypted reply is parsed as a property-values response. Its
            // serialized bytes are given to the listener, not the dataset that was written.
            override fun onSuccess(returnData: ByteArray?) {
                val response =
                    parsePropertyValueResponse(returnData)
                listener.onSuccess(response.toByteArray())
            }
        })
    }

    /**
     * Each flow is designed to finish in either onError or onSuccess. onSuccess receives the
     * dataset bytes for a read and the serialized reply for a write.
     */
    interface ThreadProvisioningListener {

        fun onError()

        fun onSuccess(activeDataset: ByteArray)
    }

    companion object {
        const val PORT: Int = 8050
        /**
         * Every request in this class goes to this path.
         */
        const val CONFIG_PATH: String = "esp_local_ctrl/control"
        const val SESSION_PATH: String = "esp_local_ctrl/session"
        /**
         * This must match the device's property name exactly for either flow to succeed.
         */
        const val ACTIVE_DATASET_PROPERTY_NAME: String = "Active Dataset"
    }
}
