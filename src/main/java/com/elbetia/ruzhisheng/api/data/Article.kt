package com.elbetia.ruzhisheng.api.data

// 文章信息

data class Article(
        var id: Long = 0,// long 文章id
        var CateId: Int = 0,// int 分类id
        var ArticleTitle: String? = null,// 文章标题
        var SubTitle: String? = null,// 子标题
        var ArticleText: String? = null,// 文章内容
        var ArticleImage: String? = null,// 封面图文件名
        var ArticleSource: String? = null,// 文章来源
        var ArticleAuthor: String? = null,// 文章作者

//信息发布时间
        var CreateTime: String? = null,// 发布时间
        var ViewNum: Int = 0,// int 浏览量
        var delState: Int = 0// int 0 默认
)
