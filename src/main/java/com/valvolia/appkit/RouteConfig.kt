/*
 * Gathers shared keys and codes as compile-time constants so the screens, bundles and events that
 * pass data use one spelling on both sides. Most are string keys; a few are integer codes placed
 * beside the event keys they go with. The object holds no state, so it needs no setup and no call
 * order.
 */
package com.valvolia.appkit

object RouteConfig {
    /**
     * The constant's name and its string value differ, so senders and receivers must both use the
     * constant rather than the literal.
     */
    const val REGISTER_ACCOUNT = "register_email"
    const val REGISTER_TYPE = "register_type"
    const val FROM_WHERE = "fromWhere"
    const val FROM_AUDIO_RECORDER = "fromAudioRecorder"
    const val FROM_VIDEO_RECORDER = "fromVideoRecorder"
    const val FROM_FILE_LIST = "fromFileList"
    const val FROM_THEME_CHOOSE_ACTIVITY = "fromThemeChooseActivity"
    const val FROM_ACCOUNT_ACTIVITY = "fromAccountActivity"
    const val FROM_BLE_CONNECT_ACTIVITY = "fromBleConnectActivity"
    const val FROM_APP_MAIN = "fromAppMain"
    const val PRODUCT_NAME = "productName"
    const val ACCOUNT_TYPE = "account_type"
    const val PLAY_POSITION = "playPosition"
    const val PRODUCT_LIST_TYPE = "productListType"
    const val PRODUCT_LIST = "productList"
    const val PRODUCT_LIST_LIBRARY = "productListLibrary"
    const val PRODUCT_LIST_MYSELF = "productListMyself"
    const val PRODUCT_LIST_FEEDBACK = "productListFeedback"
    const val WEB_PAGE_CONTENT = "webPageContent"
    const val WEB_PAGE_TO_CHAT = "webPageToChat"
    const val WEB_PAGE_TO_CHAT_URL = "webPageToChatUrl"
    const val WEB_PAGE_PRIVACY_POLICY = "webPagePrivacyPolicy"
    const val WEB_PAGE_USER_AGREEMENT = "webPageUserAgreement"
    const val WEB_PAGE_OFFICE = "webOffice"

    const val PICTURE_PATH = "picturePath"
    const val PICTURE_CLIP_PATH = "pictureClipPath"
    const val AUTO_CHOOSE_THEME_PICTURE = "auto_choose_theme_picture"
    const val EVENT_IS_ACTIVATE_DEVICE_MAC = "EVENT_IS_ACTIVATE_DEVICE_MAC"
    const val FROM_OTHER_ACTIVITY_TO_LOGIN = "FROM_OTHER_ACTIVITY_TO_LOGIN"
    const val IS_PLAY_WIFI_FILE = "isPlayWifiFile"
    const val EVENT_DEVICE_INDEX = "EVENT_DEVICE_INDEX"
    const val EVENT_TYPE = "event_type"
    const val EVENT_TX_TYPE = "EVENT_TX_TYPE"
    /**
     * Four distinct integer codes from 0 to 3, declared out of numeric order; code that compares
     * against them must use these constants.
     */
    const val EVENT_DETAIL_TX = 1
    const val EVENT_DETAIL_RX = 0
    const val EVENT_DETAIL_TX_TC = 2
    const val EVENT_DETAIL_TC = 3
    const val BUNDLE = "bundle"
    const val EVENT_UPDATE_DEVICE_LIST = "EVENT_UPDATE_DEVICE_LIST"
    const val EVENT_SELECTED_DEVICE_LIST = "EVENT_SELECTED_DEVICE_LIST"
    /**
     * Two more integer codes, 0 and 1, declared around the EVENT_SELECTED_TYPE key.
     */
    const val EVENT_SELECTED_ACTIVATE_DEVICE = 0
    const val EVENT_SELECTED_TYPE = "EVENT_SELECTED_TYPE"
    const val EVENT_SELECTED_SCAN_FREQUENCY = 1
}
