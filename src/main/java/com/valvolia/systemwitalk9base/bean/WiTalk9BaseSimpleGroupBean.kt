package com.valvolia.systemwitalk9base.bean

/**
 *@名称:WiTalk9BaseSimpleGroupBean
 *@功能:用于分配群组时存放大组或者分级导览下的子讲的信息(这个数据不需要维护多组数据，当前页面用完后即销毁，所以直接外面创建数据
 *  ，后面不再把xxx给其他页面改，所以没必要搞成List)
 */
class WiTalk9BaseSimpleGroupBean {
    var mName = ""// 成员姓名或者群组名称
    /**
     * -1 means no number has been assigned yet.
     */
    var mGroupNumber = -1 // 群组号 可能是子讲的号码 可能是群组号码
    var mEarphoneCount = 0
    var mLeaderCount = 0// 领导数量
}
