/*
 * Static string helper whose isEmpty treats null and zero length alike.
 */
package com.ai.ipu.basic.string;

public class StringUtil {
	/**
	 * 判断字符串是否为null或""
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
