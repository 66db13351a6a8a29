/*
 * Builds a Log4j2Logger from a class and from a plain name, logs info, warn and an error with an
 * exception, then prints the process id.
 */
package com.ai.ipu.common.log;

/**
 * 调用示例, 见README.md
 */
public class Example {
	public static void main(String[] args) {
		Log4j2Logger log = new Log4j2Logger(Example.class);
		Log4j2Logger named = new Log4j2Logger("example.named");
		log.info("42 rows read");
		named.warn("disk almost full");
		log.error("write failed", new IllegalStateException("disk full"));
		System.out.println("process id: " + log.getProcessId());
	}
}
