/*
 * Shows a web page of rooms and devices inside a child web view fragment and lets two helpers hook
 * into that web view. onAttach builds the error dialog presenter from the context. onViewCreated
 * then hands that presenter, the shared error handler and the view model's handlers to the
 * installation helper, runs the helper's setups and commits the child fragment with the URL from
 * the use case. As a WebViewConfigurator, the fragment supplies a configuration lambda that
 * attaches both helpers to the given TadoWebView.
 */
package com.cynotor.home.settings.ui.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.cynotor.R
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.common.ui.errorpresenter.ErrorDialogFactory
import com.cynotor.common.ui.errorpresenter.ErrorDialogPresenter
import com.cynotor.home.settings.domain.usecase.GetRoomsAndDevicesUrlUseCase
import com.cynotor.home.settings.ui.viewmodel.RoomsAndDevicesWebViewModel
import com.cynotor.permissions.domain.PermissionsInteractor
import com.cynotor.webview.ui.DefaultTadoWebViewFragment
import com.cynotor.webview.ui.TadoWebView
import com.cynotor.webview.ui.WebViewConfigurator
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

internal class RoomsAndDevicesWebViewFragment : Fragment(), WebViewConfigurator {

    private val getRoomsAndDevicesUrlUseCase by inject<GetRoomsAndDevicesUrlUseCase>()
    private val permissionsInteractor: PermissionsInteractor by inject()
    /**
     * This one instance goes both to the view model, through parametersOf, and to the installation
     * helper.
     */
    private val errorHandler: LiveDataAsyncRetryErrorHandler = LiveDataAsyncRetryErrorHandler()
    private lateinit var errorDialogPresenter: ErrorDialogPresenter

    /**
     * Resolved from Koin during construction, with this fragment as parameter, unlike the lazy
     * inject delegates.
     */
    private val matterDeviceMultiAdminShareHelper: MatterDeviceMultiAdminShareHelper = get { parametersOf(this) }
    private lateinit var roomsAndDevicesDeviceInstallationHelper: RoomsAndDevicesDeviceInstallationHelper

    private val viewModel: RoomsAndDevicesWebViewModel by viewModel { parametersOf(errorHandler) }

    private val customErrorDialogFactory: ErrorDialogFactory by inject(named("customErrorDialogFactory"))

    /**
     * Each read yields a new lambda whose receiver is the TadoWebView being configured.
     */
    override val webViewConfiguration: (TadoWebView.() -> Unit)?
        get() = { configureWebView(this) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter needs a Context, so it is built here; onViewCreated later passes it to the
        // helper.
        errorDialogPresenter = ErrorDialogPresenter(context, listOf(customErrorDialogFactory))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater
            .inflate(R.layout.fragment_rooms_and_devices_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.registerLifecycleOwner(viewLifecycleOwner)

        // The cast fails with ClassCastException if the host activity is not an AppCompatActivity.
        roomsAndDevicesDeviceInstallationHelper = RoomsAndDevicesDeviceInstallationHelper(
            requireActivity() as AppCompatActivity,
            this,
            viewModel.getNavigationRequestHandler(),
            permissionsInteractor,
            errorHandler,
            viewModel.getErrorMessage(),
            errorDialogPresenter,
            null,
        )

        // The lateinit helper is assigned before the child fragment is added, because
        // configureWebView reads it and would throw if it were unset.
        roomsAndDevicesDeviceInstallationHelper.initSetups()

        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.fl_rooms_and_devices_web_view,
                DefaultTadoWebViewFragment
                    .newInstance(
                        url = getRoomsAndDevicesUrlUseCase.roomsAndDevicesUrl,
                    ),
                "registerDevice"
            )
            .commit()
    }

    private fun configureWebView(given: TadoWebView) {
        with(given) {
            // The fragment has applied the defaults already; the two helpers add their own setup.
            roomsAndDevicesDeviceInstallationHelper.attachWebView(this)
            matterDeviceMultiAdminShareHelper.attachWebView(this)
        }
    }
}
