package com.elbetia.ruzhisheng.api.data

data class Banner(var imgurl: String? = null, var link: String? = null)
