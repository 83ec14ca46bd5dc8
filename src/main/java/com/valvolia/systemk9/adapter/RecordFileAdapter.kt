/*
 * Lists recorded files in a RecyclerView and tracks two things per adapter position: a play state
 * in mapSelect and an expanded or collapsed flag in mMapHide. A click in RecordHolder changes
 * these maps, calls the matching Event callback and asks for the affected rows to be rebound.
 * bindTo then reads both maps to choose the play icon and which views are visible. Both maps are
 * keyed by position rather than by file, and clear() resets them together with dataList.
 * secondsToHMS formats each row's duration.
 */
package com.valvolia.systemk9.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valvolia.systemk9.R
import com.valvolia.systemk9.base.BaseDeviceListAdapter
import com.valvolia.systemk9.bean.SysMeshTxUploadFile
import com.valvolia.systemk9.databinding.ItemRecordFileBinding
import com.mitedex.commonres.utils.logtool.LogUtil

import java.util.concurrent.TimeUnit

class RecordFileAdapter : BaseDeviceListAdapter<RecordFileAdapter.RecordHolder>() {
    /**
     * Receives play, pause, stop and delete actions; while it is null the click handlers still
     * update state but tell no one.
     */
    var event: Event? = null
    var dataList: MutableList<SysMeshTxUploadFile> = ArrayList()
    val dataRecordMap = HashMap<Int, SysMeshTxUploadFile>()
    /**
     * Maps a position to its play state, one of the RECORD_FILE_PLAY_STATE_* values. Insertion
     * order is kept, and that order decides what getCurrentSelectPosition returns when more than
     * one entry is PLAYING.
     */
    val mapSelect: MutableMap<Int, Int> = LinkedHashMap()
    /**
     * Maps a position to a collapsed flag: false means expanded and true means collapsed. A
     * missing key is drawn as collapsed by updatePositionExpandOrCloseState.
     */
    val mMapHide: MutableMap<Int, Boolean> = LinkedHashMap()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder {
        return RecordHolder(parent.context,
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_record_file,
                parent,
                false
            ) as ItemRecordFileBinding)
            .also {
                Log.d(
                    TAG,
                    "RecordHolder mapSelect:${mapSelect.size},dataList:${dataList.size}"
                )
            }
    }

    /**
     * Returns the first position in mapSelect's insertion order whose state is PLAYING, or -1 when
     * none is playing or the map is empty. playPosition uses it to report which row was playing
     * before the switch.
     */
    fun getCurrentSelectPosition(): Int {
        if (!mapSelect.isNullOrEmpty()) {
            mapSelect.entries.forEach {
                val t = it.key
                val u = it.value
                if (u == RECORD_FILE_PLAY_STATE_PLAYING) {
                    return t
                }
            }
        }
        return -1
    }


    /**
     * Empties the list and both state maps together, so no position-keyed state outlives the rows
     * it described, then redraws everything.
     */
    fun clear() {
        dataList.clear()
        dataRecordMap.clear()
        mapSelect.clear()
        mMapHide.clear()
        notifyDataSetChanged()
    }

    /**
     * Rebinds beforePosition only when it is a valid index in dataList, so values such as -1 are
     * ignored.
     */
    fun notifyBeforePosition(beforePosition: Int) {
        if (dataList.size > 0) {
            for (index in dataList.indices) {
                if (index == beforePosition) {
                    notifyItemChanged(beforePosition)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        holder.bindTo(dataList[position], position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class RecordHolder(val context: Context, val binding: ItemRecordFileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(fileBean: SysMeshTxUploadFile, position: Int) {
            binding.tvFileName.text = fileBean.fileName
            binding.tvDate.text = fileBean.createTime
            binding.tvFileSize.text = "${fileBean.fileSize}Mb"
            binding.tvRecordLength.text = secondsToHMS(fileBean.totalTime)
            Log.d(
                TAG,
                "position isSelect =${mapSelect[position]},position=${position} ,mapSelect =${mapSelect},llItemBottom.visibility = ${binding.llItemBottom.visibility} fileName = ${fileBean.fileName}"
            )
            // A row with no mapSelect entry keeps whatever icon its recycled view last showed, and
            // its mMapHide flag is left unchanged. Otherwise PLAYING shows ic_play_stop and
            // expands the row, PAUSE shows ic_play_start and expands it, and STOP shows
            // ic_play_stop and collapses it.
            if (mapSelect.containsKey(position)) {
                if (mapSelect[position] != null && mapSelect[position] == RECORD_FILE_PLAY_STATE_PLAYING) {
                    binding.ivPlayCenter.setImageResource(com.mitedex.commonres.R.drawable.ic_play_stop)
                    expandPosition(position)
                } else if ((mapSelect[position] != null && mapSelect[position] == RECORD_FILE_PLAY_STATE_PAUSE)) {
                    binding.ivPlayCenter.setImageResource(com.mitedex.commonres.R.drawable.ic_play_start)
                    expandPosition(position)
                } else {
                    binding.ivPlayCenter.setImageResource(com.mitedex.commonres.R.drawable.ic_play_stop)
                    closePosition(position)
                }
            }
            // Must run after the branch above, because it reads the mMapHide flag that
            // expandPosition or closePosition has just written.
            updatePositionExpandOrCloseState(position)
            // Listeners are set again on every bind, so they capture this bind's fileBean and
            // position rather than those of a recycled row.
            binding.ivDownArrow.setOnClickListener {
                onClickIvDownArrow(fileBean, position)
            }
            binding.viewArrowLl.setOnClickListener {
                onClickLeftViewArrow(fileBean, position)
            }
            // Acts as a toggle: a PLAYING row is paused, while a row in PAUSE, in STOP or with no
            // entry starts playing without touching other rows.
            binding.ivPlayCenter.setOnClickListener {
                if (mapSelect[position] != null && mapSelect[position] == RECORD_FILE_PLAY_STATE_PLAYING) {
                    pausePosition(fileBean,position)
                } else {
                    simplePlayPosition(fileBean,position)
                }
            }
            binding.ivDeleteFile.setOnClickListener {
                this@RecordFileAdapter.event?.onItemDelete(fileBean, position)
            }
        }

        /**
         * Collapses and rebinds every expanded row so that only one row stays open, then plays
         * this row. On its rebind this row expands again because its state is now PLAYING.
         */
        private fun onClickLeftViewArrow(fileBean: SysMeshTxUploadFile, position: Int) {
            mMapHide.forEach { (t, u) ->
                LogUtil.w(
                    "MyRecordFileManager",
                    "mMapHide t = $t u = $u"
                )
                if (!u) {
                    closePosition(t)
                    this@RecordFileAdapter.notifyItemChanged(t)
                }
            }
            playPosition(fileBean,position)

        }

        private fun onClickIvDownArrow(fileBean: SysMeshTxUploadFile, position: Int) {
            stopPosition(fileBean,position)
        }


        /**
         *     扩展
         */
        private fun expandPosition(position: Int) {
            LogUtil.e("MyRecordFileManager", "expandPosition position = $position")
            this@RecordFileAdapter.mMapHide[position] = false
        }

        /**
         *     折叠
         */
        private fun closePosition(position: Int) {
            LogUtil.e("MyRecordFileManager", "closePosition position = $position")
            this@RecordFileAdapter.mMapHide[position] = true
        }

        /**
         * An expanded row hides the arrow strip and shows the bottom controls with an up arrow;
         * any other value, including a missing key, gives the collapsed layout.
         */
        private fun updatePositionExpandOrCloseState(position: Int) {
            if (mMapHide[position] == false) {
                binding.viewArrowLl.visibility = View.GONE
                binding.llItemBottom.visibility = View.VISIBLE
                binding.ivDownArrow.visibility = View.VISIBLE
                binding.ivDownArrow.setImageResource(com.mitedex.commonres.R.drawable.ic_arrow_up)
            } else {
                binding.viewArrowLl.visibility = View.VISIBLE
                binding.llItemBottom.visibility = View.GONE
                binding.ivDownArrow.visibility = View.GONE
                binding.ivDownArrow.setImageResource(com.mitedex.commonres.R.drawable.ic_arrow_down)
            }
        }

        /**
         * 播放
         */
        private fun playPosition(fileBean: SysMeshTxUploadFile, position: Int) {
            // Read before the loop below overwrites every state, so it still holds the row that
            // was playing before, or -1.
            val beforePosition = getCurrentSelectPosition()
            // Writes an entry for every index, which leaves exactly one PLAYING. For example, size
            // 3 and position 1 give {0:STOP, 1:PLAYING, 2:STOP}. Only this row is rebound here;
            // the previous row, having been expanded, was already rebound by the collapse loop in
            // onClickLeftViewArrow.
            for (index in 0 until dataList.size) {
                if (index == position) {
                    mapSelect[index] = RECORD_FILE_PLAY_STATE_PLAYING
                } else {
                    mapSelect[index] = RECORD_FILE_PLAY_STATE_STOP
                }
            }
            LogUtil.e(
                "MyRecordFileManager",
                "playPosition position = $position beforePosition = $beforePosition mMapHide[2] = ${mMapHide[2]}"
            )
            event?.onItemPlay(fileBean, true, position, beforePosition)
            notifyItemChanged(position)
        }
        /**
         * 简单播放
         */
        private fun simplePlayPosition(fileBean: SysMeshTxUploadFile, position: Int) {
            // Unlike playPosition, this leaves other rows' states unchanged. The before-position
            // passed on is read after this write, so it is the earliest-inserted PLAYING key,
            // which can be position itself.
            mapSelect[position] = RECORD_FILE_PLAY_STATE_PLAYING
            notifyItemChanged(position)
            event?.onItemPlay(fileBean, true, position, getCurrentSelectPosition())
        }

        /**
         * 停止
         */
        private fun stopPosition(fileBean: SysMeshTxUploadFile, position: Int) {
            // With STOP stored, the rebind collapses this row.
            mapSelect[position] = RECORD_FILE_PLAY_STATE_STOP
            event?.onItemStop(fileBean, position)
            notifyItemChanged(position)
        }

        /**
         * 暂停
         */
        private fun pausePosition(fileBean: SysMeshTxUploadFile, position: Int) {
            // With PAUSE stored, the row stays expanded but its icon changes to ic_play_start.
            mapSelect[position] = RECORD_FILE_PLAY_STATE_PAUSE
            event?.onItemPausePosition(fileBean, position)
            notifyItemChanged(position)
        }
    }

    interface Event {
        fun onItemPlay(
            fileBean: SysMeshTxUploadFile,
            isPlay: Boolean,
            position: Int,
            beforePosition: Int
        )

        fun onItemStop(fileBean: SysMeshTxUploadFile, position: Int)
        fun onItemPausePosition(fileBean: SysMeshTxUploadFile, position: Int)
        fun onItemDelete(fileBean: SysMeshTxUploadFile, position: Int)
    }
    /**
     * Splits the seconds into hours, minutes and seconds, and shows the hour field only from 3600
     * up. For example, 3725 gives 1 hour with 125 seconds left, then 2 minutes and 5 seconds, so
     * "01:02:05"; 125 gives "02:05".
     */
    fun secondsToHMS(totalSeconds: Long): String {
        var seconds = totalSeconds
        val hours = TimeUnit.SECONDS.toHours(seconds)
        seconds -= TimeUnit.HOURS.toSeconds(hours)
        val minute = TimeUnit.SECONDS.toMinutes(seconds)
        seconds -= TimeUnit.MINUTES.toSeconds(minute)
        return  if (totalSeconds >= 3600){
            String.format("%02d:%02d:%02d", hours, minute, seconds)
        }else{
            String.format("%02d:%02d", minute, seconds)
        }
    }
    companion object {
        /**
         * The values stored in mapSelect.
         */
        const val RECORD_FILE_PLAY_STATE_STOP = 0
        const val RECORD_FILE_PLAY_STATE_PLAYING = 1
        const val RECORD_FILE_PLAY_STATE_PAUSE = 2
    }

}
