/*
 * Builds scroll states from a delta callback: a wraps the library's ScrollableState factory, and
 * rememberScrollableState remembers one state per call site. That state's lambda reads the newest
 * consumeScrollDelta from a MutableState that is rewritten on every recomposition, so the
 * ScrollableState object survives while its behavior follows the caller.
 */
@file:JvmName("ScrollableStateCopyKt") // the library's own ScrollableStateKt (holding ScrollableState(), called below) must not be shadowed

package androidx.compose.foundation.gestures

import androidx.compose.runtime.Composer as e_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as i0_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.gestures.ScrollableState as o_2

public fun a(consumeScrollDelta: (Float) -> Float): o_2 {
   return androidx.compose.foundation.gestures.ScrollableState(consumeScrollDelta);
}

public fun rememberScrollableState(consumeScrollDelta: (Float) -> Float, composer: e_2): o_2 {
   composer.startReplaceableGroup(-180460798);
   // The first composition stores the callback in a new MutableState, and later compositions
   // overwrite its value, so the remembered lambda always invokes the latest callback.
   val rememberUpdatedState: i0_2<*> = (composer.rememberedValue().let { if (it === e_2.Empty) mutableStateOf<Any?>(consumeScrollDelta).also(composer::updateRememberedValue) else it } as MutableState<Any?>).apply { value = consumeScrollDelta };
   composer.startReplaceableGroup(-492369756);
   var remembered: Any? = composer.rememberedValue();
   if (remembered == e_2.Empty) {
      // Always delegates to the latest callback held in the updated state.
      remembered = a { delta -> (rememberUpdatedState.value as (Float) -> Float).invoke(delta) };
      composer.updateRememberedValue(remembered);
   }

   composer.endReplaceableGroup();
   val state: o_2 = remembered as o_2;
   composer.endReplaceableGroup();
   return state;
}
