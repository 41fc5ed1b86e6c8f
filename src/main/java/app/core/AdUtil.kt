package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper

/** Helpers for links that an ad opens. */
object AdUtil {

    val sharedHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** Opens link (or, when it is null, base) in the app that views it. */
    fun openLink(context: Context?, base: String?, link: String?) {
        val target = link ?: base ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }
}
