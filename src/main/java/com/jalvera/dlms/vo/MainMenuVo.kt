/*
 * Menu entry holding three Int ids: image resource, title resource and action.
 */
package com.jalvera.dlms.vo

data class MainMenuVo(val imgResId: Int, val titleResId: Int, val actionId: Int)
