// Material 3's card tokens, color scheme local and Compose's edge effect overscroll are internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalFoundationApi::class, InternalComposeApi::class)

package androidx.compose.foundation.gestures

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import adclient.ClientRegistry
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.NoOpOverscrollEffect as j0_2
import androidx.compose.foundation.OverscrollConfiguration as k0_2
import androidx.compose.foundation.OverscrollEffect as l0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.foundation.u0_2
import androidx.compose.material3.ColorSchemeShrunk as ColorSchemeKt
import androidx.compose.material3.tokens.ElevatedCardTokens
import androidx.compose.material3.tokens.FilledCardTokens
import androidx.compose.material3.tokens.OutlinedCardTokens as g0_2
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.Composer as e_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as m0_2
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.datastore.preferences.protobuf.ByteString as zzka
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.android.gms.ads.internal.client.zzl
import com.google.android.gms.internal.ads.aj
import com.google.android.gms.internal.ads.ax1
import com.google.android.gms.internal.ads.b12
import com.google.android.gms.internal.ads.b22
import com.google.android.gms.internal.ads.dp
import com.google.android.gms.internal.ads.dw1
import com.google.android.gms.internal.ads.ek
import com.google.android.gms.internal.ads.gx1
import com.google.android.gms.internal.ads.h32
import com.google.android.gms.internal.ads.ix1
import com.google.android.gms.internal.ads.jl0
import com.google.android.gms.internal.ads.jx1
import com.google.android.gms.internal.ads.kg1
import com.google.android.gms.internal.ads.kw1
import com.google.android.gms.internal.ads.lg1
import com.google.android.gms.internal.ads.mi0
import com.google.android.gms.internal.ads.n02
import com.google.android.gms.internal.ads.n32
import com.google.android.gms.internal.ads.nw1
import com.google.android.gms.internal.ads.ny1
import com.google.android.gms.internal.ads.o02
import com.google.android.gms.internal.ads.pu1
import com.google.android.gms.internal.ads.qu1
import com.google.android.gms.internal.ads.qw1
import com.google.android.gms.internal.ads.rg1
import com.google.android.gms.internal.ads.tw1
import com.google.android.gms.internal.ads.qi as ui
import com.google.android.gms.internal.ads.vq0
import com.google.android.gms.internal.ads.jk as xj
import com.google.android.gms.internal.ads.xr1
import com.google.android.gms.internal.ads.y22
import com.google.android.gms.internal.ads.yg1
import com.google.android.gms.internal.ads.yx1
import com.google.android.gms.internal.ads.zzgss
import com.google.android.gms.internal.measurement.q9_2
import com.google.android.gms.measurement.internal.n1_2
import com.google.android.gms.measurement.internal.p1_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.regex.Pattern
import kotlin.jvm.functions.Function1
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.core.o0_2
import u5.h0_2

/**
 * n_2 holds no instance fields, so every n_2 instance behaves the same; each override below serves
 * one implemented interface on its own, and the companion gathers static helpers and shared
 * constants.
 */
open class n_2 : n32, mi0, qw1, tw1, n1_2, com.google.firebase.sessions.s_2, h0_2, vb.b_2 {

   // Collapses recursive cycles of frames, copying only a limited number of repetitions.
   override fun getTrimmedStackTrace(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
      // Maps a frame to the index at which it was last the loop's current element; frames skipped
      // inside a copied repetition are not recorded.
      val lastIndex: HashMap<StackTraceElement?, Int> = HashMap();
      val trimmed: Array<StackTraceElement?> = arrayOfNulls(elements.size);
      var repeatCount: Int = 1;
      var size: Int = 0;
      var index: Int = 0;

      while (index < elements.size) {
         val element: StackTraceElement? = elements[index];
         val previous: Int? = lastIndex.get(element);
         var repeated: Boolean = false;
         // A repeat means that the block of length index - previous starting at previous matches,
         // frame by frame, the block of the same length starting at index; the second block must
         // fit inside the array.
         if (previous != null) {
            val length: Int = index - previous;
            if (index + length <= elements.size) {
               repeated = true;
               for (offset in 0 until length) {
                  if (!elements[previous + offset]!!.equals(elements[index + offset])) {
                     repeated = false;
                     break;
                  }
               }
            }
         }

         val skipTo: Int;
         // Trace for A,B,A,B,A,B,C: A and B are copied singly, the second A finds A at 0, the
         // blocks A,B match, so A,B is copied and the scan jumps to the third A, which repeats
         // again; C is copied last, size reaches 7 and the input array itself is returned.
         if (repeated) {
            val length: Int = index - previous!!;
            // repeatCount starts at 1 and is reset only by a non-repeated frame, so at most nine
            // repeated blocks are copied per run; later blocks are dropped but still advance the
            // scan.
            if (repeatCount < 10) {
               System.arraycopy(elements, index, trimmed, size, length);
               size += length;
               repeatCount++;
            }
            // skipTo is the repeated block's last frame, so the next iteration starts just after
            // that block.
            skipTo = length - 1 + index;
         } else {
            trimmed[size] = elements[index];
            size++;
            repeatCount = 1;
            skipTo = index;
         }

         lastIndex.put(element, index);
         index = skipTo + 1;
      }

      val result: Array<StackTraceElement?> = arrayOfNulls(size);
      System.arraycopy(trimmed, 0, result, 0, size);
      // The shortened copy is returned only when something was dropped; otherwise the caller gets
      // back the same array it passed in.
      if (size < elements.size) {
         return result;
      }

      return elements;
   }

   /**
    * Casts xr to pu1, which throws ClassCastException for other types, and sets the KmsAeadKey
    * type URL. It then stores pu1's a as keyUri in the b12 being built, hands the built b12's a()
    * to the key data builder, and marks the output prefix RAW before ax1.a wraps the o02.
    */
   override fun i(xr: xr1): ax1 {
      val key: pu1 = xr as pu1;
      qu1.a;
      val keyDataBuilder: n02 = o02.w();
      keyDataBuilder.j("type.googleapis.com/google.crypto.tink.KmsAeadKey");
      val formatBuilder: h32 = b12.w();
      val keyUri = key.a;
      formatBuilder.h();
      b12.B(formatBuilder.b as b12, keyUri);
      keyDataBuilder.k((formatBuilder.f() as b12).a());
      keyDataBuilder.i(zzgss.RAW);
      return ax1.a(keyDataBuilder.f() as o02);
   }

   override fun zza_2(): Any {
      p1_2.a_5;
      return q9_2.b.zza().p();
   }

   /**
    * Milliseconds since boot from SystemClock, wrapped as a Duration; unlike wall-clock time, this
    * value does not jump when the device clock is changed.
    */
   override fun elapsedRealtime(): Duration {
      return SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS);
   }

   @Throws(GeneralSecurityException::class)
   override fun b(key: a1.a_2): Any {
      key as yx1;
      return ny1();
   }

   override fun d(o: Any) {
      (o as z7.a_2).d();
   }

   /**
    * Wall-clock milliseconds scaled to microseconds, so results are always multiples of 1000; for
    * example, 1234 ms becomes 1234000.
    */
   override fun currentTimeUs(): Long {
      return System.currentTimeMillis() * 1000L;
   }

   /**
    * Scales the value that u5.p_2.d reads from reader and rounds it to the nearest whole number;
    * for example, 2.6 at scale 1.5 gives 3.9 and then 4.
    */
   override fun f(reader: JsonReader, scale: Float): Any {
      return Math.round(u5.p_2.d(reader) * scale);
   }

   companion object {
      /**
       * a, w_3, x, y and S are separate n_2 instances: they behave alike because n_2 keeps no
       * state, but they are distinct objects for identity checks.
       */
      @JvmField
      val a: n_2 = n_2();
      @JvmField
      val b: jl0 = jl0(0);
      @JvmField
      val c: vq0 = vq0(0);
      @JvmField
      val v: dp = dp(6);
      @JvmField
      val w_3: n_2 = n_2();
      @JvmField
      val x: n_2 = n_2();
      @JvmField
      val y: n_2 = n_2();
      @JvmField
      val z: Array<FloatArray> = arrayOf(
         floatArrayOf(0.401288f, 0.650173f, -0.051461f),
         floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
         floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
      );
      @JvmField
      val N: Array<FloatArray> = arrayOf(
         floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
         floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
         floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
      );
      @JvmField
      val O: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f);
      @JvmField
      val P: Array<FloatArray> = arrayOf(
         floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
         floatArrayOf(0.2126f, 0.7152f, 0.0722f),
         floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
      );
      /**
       * Attribute ids from the app's R, kept in the order adSize, adSizes, adUnitId.
       */
      @JvmField
      val Q: IntArray = intArrayOf(
         com.ixdevia.abookpro.R.attr.adSize,
         com.ixdevia.abookpro.R.attr.adSizes,
         com.ixdevia.abookpro.R.attr.adUnitId
      );
      @JvmField
      val R: o0_2 = o0_2("NO_DECISION", 5);
      @JvmField
      val S: n_2 = n_2();

      @JvmStatic
      fun C(context: Context, format: Int, code: Int, request: zzl): kg1 {
         val ad: kg1 = x(context, format);
         if (ad is lg1) {
            ad.d();
            ad.b(code);
            val value = request.U;
            val matches: Boolean;
            // TextUtils.isEmpty is also true for null, so a missing U skips the pattern lookup.
            if (TextUtils.isEmpty(value)) {
               matches = false;
            } else {
               val flag: ui = aj.J7;
               // Pattern.matches requires the whole value to match the pattern, not just a
               // substring of it.
               matches = Pattern.matches(ClientRegistry.instance.flags.get(flag) as String, value);
            }

            if (matches) {
               app.profile.genre.I(request.U);
            }
         }

         return ad;
      }

      // Header followed by the pre-skip delay and a fixed pre-roll, both in nanoseconds.
      @JvmStatic
      fun I(header: ByteArray): ArrayList<ByteArray> {
         // Pre-skip is a 16-bit little-endian value from bytes 10 and 11; for example, 0x38 then
         // 0x01 gives 312. A header shorter than 12 bytes throws ArrayIndexOutOfBoundsException.
         val preSkip: Long = (((header[11].toInt() and 0xff) shl 8) or (header[10].toInt() and 0xff)).toLong();
         val list: ArrayList<ByteArray> = ArrayList(3);
         list.add(header);
         // Counts at 48000 per second converted to nanoseconds: 312 * 1000000000 / 48000 =
         // 6500000; multiplying before dividing keeps the integer division from losing the
         // fraction early.
         val delayNanos: Long = preSkip * 1000000000L / 48000L;
         // Both longs use the device's native byte order rather than a fixed one, so readers of
         // these buffers must use the same order.
         list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(delayNanos).array());
         list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
         return list;
      }

      @JvmStatic
      fun g(composer: e_2): androidx.compose.material3.i_2 {
         // Opens this call's group; the G before the return closes it, and the key keeps these
         // slots apart from other call sites.
         composer.e(-1589582123);
         val color: Long = ColorSchemeKt.f(FilledCardTokens.ContainerColor, composer);
         val contentColor: Long = ColorSchemeKt.c(color, composer);
         val fadedColor: Long = m0_2.b(ColorSchemeKt.f(FilledCardTokens.DisabledContainerColor, composer), 0.38f);
         isTraceInProgress();
         val compositeColor: Long = androidx.compose.ui.graphics.o0_2.d(
            fadedColor,
            ColorSchemeKt.e(composer.K(ColorSchemeKt.a) as androidx.compose.material3.p_2, FilledCardTokens.DisabledContainerElevation)
         );
         // Disabled content passes color through ColorSchemeKt.c again and fades the result to 38%
         // alpha.
         val fadedContentColor: Long = m0_2.b(ColorSchemeKt.c(color, composer), 0.38f);
         val colors = androidx.compose.material3.i_2(color, contentColor, compositeColor, fadedContentColor);
         composer.G();
         return colors;
      }

      @JvmStatic
      fun h(composer: e_2): androidx.compose.material3.j_2 {
         composer.e(-574898487);
         isTraceInProgress();
         val elevation = androidx.compose.material3.j_2(FilledCardTokens.ContainerElevation, FilledCardTokens.PressedContainerElevation, FilledCardTokens.FocusContainerElevation, FilledCardTokens.HoverContainerElevation, FilledCardTokens.DraggedContainerElevation, FilledCardTokens.DisabledContainerElevation);
         composer.G();
         return elevation;
      }

      @JvmStatic
      fun k(composer: e_2): androidx.compose.material3.i_2 {
         composer.e(139558303);
         val color: Long = ColorSchemeKt.f(ElevatedCardTokens.ContainerColor, composer);
         val contentColor: Long = ColorSchemeKt.c(color, composer);
         val fadedColor: Long = m0_2.b(ColorSchemeKt.f(ElevatedCardTokens.DisabledContainerColor, composer), 0.38f);
         isTraceInProgress();
         val compositeColor: Long = androidx.compose.ui.graphics.o0_2.d(
            fadedColor,
            ColorSchemeKt.e(composer.K(ColorSchemeKt.a) as androidx.compose.material3.p_2, ElevatedCardTokens.DisabledContainerElevation)
         );
         val fadedContentColor: Long = m0_2.b(contentColor, 0.38f);
         val colors = androidx.compose.material3.i_2(color, contentColor, compositeColor, fadedContentColor);
         composer.G();
         return colors;
      }

      @JvmStatic
      fun l(composer: e_2): androidx.compose.material3.j_2 {
         composer.e(1154241939);
         isTraceInProgress();
         val elevation = androidx.compose.material3.j_2(ElevatedCardTokens.ContainerElevation, ElevatedCardTokens.PressedContainerElevation, ElevatedCardTokens.FocusContainerElevation, ElevatedCardTokens.HoverContainerElevation, ElevatedCardTokens.DraggedContainerElevation, ElevatedCardTokens.DisabledContainerElevation);
         composer.G();
         return elevation;
      }

      @JvmStatic
      fun o(modifier: Modifier, onSizeChanged: Function1<*, *>): Modifier {
         @Suppress("UNCHECKED_CAST")
         return modifier.onSizeChanged(onSizeChanged as (IntSize) -> Unit);
      }

      @JvmStatic
      fun q(enabled: Boolean, composer: e_2, defaults: Int): androidx.compose.foundation.g {
         composer.e(-392936593);
         val isEnabled: Boolean = if ((defaults and 1) != 0) true else enabled;
         isTraceInProgress();
         val color: Long;
         if (isEnabled) {
            // Each branch opens its own group key so the slot table can tell which branch ran; the
            // single G after the if closes whichever group was opened.
            composer.e(-31428837);
            color = ColorSchemeKt.f(g0_2.OutlineColor, composer);
         } else {
            composer.e(-31428766);
            // The disabled outline is DisabledOutlineColor at 12% alpha, combined through o0_2.d
            // with ColorSchemeKt.e's value at DisabledContainerElevation.
            color = androidx.compose.ui.graphics.o0_2.d(
               m0_2.b(ColorSchemeKt.f(g0_2.DisabledOutlineColor, composer), 0.12f),
               ColorSchemeKt.e(composer.K(ColorSchemeKt.a) as androidx.compose.material3.p_2, g0_2.DisabledContainerElevation)
            );
         }

         composer.G();
         // Boxing the packed color lets changed compare it with the value stored in the last
         // composition.
         val boxedColor = m0_2(color.toULong());
         composer.e(1157296644);
         val changed: Boolean = composer.I(boxedColor);
         var remembered: Any? = composer.f();
         // The stroke is rebuilt only when the color changes or the slot still holds e_2.Empty.
         // Otherwise the stored one is reused.
         if (changed || remembered == e_2.Empty) {
            remembered = u0_2.a(color, g0_2.OutlineWidth);
            composer.C(remembered);
         }

         // Closes the remember group; the next G closes the outermost group.
         composer.G();
         val stroke = remembered as androidx.compose.foundation.g;
         composer.G();
         return stroke;
      }

      @JvmStatic
      fun r(composer: e_2): androidx.compose.material3.i_2 {
         composer.e(-1112362409);
         val color: Long = ColorSchemeKt.f(g0_2.ContainerColor, composer);
         val contentColor: Long = ColorSchemeKt.c(color, composer);
         val fadedContentColor: Long = m0_2.b(contentColor, 0.38f);
         isTraceInProgress();
         val colors = androidx.compose.material3.i_2(color, contentColor, color, fadedContentColor);
         composer.G();
         return colors;
      }

      @JvmStatic
      fun s(composer: e_2): androidx.compose.material3.j_2 {
         // The slots that h fills with pressed, focus and hover tokens all get ContainerElevation
         // here, so only the dragged and disabled slots differ from the base.
         composer.e(-97678773);
         val base = g0_2.ContainerElevation;
         val fifth = g0_2.DraggedContainerElevation;
         val sixth = g0_2.DisabledContainerElevation;
         isTraceInProgress();
         val elevation = androidx.compose.material3.j_2(base, base, base, base, fifth, sixth);
         composer.G();
         return elevation;
      }

      @JvmStatic
      fun rememberOverscrollEffect(composer: e_2): l0_2 {
         composer.e(1809802212);
         isTraceInProgress();
         composer.e(-81138291);
         val context: Context = composer.K(LocalContext) as Context;
         val config: k0_2? = composer.K(LocalOverscrollConfiguration) as k0_2?;
         val effect: l0_2;
         if (config != null) {
            composer.e(511388516);
            // or does not short-circuit, so changed runs for both keys every time; calling it
            // conditionally would shift the slots compared in the next composition.
            val changed: Boolean = composer.I(context) or composer.I(config);
            var remembered: Any? = composer.f();
            if (changed || remembered == e_2.Empty) {
               remembered = AndroidEdgeEffectOverscrollEffect(context, config);
               composer.C(remembered);
            }

            composer.G();
            effect = remembered as l0_2;
         } else {
            // Without a config nothing is remembered, and the shared j0_2 is returned directly.
            effect = j0_2;
         }

         composer.G();
         composer.G();
         return effect;
      }

      @JvmStatic
      @Throws(GeneralSecurityException::class)
      fun y(serialized: ByteArray): xr1 {
         val keyData: o02;
         try {
            keyData = o02.z(serialized, y22.c);
         } catch (e: IOException) {
            throw GeneralSecurityException("Failed to parse proto", e);
         }

         val registry: kw1 = kw1.b;
         val typeUrl: String = keyData.C();
         jx1.a;
         val typeUrlBytes = ByteArray(typeUrl.length);
         for (index in 0 until typeUrl.length) {
            val ch: Char = typeUrl[index];
            // The range '!' to '~' is 0x21..0x7E, so a space or any non-ASCII character rejects
            // the whole key; for example, "a b" fails at the space.
            if (ch < '!' || ch > '~') {
               throw GeneralSecurityException("Not a printable ASCII character: " + ch);
            }
            typeUrlBytes[index] = ch.code.toByte();
         }

         val id: b22 = b22.a(typeUrlBytes);
         val serialization = ax1(keyData, id);
         val serializations: ix1 = registry.a.get() as ix1;
         val lookupKey = gx1(ax1::class.java, id);
         val parameters: xr1;
         // When d has no entry for (ax1, id), the serialization is wrapped as dw1 instead of being
         // parsed.
         if (!serializations.d.containsKey(lookupKey)) {
            parameters = dw1(serialization);
         } else {
            val parserRegistry: ix1 = registry.a.get() as ix1;
            val parserKey = gx1(ax1::class.java, id);
            val parsers = parserRegistry.d;
            if (!parsers.containsKey(parserKey)) {
               throw GeneralSecurityException(
                  android.support.v4.media.b_2.g("No Parameters Parser for requested key type ", parserKey.toString(), " available")
               );
            }
            // Otherwise the registered nw1 turns the serialization into parameters.
            parameters = (parsers.get(parserKey) as nw1).a(serialization);
         }

         return parameters;
      }

      @JvmStatic
      fun A(index: Int, size: Int) {
         if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException();
         }
      }

      @JvmStatic
      fun B(file: File, deleteIfFile: Boolean) {
         if (deleteIfFile && file.exists() && !file.isDirectory()) {
            file.delete();
         }

         if (!file.exists()) {
            file.mkdirs();
         }
      }

      @JvmStatic
      fun D(directoryName: String?, fileName: String?, root: File): File? {
         if (!TextUtils.isEmpty(directoryName) && !TextUtils.isEmpty(fileName)) {
            return File(F(root, directoryName), fileName);
         }

         return null;
      }

      @JvmStatic
      fun E(o: Any?) {
         if (o == null) {
            throw IllegalStateException();
         }
      }

      @JvmStatic
      fun F(parent: File, name: String?): File? {
         if (TextUtils.isEmpty(name)) {
            return null;
         }

         val directory = File(parent, name);
         B(directory, false);
         return directory;
      }

      @JvmStatic
      fun G(condition: Boolean) {
         if (!condition) {
            throw IllegalArgumentException();
         }
      }

      // Deletes the file or directory tree; true only if everything was removed.
      @JvmStatic
      fun H(file: File): Boolean {
         if (!file.exists()) {
            return true;
         }

         // listFiles is null for a plain file or an unreadable directory, so such a path goes
         // straight to delete.
         val files: Array<File?>? = file.listFiles();
         var allDeleted: Boolean = true;
         if (files != null) {
            for (child in files) {
               // H(child) runs before allDeleted is checked, so every child is still attempted
               // after an earlier failure; a null entry only marks the failure.
               allDeleted = child != null && H(child) && allDeleted;
            }
         }

         // The file itself is deleted even if a child failed, and delete() returns false on a
         // directory that is still non-empty.
         return file.delete() && allDeleted;
      }

      @JvmStatic
      fun J(message: String?, condition: Boolean) {
         if (!condition) {
            throw IllegalArgumentException(message);
         }
      }

      @JvmStatic
      fun K(file: File, data: ByteArray): Boolean {
         var stream: FileOutputStream? = null;
         try {
            stream = FileOutputStream(file);
            stream.write(data);
            stream.flush();
         } catch (e: IOException) {
            return false;
         } finally {
            y8.f.a(stream);
         }

         return true;
      }

      // Packet duration from its TOC byte and the following frame-count byte.
      @JvmStatic
      fun L(toc: Byte, frameCountByte: Byte): Long {
         val tocValue: Int = toc.toInt() and 0xff;
         // The low two bits give the frame count: 0 means one frame, 1 or 2 mean two frames, and 3
         // takes the low six bits of frameCountByte.
         val frameCountCode: Int = tocValue and 3;
         val frames: Int;
         if (frameCountCode != 0) {
            if (frameCountCode != 1 && frameCountCode != 2) {
               frames = frameCountByte.toInt() and 0x3f;
            } else {
               frames = 2;
            }
         } else {
            frames = 1;
         }

         // config is the top five bits and sizeCode its low two; for example, toc 0xFC gives
         // config 31 and sizeCode 3, so each frame lasts 2500 shl 3 = 20000, and count code 0
         // makes the result 20000.
         val config: Int = tocValue shr 3;
         val sizeCode: Int = config and 3;
         // For config 16 and up the value is 2500 shifted by sizeCode; for 12..15 it is 10000 or
         // 20000 by the low bit; below 12 it is 10000 shifted by sizeCode, except that sizeCode 3
         // gives 60000.
         val frameDuration: Int =
            if (config >= 16) 2500 shl sizeCode
            else if (config >= 12) 10000 shl (sizeCode and 1)
            else if (sizeCode == 3) 60000
            else 10000 shl sizeCode;
         // Multiplied as Long; for example, count code 3 with frameCountByte 0x05 at config 31
         // gives 5 * 20000 = 100000.
         return frames.toLong() * frameDuration;
      }

      @JvmStatic
      fun M(condition: Boolean) {
         if (!condition) {
            throw IllegalStateException();
         }
      }

      @JvmStatic
      fun j(value: Float): Int {
         val rounded: Double = if (value >= 0.0f) Math.ceil(value.toDouble()) else Math.floor(value.toDouble());
         return rounded.toFloat().toInt() * -1;
      }

      // Reads the platform emoji consistency set via reflection; empty if unavailable or malformed.
      @JvmStatic
      fun m(): Set<*> {
         try {
            val result: Any? = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null);
            if (result == null) {
               return Collections.emptySet<Any>();
            }

            val set = result as Set<*>;
            for (item in set) {
               // A single element that is not an IntArray discards the whole set rather than being
               // filtered out.
               if (item !is IntArray) {
                  return Collections.emptySet<Any>();
               }
            }

            return set;
         } catch (e: Throwable) {
            return Collections.emptySet<Any>();
         }
      }

      // Linearizes an sRGB channel value (0..255) and scales it to 0..100.
      @JvmStatic
      fun n(channel: Int): Float {
         // For example, 255 gives 1.0 and then 100. 10 gives about 0.0392, which is below the
         // 0.04045 cutoff, so it is divided by 12.92 and scaled to about 0.30.
         val normalized: Float = channel / 255.0f;
         val linear: Float =
            if (normalized <= 0.04045f) normalized / 12.92f
            else Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat();
         return linear * 100.0f;
      }

      @JvmStatic
      fun p(insets: androidx.compose.foundation.layout.d_2, sides: Int): y_2 {
         return y_2(insets, sides);
      }

      @JvmStatic
      fun u(base: p0_2, insets: p0_2): androidx.compose.foundation.layout.m0_2 {
         return androidx.compose.foundation.layout.m0_2(base, insets);
      }

      @JvmStatic
      fun v(): Float {
         return Math.pow((50.0f + 16.0) / 116.0, 3.0).toFloat() * 100.0f;
      }

      @JvmStatic
      fun w(index: Int): Int {
         when (index) {
            0 -> return 1;
            1 -> return 2;
            2 -> return 3;
            3 -> return 4;
            4 -> return 5;
            5 -> return 6;
            6 -> return 7;
            else -> return 0;
         }
      }

      @JvmStatic
      fun x(context: Context, format: Int): kg1 {
         if (rg1.a()) {
            val flag: xj?;
            // Cases are on format - 2: format 7 maps to 5 and so to ek.b, and formats 22 and 23
            // map to ek.e.
            when (format - 2) {
               20, 21 -> flag = ek.e;
               2, 3, 6, 7, 8 -> flag = ek.c;
               4, 9, 10, 11, 12, 13 -> flag = ek.d;
               5 -> flag = ek.b;
               else -> flag = null;
            }

            // The flag's e() result is cast to Boolean, so it must return one.
            if (flag != null && flag.e() as Boolean) {
               return lg1(context, format);
            }
         }

         return yg1();
      }

      // Escapes the bytes the way a C string literal would.
      @JvmStatic
      fun z(bytes: zzka): String {
         val builder = StringBuilder(bytes.size());
         for (index in 0 until bytes.size()) {
            // byteAt yields a signed Byte, so values from 0x80 up become negative here; the masks
            // below still pick the right octal digits.
            var value: Int = bytes.byteAt(index).toInt();
            val escaped: String;
            when (value) {
               34 -> escaped = "\\\"";
               39 -> escaped = "\\'";
               92 -> escaped = "\\\\";
               7 -> escaped = "\\a";
               8 -> escaped = "\\b";
               9 -> escaped = "\\t";
               10 -> escaped = "\\n";
               11 -> escaped = "\\v";
               12 -> escaped = "\\f";
               13 -> escaped = "\\r";
               else -> {
                  // Other bytes outside 32..126 become a backslash and three octal digits: 1 gives
                  // \001, and the byte 200, read as -56, gives \310.
                  if (value < 32 || value > 126) {
                     builder.append('\\');
                     builder.append(((value ushr 6 and 3) + 48).toChar());
                     builder.append(((value ushr 3 and 7) + 48).toChar());
                     value = (value and 7) + 48;
                  }
                  builder.append(value.toChar());
                  // continue skips the shared append, which only serves the named escapes.
                  continue;
               }
            }

            builder.append(escaped);
         }

         return builder.toString();
      }
   }
}

// Composer's members as the shrinker named them
private fun e_2.e(key: Int) = startReplaceableGroup(key)

/**
 * Each e must be paired with exactly one G in the same call, as every caller above does.
 */
private fun e_2.G() = endReplaceableGroup()

/**
 * Compares value with the one stored at this slot in the last composition, stores the new one, and
 * returns true when they differ.
 */
private fun e_2.I(value: Any?): Boolean = changed(value)

/**
 * Returns e_2.Empty when nothing has been stored at this slot yet, which the callers test for.
 */
private fun e_2.f(): Any? = rememberedValue()

private fun e_2.C(value: Any?) = updateRememberedValue(value)

/**
 * Reads the current value of the CompositionLocal at this point in the composition.
 */
private fun <T> e_2.K(local: CompositionLocal<T>): T = consume(local)

/** Color's copy with another alpha, packed as Compose keeps colors. */
private fun m0_2.Companion.b(color: Long, alpha: Float): Long = m0_2(color.toULong()).copy(alpha = alpha).value.toLong()
