package com.valvolia.systemk9.listener

/**
 * One parameterless method per menu option. The trailing number counts options within each
 * section, and the label names the row.
 */
interface TxSettingListener {
    //Audio Setting
    fun onRFFirst()//1::RF:
    fun onRFSecond()//2::RF:
    fun onRFThird()//3::RF:
    fun onRFClose()//4::RF:
    fun onLowCutClose()//5::LOW CUT:
    fun onLowCut75Hz()//6::LOW CUT:
    fun onLowCut100Hz()//7::LOW CUT:
    fun onLowCut150Hz()//8::LOW CUT:
    fun onTxMicVolLine()//9::TX MIC VOL:
    fun onTxMicVol5v()//10::TX MIC VOL:
    fun onTxMicVol3v()//11::TX MIC VOL:
    fun onXTxMicVolLine()//12::XTX MIC VOL:
    fun onXTxMicVol5v()//13::XTX MIC VOL:
    fun onXTxMicVol3v()//14::XTX MIC VOL:
    fun onXTxMicVol12v()//15::XTX MIC VOL:
    fun onXTxMicVol24v()//16::XTX MIC VOL:
    fun onXTxMicVol48v()//17::XTX MIC VOL:

    //Battery Setting
    fun onBatteryAlkaline()//1::BATTERY:
    fun onBatteryLithiumIron() //2::BATTERY:
    fun onBattery15Lithium()//3::BATTERY
    fun onBattery12NiMH()//4::BATTERY
    fun onBattery37NiMH()//5::BATTERY

    //Record Setting
    fun onRecordByHandle()//1::RECORD:
    fun onRecordBySync()//2::RECORD:
    fun onAlwaysRecord()//3::RECORD:

    //RF Setting
    fun onVocalMomo()//1::VOCAL:
    fun onVocalStereo()// //2::VOCAL:

    //Device name
    fun onDeviceNameClick()// //1::DEVICE NAME:

    fun onFrequencyClick()// //1::FREQUENCY:
}
