/*
 * Each test sends System.out into a buffer and restores it afterwards, so the logger's console
 * output can be matched with regexes. Each line is expected as level, logger name, a tag of the
 * JVM runtime name, '@' and a number, then the message.
 */
package com.ai.ipu.common.log;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Log4j2LoggerTest {
	/**
	 * Quoting keeps the runtime name literal, and the number part accepts digits, dots, E and
	 * minus.
	 */
	private static final String TAG = Pattern.quote(ManagementFactory.getRuntimeMXBean().getName()) + "@[0-9.E-]+";

	private final PrintStream out = System.out;
	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	@Before
	public void capture() {
		System.setOut(new PrintStream(buffer, true));
	}

	@After
	public void restore() {
		System.setOut(out);
	}

	@Test
	public void writesEachLevelAfterTagAndSpace() {
		Log4j2Logger log = new Log4j2Logger(Log4j2LoggerTest.class);
		log.debug("hidden");
		log.info("42 rows");
		log.warn("w");
		log.error("e", new IllegalStateException("boom"));
		String name = " " + Pattern.quote(getClass().getName()) + " " + TAG + " ";
		String text = buffer.toString();
		// The match starts at INFO, so the debug line must not be printed; \R accepts any line
		// break.
		assertTrue(text, text.matches("(?s)INFO" + name + "42 rows\\RWARN" + name + "w\\RERROR" + name
				+ "e\\Rjava.lang.IllegalStateException: boom\\R\tat .*"));
	}

	@Test
	public void keepsOneTagPerThread() throws Exception {
		Log4j2Logger log = new Log4j2Logger("named");
		log.info("a");
		log.warn("b");
		Thread other = new Thread(() -> log.error("c"));
		other.start();
		other.join();
		Matcher m = Pattern.compile("named (" + TAG + ") [abc]").matcher(buffer.toString());
		assertTrue(m.find());
		String tag = m.group(1);
		assertTrue(m.find());
		assertEquals(tag, m.group(1));
		assertTrue(m.find());
		// The third line came from the other thread, so its tag must differ.
		assertNotEquals(tag, m.group(1));
	}
}
