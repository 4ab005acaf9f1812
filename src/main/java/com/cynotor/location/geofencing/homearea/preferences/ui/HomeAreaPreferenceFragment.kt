/*
 * Shows a map with a draggable overlay handle for setting the home area fence radius, keeping the
 * camera, the overlay and the shared view model in step. Once the map is ready, it configures the
 * map UI, observes the view model and registers for handle drags. After the tiles load, it asks
 * the view model to initialize and starts listening to camera motion. Fence updates move the
 * camera to frame the circle unless a drag is in progress, camera motion repositions the handle,
 * and drags are converted from screen points to map coordinates and sent back.
 */
package com.cynotor.location.geofencing.homearea.preferences.ui

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.cynotor.R
import com.cynotor.common.domain.model.Event
import com.cynotor.common.ui.dialogs.GenericRetryDialogBuilder
import com.cynotor.common.util.SpecificEventObserver
import com.cynotor.databinding.FragmentHomeAreaBinding
import com.cynotor.location.geofencing.homearea.preferences.data.model.FenceModel
import com.cynotor.location.geofencing.homearea.preferences.domain.model.DistanceUnit
import com.cynotor.location.geofencing.homearea.preferences.viewmodel.HomeAreaPreferenceViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import java.util.concurrent.atomic.AtomicBoolean

class HomeAreaPreferenceFragment : Fragment(),
    OnMapReadyCallback,
    HomeFenceOverlayView.OnHandlerDragged {

    companion object {
        /**
         * Used by offsetLatLng to convert meters into degrees.
         */
        private const val EARTH_RADIUS_IN_METERS = 6378137
        private const val TAG = "MAP_FRAGMENT"

        fun newInstance( ) : HomeAreaPreferenceFragment {
            return HomeAreaPreferenceFragment()
        }
    }

    private lateinit var dataBinding: FragmentHomeAreaBinding
    private val homeAreaViewModel: HomeAreaPreferenceViewModel by activityViewModel()

    private lateinit var map: GoogleMap
    private var initialFenceSetOnMap: Boolean = false
    /**
     * Set while the handle is held, so fence updates do not move the camera under the user's
     * finger.
     */
    private val overlayBeingDragged = AtomicBoolean(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = FragmentHomeAreaBinding.inflate(inflater, container, false)
        dataBinding.viewModel = homeAreaViewModel
        dataBinding.lifecycleOwner = this

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeAreaViewModel.registerLifecycleOwner(this)
        addMapFragment()
    }

    fun addMapFragment() {
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction()
            .add(R.id.map, mapFragment, TAG)
            .commit()
        // onMapReady arrives later, and map stays uninitialized until then, so everything that
        // touches map must run after that callback.
        mapFragment.getMapAsync(this)
    }

    /**
     * Called from onMapReady, so each observer can rely on map being set.
     */
    private fun observeViewModel() {
        homeAreaViewModel.fence.observe(this, Observer { onFenceChanged(it) })
        homeAreaViewModel.unit.observe(this, Observer { applyDistanceUnit(it) })
        homeAreaViewModel.retryEvent.observe(this, SpecificEventObserver(this::onRetryEvent))
        homeAreaViewModel.navigateBackEvent.observe(this, SpecificEventObserver(this::navigateBack))
    }

    private fun navigateBack(event: Event) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onFenceChanged(model: FenceModel?) {
        // While a drag is in progress, fence values are not drawn on the camera.
        if (model != null && !overlayBeingDragged.get()) {
            drawFence(model)
        }
    }

    private fun applyDistanceUnit(unit: DistanceUnit?) {
        if (unit != null) {
            dataBinding.overlay.setUnit(unit)
        }
    }

    private fun onRetryEvent(event: Event) {
        showRetryDialog()
    }

    /**
     * Runs once the map has loaded, which is after onMapReady has assigned map.
     */
    private fun setupMapCallbacks() {
        homeAreaViewModel.initializeMap()
        map.setOnCameraMoveListener { onCameraMove() }
        map.setOnCameraIdleListener { onCameraIdle() }
    }

    private fun onCameraMove() {
        updateOverlayFromFence()
    }

    private fun onCameraIdle() {
        updateOverlayFromFence()
    }

    private fun onRetryClicked() {
        homeAreaViewModel.save()
    }

    private fun onCancelClicked() {
        homeAreaViewModel.cancel()
    }

    /**
     * Spans the box from distance meters south-west to distance meters north-east of the center,
     * so a 100 m fence gives a box 200 m on each side.
     */
    fun computeBounds(center: LatLng, distance: Float): LatLngBounds {
        return LatLngBounds(offsetLatLng(center, -distance), offsetLatLng(center, distance))
    }

    // Moves the point by the given number of meters both north and east
    fun offsetLatLng(center: LatLng, offsetInMeters: Float): LatLng {
        // Uses a flat approximation: 1000 m gives about 0.00898° of latitude, and at latitude 60
        // the cosine is 0.5, so the longitude shift doubles to about 0.01797°. Near the poles the
        // cosine approaches zero and the longitude shift grows without bound.
        val lat = center.latitude
        val lon = center.longitude
        return LatLng(
            lat + offsetInMeters / EARTH_RADIUS_IN_METERS * (180 / Math.PI),
            lon + offsetInMeters / EARTH_RADIUS_IN_METERS * (180 / Math.PI) / Math.cos(lat * Math.PI / 180)
        )
    }

    fun showRetryDialog() {
        GenericRetryDialogBuilder(
            context = requireContext(),
            retryAction = this::onRetryClicked,
            cancelAction = this::onCancelClicked
        ).buildDialog().show()
    }

    fun drawFence(fence: FenceModel) {
        val bounds = computeBounds(fence.location, fence.radiusInMeters)
        // When the fragment is detached, the width falls back to 0 and there is no padding;
        // otherwise a quarter of the screen width pads the bounds.
        val width = activity?.resources?.displayMetrics?.widthPixels ?: 0
        val margin = width / 4
        val update = CameraUpdateFactory.newLatLngBounds(bounds, margin)

        // The first fence jumps straight into view, and the flag is set before the call so the
        // repeat takes the animate branch and the recursion stops after one level.
        if (!initialFenceSetOnMap) {
            initialFenceSetOnMap = true
            map.moveCamera(update)
            drawFence(fence)
        } else {
            map.animateCamera(update)
        }
    }

    fun updateOverlayFromFence() {
        val fenceModel = homeAreaViewModel.fence.value
        if (fenceModel != null) {
            positionOverlay(fenceModel)
        }
    }

    fun positionOverlay(fence: FenceModel) {
        // The north-east corner of the fence box sets only the handle's horizontal position, and
        // its vertical position is left to the overlay.
        val latlng = offsetLatLng(fence.location, fence.radiusInMeters)
        val point = map.projection.toScreenLocation(latlng)
        with(dataBinding.overlay) {
            handlerCenter.x = point.x.toFloat()
            setDistance(fence.radiusInMeters)
        }
    }

    /**
     * Hands the overlay the Float that updateFence computes for the dragged point, with
     * notification to the view model turned off.
     */
    override fun onHandlerDragged(point: Point): Float {
        overlayBeingDragged.set(true)
        return homeAreaViewModel.updateFence(map.projection.fromScreenLocation(point), notifyViewModel = false)
    }

    /**
     * The drag flag is cleared before the notifying update, so any resulting fence change can move
     * the camera again.
     */
    override fun onHandlerReleased(point: Point) {
        overlayBeingDragged.set(false)
        homeAreaViewModel.updateFence(map.projection.fromScreenLocation(point), notifyViewModel = true)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // With rotation and tilt off, the map stays north-up and flat, which the eastward handle
        // placement in positionOverlay relies on.
        with (map.uiSettings) {
            isCompassEnabled = false
            isTiltGesturesEnabled = false
            isRotateGesturesEnabled = false
            isMapToolbarEnabled = false
        }
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        // Camera listeners and map initialization wait for the tiles to load, while the view model
        // observers start immediately.
        map.setOnMapLoadedCallback { setupMapCallbacks() }
        observeViewModel()
        dataBinding.overlay.run {
            setOnHandlerMoveListener(this@HomeAreaPreferenceFragment)
            // Keeps the overlay above the map fragment added into R.id.map.
            bringToFront()
        }
    }
}
