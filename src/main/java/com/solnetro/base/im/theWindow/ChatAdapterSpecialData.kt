/*
 * Keeps one mutable string, shared statically, that any caller can overwrite.
 */
package com.solnetro.base.im.theWindow

/**
 *
 * 描述 ：部分设计存在的值，所用到的属性
 *
 */
class ChatAdapterSpecialData {

    companion object {

        /**
         * 最后查看的记录id
         */
        @JvmField
        var lastViewedId = ""
    }
}
