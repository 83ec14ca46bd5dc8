/*
 * Keeps one TCP socket at a time, opened through the supplied Android Network, and links it to the
 * native CFDLink layer. Bytes read from the socket go to parseCFDLinkPacket, and data the native
 * side wants sent arrives through listener and is written out. connect runs the blocking read loop
 * in a coroutine on scope. All writes go through sendBytes onto a one-at-a-time dispatcher. The
 * socket, streams and isRunning are shared state that disconnectInternal clears and isConnected
 * reads.
 */
package com.valvolia.device.quick_transmission

import android.net.Network
import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.utils.LogUtil
import java.io.InputStream
import java.io.OutputStream
import java.net.Inet4Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TcpClient {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Parallelism of one makes launched writes run one at a time, so two sendBytes calls cannot
     * mix their bytes on the stream.
     */
    private val writeDispatcher = Dispatchers.IO.limitedParallelism(1)

    private var socket: Socket? = null
    private var outputStream: OutputStream? = null
    private var inputStream: InputStream? = null
    /**
     * Set true once connect succeeds and false by disconnectInternal; the read and heartbeat loops
     * check it on each pass.
     */
    private var isRunning = AtomicBoolean(false)

    private var job: Job? = null
    private var heartbeatJob: Job? = null
    private var reconnectJob: Job? = null
    private var heartbeatData: ByteArray? = null
    private var heartbeatIntervalSec: Long = 5
    private var reconnectDelaySec: Long = 3

    /**
     * Registered at the start of connect and removed in disconnectInternal, so native data is only
     * forwarded while a connection attempt is live.
     */
    private val listener =
        CFDLinkNativeJni.SendAppDataToMcu { encryptedData: ByteArray?, send_port_num: Int ->
            writeData(encryptedData, send_port_num)
        }

    private fun writeData(writeData: ByteArray?, portNum: Int) {
        if (writeData == null) return
        sendBytes(writeData)

    }

    /**
     * 启动 TCP 连接（非阻塞）
     */
    fun connect(
        network: Network?,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit,
        onDisConnect: () -> Unit = {}
    ) {
        // Starting lazily and assigning job before start lets the finally block compare job with
        // its own Job. An older coroutine that ends after a newer connect replaced job then skips
        // disconnectInternal, leaving the newer socket open.
        job = scope.launch(Dispatchers.IO, CoroutineStart.LAZY) {
            try {
                CFDLinkNativeJni.addSendDataEvent(listener)
                // With a null network, socket and both streams stay null: onSuccess still runs,
                // then the first read yields -1 and the loop ends.
                socket = network?.socketFactory?.createSocket()
                val wifiServerAddress: InetAddress = Inet4Address.getByName("192.168.1.1")
                // A connect that takes over 5000 ms throws and goes to the catch block.
                socket?.connect(InetSocketAddress(wifiServerAddress, 54321), 5000)
                inputStream = socket?.inputStream
                outputStream = socket?.outputStream
                isRunning.set(true)
                LogUtil.d("TcpClient", "连接成功")
                withContext(Dispatchers.Main) { onSuccess() }

                val data = ByteArray(6) { 0xAA.toByte() }
                sendBytes(data)
                val buffer = ByteArray(8192)
                socket?.setReceiveBufferSize(512 * 1024)

                while (isRunning.get() && isActive) {
                    // read blocks until data or end of stream. A return of 0 matches neither
                    // branch, so the loop just reads again.
                    val len = inputStream?.read(buffer) ?: -1
                    if (len > 0) {
                        // For example, a 300-byte read passes a 300-byte copy, not the 8192-byte
                        // buffer whose tail still holds older bytes.
                        val actualData = buffer.copyOf(len) // 只复制实际收到的字节
                        CFDLinkNativeJni.parseCFDLinkPacket(actualData, 1)
                    } else if (len == -1) {
                        // 远端关闭连接
                        break
                    }
                }
            } catch (e: Exception) {
                LogUtil.d("TcpClient", "connect: 异常为：" + e.message)
                // disconnect cancels the job before closing the socket, so the exception from the
                // interrupted read finds isActive false and onError is skipped.
                if (isActive) withContext(Dispatchers.Main) { onError(e) }
            } finally {
                if (job === coroutineContext[Job]) disconnectInternal()
                // NonCancellable lets the switch to Main finish even in a cancelled coroutine, so
                // onDisConnect runs on every exit path.
                withContext(Dispatchers.Main + NonCancellable) {
                    onDisConnect()
                }
            }
        }
        job?.start()
    }

    private fun sendBytes(data: ByteArray) {
        // The caller returns before the bytes are written. Failures are only logged, and a null
        // stream makes the write do nothing.
        scope.launch(writeDispatcher) {
            try {
                outputStream?.write(data)
                outputStream?.flush()
                LogUtil.d("TcpClient", "发送字节: ${data.joinToString(" ") { "%02X".format(it) }}")
            } catch (e: Exception) {
                LogUtil.e("TcpClient", "发送失败: ${e.message}")
            }
        }
    }

    /**
     * 设置心跳包
     */
    fun setHeartbeat(data: ByteArray, intervalSec: Long = 5) {
        heartbeatData = data
        heartbeatIntervalSec = intervalSec
    }

    private fun startHeartbeat() {
        stopHeartbeat()
        // Without data from setHeartbeat, no heartbeat loop starts.
        val data = heartbeatData ?: return

        heartbeatJob = scope.launch {
            // With the default interval of 5, a send is queued roughly every 5 seconds, because
            // sendBytes returns without waiting for the write.
            while (isActive && isRunning.get()) {
                sendBytes(data)
                LogUtil.d("TcpClient", "心跳包已发送")
                delay(heartbeatIntervalSec * 1000)
            }
        }
    }

    private fun stopHeartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    /**
     * 等待重连延时
     */
    private fun scheduleReconnect() {
        if (reconnectJob != null && reconnectJob!!.isActive) return
        reconnectJob = scope.launch {
            LogUtil.d("TcpClient", "准备在 $reconnectDelaySec 秒后重连...")
            delay(reconnectDelaySec * 1000)
        }
    }

    /**
     * 主动断开
     */
    fun disconnect() {
        // Clearing the flag and cancelling before disconnectInternal closes the socket makes the
        // read loop's resulting exception count as cancellation rather than an error.
        isRunning.set(false)
        job?.cancel()
        reconnectJob?.cancel()
        stopHeartbeat()
        disconnectInternal()
    }

    /**
     * Called from disconnect and from the read coroutine's finally block; it unregisters listener
     * before closing the streams and socket.
     */
    private fun disconnectInternal() {
        try {
            CFDLinkNativeJni.removeSendDataEvent(listener)
            isRunning.set(false)
            inputStream?.close()
            outputStream?.close()
            socket?.close()
            socket = null
            inputStream = null
            outputStream = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtil.d("TcpClient", "已断开连接")
    }

    fun isConnected(): Boolean {
        // True only between a successful connect and the next disconnectInternal, which clears
        // isRunning and nulls socket.
        return socket?.isConnected == true && isRunning.get()
    }
}
