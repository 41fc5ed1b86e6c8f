/*
 * Each invocation returns a new ClickDelagate instance.
 */
package com.ixdevia.abookpro.bookinfo.player

import com.ixdevia.abookpro.bookinfo.common.ClickDelagate

internal object ClickDelegateProvider : () -> ClickDelagate {
    override fun invoke(): ClickDelagate = ClickDelagate()
}
