/*
 * Gives list adapters a main-thread coroutine scope and a TAG holding the runtime class name.
 */
package com.valvolia.systemk9.base

import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

// 封装列表适配器基类
abstract class BaseDeviceListAdapter<T : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<T>(), CoroutineScope {

    /**
     * Coroutines launched from the adapter share this scope's Job and run on the main dispatcher,
     * because coroutineContext always reads it.
     */
    private val scope = MainScope() // 创建协程作用域

    //获取 TAG
    val TAG = this::class.java.name

    // 实现 CoroutineScope 的必须部分 须重写的协程属性
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
}
