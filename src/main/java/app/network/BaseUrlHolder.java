/*
 * Holds one mutable, process-wide base URL string, empty until some code assigns it.
 */
package app.network;

public class BaseUrlHolder {



  public static String baseUrl="";

}
