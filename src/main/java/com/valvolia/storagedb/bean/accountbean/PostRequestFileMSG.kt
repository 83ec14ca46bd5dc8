package com.valvolia.storagedb.bean.accountbean

/** Where the server keeps an uploaded file. */
class PostRequestFileMSG(var url: String? = null)
