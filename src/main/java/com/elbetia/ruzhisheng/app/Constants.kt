package com.elbetia.ruzhisheng.app

/**
 * Values the app shares with its backend.
 */
object Constants {

    object ErrorCode {
        const val success = 200
    }

    /** A verification step's state, as getUserState and getUserCert report it. */
    object CertState {
        const val no = 0
        const val ing = 1
        const val yes = 2
        const val fail = 3
    }

    /** A borrow's state: 1..8 are in progress; only hasBorrow1 can be paid. */
    object BorrowState {
        const val ing1 = 1
        const val ing2 = 2
        const val ing3 = 3
        const val hasBorrow = 9
        const val hasBorrow1 = 10
        const val hasRepay = 11
    }

    object IntentParam {
        const val tag = "tag"
        const val index = "index"

        object BANK {
            const val tag = "bank"
        }
    }

    object OrderType {
        const val pay = 1
        const val reNew = 2
    }

    object PayType {
        const val ali = 1
        const val lianLian = 2
    }
}
