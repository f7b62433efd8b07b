/*
 * Checks where the home folder lies on Linux and Windows and that no folder is given on Mac OS X.
 * Sub-folders are expected to be created inside the home folder when it can be written. Reading,
 * cleaning and file-name handling are tested on a temporary folder. Folders the test creates are
 * removed in finally blocks.
 */
package rs.zendenix.icmynet.utility;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.Assume;
import org.junit.Test;

public class FileUtilTest {

	@Test
	public void createsSubFoldersInTheHomeFolder() {
		// The expected path is a Linux one, so the test is skipped on other systems instead of
		// failing.
		Assume.assumeTrue(System.getProperty("os.name").contains("Linux"));
		File home = new File("/var/lib/elrerio");
		assertEquals(home.getPath(), FileUtil.getElreRioFolder());
		assertEquals(home.getPath(), FileUtil.getLicenseingFolder());

		boolean homeExisted = home.exists();
		// Whether the folder can be created depends on the account that runs the test. The
		// expected result therefore comes from write permission on the home folder or, if that is
		// missing, on its parent.
		boolean canCreate = homeExisted ? home.canWrite() : home.getParentFile().canWrite();
		String base = "test-" + UUID.randomUUID();
		try {
			String folder = FileUtil.getFolderInElreRioHome(base, "sub");
			assertEquals(home.getPath() + "/" + base + "/sub", folder);
			assertEquals(canCreate, new File(folder).isDirectory());
			assertEquals(home.getPath() + "/" + base, FileUtil.getFolderInElreRioHome(base));
		} finally {
			// Deletion goes from the innermost folder outward because File.delete removes only
			// empty directories; the home folder is removed only if this test created it.
			new File(home, base + "/sub").delete();
			new File(home, base).delete();
			if (!homeExisted) home.delete();
		}
		assertThrows(IllegalArgumentException.class, () -> FileUtil.getFolderInElreRioHome(null));
	}

	@Test
	public void homeFolderDependsOnTheOs() {
		String os = System.getProperty("os.name");
		try {
			// The test expects the helpers to read os.name on each call, so changing the property
			// changes the result; the finally block restores it for other tests.
			System.setProperty("os.name", "Windows 10");
			assertTrue(FileUtil.getElreRioFolder().endsWith(File.separator + "elrerio"));
			assertTrue(FileUtil.getLicenseingFolder().endsWith("elrerio" + File.separator + "license"));
			System.setProperty("os.name", "Mac OS X");
			assertNull(FileUtil.getElreRioFolder());
			assertNull(FileUtil.getLicenseingFolder());
			assertNull(FileUtil.getFolderInElreRioHome("base"));
		} finally {
			System.setProperty("os.name", os);
		}
	}

	@Test
	public void namesCleaningAndReading() throws Exception {
		// Only the last extension is removed.
		assertEquals("a.tar", FileUtil.getFilenameWithoutExtension("a.tar.gz"));
		assertEquals("readme", FileUtil.getFilenameWithoutExtension("readme"));
		assertNull(FileUtil.getFilenameWithoutExtension(null));

		Path dir = Files.createTempDirectory("fileutil");
		// The text holds a non-ASCII character, so both reads must decode UTF-8 to give it back
		// unchanged.
		Path file = Files.write(dir.resolve("a.txt"), "čaj\nline".getBytes(StandardCharsets.UTF_8));
		assertEquals("čaj\nline", FileUtil.readFile(file.toUri(), StandardCharsets.UTF_8));
		assertEquals("čaj\nline", FileUtil.readFile(Files.newInputStream(file)));
		assertEquals("", FileUtil.readFile(new ByteArrayInputStream(new byte[0])));

		// cleanDir empties the folder but keeps it, so the folder is deleted afterwards with
		// Files.delete.
		FileUtil.cleanDir(dir.toFile());
		assertEquals(0, dir.toFile().list().length);
		Files.delete(dir);
	}
}
