/*
 * Lists the eight syslog severities, each with a display color, from EMERGENCY at level 0 to DEBUG
 * at level 7; the level is the constant's ordinal. getByLevel checks the range 0 to 7 and indexes
 * values(). The ExceptionSafe variants return null for an out-of-range level instead of throwing.
 */
package rs.zendenix.icmynet.utility;

/**
 * Syslog event severity levels: enum name, color<br>
 * Do not change order of elements, it is used to identify levels.
 */
public enum SeverityLevel {
  EMERGENCY("#5e213d"),
  ALERT("#ca0b1e"),
  CRITICAL("#e44913"),
  ERROR("#e6913e"),
  WARNING("#c6ba79"),
  NOTICE("#81c0cd"),
  INFORMATIONAL("#a1acce"),
  DEBUG("#8d9d9f");
  
  private String color;
  
  private SeverityLevel(String color) {
    this.color = color;
  }
  
  public String color() {
    return color;
  }
  public int level() {
    return this.ordinal();
  }
  
  @Override
  public String toString() {
    String s = super.toString();
    return StringUtil.capitalizeWord(s);
  }
  
  public static SeverityLevel getByLevel(int level) {
    verifyLevel(level);
    return values()[level];
  }
  
  public static String getNameForExceptionSafe(int level) {
    try {
      return getByLevel(level).toString();
    }
    catch (IllegalArgumentException e) {
      return null;
    }
  }
   
  public static String getColorForLevelExceptionSafe(int level) {
    try {
      return getByLevel(level).color;
    }
    catch (IllegalArgumentException e) {
      return null;
    }
  }
  
  /**
   * A color for events that have no severity, outside the eight levels.
   */
  public static String getColorForSeverityNone() {
    return "#5cb85c";
  }
  
  private static void verifyLevel(int level) {
    // For example, level 8 or -1 throws here, so getNameForExceptionSafe(8) returns null.
    if (level < 0 || level > 7) 
      throw new IllegalArgumentException("Level is out of range");
  }
 
}
