package com.elbetia.ruzhisheng.module.user.model

/**
 * 联系人类定义
 */
data class Contact(var name: String, var phone: String, var pinyin: String)
