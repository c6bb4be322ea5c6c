package com.elbetia.ruzhisheng.api.data

/**
 * The bank a card number belongs to, as checkBankNo reports it.
 */
data class BankCheck(var bankname: String? = null, var banktype: String? = null)
