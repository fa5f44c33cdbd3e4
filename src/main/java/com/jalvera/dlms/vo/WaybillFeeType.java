/*
 * Declares an enum whose single constant is CREATE_ORDER.
 */
package com.jalvera.dlms.vo;

public enum WaybillFeeType {
    CREATE_ORDER
}
