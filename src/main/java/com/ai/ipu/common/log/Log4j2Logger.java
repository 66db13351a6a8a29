/*
 * Routes messages at four levels to an SLF4J logger chosen by class or by name. Each message gets
 * a prefix that is built once per thread from the JVM runtime name and a random number. Info and
 * debug calls check the level before building the message; warn and error calls do not.
 */
package com.ai.ipu.common.log;

import com.ai.ipu.basic.log.ILogger;
import com.ai.ipu.basic.string.StringUtil;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps an SLF4J logger and puts a per-thread tag in front of every message, with one space
 * between the tag and the text.
 */
public class Log4j2Logger implements ILogger {
	/**
	 * 用于记录当前进程ID
	 */
	private String processId;
	/**
	 * 当前线程标示
	 */
	private ThreadLocal<String> currentThreads = new ThreadLocal<String>() {
		@Override
		protected String initialValue() {
			// Runs on a thread's first log call, and the thread reuses the result after that, so
			// all of its lines share one tag; for example, a random value of 0.5 puts 50000.0
			// after the @.
			return getProcessId() + "@" + Math.random() * 100000 + " ";
		}
	};

	// 定义日志实例
	private Logger logger;

	public Log4j2Logger(Class<?> clazz) {
		// 获取相应类的日志实例
		logger = LoggerFactory.getLogger(clazz);
	}

	public Log4j2Logger(String name) {
		logger = LoggerFactory.getLogger(name);
	}

	public void info(String info) {
		// This check avoids the ThreadLocal lookup and the string concatenation when info is
		// disabled.
		if (logger.isInfoEnabled()) {
			logger.info(currentThreads.get() + info);
		}
	}

	public void info(String info, Throwable t) {
		if (logger.isInfoEnabled()) {
			logger.info(currentThreads.get() + info, t);
		}
	}

	@Override
	public void debug(String debug) {
		if (logger.isDebugEnabled()) {
			logger.debug(currentThreads.get() + debug);
		}
	}

	public void debug(String debug, Throwable t) {
		if (logger.isDebugEnabled()) {
			logger.debug(currentThreads.get() + debug, t);
		}
	}

	public void warn(String warn) {
		// With no level check, the prefixed string is built even when warn is disabled, and SLF4J
		// filters it afterwards.
		logger.warn(currentThreads.get() + warn);
	}

	public void warn(String warn, Throwable t) {
		logger.warn(currentThreads.get() + warn, t);
	}

	@Override
	public void error(String error) {
		logger.error(currentThreads.get() + error);
	}

	@Override
	public void error(String error, Throwable t) {
		logger.error(currentThreads.get() + error, t);
	}

	public String getProcessId() {
		// When StringUtil treats the field as empty, this asks the runtime MXBean for its name
		// again on each call.
		return StringUtil.isEmpty(processId) ? genProcessId() : processId;
	}

	/**
	 * 生成进程ID
	 */
	public String genProcessId() {
		RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
		return runtime.getName();

	}
}
