package com.ixdevia.abookpro.player.general

import android.content.Context
import android.os.Bundle
import androidx.media3.session.c_2
import androidx.media3.session.r4_2

/**
 * The command is identified only by action.intentAction. Both bundles are empty.
 */
fun CustomCommand.toCommandButton(context: Context) = c_2(
    r4_2(Bundle.EMPTY, action.intentAction),
    -1,
    iconResId,
    context.getString(nameResId),
    Bundle.EMPTY,
    false,
)
