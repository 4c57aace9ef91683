package config;

/**
 * The host's id at the web SDK.
 */
public class SdkConfig {
    public static String appId = "";
}
