/*
 * Compares the running version with the last recorded one and reports the result through a single
 * OnVersionResult callback. An empty last version means first launch and an equal string means
 * unchanged; otherwise isVersionUpgrade chooses between upgrade and downgrade.
 */
package com.cynotor.android.controllers

class VersionCheckerUtil {
    fun checkVersion( version : String, lastVersion : String, listener : OnVersionResult){
        try {
            if (lastVersion.isEmpty())
            listener.onFirstLaunch(version)
            else if (lastVersion == version)
                listener.onVersionUnchanged(version)
            else if (isVersionUpgrade(lastVersion, version))
                listener.onVersionUpgraded(lastVersion, version)
            else
                listener.onVersionDowngraded(lastVersion, version)
        } catch (e : Exception) {
        }
    }

    /* Version strings are x.x.x; only major and minor are compared, as strings */
    fun isVersionUpgrade(oldVersion: String, newVersion : String) : Boolean {
        try {
            val oldParts = oldVersion.split(".", limit=3)
            // Keeps at most the first two parts; a one-part string such as "3" keeps one, since
            // split never returns an empty list.
            var oldIter = oldParts.slice(0..Math.min(1, oldParts.size - 1)).iterator()
            val newParts = newVersion.split(".", limit=3)
            var newIter = newParts.slice(0..Math.min(1, newParts.size - 1)).iterator()
            while( newIter.hasNext() && oldIter.hasNext() ) {
                val new = newIter.next()
                val old = oldIter.next()
                // Example: "2.3.1" to "2.4.0" compares "2" with "2", then "3" < "4", so the result
                // is true.
                if( old < new)
                    return true
                else if( old > new)
                    return false
            }
        } catch (e: Exception) {
        }
        // Also reached when only the third part differs, as in "2.3.1" to "2.3.5".
        return false
    }

}
