package com.prireto.fc.config;

/**
 * Process-wide state: screen metrics, network state and the read-time flags.
 */
public class Config {
    public static int screenWidth;
    public static int screenHeight;
    public static float aspectRatio;
    /** Start of the current reading period, in ms. */
    public static long CURRENTTIMEMILLIS;
    public static String NETWORKTYPENAME;
    /**
     * Starts true: the app counts as online until something sets it false.
     */
    public static boolean NETWORKISCONNECT = true;
    public static boolean RECORDREADTIME;
    public static boolean HOMEKEYLISTENER;
}
