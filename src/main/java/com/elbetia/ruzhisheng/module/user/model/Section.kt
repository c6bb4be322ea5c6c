package com.elbetia.ruzhisheng.module.user.model

/**
 * Section类定义
 */
data class Section(var index: Int, var title: String, var weight: Int)
