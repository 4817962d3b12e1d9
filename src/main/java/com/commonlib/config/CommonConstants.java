/*
 * Holds two mutable static strings, both empty until code reassigns them.
 */
package com.commonlib.config;

/**
 * 公共常量
 */
public class CommonConstants {

    /**
     * 设备编号前缀与后缀，由应用设置
     */
    public static String deviceIdPrefix = "";
    public static String deviceIdSuffix = "";
}
