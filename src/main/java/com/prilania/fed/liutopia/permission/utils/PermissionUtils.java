/*
 * Declares an empty utility class with no members.
 */
package com.prilania.fed.liutopia.permission.utils;

public class PermissionUtils {

}
