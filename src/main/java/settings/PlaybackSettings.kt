package settings

import android.content.Context
import device.DeviceUtils
import java.io.File

/** The folder downloaded books are kept under: tracks found there play from the file, others stream. */
fun playbackSettings(context: Context): File = DeviceUtils.getDownloadDirectory(context)
