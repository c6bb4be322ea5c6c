package com.elbetia.ruzhisheng.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.support.v4.content.ContextCompat

/**
 * The device's location: the newest last fix of the enabled providers, kept up to date by a listener
 * while a screen needs it.
 */
class LocationInfo private constructor(context: Context) : LocationListener {

    private val context = context.applicationContext
    private val manager = this.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var location: Location? = null

    companion object {
        private var instance: LocationInfo? = null

        fun getUniqueInstance(context: Context): LocationInfo {
            return instance?.takeIf { it.context == context.applicationContext } ?: LocationInfo(context).also { instance = it }
        }
    }

    /** The best fix known so far, or null without a permission or any fix. */
    @SuppressLint("MissingPermission")
    fun showLocation(): Location? {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return location
        }
        for (provider in manager.getProviders(true)) {
            val last = manager.getLastKnownLocation(provider) ?: continue
            if (location == null || last.time > location!!.time) location = last
            manager.requestLocationUpdates(provider, 5000L, 10f, this)
        }
        return location
    }

    fun removeLocationUpdatesListener(context: Context) {
        manager.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        this.location = location
    }
}
