package com.valvolia.storagedb.bean.bulletinBoard

/** language: "1" Chinese, "2" other; platform: "V" + version name. */
class BulletinBoardRequest(
    var appName: String,
    var platform: String,
    var language: String,
    var systemName: String
)
