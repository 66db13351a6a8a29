/*
 * Logging contract with debug messages and error messages, optionally with a Throwable.
 */
package com.ai.ipu.basic.log;

/**
 * 日志接口
 */
public interface ILogger {
	void debug(String debug);

	void error(String error);

	void error(String error, Throwable t);
}
