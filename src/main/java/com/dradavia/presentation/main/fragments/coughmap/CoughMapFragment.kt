/*
 * Shows cough locations as markers on a Google map, with a date switcher choosing the time range.
 * Picking a range calls the view model's loadCoughPoints; the resulting list arrives through
 * coughPointsLiveData and is redrawn by clearing the map, adding one marker per point and moving
 * the camera to fit them. The map is delivered asynchronously, so mapView is null until
 * onMapReady, which applies padding, hides the map toolbar and replays the current LiveData value
 * so points loaded earlier still get drawn.
 */
package com.dradavia.presentation.main.fragments.coughmap

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.dradavia.R
import com.dradavia.domain.model.coughmap.CoughMapPointEntity
import com.dradavia.presentation.compound.daterangeselector.DateRangeType
import com.dradavia.presentation.compound.fastdateswitcher.FastDateSwitcher
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.main.fragments.coughmap.viewmodel.CoughMapViewModel
import com.dradavia.util.extension.getCurrentDayEdgeDates
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.now
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class CoughMapFragment : BaseDaggerFragment(R.layout.fragment_cough_map),
    OnMapReadyCallback {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created lazily on first access through the injected factory, so factory must be injected
     * before viewModel is touched.
     */
    private val viewModel by viewModels<CoughMapViewModel> { factory }

    /**
     * Stays null until onMapReady; points emitted before then are drawn from the latest value
     * once the map is ready.
     */
    private var mapView: GoogleMap? = null

    /**
     * Marker titles show only the time of day, with hh giving a 12-hour hour field in the device
     * locale.
     */
    private val markerDateSDF = SimpleDateFormat("hh:mm:ss", Locale.getDefault())

    /**
     * The map is requested before the LiveData observer is attached; if points arrive while
     * mapView is still null, updateCoughPoints draws nothing and onMapReady redraws them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupDateSwitcher()
        setupMap()
        setListeners()
        subscribeObservables()
    }

    private fun setListeners() {
        // The back icon pops this screen off the navigation back stack.
        requireView().findViewById<AppCompatImageView>(R.id.ivFragmentCoughMapBack)
            ?.setOnClickListener {
                findNavController().popBackStack()
            }
    }

    private fun subscribeObservables() {
        viewModel.coughPointsLiveData.observe(viewLifecycleOwner) { coughPoints ->
            updateCoughPoints(coughPoints)
        }
    }

    /**
     * Each emission replaces everything on the map: clear removes old markers, then every point is
     * both added to the bounds and drawn. For an empty list the map stays cleared and the camera
     * stays put, which also avoids building LatLngBounds from no points, which the library
     * rejects.
     */
    private fun updateCoughPoints(coughPoints: List<CoughMapPointEntity>) {
        mapView?.clear()
        if (coughPoints.isNotEmpty()) {
            val bounds = LatLngBounds.builder()
            coughPoints.forEach { coughPoint ->
                bounds.include(coughPoint.latLng)
                addMapMarker(coughPoint)
            }
            // Edge padding is 0 here because the map itself was given padding in onMapReady; with
            // a single point the bounds collapse to that point and the camera zooms in on it.
            mapView?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0))
        }
    }

    private fun addMapMarker(coughPoint: CoughMapPointEntity) {
        mapView?.addMarker(
            MarkerOptions()
                .position(coughPoint.latLng)
                .title(markerDateSDF.format(coughPoint.dateTime))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_40dp))
        )
    }

    private fun setupDateSwitcher() {
        requireView().findViewById<FastDateSwitcher>(R.id.fdsFragmentCoughMapDateSwitcher)
            ?.onDateSelectedListener = object : FastDateSwitcher.OnDateSelectedListener {
                override fun onFastSwitcherDateSelected(
                    type: DateRangeType,
                    startDate: Long,
                    endDate: Long
                ) {
                    logd("onFastSwitcherDateSelected")
                    viewModel.loadCoughPoints(startDate, endDate)
                }
            }
        // The switcher starts on the current day, using the first and second values of
        // getCurrentDayEdgeDates as start and end; the listener is attached above first, so any
        // selection this call reports already reaches loadCoughPoints.
        val edgeDates = now().getCurrentDayEdgeDates()
        requireView().findViewById<FastDateSwitcher>(R.id.fdsFragmentCoughMapDateSwitcher)
            ?.updateShownData(
                DateRangeType.DAY,
                edgeDates.first,
                edgeDates.second,
                true
            )
    }

    private fun setupMap() {
        (childFragmentManager.findFragmentById(R.id.fcvFragmentCoughMapMap) as? SupportMapFragment)
            ?.getMapAsync(this)
    }

    /**
     * Called once the SupportMapFragment's map is ready; the map_padding dimension is applied as
     * padding on all four sides.
     */
    override fun onMapReady(map: GoogleMap) {
        mapView = map
        val padding = resources.getDimensionPixelSize(R.dimen.map_padding)
        mapView?.setPadding(padding, padding, padding, padding)
        mapView?.uiSettings?.let { uis ->
            uis.isMapToolbarEnabled = false
        }
        // Replays the latest point list, if there is one, because the observer may have fired
        // while mapView was still null.
        viewModel.coughPointsLiveData.value?.let { updateCoughPoints(it) }
    }
}
