package com.elbetia.ruzhisheng.api.data

class ClientVersion {
    var createTime: Long = 0 // 创建时间
    var appId: String? = null // id
    var appMd5: String? = null // md5
    var appPack: String? = null // 包的ID
    var appPath: String? = null // 下载路径
    var appSize: String? = null // 包大小
    var appVername: String? = null // 版本名
    var appVersion: Int = 0 // 版本号
    /**
     * As with forceVersion below, only the value 1 marks the upgrade as forced; default 0 does
     * not.
     */
    var forceFlag: Int = 0 //  ForceFlag == 1 强制升级
    var versionMark: String? = null // 说明
    var forceVersion: Int = 0 //  forceVersion == 1 强制更新
}
