package androidx.compose.foundation.gestures

import androidx.compose.foundation.BackgroundKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.e_2
import androidx.compose.runtime.i0_2

public fun a(consumeScrollDelta: (Float) -> Float): DefaultScrollableState {
   return DefaultScrollableState(consumeScrollDelta);
}

public fun rememberScrollableState(consumeScrollDelta: (Float) -> Float, composer: e_2): o_2 {
   composer.e(-180460798);
   ComposerKt.a;
   val rememberUpdatedState: i0_2 = BackgroundKt.F(consumeScrollDelta, composer);
   composer.e(-492369756);
   var remembered: Any? = composer.f();
   // The state is created only once. Its lambda reads the updated state on every call, so a new
   // callback takes effect without a new state.
   if (remembered == e_2.a_2.a) {
      // Always delegates to the latest callback held in the updated state.
      remembered = a { delta -> (rememberUpdatedState.value as (Float) -> Float).invoke(delta) };
      composer.C(remembered);
   }

   composer.G();
   val state: o_2 = remembered as o_2;
   composer.G();
   return state;
}
