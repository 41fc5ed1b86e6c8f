/*
 * Shows a rating dialog on fresh activity creation when the persisted launch counter reaches
 * either configured threshold. Picking a star opens the app's store page and closes the dialog.
 * The activity is held weakly, so every step checks it is still alive.
 */
package com.garvedex.abook.presentation.main.common

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import com.garvedex.abook.presentation.main.R
import java.lang.ref.WeakReference

class RatingAppDelegate(activity: AppCompatActivity, sharedPref: SharedPreferences) {
    /**
     * Launch counts at which the dialog appears; the counter must hit one exactly.
     */
    private val maxCountRunningApp = activity.resources.getInteger(R.integer.count_app_running_to_feedback)
    private val maxCountRunningApp2 = activity.resources.getInteger(R.integer.count_app_running_to_feedback_two)
    private val sharedPref = sharedPref

    private var ratingDialog: AlertDialog? = null
    /**
     * Weak reference so the delegate does not keep a destroyed activity in memory.
     */
    private val activityWR = WeakReference(activity)
    private val activity: AppCompatActivity?
        get() = activityWR.get()


    /**
     * A non-null bundle means the activity is being restored, so the launch is neither counted nor
     * prompted for.
     */
    fun onActivityCreate(savedInstanceState: Bundle?) {
        savedInstanceState
            ?: showRatingDialogIfNeed()
    }


    private fun showRatingDialogIfNeed() {
        val localActivity = activity
        if (localActivity != null && isNeedShowRatingDialog())
            ratingDialog = AlertDialog.Builder(localActivity, R.style.AppThemeAlertDialog)
                .setView(getRatingView(localActivity))
                .show()
    }

    /**
     * Increments and saves the counter on every call, then compares the new value. For example,
     * with thresholds 3 and 10, a stored 2 becomes 3 and returns true; the next call stores 4 and
     * returns false.
     */
    private fun isNeedShowRatingDialog(): Boolean {
        return sharedPref.let {
            var appNumberLaunches = it.getInt(APP_NUMBER_LAUNCHES_KEY, 0)
            it.edit().putInt(APP_NUMBER_LAUNCHES_KEY, ++appNumberLaunches).apply()
            appNumberLaunches == maxCountRunningApp || appNumberLaunches == maxCountRunningApp2
        }
    }


    private fun getRatingView(context: Context): View {
        val v = LayoutInflater.from(context).inflate(R.layout.dialog_rating, null)
        v.findViewById<AppCompatImageButton>(R.id.ibClose).setOnClickListener { ratingDialog?.dismiss() }
        // fromUser filters out rating changes not made by touch, so only a real tap leaves for the
        // store.
        v.findViewById<RatingBar>(R.id.rbRating).setOnRatingBarChangeListener { _, _, fromUser ->
            if (fromUser) {
                goToPlayStoreToRateApp()
                ratingDialog?.dismiss()
            }
        }
        return v;
    }

    /**
     * Returns null and starts nothing if the activity is gone.
     */
    private fun goToPlayStoreToRateApp(): AppCompatActivity? {
        return activity?.apply {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    companion object {
        const val APP_NUMBER_LAUNCHES_KEY = "app_number_launches"
    }
}
