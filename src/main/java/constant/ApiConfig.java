package constant;

/**
 * The Hoo server's address; HooConfig's baseUrl replaces it.
 */
public class ApiConfig {
    public static String baseUrl = "https://hoo.news.example/";
}
