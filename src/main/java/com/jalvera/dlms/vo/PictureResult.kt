/*
 * Pairs a PictureType, which may be null, with a list of ImageMedia items from the boxing library.
 */
package com.jalvera.dlms.vo

import com.bilibili.boxing.model.entity.impl.ImageMedia

data class PictureResult(val pictureType: PictureType?, val pictures: List<ImageMedia>)
