/*
 * Picks runtime storage permissions for the device's Android API level and registers fragment
 * launchers that request several permissions at once, passing the results to a PermissionCallback.
 */
package app.permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions

fun getStoragePermissions(): Array<String> {
    return when {
        // For API level 33 (Android 13) and above
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            arrayOf(
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_MEDIA_LOCATION,
            )
        }
        // For API level 29
        Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_MEDIA_LOCATION
            )

        }
        // For API levels below 29
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q -> {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        // For all other API levels
        else -> {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_MEDIA_LOCATION
            )
        }
    }
}

/**
 * Register during fragment setup, then launch the returned launcher with an array such as
 * getStoragePermissions().
 */
fun Fragment.registerForPermissions(callback: PermissionCallback): ActivityResultLauncher<Array<String>> {
    val contract = RequestMultiplePermissions()
    return registerForActivityResult(contract, PermissionResultHandler(callback))
}

/**
 * The JVM name avoids a clash, since the extension above compiles to the same static signature
 * taking Fragment and PermissionCallback.
 */
@JvmName("registerForPermissionsOf")
fun registerForPermissions(fragment: Fragment, callback: PermissionCallback): ActivityResultLauncher<Array<String>> =
    fragment.registerForPermissions(callback)
