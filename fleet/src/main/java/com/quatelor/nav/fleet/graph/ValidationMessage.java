/*
 * Pairs a severity level with its message text.
 */
package com.quatelor.nav.fleet.graph;

public class ValidationMessage {

  public enum Level {
    /**
     * toString yields these prefixes, which differ in width; WARNING's ends with a space.
     */
    INFO("INFO:"), WARNING("WARN: "), ERROR("ERROR:"), FATAL("FATAL");
    private final String _msgTxt;

    private Level(String msgTxt) {
      _msgTxt = msgTxt;
    }

    @Override
    public String toString() {
      return _msgTxt;
    }
  }

  private final Level _level;
  private final String _message;

  public ValidationMessage(Level level, String message) {
    _level = level;
    _message = message;
  }

  public Level getLevel() {
    return _level;
  }

  public String getMessage() {
    return _message;
  }
}
