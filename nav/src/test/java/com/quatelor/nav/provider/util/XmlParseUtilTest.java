/*
 * Checks a small XML scanner: finding a tag's matching close, listing direct children, and reading
 * attributes, content and tag names. It also collects tags by exact name and checks that tags nest
 * correctly.
 */
package com.quatelor.nav.provider.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quatelor.nav.provider.util.XmlParseUtil.TextMark;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class XmlParseUtilTest {

	@Test
	public void scansTagsChildrenAndAttributes() {
		// The result is the index just past the closing tag; "<a><b/></a>" has length 11.
		assertEquals(11, XmlParseUtil.getCorrespondingTagClose("<a><b/></a>", 0));
		final String xml = "<a k=\"v\"><b/><c>t</c></a>";
		assertEquals(List.of("<b/>", "<c>t</c>"), XmlParseUtil.getChildren(xml));
		assertEquals(Map.of("k", "v"), XmlParseUtil.getAttributes(xml));
		assertEquals("t", XmlParseUtil.getContent("<c>t</c>"));
		assertEquals("b", XmlParseUtil.getNextOpenTagName("<b/>"));
		// Reads a word starting at index 1, just after '<'.
		assertEquals("Pose", XmlParseUtil.readWord("<Pose x=\"1\"/>", 1));
		assertEquals(List.of("<b>1</b>", "<b/>"), XmlParseUtil.getAllTagOccurrences("b", "<a><b>1</b><b/></a>"));
		// longer tag and attribute names that start or end with the searched one are not it
		assertEquals(List.of("<b>2</b>"), XmlParseUtil.getAllTagOccurrences("b", "<a><bc>1</bc><b>2</b></a>"));
		assertEquals(Map.of("xk", "1", "k", "2"), XmlParseUtil.getAttributes("<t xk=\"1\" k=\"2\"/>"));
	}

	@Test
	public void checksConsistency() {
		final AtomicReference<TextMark> error = new AtomicReference<TextMark>();
		// The unclosed b at index 3 is reported through the reference.
		assertFalse(XmlParseUtil.checkConsistency("<a><b></a>", error));
		assertEquals("b", error.get()._text);
		assertEquals(3, error.get()._position);
		assertTrue(XmlParseUtil.checkConsistency("<a><b/><c><d/></c></a>", error));
		// A successful check clears the error reference.
		assertNull(error.get());
		assertFalse(XmlParseUtil.checkConsistency(null, error));
	}
}
