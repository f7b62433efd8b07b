package rs.zendenix.icmynet.utility;

/**
 * Application standard format for dates used in the application.<br>
 * This file should not include application specific. ie: special formats for
 * graphs, etc.<br>
 * Always use this class to access date formats.
 */
public enum DateFormat {
    YY_MM_DD("yy/MM/dd"),
    DD_MM_YY("dd/MM/yy"),
    MM_DD_YY("MM/dd/yy"),
    MMM_DD_YYYY("MMMM dd, yyyy"),
    YYYY_MONTH_DD("yyyy MMM dd"),
    YYYY_MONTH_DD_HH_MM("yyyy MMM dd, HH:mm"),
    DD_MM_YYYY("dd.MM.yyyy"),
    DD_MONTH_YYYY("dd. MMM yyyy"),
    MONTH_DD_YYYY("MMM dd, yyyy"),
    /**
     * Dashes throughout make the output usable in file names, for example 2020-01-31-13-05-09.
     */
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd-HH-mm-ss"),
    DD_MM_YYYY_HH_MM_SS("dd.MM.yyyy HH:mm:ss"),
    DD_MONTH_YYYY_HH_MM_SS("dd.MMM.yyyy HH:mm:ss"),
    MMM_DD_HH_MM("MMM dd, HH:mm"),
    MMM_DD_HH_MM_SS("MMM dd, HH:mm:ss"),
    YYYY_MM_DD_HH_MM_SS_MILIS("yyyy-MM-dd HH:mm:ss.SSS");

    private String format;
    DateFormat(String format) {
        this.format = format;
    }
    public String getFormat() {
        return format;
    }
}
