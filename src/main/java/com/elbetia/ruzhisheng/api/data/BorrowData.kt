/*
 * Holds a nullable list of borrow items, each with optional name, type and expected-amount
 * strings.
 */
package com.elbetia.ruzhisheng.api.data

import java.util.ArrayList

data class BorrowData(
    var id: ArrayList<Item>?
) {
    data class Item(
        // 项目名称
        var name: String? = null,
        // 项目类型
        var nameType: String? = null,
        // 预计额度
        var money: String? = null
    )
}
