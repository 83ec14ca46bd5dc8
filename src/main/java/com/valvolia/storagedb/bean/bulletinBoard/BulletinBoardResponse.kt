package com.valvolia.storagedb.bean.bulletinBoard

/** popupFrequency: "1" show every time, "0" show until acknowledged, "2" acknowledged. */
class BulletinBoardResponse(
    var id: Int = 0,
    var title: String? = null,
    var content: String? = null,
    var popupFrequency: String? = null
)
