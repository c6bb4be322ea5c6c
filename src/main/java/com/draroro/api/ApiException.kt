package com.draroro.api

/**
 * Every failure of an Api call: a business code from the server, or a network or parse error. The
 * message is shown to the user as it is.
 */
class ApiException(val code: Int, message: String?) : Exception(message)
