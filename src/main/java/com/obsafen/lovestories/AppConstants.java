package com.obsafen.lovestories;

public class AppConstants {
    /**
     * Despite its extension, this is the database file name every screen opens.
     */
    public static String databaseFileName = "sl.mp3";
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.obsafen.lovestories";
    public static String appName = "Love Story";
    /**
     * The text is kept exactly as written here.
     */
    public static String decryptionKey = "\u69fd\u5f62\u614b\u5e0c\u8caf\u91c8\u6c34\u4f9b\u7d66\u5f01\u7ffb\u8a33\u5f62\u614b";
    public static String moreAppsUrl = "https://play.google.com/store/apps/details?id=com.bsoft.poems.love";
}
