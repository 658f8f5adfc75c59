package com.garrilix.common.bean

/** Where a banner ad shows: in a dialog or not, the module's name and the ad place's id. */
class BottomADParam(val isDialog: Boolean, val module_type: String, val did: String)
