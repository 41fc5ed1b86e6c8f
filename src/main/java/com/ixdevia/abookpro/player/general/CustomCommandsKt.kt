package com.ixdevia.abookpro.player.general

import android.content.Context
import android.os.Bundle
import androidx.media3.session.CommandButton
import androidx.media3.session.SessionCommand

/**
 * The command is identified only by action.intentAction. Both bundles are empty. The button is
 * enabled (Media3 1.4 shows no disabled custom button in the media notification).
 */
fun CustomCommand.toCommandButton(context: Context) = CommandButton.Builder()
    .setSessionCommand(SessionCommand(action.intentAction, Bundle.EMPTY))
    .setIconResId(iconResId)
    .setDisplayName(context.getString(nameResId))
    .setExtras(Bundle.EMPTY)
    .build()
