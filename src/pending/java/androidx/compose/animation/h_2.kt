package androidx.compose.animation

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.BackgroundKt
import androidx.compose.runtime.ParcelableSnapshotMutableState

class h_2(transition: Transition<EnterExitState>) : g {
    /**
     * Held in snapshot state so that reads are observed; it starts at packed value 0.
     */
    @JvmField
    val a: ParcelableSnapshotMutableState = BackgroundKt.z(s0.k_2(0L))
}
