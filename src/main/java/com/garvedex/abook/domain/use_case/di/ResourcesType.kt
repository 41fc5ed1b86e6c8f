/*
 * Type token for looking up Android Resources in Kodein by type.
 */
package com.garvedex.abook.domain.use_case.di

import android.content.res.Resources
import org.kodein.di.TypeReference

class ResourcesType : TypeReference<Resources>()
