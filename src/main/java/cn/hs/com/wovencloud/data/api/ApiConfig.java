/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package cn.hs.com.wovencloud.data.api;

public class ApiConfig {
}
