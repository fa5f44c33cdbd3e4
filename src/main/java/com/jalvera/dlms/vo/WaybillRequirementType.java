package com.jalvera.dlms.vo;

/**
 * Holds a single constant, so every non-null value is CREATE_ORDER.
 */
public enum WaybillRequirementType {
    CREATE_ORDER
}
