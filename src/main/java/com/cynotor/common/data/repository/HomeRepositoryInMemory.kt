/*
 * Keeps homes in memory as an id-keyed map inside a BehaviorSubject and copies a home's geofence
 * into LocationRepository. setHomes replaces the whole map and saves the first home's location;
 * setHome saves its own location, then upserts that home. Optional(null) means homes are not
 * loaded yet.
 */
package com.cynotor.common.data.repository

import com.google.android.gms.maps.model.LatLng
import com.cynotor.android.rest.model.HomeLocation
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.flattenOptionalValues
import com.cynotor.common.domain.model.home.HomeModel
import com.cynotor.common.util.emitComputedValue
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * In memory implementation of the home repository. Nothing is saved to disk here.
 */
class HomeRepositoryInMemory(
    private val locationRepository: LocationRepository
) : HomeRepository {

    /**
     * Seeded with Optional(null) so that new subscribers at once receive the not-loaded state; the
     * subject replays the latest map.
     */
    private val _homesSubject: BehaviorSubject<Optional<Map<Int, HomeModel>>> =
        BehaviorSubject.createDefault(Optional(null))

    /**
     * associateBy builds an insertion-ordered map, so the list follows the last setHomes order,
     * and homes added later by setHome are appended.
     */
    override fun observeHomes(): Observable<Optional<List<HomeModel>>> =
        _homesSubject.map { homesById -> homesById.map { it.values.toList() } }

    /**
     * Each emitted map is turned into its entry for id, or null when that id is absent.
     */
    override fun observeHome(id: Int): Observable<HomeModel?> =
        _homesSubject.flattenOptionalValues().map { it[id] }


    override fun setHomes(homes: List<HomeModel>) {
        // For duplicate ids, associateBy keeps the last home in the list.
        _homesSubject.onNext(Optional(homes.associateBy { it.id }))
        // Only the first home's location is saved; an empty list saves nothing, and a missing
        // geolocation is stored as 0.0, 0.0.
        homes.firstOrNull()?.let { home ->
            locationRepository.saveHomeLocation(
                HomeLocation(
                    geolocation = LatLng(home.geolocation?.latitude ?: 0.0, home.geolocation?.longitude ?: 0.0),
                    region = home.awayRadiusInMeters.toFloat()
                )
            )
        }
    }

    override fun setHome(home: HomeModel) {
        // Unlike setHomes, every call overwrites the saved home location, whichever home is
        // passed.
        locationRepository.saveHomeLocation(
            HomeLocation(
                geolocation = LatLng(
                    home.geolocation?.latitude ?: 0.0,
                    home.geolocation?.longitude ?: 0.0
                ),
                region = home.awayRadiusInMeters.toFloat()
            )
        )
        // addHome replaces any home with the same id and treats a null or empty Optional as an
        // empty map.
        _homesSubject.emitComputedValue { homesById ->
            homesById.addHome(home.id to home)
        }
    }

    override fun clear() {
        _homesSubject.onNext(Optional(null))
    }
}
