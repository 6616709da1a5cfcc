/*
 * Holds fixed server addresses and the app file name used when downloading the application
 * package.
 */
package com.company.common;

public class Constants {

    public static final String BASE_URL = "http://app.example/";

    public static final String BASE_DOWN_URL = "https://files.example/";

    public static final String BASE_TOTAL_DOWN_URL = "http://app.example/index/index/download_app";

    /**
     * Holds the same file name as DOWN_APK_NAME.
     */
    public static  final String BASE_DOWN_APK_URL = "rich.apk";

    public static  final String DOWN_APK_NAME = "rich.apk";

}
