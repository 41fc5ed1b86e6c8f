package device

import android.content.Context
import android.content.res.Configuration
import java.io.File

/**
 * Device class and storage places. A tablet is a device whose smallest width is at least 600dp;
 * tablets get dialogs and landscape, phones bottom sheets and portrait.
 */
object DeviceUtils {

    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    /** Dialogs rather than bottom sheets. */
    @JvmStatic
    fun compactLayout(context: Context): Boolean = isTablet(context)

    /** Only tablets let the user switch the screen orientation. */
    @JvmStatic
    fun supportsOrientationChange(context: Context): Boolean = isTablet(context)

    /** The app's files folder on external storage, or internal storage when there is none. */
    @JvmStatic
    fun getDownloadDirectory(context: Context): File =
        context.getExternalFilesDir(null) ?: context.filesDir

    @JvmStatic
    fun downloadRoot(context: Context): File = getDownloadDirectory(context)

    @JvmStatic
    fun getStorageDirectory(context: Context): File = getDownloadDirectory(context)
}

fun Context.isTablet(): Boolean = DeviceUtils.isTablet(this)

fun Context.mustUseTablet(): Boolean = DeviceUtils.isTablet(this)

/** Large or extra-large screen layout class. */
fun Context.isLargeScreen(): Boolean =
    (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
        Configuration.SCREENLAYOUT_SIZE_LARGE

/** Root folder under which downloaded books are stored. */
val Context.deviceInfo: File
    get() = DeviceUtils.getDownloadDirectory(this)
