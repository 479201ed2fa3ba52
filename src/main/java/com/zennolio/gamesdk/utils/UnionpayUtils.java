/*
 * Declares an empty utility class with no fields or methods.
 */
package com.zennolio.gamesdk.utils;

public class UnionpayUtils {
}
