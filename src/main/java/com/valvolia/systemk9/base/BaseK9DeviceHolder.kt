package com.valvolia.systemk9.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// 封装适配器项Item数据视图的基类
abstract class BaseK9DeviceHolder(view: View) : RecyclerView.ViewHolder(view)
