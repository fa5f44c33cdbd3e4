/*
 * Declares an enum with two constants, SIGN_IN and MIBEDEX_REGISTER.
 */
package com.jalvera.dlms.vo;

public enum PictureType {
    SIGN_IN, MIBEDEX_REGISTER
}
