/*
 * Stands in for the Play services task type under the name app.ads.MessengerIpcClient uses: the
 * task a queued request completes.
 */
package tasks

typealias ResultTask = com.google.android.gms.tasks.Task<*>
