package com.elbetia.ruzhisheng.api.data

/**
 * Field names differ from Article: Title, not ArticleTitle; Img, not ArticleImage.
 */
data class ArticleList(
        var id: Long = 0,// long 文章id
        var Title: String? = null,// 文章标题
        var SubTitle: String? = null,// 子标题
        var Source: String? = null,// 文章来源
        var Author: String? = null,// 文章作者
        var Img: String? = null// 封面文件名
) {
}
