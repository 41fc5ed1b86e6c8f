/*
 * Shows a second count as mm:ss on a TextView and adds a way to observe LiveData without handling
 * its values.
 */
package com.garvedex.abook.presentation.bookInfo

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun TextView.setTrackTime(time: Long, isNegative: Boolean = false) {
  var result: CharSequence = ""
  val sign = if (isNegative) "-" else ""
  try {
    // Seconds become milliseconds and are formatted in UTC so no zone offset shifts them: 75 shows
    // 01:15. Hours are dropped, so 3675 also shows 01:15.
    result = String.format("%s%s",sign, SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(time * 1000))
  } catch (e: Exception) {
    e.printStackTrace()
  }
  text = result
}

fun <T> LiveData<T>.justObserve(owner: LifecycleOwner) {
  // The empty observer does nothing with values; it only keeps the LiveData active while the owner
  // is started.
  this.observe(owner, Observer { })
}
