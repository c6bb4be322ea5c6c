package com.elbetia.ruzhisheng.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Checks a PRC resident ID number: 18 digits (the last may be X) with a valid province, birth date
 * and check digit, or the older 15 digits, checked as the 18-digit number it stands for.
 */
class IdcardValidator {

    private val provinces = setOf(11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37, 41, 42, 43, 44, 45, 46,
            50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91)
    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private val checkCodes = "10X98765432"

    fun isValidatedAllIdcard(idcard: String?): Boolean {
        if (idcard == null) return false
        return when (idcard.length) {
            15 -> idcard.all { it.isDigit() } && isValidate18Idcard(convertIdcardBy15bit(idcard))
            18 -> isValidate18Idcard(idcard.uppercase(Locale.ROOT))
            else -> false
        }
    }

    private fun isValidate18Idcard(idcard: String): Boolean {
        if (!idcard.matches(Regex("\\d{17}[\\dX]"))) return false
        if (idcard.substring(0, 2).toInt() !in provinces) return false
        if (!isValidDate(idcard.substring(6, 14))) return false
        val sum = (0 until 17).sumOf { (idcard[it] - '0') * weights[it] }
        return checkCodes[sum % 11] == idcard[17]
    }

    /** The 15-digit form leaves out the century (always 19) and the check digit. */
    private fun convertIdcardBy15bit(idcard: String): String {
        val body = idcard.substring(0, 6) + "19" + idcard.substring(6)
        val sum = (0 until 17).sumOf { (body[it] - '0') * weights[it] }
        return body + checkCodes[sum % 11]
    }

    private fun isValidDate(yyyyMMdd: String): Boolean {
        val format = SimpleDateFormat("yyyyMMdd", Locale.ROOT)
        format.isLenient = false
        return try {
            val date = format.parse(yyyyMMdd)
            date != null && !date.after(Date()) && yyyyMMdd.substring(0, 4).toInt() >= 1900
        } catch (e: ParseException) {
            false
        }
    }
}
