package com.jalvera.dlms.vo

import a.c.a.h.e.c.b

data class PictureResult(val pictureType: PictureType?, val pictures: List<b>)
