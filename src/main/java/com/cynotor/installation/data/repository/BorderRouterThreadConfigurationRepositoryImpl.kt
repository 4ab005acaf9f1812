/*
 * Reads and writes a Thread active dataset on a border router over a secured local-control
 * session, turning callback-based session and provisioning steps into suspending calls. Each call
 * builds its own Security1 from the proof of possession, plus a single-thread executor, a TCP
 * transport and a Session. Once the session is established, a ThreadProvisioning instance performs
 * the request. Every listener path shuts down that call's executor before resuming or failing the
 * coroutine.
 */
package com.cynotor.installation.data.repository

import com.cynotor.android.installation.connectwifi.provision.security.Security1
import com.cynotor.android.installation.connectwifi.provision.session.Session
import com.cynotor.android.installation.connectwifi.provision.transport.RetryOnSessionDataFailureTransport
import com.cynotor.android.installation.connectwifi.provision.transport.TCPSocketTransport
import com.cynotor.android.installation.connectwifi.provision.transport.Transport
import com.cynotor.android.installation.thread.ThreadProvisioning
import com.cynotor.installation.domain.repository.BorderRouterThreadConfigurationRepository
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class BorderRouterThreadConfigurationRepositoryImpl : BorderRouterThreadConfigurationRepository {

    /**
     * Runs on the IO dispatcher until provisioning reports back. The result is the bytes passed to
     * onSuccess; a session failure or provisioning error is thrown instead.
     */
    override suspend fun getActiveDataset(address: String, proofOfPossession: String): ByteArray =
        withContext(Dispatchers.IO) {
            suspendCancellableCoroutine {
                val security = Security1(proofOfPossession)
                // Each call gets its own executor, which is shut down in whichever callback ends
                // the exchange.
                val executorService = Executors.newSingleThreadExecutor()
                val transport = createTransport(executorService, address)
                val session = Session(transport, security)
                session.sessionListener = object : Session.SessionListener {
                    override fun onSessionFailed(e: Exception?) {
                        executorService.shutdown()
                        // A null exception from the session is replaced by a generic one, so the
                        // coroutine is always resumed with a Throwable.
                        it.resumeWithException(e ?: Exception("Session failed"))
                    }

                    override fun onSessionEstablished() {
                        // Provisioning starts only after the session is established, since it
                        // reuses the same session, security and transport.
                        ThreadProvisioning(session, security, transport, object : ThreadProvisioning.ThreadProvisioningListener {
                            override fun onError() {
                                executorService.shutdown()
                                it.resumeWithException(Exception("Provisioning error"))
                            }

                            override fun onSuccess(activeDataset: ByteArray) {
                                executorService.shutdown()
                                it.resume(activeDataset)
                            }
                        }).getThreadActiveDataset()
                    }
                }
                // This is called after the listener is assigned, so the callbacks that resume the
                // coroutine are already in place.
                session.establish(null)
            }
        }


    override suspend fun setActiveDataset(activeDataset: ByteArray, address: String, proofOfPossession: String) =
        withContext(Dispatchers.IO) {
            suspendCancellableCoroutine {
                val security = Security1(proofOfPossession)
                val executorService = Executors.newSingleThreadExecutor()
                val transport = createTransport(executorService, address)
                val session = Session(transport, security)
                session.sessionListener = object : Session.SessionListener {
                    override fun onSessionFailed(e: Exception?) {
                        executorService.shutdown()
                        it.resumeWithException(e ?: Exception("Session failed"))
                    }

                    override fun onSessionEstablished() {
                        ThreadProvisioning(session, security, transport, object : ThreadProvisioning.ThreadProvisioningListener {
                            override fun onError() {
                                executorService.shutdown()
                                it.resumeWithException(Exception("Provisioning error"))
                            }

                            override fun onSuccess(activeDataset: ByteArray) {
                                executorService.shutdown()
                                // The dataset passed to onSuccess is ignored here; success only
                                // resumes with Unit.
                                it.resume(Unit)
                            }
                        }).setThreadActiveDataset(activeDataset)
                    }
                }
                session.establish(null)
            }
        }

    /**
     * Builds the TCP transport for the address on the fixed session path and port, wrapped in
     * RetryOnSessionDataFailureTransport. Both dataset operations share it.
     */
    fun createTransport(executorService: ExecutorService, address: String): Transport =
        RetryOnSessionDataFailureTransport(
            TCPSocketTransport(executorService, "esp_local_ctrl/session", address, 8050)
        )
}
