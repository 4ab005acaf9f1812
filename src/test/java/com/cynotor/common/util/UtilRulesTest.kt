/*
 * Checks shared utilities one rule at a time: a LifecycleViewModel's dispose bag across start and
 * stop, and retrySingle driven by an AsyncRetryErrorHandler. It also covers mapCompletableErrors
 * chaining mappers, DarkModeEnum reading ui-mode bits, the token format of
 * StringUtils.generateToken, and the decimals of formatTemperatureText. Private helpers provide a
 * lifecycle owner the test drives directly, a view model that records every bag it is given, and a
 * handler that allows a fixed number of retries.
 */
package com.cynotor.common.util

import android.content.res.Configuration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.cynotor.common.analytics.domain.constants.DarkModeEnum
import com.cynotor.common.domain.errorhandler.AsyncRetryErrorHandler
import com.cynotor.common.domain.errorhandler.ErrorsMapper
import com.cynotor.common.domain.errorhandler.IsDisposedRepository
import com.cynotor.common.domain.errorhandler.mapCompletableErrors
import com.cynotor.common.domain.errorhandler.retrySingle
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class UtilRulesTest {

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread checks, so the test can send events directly with
         * handleLifecycleEvent.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private class BagViewModel : LifecycleViewModel() {
        val bags = mutableListOf<CompositeDisposable>()

        /**
         * Records each bag after the base class has handled it, so the test can count bags and
         * compare their identities.
         */
        override fun bindDisposables(disposeBag: CompositeDisposable) {
            super.bindDisposables(disposeBag)
            bags += disposeBag
        }
    }

    private class RetryTimes(private val times: Int) : AsyncRetryErrorHandler {
        val asked = AtomicInteger()

        /**
         * Re-emitting the error lets the retry go ahead for the first times calls. After that, the
         * handler emits an error, which the test below expects to end the retry with that error.
         */
        override fun handleErrors(error: Throwable, upstreamDisposed: IsDisposedRepository): Flowable<Throwable> =
            if (asked.incrementAndGet() <= times) Flowable.just(error) else Flowable.error(error)
    }

    @Test
    fun `a view model gets a fresh bag on each start and loses it on stop`() {
        val owner = Owner()
        val viewModel = BagViewModel()
        viewModel.registerLifecycleOwner(owner)
        // No bag exists before the owner has started.
        assertNull(viewModel.disposeBag)

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val first = viewModel.disposeBag!!
        // An empty disposable placed in the first bag shows whether stopping disposes the bag's
        // contents.
        val work = Disposables.empty().also { first.add(it) }
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

        assertTrue(work.isDisposed)
        assertNull(viewModel.disposeBag)

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // The second start hands over a second bag, which becomes the current one and is not the
        // disposed first bag.
        assertEquals(2, viewModel.bags.size)
        assertSame(viewModel.bags[1], viewModel.disposeBag)
        assertNotSame(first, viewModel.disposeBag)
    }

    @Test
    fun `a failed call is retried while the handler allows it and fails once it refuses`() {
        val calls = AtomicInteger()
        // fromCallable reruns the callable on every subscription, so the first two attempts throw
        // and the third succeeds.
        val failingTwice = Single.fromCallable {
            if (calls.incrementAndGet() <= 2) throw IllegalStateException("call ${calls.get()}") else "loaded"
        }

        failingTwice.retrySingle(RetryTimes(2)).test().assertValue("loaded")
        // RetryTimes(2) allows both retries, which makes three calls in total and ends with the
        // loaded value.
        assertEquals(3, calls.get())

        calls.set(0)
        failingTwice.retrySingle(RetryTimes(1)).test().assertError(IllegalStateException::class.java)
        // RetryTimes(1) allows only one retry. The second call also fails, the handler refuses,
        // and the test sees an IllegalStateException after two calls.
        assertEquals(2, calls.get())
    }

    @Test
    fun `completable errors pass through every mapper in order`() {
        val toState = object : ErrorsMapper {
            override fun mapError(originalError: Throwable): Throwable = IllegalStateException(originalError.message)
        }
        val wrap = object : ErrorsMapper {
            override fun mapError(originalError: Throwable): Throwable = RuntimeException("wrapped", originalError)
        }

        // Mappers apply left to right: toState turns the error into an IllegalStateException that
        // keeps the message busy, then wrap nests it in a RuntimeException. The outermost error
        // therefore comes from the last mapper.
        val error = Completable.error(IllegalArgumentException("busy"))
            .mapCompletableErrors(toState, wrap)
            .test()
            .errors()
            .single()

        assertEquals("wrapped", error.message)
        assertTrue(error.cause is IllegalStateException)
        assertEquals("busy", error.cause!!.message)
    }

    @Test
    fun `dark mode is read from the night bits of the ui mode`() {
        // UI_MODE_TYPE_NORMAL sets only type bits, so the three cases differ in the night bits
        // alone; with no night bits set, the mode is UNDEFINED.
        val normalScreen = Configuration.UI_MODE_TYPE_NORMAL

        assertEquals(DarkModeEnum.DARK, DarkModeEnum.fromUiMode(normalScreen or Configuration.UI_MODE_NIGHT_YES))
        assertEquals(DarkModeEnum.LIGHT, DarkModeEnum.fromUiMode(normalScreen or Configuration.UI_MODE_NIGHT_NO))
        assertEquals(DarkModeEnum.UNDEFINED, DarkModeEnum.fromUiMode(normalScreen))
    }

    @Test
    fun `login tokens are url safe, unpadded and new each time`() {
        val token = StringUtils.generateToken()

        // If the token is URL-safe Base64, 43 unpadded characters hold 32 bytes, because 256 bits
        // need 43 six-bit characters.
        assertEquals(43, token.length)
        assertTrue(token.all { it.isLetterOrDigit() || it == '-' || it == '_' })
        assertFalse(token.contains('='))
        // Two differing calls show that the token is not a fixed value.
        assertNotEquals(token, StringUtils.generateToken())
    }

    @Test
    fun `room temperatures keep the decimals of the room's step`() {
        // With step 0.1, one decimal is kept even for a whole 21, and step 1 gives none. With no
        // step, decimals appear only when the value has a fraction, and a null temperature gives
        // null.
        assertEquals("21.5", formatTemperatureText(21.5f, 0.1f))
        assertEquals("21.0", formatTemperatureText(21f, 0.1f))
        assertEquals("70", formatTemperatureText(70f, 1f))
        assertEquals("22", formatTemperatureText(22f, null))
        assertEquals("22.5", formatTemperatureText(22.5f, null))
        assertNull(formatTemperatureText(null, 0.1f))
    }
}
