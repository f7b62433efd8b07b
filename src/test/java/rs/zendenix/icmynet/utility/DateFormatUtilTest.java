package rs.zendenix.icmynet.utility;

import static org.junit.Assert.*;

import java.util.Date;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

public class DateFormatUtilTest {
	private static final Date DATE = new Date(1580475909000L); // 2020-01-31 13:05:09 UTC

	@BeforeClass
	public static void utc() {
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
	}

	@Test
	public void formatsAndParsesBack() {
		assertEquals("2020-01-31-13-05-09", DateFormatUtil.formatDate(DATE));
		assertEquals("31.01.2020 13:05:09", DateFormatUtil.formatDate(DateFormat.DD_MM_YYYY_HH_MM_SS, DATE));
		assertEquals(DATE, DateFormatUtil.parseString(DateFormat.YYYY_MM_DD_HH_MM_SS, "2020-01-31-13-05-09"));
		assertNull(DateFormatUtil.parseString(DateFormat.DD_MM_YYYY, "31/01/2020"));

		assertEquals("2020-01-31-13-05-09", DateUtil.formatDate(DATE));
		assertEquals("Jan 31, 13:05", DateUtil.formatDate(DateFormat.MMM_DD_HH_MM, DATE));
		assertEquals(DATE, DateUtil.parseString(DateFormat.DD_MONTH_YYYY_HH_MM_SS, "31.Jan.2020 13:05:09"));
		assertNull(DateUtil.parseString(DateFormat.YY_MM_DD, "text"));
	}
}
