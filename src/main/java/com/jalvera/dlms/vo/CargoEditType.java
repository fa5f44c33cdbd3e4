/*
 * Declares an enum whose only constant is CREATE_ORDER.
 */
package com.jalvera.dlms.vo;

public enum CargoEditType {
    CREATE_ORDER
}
