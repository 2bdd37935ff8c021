package com.quatelor.nav.provider.util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * This is a utility class for dealing with xml.
 * </p>
 *
 */
public class XmlParseUtil {

    /**
     * A tag name together with the index of its '<'. Used as a stack entry and as the error
     * descriptor.
     */
    public static class TextMark {

        public final String _text;
        public final int _position;

        private TextMark(String text, int position) {
            _text = text;
            _position = position;
        }
    }

    private XmlParseUtil() {
        // do not call
    }

    /**
     * Gets the index of the beginning of the next xml-open-tag in the xml-String <code>string</code>, starting at
     * position 0.
     *
     * @param tagName Name of the tag to find.
     * @param string Given xml-String
     * @return position/index of the the character "&lt;". Returns -1 if no beginning of a new tag was found.
     */
    public static int getNextTagOpen(String tagName, String string) {
        return getNextTagOpen(tagName, string, 0);
    }

    /**
     * Gets the index of the beginning of the next xml-open-tag in the xml-String <code>string</code>, starting at
     * position <code>startIndex</code>.
     *
     * @param tagName Name of the tag to find.
     * @param string Given xml-String
     * @param startIndex The startindex of the tag search. The previous character should NOT be a &lt;. If you search the
     *            next open tag at any given position X and do not know if position X already contains a new tag, then
     *            use "X-1".
     * @return position/index of the the character "&lt;". Returns -1 if no beginning of a new tag was found.
     */
    public static int getNextTagOpen(String tagName, String string, int startIndex) {
        // A longer name is skipped, so "<Task" does not match "<TaskList".
        int index = string.indexOf("<" + tagName, startIndex);
        while (index != -1 && !isTagStart(string, tagName, index)) {
            index = string.indexOf("<" + tagName, index + 1);
        }
        return index;
    }

    /**
     * Gets the index of the beginning of the next xml-open-tag in the xml-String <code>string</code>, starting at
     * position <code>startIndex</code>.
     *
     * @param string Given xml-String
     * @param startIndex The startindex of the tag search. The previous character should NOT be a &lt;. If you search the
     *            next open tag at any given position X and do not know if position X already contains a new tag, then
     *            use "X-1".
     * @return position/index of the the character "&lt;". Returns -1 if no beginning of a new tag was found.
     */
    public static int getNextTagOpen(String string, int startIndex) {
        // Finds any '<', including closing tags and comments.
        return string.indexOf('<', startIndex);
    }

    /**
     * Gets the index of the beginning of the next xml-open-tag in the xml-String <code>string</code>, starting at
     * position 0.
     *
     * @param string Given xml-String
     * @return position/index of the the character "&lt;". Returns -1 if no beginning of a new tag was found.
     */
    public static int getNextTagOpen(String string) {
        return getNextTagOpen(string, 0);
    }

    /**
     * <p>
     * This method returns the index of the next '&gt;'-character, starting at startIndex in the given String string.
     * </p>
     * <p>
     * Attention:
     * This method will return the first found '&gt;'-character. It might also match comment scripts such as
     *
     * <pre>
     * &lt;RobotTask&gt;
     * &lt; !-- ..... -- &gt;
     * &lt;/RobotTask&gt;
     * </pre>
     *
     * </p>
     *
     * @param string
     * @param startIndex
     * @return index/position of the next '&gt;' or <b>-1</b> if no '&gt;' was found at position &gt;= startIndex.
     */
    public static int getNextTagClose(String string, int startIndex) {
        return string.indexOf('>', startIndex);
    }

    /**
     * This method reads a full word (Tag name, attribute name, ...) starting a startIndex from a given string.
     *
     * @param string Given string.
     * @param startIndex Position from which to read the word.
     * @return Full word name.
     */
    public static String readWord(String string, int startIndex) {
        // remove all leading non-word characters:
        String start = string.substring(startIndex).replaceFirst("^\\W*", "");
        try {
            // Cuts at the first whitespace, '<', '>', '/', '=' or quote. Example: readWord("<Pose
            // x=\"1\"/>", 1) gives "Pose". With no such delimiter, indexOf returns -1 and
            // substring throws; the catch then retries on the unstripped string from startIndex.
            return start.substring(0, start.replaceAll("[\\s<>/=\"\']", " ").indexOf(' '));
        } catch (Exception e) {
            // same thing, but with respect to startIndex.
            return string.substring(startIndex, string.replaceAll("[\\s<>/=\"\']", " ").indexOf(' ', startIndex));
        }
    }

    /**
     * This method returns true if and only if the xml tag (<code>&lt;tag</code>) starts at position 0.
     *
     * @param string Given xml-String.
     * @param tag Tag name
     * @return true if and only if the string <code>string</code> starts at position 0 with the correct tag name.
     */
    public static boolean isTagStart(String string, String tag) {
        return isTagStart(string, tag, 0);
    }

    /**
     * This method returns true if and only if the xml tag (<code>&lt;tag</code>) starts at position startIndex.
     *
     * @param string Given xml-String.
     * @param tag Tag name
     * @param startIndex
     * @return true if and only if the string <code>string</code> starts at position <code>startIndex</code> with the
     *         correct tag name.
     */
    public static boolean isTagStart(String string, String tag, int startIndex) {
        // Throws StringIndexOutOfBoundsException when startIndex lies outside the string.
        if (string.charAt(startIndex) != '<') {
            return false;
        }
        String readTag = readWord(string, startIndex + 1);

        return tag.equals(readTag);
    }

    /**
     * This method searches the end of the first open tag of the given string and
     * returns the index behind the corresponding close tag.
     *
     * @param string The string to search the tag in.
     * @param beginIndex The tag has to start at this index AND it has to be a tag.
     * @return index behind the corresponding closing tag or <code>-1</code> if there was no such index.
     */
    public static int getCorrespondingTagClose(String string, int beginIndex) {
        return getCorrespondingTagClose(string, beginIndex, null, null);
    }

    /**
     * This method searches the end of the first open tag of the given string and
     * returns the index behind the corresponding close tag.
     *
     * @param string The string to search the tag in.
     * @return index behind the corresponding closing tag or <code>-1</code> if there was no such index.
     */
    public static int getCorrespondingTagClose(String string) {
        return getCorrespondingTagClose(string, getNextTagOpen(string));
    }

    /**
     * This method searches the end of the open tag starting at beginIndex
     * of the given string and returns the index behind the corresponding close tag. It works the
     * same way as {@link #getCorrespondingTagClose(String, int)}, but the tag string and the tag content can also be
     * returned via &quot;out&quot; parameters
     *
     * @param string The string to search the tag in.
     * @param beginIndex The tag has to start at this index AND it has to be a tag.
     * @param tagString will contain the complete tag with openings and closings.
     *            example: &lt;myTag key="myValue"&gt; &lt;myChildtag/&gt; &lt;/myTag&gt;
     * @param content will contain the tagContent.
     *            example: &lt;myChildtag/&gt; --> the content of &lt;myTag&gt;
     * @return index behind the corresponding closing tag or <b>-1</b> if there was not corresponding node.
     */
    public static int getCorrespondingTagClose(String string, int beginIndex,
            AtomicReference<String> tagString, AtomicReference<String> content) {
        return getCorrespondingTagClose(string, beginIndex, tagString, content, null);
    }

    /**
     * <p>
     * This method works the same way as {@link #getCorrespondingTagClose(String, int, AtomicReference, AtomicReference)},
     * but has a final argument that is used to return an ERROR DESCRIPTOR.<br>
     * While searching, the descriptor holds the innermost open tag (name and position). If the corresponding closing
     * tag was found, it is set to <code>null</code>; otherwise it keeps the open tag for which no closing was found.
     * </p>
     *
     * @param string
     * @param beginIndex
     * @param tagString
     * @param content
     * @param errorDescriptor
     * @return the index behind the corresponding closing tag or <code>-1</code> if there was no such
     *         corresponding tag.
     */
    public static int getCorrespondingTagClose(String string, int beginIndex,
            AtomicReference<String> tagString, AtomicReference<String> content,
            AtomicReference<TextMark> errorDescriptor) {
        if (string.charAt(beginIndex) != '<') {
            throw new IllegalArgumentException("(getCorrespondingTagClose) wrong usage!");
        }

        if (tagString != null) {
            tagString.set(null);
        }

        if (content != null) {
            content.set(null);
        }

        String tag = readWord(string, beginIndex + 1);

        int openIndex = -1;
        int closeIndex = -1;
        int emptyTagCloseIndex = -1;
        int endTagIndex = -1;
        int startIndex = beginIndex;
        int endTagLen = 0;

        // Stack of tags that are opened but not yet closed. The top is the innermost tag, whose
        // closing is searched next.
        Deque<TextMark> openTags = new ArrayDeque<TextMark>();
        openTags.push(new TextMark(tag, beginIndex));

        while (!openTags.isEmpty()) {
            if (errorDescriptor != null) {
                errorDescriptor.set(openTags.peek());
            }

            startIndex++;
            // A pending opening index is kept across passes until it is consumed, and only then is
            // the next one searched. A '<' followed by '/' is skipped, so only opening tags,
            // comments or declarations count.
            if (openIndex == -1) {
                try {
                    openIndex = startIndex - 1;
                    do {
                        openIndex = string.indexOf('<', openIndex + 1);
                    } while (openIndex != -1 && string.charAt(openIndex + 1) == '/');
                } catch (IndexOutOfBoundsException e) {
                    // A '<' as the last character makes charAt read past the end; this is treated
                    // as no further opening.
                    openIndex = -1;
                }
            }

            if (closeIndex == -1) {
                emptyTagCloseIndex = string.indexOf("/>", startIndex);
                endTagLen = 2; // "/>".length();

                // The closings considered are the next "/>" anywhere and the exact "</name>" of
                // the innermost tag.
                endTagIndex = string.indexOf("</" + openTags.peek()._text + ">", startIndex);

                // Math.min returns -1 when either index is missing, so the next step falls back to
                // whichever one was found.
                closeIndex = Math.min(emptyTagCloseIndex, endTagIndex);

                if (closeIndex == -1) {
                    closeIndex = emptyTagCloseIndex == -1 ? endTagIndex : emptyTagCloseIndex;
                }

                if (closeIndex == endTagIndex) {
                    // For example, "</Pose>" is 3 + 4 = 7 characters.
                    endTagLen = 3 + openTags.peek()._text.length();
                }
            }

            if (closeIndex == -1) {
                return -1;
            }

            // startIndex must strictly advance on every pass; otherwise -1 is returned instead of
            // looping.
            int avoidLoopWatch = startIndex;

            startIndex = openIndex == -1 ? closeIndex : Math.min(openIndex, closeIndex);

            // avoid loops for malformed xml!
            if (avoidLoopWatch >= startIndex) {
                return -1;
            }

            // Whichever token comes first wins: an opening pushes a tag, and a closing pops the
            // innermost one.
            if (startIndex == openIndex) {
                String newTag = readWord(string, openIndex + 1);
                openTags.push(new TextMark(newTag, openIndex));
                openIndex = -1;
                closeIndex = -1;
            } else {
                openTags.pop();

                closeIndex = -1;
            }
        }

        // Example: for "<a><b/></a>" at 0, b is pushed at 3, popped at "/>" (5), and a is popped
        // at "</a>" (7). The method returns 7 + 4 = 11, with content "<b/>". Content is set only
        // when the outer tag closed with "</name>"; a self-closing tag leaves it null.
        if (endTagLen > 2 && content != null) {
            content.set(string.substring(string.indexOf('>', beginIndex) + 1, startIndex));
        }

        if (tagString != null) {
            tagString.set(string.substring(beginIndex, startIndex + endTagLen));
        }

        if (errorDescriptor != null) {
            errorDescriptor.set(null);
        }

        // The index just behind the closing token, which can equal string.length().
        return startIndex + endTagLen;
    }

    /**
     * Returns the value of the attribute given in <code>attributeName</code> based on a given xml-String
     * <code>string</code>.
     * <br>
     * <em> Example: </em>
     *
     * <pre>
     * parseAttribute(&quot;key&quot;, &quot;&lt;tagName key=keyvalue /&gt;&quot;);
     * returns: &quot;keyvalue&quot;
     * </pre>
     *
     * @param attributeName
     * @param string
     * @return
     */
    public static String parseAttribute(String attributeName, String string) {
        // Matches "name=" after whitespace, so the tail of a longer attribute name does not count,
        // but an occurrence inside a value still does; the first occurrence wins.
        attributeName += "=";
        Matcher matcher = Pattern.compile("\\s" + Pattern.quote(attributeName)).matcher(string);
        if (!matcher.find()) {
            return null;
        }
        String att = string.substring(matcher.end());
        // A quoted value ends at the matching quote. An unquoted value ends at the next space
        // after its first character, e.g. "<t key=v />" gives "v". Without such an end, substring
        // throws.
        if (att.startsWith("\"")) {
            // -> with quotation mark.
            att = att.substring(1, att.indexOf("\"", 1));
        } else if (att.startsWith("\'")) {
            att = att.substring(1, att.indexOf("\'", 1));
        } else {
            // Without quotation marks.
            att = att.substring(0, att.indexOf(" ", 1));
        }
        return att;
    }

    /**
     * Gets all attributes.
     *
     * @param string The xml-String to search the attributes in
     * @return an attribute-Map key, value, where key is the attribute name, value the corresponding attribute value.
     */
    public static Map<String, String> getAttributes(String string) {
        return getAttributes(string, getNextTagOpen(string));
    }

    /**
     * Gets all attributes from the tag in string
     *
     * @param string
     * @param tagStartIndex
     * @return an attribute-Map key, value, where key is the attribute name, value the corresponding attribute value.
     */
    public static Map<String, String> getAttributes(String string, int tagStartIndex) {
        Map<String, String> map = new HashMap<String, String>();
        // Only the opening tag up to its first '>' is scanned, not any child tags.
        String xmlstring = string.substring(tagStartIndex, getNextTagClose(string, tagStartIndex) + 1);
        // Each piece before an '=' ends with an attribute name. Example: "<t a=\"1\" b=\"2\">"
        // splits into "<t a", "\"1\" b", "\"2\">", giving keys a and b. The last piece has no '='
        // after it, hence length - 1.
        String[] split = xmlstring.split("=");
        for (int i = 0; i < split.length - 1; i++) {
            String key = split[i];
            // Turns tabs and newlines into spaces so that lastIndexOf(' ') finds the start of the
            // name.
            key = key.trim().replaceAll("\\s", " ");
            key = key.substring(Math.max(0, key.lastIndexOf(' ') + 1));

            String value = parseAttribute(key, xmlstring);
            map.put(key, value);
        }

        return map;
    }

    /**
     * Gets the content of the first tag in the given string.
     *
     * @param string
     * @return
     */
    public static String getContent(String string) {
        return getContent(string, getNextTagOpen(string));
    }

    /**
     * Gets the content of the tag starting at startIndex.
     *
     * @param string
     * @param startIndex
     * @return
     */
    public static String getContent(String string, int startIndex) {
        AtomicReference<String> content = new AtomicReference<String>();
        // Yields null when the tag is self-closing or has no matching close.
        getCorrespondingTagClose(string, startIndex, null, content);
        return content.get();
    }

    /**
     * Gets the top level tags within the content of the first tag in the given string.
     *
     * @param string
     * @return
     */
    public static List<String> getChildren(String string) {
        return getChildren(string, getNextTagOpen(string));
    }

    /**
     * Gets the top level tags within the content of the tag starting at startIndex.
     *
     * @param string
     * @param startIndex
     * @return
     */
    public static List<String> getChildren(String string, int startIndex) {
        String content = getContent(string, startIndex);

        // A self-closing or unmatched tag has no children.
        if (content == null) {
            return new ArrayList<String>();
        } else {
            return getTopLevelTags(content);
        }
    }

    /**
     * Gets a list of all top level tags in the given string.
     *
     * @param string The string will be parsed from index = 0.
     * @return List of all top level tags in the given string.
     */
    public static List<String> getTopLevelTags(String string) {
        return getTopLevelTags(string, getNextTagOpen(string));
    }

    /**
     * Gets a list of all top level tags in the given string.
     *
     * @param string The string which will get parsed starting from startIndex.
     * @param startIndex The index of the first tag to read.
     * @return List of all top level tags in the given string.
     */
    public static List<String> getTopLevelTags(String string, int startIndex) {
        List<String> ret = new ArrayList<String>();

        // This is a case for:
        // a) getNextTagOpen
        // i.e. there is no more open tag.
        if (startIndex < 0) {
            return ret;
        }
        // charAt throws when startIndex is past the end.
        if (string == null || string.charAt(startIndex) != '<') {
            return ret;
        }

        AtomicReference<String> tagString = new AtomicReference<String>();

        int nextOpenTagIndex = startIndex;
        do {
            int closeTag = getCorrespondingTagClose(string, nextOpenTagIndex, tagString, null);
            // malformed xml: stop instead of searching again from the beginning
            if (closeTag == -1) {
                break;
            }
            ret.add(tagString.get());
            // The search continues behind the tag just read, so nested tags are not returned
            // separately.
            nextOpenTagIndex = getNextTagOpen(string, closeTag);
        } while (nextOpenTagIndex >= 0);

        return ret;
    }

    /**
     * Gets the name of the next opening tag.
     *
     * @param string
     * @return
     */
    public static String getNextOpenTagName(String string) {
        int tagStart = getNextTagOpen(string);
        if (tagStart < 0) {
            // With no '<' at all, the first word of the text is returned.
            return readWord(string, 0);
        }

        // readWord strips the leading '<'.
        return readWord(string, tagStart);
    }

    /**
     * Creates a map of tagNames as keys and tagContents as values from a list of tags.
     *
     * @param tags
     * @return
     */
    public static Map<String, String> createTagContentMap(List<String> tags) {
        // Keeps list order; a repeated tag name keeps its first position but takes its last
        // content.
        Map<String, String> ret = new LinkedHashMap<String, String>();
        for (String tag : tags) {
            ret.put(getNextOpenTagName(tag), getContent(tag));
        }
        return ret;
    }

    /**
     * Gets a list of all occurrences of <code>tagName</code> in <code>string</code>
     *
     * @param tagName
     * @param string
     * @return
     */
    public static List<String> getAllTagOccurrences(String tagName, String string) {
        List<String> ret = new ArrayList<String>();

        int startIndex = -1;
        AtomicReference<String> tag = new AtomicReference<String>();
        // Restarts at startIndex + 1 rather than behind the found tag, so nested tags of the same
        // name are each returned, even though they also appear inside the outer tag's string.
        // Stops at the first occurrence without a matching close.
        while ((startIndex = XmlParseUtil.getNextTagOpen(tagName, string, startIndex + 1)) != -1
                && XmlParseUtil.getCorrespondingTagClose(string, startIndex, tag, null) != -1) {
            ret.add(tag.get());
        }

        return ret;
    }

    /**
     * <p>
     * Recursive method to check if the given <code>xml</code> is consistent.
     * </p>
     * <p>
     * This method does <b>NOT</b> check for:
     * <p>
     * <ol>
     * <li>unclosed multiline comments
     * <li>CDATA
     * <li>entities like &lt;
     * </ol>
     *
     * @param xml
     * @param errorDescriptor will be set to the open tag in which a problem has occurred if one occurred.
     *            example: &lt;ProgramInfo&gt;...&lt;someRnDCode/&gt;&lt;/ProgramInfoX&gt;
     * @return true iff the given <code>xml</code> is consistent; <code>false</code> otherwise.
     */
    public static boolean checkConsistency(String xml, AtomicReference<TextMark> errorDescriptor) {
        if (xml == null) {
            return false;
        }

        // Text with no '<' counts as consistent.
        int nextOpenTagIndex = getNextTagOpen(xml);
        if (nextOpenTagIndex < 0) {
            return true;
        }

        AtomicReference<String> content = new AtomicReference<String>();
        do {
            // On failure, errorDescriptor keeps the innermost open tag that was left unclosed.
            int closeTag = getCorrespondingTagClose(xml, nextOpenTagIndex, null, content, errorDescriptor);
            if (closeTag == -1) {
                return false;
            }

            // Recurses into each top-level tag's content, so every nesting level is checked. A
            // self-closing tag has no content to check.
            if (content.get() != null && !checkConsistency(content.get(), errorDescriptor)) {
                return false;
            }
            nextOpenTagIndex = getNextTagOpen(xml, closeTag);
        } while (nextOpenTagIndex >= 0);

        return true;
    }

    /**
     * This method calculates the lineNumber, columnNumber equivalent to the given <code>stringPos</code>.
     *
     * @param string
     * @param stringPos
     * @return an integer array ret[2] = {lineNumber, columnNumber}, where <b>lineNumber starts with 1</b> and
     *         columnNumber with 0.</br>
     *         If <code>stringPos</code> is &lt; 0, then an {@link IndexOutOfBoundsException} is thrown, like the
     *         <code>string.charAt(int)</code> method does.
     */
    public static int[] toLineColumnPosition(String string, int stringPos) {
        if (stringPos < 0) {
            throw new StringIndexOutOfBoundsException(stringPos);
        }

        int[] ret = new int[2];
        // line numbers are counted starting from 1.
        ret[0] = 1;
        int index = 0; // index of the beginning of the current line.
        int k = 0;
        // A newline at k < stringPos starts a new line at k + 1; the newline itself ends its line.
        // Example: "ab\ncd" with stringPos 4 gives line 2, column 1.
        while ((k = string.indexOf("\n", index)) != -1 && k < stringPos) {
            index = k + 1;
            ret[0]++;
        }

        // stringPos >= index and stringPos is in the same line.
        ret[1] = stringPos - index;

        return ret;
    }
}
